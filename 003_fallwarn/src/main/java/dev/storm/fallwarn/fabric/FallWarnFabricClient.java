/*
 * Client entrypoint that wires the mod into Fabric. It loads the config from Fabric's config
 * directory, registers a toggle key bound to right bracket by default, and at the end of each
 * client tick applies pending toggles and then reruns the risk analysis. During block-outline
 * rendering it replaces the normal outline with the red one whenever the cached result matches the
 * outlined block. The config is initialized first because the per-tick analysis reads its
 * threshold.
 */
package dev.storm.fallwarn.fabric;

import dev.storm.fallwarn.FallWarnClient;
import dev.storm.fallwarn.FallWarnConfig;
import dev.storm.fallwarn.FallWarnOutlineRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class FallWarnFabricClient implements ClientModInitializer {

    private static class_304 toggleKey;

    @Override
    public void onInitializeClient() {
        FallWarnConfig.init(FabricLoader.getInstance().getConfigDir());
        FallWarnClient.init();

        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fallwarn.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_BRACKET,
                "key.categories.fallwarn"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, so an even number of presses
            // within one tick leaves the state unchanged.
            while (toggleKey.method_1436()) {
                FallWarnClient.toggleEnabled();
            }
            // Running the analysis after the toggle means a disable in this tick clears the cache
            // right away.
            FallWarnClient.tick(client);
        });

        WorldRenderEvents.BLOCK_OUTLINE.register((context, blockOutlineContext) -> {
            class_2338 pos = blockOutlineContext.blockPos();
            if (!FallWarnClient.shouldHighlightRed(pos)) {
                // Returning true lets the normal outline draw; returning false further below
                // suppresses it once the red outline has been drawn.
                return true;
            }

            class_310 client = class_310.method_1551();
            if (client.field_1687 == null || client.field_1724 == null) {
                return true;
            }

            class_2680 state = client.field_1687.method_8320(pos);
            // Air has nothing to outline, so the normal path is kept.
            if (state.method_26215()) {
                return true;
            }

            FallWarnOutlineRenderer.renderRedOutline(
                    context.matrixStack(),
                    context.consumers(),
                    pos,
                    state,
                    context.camera().method_19326()
            );

            return false;
        });
    }
}
