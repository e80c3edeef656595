/*
 * Lets ModMenu open FallWarnConfigScreen from its mod list; the current screen passed to the
 * factory becomes the parent the config screen returns to.
 */
package dev.storm.fallwarn.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.storm.fallwarn.FallWarnConfigScreen;

/**
 * ModMenu entegrasyonu: konfigürasyon ekranı factory'si sağlar.
 */
public final class FallWarnModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return FallWarnConfigScreen::new;
    }
}
