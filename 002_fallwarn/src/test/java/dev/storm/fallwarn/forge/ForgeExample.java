/*
 * Plays Forge's and the game's part for FallWarnForge so the mod runs outside the game. start
 * constructs the mod and posts client setup and key registration on the mod bus. tickAndOutline
 * posts a client tick and then a block-highlight event on the Forge bus, and openSettings asks the
 * registered config-screen factory for the settings screen. MC carries the level, player,
 * crosshair and open screen between calls, so standOnTarget must run before tickAndOutline. main
 * prints each step, and FallWarnForgeTest reuses the helpers.
 */
package dev.storm.fallwarn.forge;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

/** Does Forge's and the game's part around FallWarnForge, printing what the mod does. */
public final class ForgeExample {

    /**
     * The instance m_91087_ returns; every helper reads or replaces its fields.
     */
    static final Minecraft MC = Minecraft.m_91087_();
    static final BlockPos TARGET = new BlockPos(0, 64, 0);
    /**
     * Centered over TARGET at y 66.5, so outline boxes come out relative to that point.
     */
    static final Camera CAMERA = new Camera(new Vec3(0.5, 66.5, 0.5));

    /** Forge's part: constructs the mod with its config folder under {@code gameDir}, then posts its setup events. */
    static void start(Path gameDir) {
        // Set before the mod is constructed and its events are posted.
        System.setProperty("gameDir", gameDir.toString());
        // The instance is not kept; only what constructing it sets up is used afterwards.
        new FallWarnForge();
        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Client setup is posted before key registration.
        modBus.post(new FMLClientSetupEvent());
        // keys collects the mappings the mod registers during the post, printed by name.
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        System.out.println("started; key mappings registered: "
                + keys.registered.stream().map(KeyMapping::getName).collect(Collectors.joining(", ")));
    }

    /** A level where the player stands on TARGET with {@code drop} empty blocks under it, crosshair on TARGET. */
    static void standOnTarget(int drop) {
        // A new level on each call, placed into MC only after its blocks are set.
        ClientLevel level = new ClientLevel();
        level.setBlock(TARGET, BlockState.STONE);
        // drop 4 puts the ground at y 59, leaving y 60 to 63 empty.
        level.setBlock(new BlockPos(0, 63 - drop, 0), BlockState.STONE);
        // All three of MC's fields are replaced, so nothing from an earlier setup remains.
        MC.f_91073_ = level;
        MC.f_91074_ = new Player(0.5, 65, 0.5);
        MC.f_91077_ = new BlockHitResult(TARGET);
    }

    /** A client tick, then the outline of TARGET; answers whether the normal outline was canceled. */
    static boolean tickAndOutline() {
        // The tick is posted before the highlight event, so the outline reflects the level as just
        // set up.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Cleared between the two posts so drawn holds only what the highlight handler adds.
        LevelRenderer.drawn.clear();
        // Forge's post returns true when a handler canceled the event, which here means the mod
        // replaced the normal outline.
        return MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(
                new BlockHitResult(TARGET), new PoseStack(), new MultiBufferSource(), CAMERA));
    }

    /** Opens the mod's settings from the mod list, over {@code parent}. */
    static Screen openSettings(Screen parent) {
        // The factory registered as a ConfigScreenFactory extension point builds the screen from
        // MC and parent. m_91152_ receives it, after which MC.screen holds it.
        MC.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(MC, parent));
        return MC.screen;
    }

    /**
     * Assumes the gap field is the first renderable; anything else fails the cast.
     */
    static EditBox field(Screen screen) {
        return (EditBox) screen.renderables.get(0);
    }

    /**
     * Save is assumed to be the second renderable.
     */
    static void pressSave(Screen screen) {
        ((Button) screen.renderables.get(1)).onPress();
    }

    private static void printOutline(String what) {
        // Runs one tick and outline, then prints whether it was canceled, what was drawn, and that
        // depth testing is back on.
        boolean canceled = tickAndOutline();
        System.out.println(what + ": " + (canceled ? "normal outline canceled, drawn " + LevelRenderer.drawn
                : "normal outline") + "; depth test on after: " + RenderSystem.isDepthTestEnabled());
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("target", "forge-example");
        Path config = gameDir.resolve("config").resolve("fallwarn.json");
        // Removing the file makes each run start as the mod does without a saved config.
        Files.deleteIfExists(config);
        start(gameDir);

        standOnTarget(4);
        printOutline("on one block over a 4-block drop");
        // A block beside TARGET with the player at x 1.0 on its edge.
        MC.f_91073_.setBlock(new BlockPos(1, 64, 0), BlockState.STONE);
        MC.f_91074_ = new Player(1.0, 65, 0.5);
        printOutline("with a block beside it under the feet");

        standOnTarget(4);
        // Two clicks of the right bracket: off, then on again.
        KeyMapping.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        printOutline("] pressed");
        KeyMapping.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        printOutline("] pressed again");

        Screen parent = new Screen(Component.m_237115_("menu.modlist")) {
        };
        Screen settings = openSettings(parent);
        System.out.println("settings open, gap field: " + field(settings).m_94155_());
        // A comma decimal; the print shows the screen that is open and what the file holds.
        field(settings).m_94144_("3,5");
        pressSave(settings);
        System.out.println("typed 3,5 and saved; open: " + MC.screen.f_96539_ + "; " + config + ": "
                + Files.readString(config));
        settings = openSettings(parent);
        // An empty field; the print shows what the file holds after Save.
        field(settings).m_94144_("");
        pressSave(settings);
        System.out.println("emptied the field and saved; open: " + MC.screen.f_96539_ + "; " + config + ": "
                + Files.readString(config));
    }
}
