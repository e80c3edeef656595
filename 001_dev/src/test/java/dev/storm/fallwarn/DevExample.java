/*
 * Runs the common fall-warning code from main, doing by hand the part a platform would do. It
 * loads the config from a folder with no saved file and builds a level where the player stands
 * over a drop. It then ticks the client, asks which block should be red, renders that outline,
 * toggles the warning off and ticks again, and finally takes the settings screen through Save and
 * Cancel. The static helpers all work on the single instance MC, so each step reads what the
 * previous one left there; FallWarnClientTest reuses them through static imports.
 */
package dev.storm.fallwarn;

import architectury_inject_fallwarn_common_adbe0b27f2074894966bec49fa7b04f1_98540ddb8be26a96a47509c487c7c6add290fc9370d570ba04d67fd345ca7f65common010devjar.PlatformMethods;

import com.mojang.blaze3d.vertex.PoseStack;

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

import java.nio.file.Files;
import java.nio.file.Path;

/** Does the platform's part around the common code, as a development build runs it, printing what it does. */
public final class DevExample {

    /**
     * Shared by every helper and by any test that imports them: level, player, hit result and open
     * screen stay set between calls until something replaces them.
     */
    static final Minecraft MC = Minecraft.getInstance();
    static final BlockPos TARGET = new BlockPos(0, 64, 0);

    /** A level where the player stands on TARGET with {@code drop} empty blocks under it, crosshair on TARGET. */
    static void standOnTarget(int drop) {
        // A new level on each call, so blocks from an earlier setup never remain.
        MC.level = new ClientLevel();
        MC.level.setBlock(TARGET, BlockState.STONE);
        // With drop 5 the ground block sits at y 58 and y 59 to 63 stay empty; with drop 0 it sits
        // at 63, right under TARGET.
        MC.level.setBlock(new BlockPos(0, 63 - drop, 0), BlockState.STONE);
        // Feet at y 65, the top face of TARGET, in the middle of its column.
        MC.player = new Player(0.5, 65, 0.5);
        MC.hitResult = new BlockHitResult(TARGET);
    }

    /** Draws the red outline of TARGET as {@code state}, seen from above it. */
    static void renderRedOutline(BlockState state) {
        // Cleared first so drawn holds only the boxes added by this one call.
        LevelRenderer.drawn.clear();
        FallWarnOutlineRenderer.renderRedOutline(new PoseStack(), new MultiBufferSource(), TARGET, state,
                new Vec3(0.5, 66.5, 0.5));
    }

    /**
     * Assumes the gap text field is the screen's first renderable; if it is not an EditBox the
     * cast throws ClassCastException.
     */
    static EditBox field(Screen screen) {
        return (EditBox) screen.renderables.get(0);
    }

    /** Presses Save (button 1) or Cancel (button 2). */
    static void press(Screen screen, int button) {
        ((Button) screen.renderables.get(button)).onPress();
    }

    public static void main(String[] args) throws Exception {
        Path configDir = Path.of("target", "dev-example", "config");
        // With the file gone, init starts without a saved config, so the printed gap is the value
        // init chooses when none exists.
        Files.deleteIfExists(configDir.resolve("fallwarn.json"));
        FallWarnConfig.init(configDir);
        System.out.println("config folder: " + configDir + ", gap " + FallWarnConfig.get().fallGapThreshold);

        standOnTarget(5);
        System.out.println("player on " + TARGET + " over a 5-block drop, crosshair on it");
        // shouldHighlightRed answers from what tick found for the crosshair target, so tick must
        // come first; (1, 64, 0) is not under the crosshair and stays unmarked.
        FallWarnClient.tick(MC);
        System.out.println("tick; red for " + TARGET + ": " + FallWarnClient.shouldHighlightRed(TARGET)
                + ", for (1, 64, 0): " + FallWarnClient.shouldHighlightRed(new BlockPos(1, 64, 0)));
        renderRedOutline(MC.level.getBlockState(TARGET));
        System.out.println("renderRedOutline: " + LevelRenderer.drawn);
        // Toggling off clears the warning at once; the following tick shows it stays off while
        // disabled.
        FallWarnClient.toggleEnabled();
        FallWarnClient.tick(MC);
        System.out.println("toggled, tick; red for " + TARGET + ": " + FallWarnClient.shouldHighlightRed(TARGET));

        // An empty anonymous screen for the settings screen to return to.
        Screen parent = new Screen(Component.translatable("menu.options")) {
        };
        MC.setScreen(new FallWarnConfigScreen(parent));
        // Button 1 saves; the print shows which screen is open afterwards and what the file now
        // holds.
        field(MC.screen).setValue("25");
        press(MC.screen, 1);
        System.out.println("typed 25 and saved; open: " + MC.screen.title + "; "
                + Files.readString(configDir.resolve("fallwarn.json")));
        // A new settings screen, since Save already closed the first one.
        MC.setScreen(new FallWarnConfigScreen(parent));
        press(MC.screen, 2);
        System.out.println("pressed Cancel; open: " + MC.screen.title);
        System.out.println("PlatformMethods.getCurrentTarget(): " + PlatformMethods.getCurrentTarget());
    }
}
