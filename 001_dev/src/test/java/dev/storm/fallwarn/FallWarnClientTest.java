/*
 * Drives the common client code the way a platform would, reusing DevExample's helpers on the
 * shared MC. It covers a tick followed by shouldHighlightRed and isCurrentTargetRisky, the enable
 * toggle, the outline renderRedOutline draws, and the settings screen's Save path. The config is
 * initialised once per class in a JUnit temporary folder. The gap threshold is reset to 1.05
 * before every test, because the tests share that config and the MC state.
 */
package dev.storm.fallwarn;

import static dev.storm.fallwarn.DevExample.MC;
import static dev.storm.fallwarn.DevExample.TARGET;
import static dev.storm.fallwarn.DevExample.field;
import static dev.storm.fallwarn.DevExample.press;
import static dev.storm.fallwarn.DevExample.renderRedOutline;
import static dev.storm.fallwarn.DevExample.standOnTarget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The common code as a platform joins it: the tick cache, the toggle, the red outline and the settings screen. */
class FallWarnClientTest {

    @TempDir
    static Path configDir;
    private static Path configFile;
    private final Screen parent = new Screen(Component.translatable("menu.options")) {
    };

    @BeforeAll
    static void initConfig() {
        configFile = configDir.resolve("fallwarn.json");
        // Runs once; the tests then change the threshold through get() and through the screen.
        FallWarnConfig.init(configDir);
    }

    @BeforeEach
    void defaultGap() {
        FallWarnConfig.get().fallGapThreshold = 1.05;
    }

    @Test
    void tickMarksOnlyARiskyTarget() {
        // With five empty blocks under TARGET the tick marks it risky, while another position
        // stays unmarked.
        standOnTarget(5);
        FallWarnClient.tick(MC);
        assertTrue(FallWarnClient.shouldHighlightRed(TARGET));
        assertTrue(FallWarnClient.isCurrentTargetRisky());
        assertFalse(FallWarnClient.shouldHighlightRed(new BlockPos(1, 64, 0)));

        // With no hit result, the next tick leaves nothing marked.
        MC.hitResult = null;
        FallWarnClient.tick(MC);
        assertFalse(FallWarnClient.shouldHighlightRed(TARGET), "crosshair on nothing");

        // Ground right under TARGET: the next tick marks nothing.
        standOnTarget(0);
        FallWarnClient.tick(MC);
        assertFalse(FallWarnClient.shouldHighlightRed(TARGET), "ground right under the target");
        assertFalse(FallWarnClient.isCurrentTargetRisky());
    }

    @Test
    void toggleEnabledClearsTheWarningUntilToggledBack() {
        standOnTarget(5);
        FallWarnClient.tick(MC);
        // toggleEnabled clears the mark before any tick, and while off a tick marks nothing.
        // Toggling twice leaves the shared enabled state as it was for later tests.
        FallWarnClient.toggleEnabled();
        assertFalse(FallWarnClient.shouldHighlightRed(TARGET));
        FallWarnClient.tick(MC);
        assertFalse(FallWarnClient.isCurrentTargetRisky());
        FallWarnClient.toggleEnabled();
        FallWarnClient.tick(MC);
        assertTrue(FallWarnClient.isCurrentTargetRisky());
    }

    @Test
    void redOutlineIsTheShapeAroundTheBlockSeenFromTheCameraThroughWalls() {
        standOnTarget(5);
        renderRedOutline(BlockState.SLAB);
        // Box coordinates are relative to the camera at y 66.5. A shape from y 64 to 64.5 becomes
        // -2.5 to -2.0, and x 0 to 1 becomes -0.5 to 0.5, each widened by 0.002. depthTest=false
        // draws it through walls.
        assertEquals("[LineBox[box=AABB[-0.502, -2.502, -0.502 -> 0.502, -1.998, 0.502], "
                + "red=1.0, green=0.1, blue=0.1, alpha=0.9, depthTest=false]]", LevelRenderer.drawn.toString());
        // Depth testing must be back on after the outline, or later rendering would draw through
        // walls too.
        assertTrue(RenderSystem.isDepthTestEnabled());

        // With LAVA the whole block 64 to 65 is outlined, giving -2.5 to -1.5.
        renderRedOutline(BlockState.LAVA);
        assertEquals("AABB[-0.502, -2.502, -0.502 -> 0.502, -1.498, 0.502]", LevelRenderer.drawn.get(0).box().toString(),
                "a block with an empty shape is outlined whole");
    }

    @Test
    void settingsScreenSavesANumberAndGoesBack() throws IOException {
        // Saving 4 returns to parent and writes 4.0 to the file.
        MC.setScreen(new FallWarnConfigScreen(parent));
        field(MC.screen).setValue("4");
        press(MC.screen, 1);
        assertSame(parent, MC.screen);
        assertTrue(Files.readString(configFile).contains("\"fallGapThreshold\": 4.0"));

        MC.setScreen(new FallWarnConfigScreen(parent));
        // A non-number still closes the screen, but the threshold and the file both keep 4.0.
        field(MC.screen).setValue("four");
        press(MC.screen, 1);
        assertSame(parent, MC.screen);
        assertEquals(4.0, FallWarnConfig.get().fallGapThreshold);
        assertTrue(Files.readString(configFile).contains("\"fallGapThreshold\": 4.0"));
    }
}
