/*
 * Fabric common entrypoint that hands all startup to FallWarn.init when the mod initializes.
 */
package dev.storm.fallwarn.fabric;

import dev.storm.fallwarn.FallWarn;

import net.fabricmc.api.ModInitializer;

public final class FallWarnFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        FallWarn.init();
    }
}
