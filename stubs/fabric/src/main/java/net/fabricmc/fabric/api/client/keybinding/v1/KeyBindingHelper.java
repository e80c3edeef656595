// Stand-in for Fabric API's KeyBindingHelper: keeps the key mappings that mods register.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

import java.util.ArrayList;
import java.util.List;

/**
 * Fabric API rejects a duplicate; this stub accepts one.
 */
public final class KeyBindingHelper {

    public static final List<class_304> registered = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 key) {
        registered.add(key);
        return key;
    }
}
