/*
 * Hooks the mod into the Forge loader. The constructor runs common init, loads config from Forge's
 * config directory, registers the client setup and key mapping listeners on the mod bus and the
 * static handler on the game bus, and supplies the config screen. At the end of each client tick,
 * pending toggle presses are applied and then FallWarnClient advances. When FallWarnClient flags
 * the targeted block, its highlight is replaced with a red outline.
 */
package dev.storm.fallwarn.forge;

import com.mojang.blaze3d.platform.InputConstants;

import dev.storm.fallwarn.FallWarn;
import dev.storm.fallwarn.FallWarnClient;
import dev.storm.fallwarn.FallWarnConfig;
import dev.storm.fallwarn.FallWarnConfigScreen;
import dev.storm.fallwarn.FallWarnOutlineRenderer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.lwjgl.glfw.GLFW;

@Mod(FallWarn.MOD_ID)
public final class FallWarnForge {
	/**
	 * This mapping is registered by registerKeyMappings. It defaults to the right bracket key, and
	 * its two strings are translation keys.
	 */
	private static final KeyMapping TOGGLE_KEY = new KeyMapping(
			"key.fallwarn.toggle",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_RIGHT_BRACKET,
			"key.categories.fallwarn"
	);

	public FallWarnForge() {
		FallWarn.init();
		FallWarnConfig.init(FMLPaths.CONFIGDIR.get());

		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::registerKeyMappings);
		// Registering the class rather than an instance attaches only its static @SubscribeEvent
		// methods.
		MinecraftForge.EVENT_BUS.register(FallWarnEventHandler.class);

		ModLoadingContext.get().registerExtensionPoint(
				ConfigScreenHandler.ConfigScreenFactory.class,
				() -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new FallWarnConfigScreen(parent))
		);
	}

	private void clientSetup(FMLClientSetupEvent event) {
		// enqueueWork defers FallWarnClient.init to the main thread instead of running it on the
		// parallel setup thread.
		event.enqueueWork(FallWarnClient::init);
	}

	private void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TOGGLE_KEY);
	}

	/** Client tick and block outline listeners on the Forge event bus. */
	public static final class FallWarnEventHandler {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Client ticks fire for both START and END, so this filter runs the logic once per
			// tick.
			if (event.phase != TickEvent.Phase.END) {
				return;
			}
			// toggleEnabled runs once for each true result, so two pending presses toggle twice
			// and cancel out.
			while (TOGGLE_KEY.m_90859_()) {
				FallWarnClient.toggleEnabled();
			}
			FallWarnClient.tick(Minecraft.m_91087_());
		}

		@SubscribeEvent
		public static void onBlockOutline(RenderHighlightEvent.Block event) {
			var blockHit = event.getTarget();
			var pos = blockHit.m_82425_();
			// Returning without cancelling leaves the default outline in place.
			if (!FallWarnClient.shouldHighlightRed(pos)) {
				return;
			}
			var client = Minecraft.m_91087_();
			// Both fields must be set to read the block. Without a world or player, the default
			// outline is kept.
			if (client.f_91073_ == null || client.f_91074_ == null) {
				return;
			}
			BlockState state = client.f_91073_.m_8055_(pos);
			if (state.m_60795_()) {
				return;
			}
			// Cancelling hides the default outline so only the red one is drawn.
			event.setCanceled(true);
			FallWarnOutlineRenderer.renderRedOutline(
					event.getPoseStack(),
					event.getMultiBufferSource(),
					pos,
					state,
					event.getCamera().m_90583_()
			);
		}
	}
}
