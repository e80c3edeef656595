// Stand-in for ModMenu's ModMenuApi: the entrypoint through which ModMenu opens a mod's settings.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
