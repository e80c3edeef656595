/*
 * Runs the Forge mod through ForgeExample's helpers. A config holding a threshold of 50 is written
 * before ForgeExample.start. The tests check that start reads it clamped, that a malformed file is
 * reported on System.err, and that the red outline replaces the normal one only over a fall. They
 * also check that the right bracket key toggles the warning and that the settings screen clamps,
 * saves or refuses what is typed. All tests share the static MC and config, so the threshold is
 * reset to 1.05 before each.
 */
package dev.storm.fallwarn.forge;

import static dev.storm.fallwarn.forge.ForgeExample.MC;
import static dev.storm.fallwarn.forge.ForgeExample.field;
import static dev.storm.fallwarn.forge.ForgeExample.openSettings;
import static dev.storm.fallwarn.forge.ForgeExample.pressSave;
import static dev.storm.fallwarn.forge.ForgeExample.standOnTarget;
import static dev.storm.fallwarn.forge.ForgeExample.tickAndOutline;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.storm.fallwarn.FallWarnConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

class FallWarnForgeTest {

    @TempDir
    static Path gameDir;
    private static Path configFile;
    private static double thresholdAtStart;
    /**
     * An empty anonymous screen for the settings screen to return to.
     */
    private final Screen parent = new Screen(Component.m_237115_("menu.modlist")) {
    };

    @BeforeAll
    static void start() throws IOException {
        // Written before start so the mod reads 50 on startup.
        configFile = Files.createDirectories(gameDir.resolve("config")).resolve("fallwarn.json");
        Files.writeString(configFile, "{\"fallGapThreshold\": 50}");
        ForgeExample.start(gameDir);
        // Captured here, because each @BeforeEach overwrites the threshold before any test runs.
        thresholdAtStart = FallWarnConfig.get().fallGapThreshold;
    }

    @BeforeEach
    void defaultGap() {
        FallWarnConfig.get().fallGapThreshold = 1.05;
    }

    @Test
    void startReadsTheConfigClampedAndReportsABrokenOne() throws IOException {
        // The 50 from the file comes back as 20, the upper bound.
        assertEquals(20.0, thresholdAtStart);

        // A string where a number belongs. System.err is swapped for a buffer so the message load
        // prints can be checked, and finally restores it even if load throws.
        Files.writeString(configFile, "{\"fallGapThreshold\": \"far\"}");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            FallWarnConfig.load();
        } finally {
            System.setErr(err);
        }
        // The whole log doubles as the failure message, so a mismatch shows what was actually
        // printed.
        assertTrue(log.toString().contains("FallWarn config okunamadi"), log.toString());
        // After the failed load the threshold reads 1.05, the value set before this test.
        assertEquals(1.05, FallWarnConfig.get().fallGapThreshold);
    }

    @Test
    void redOutlineThroughWallsReplacesTheNormalOneOnlyOverAFall() {
        // With four empty blocks under TARGET, the mod cancels the normal outline and draws a
        // stone block from 64 to 65, seen from the camera at 66.5 as -2.5 to -1.5.
        standOnTarget(4);
        assertTrue(tickAndOutline());
        assertEquals("[LineBox[box=AABB[-0.502, -2.502, -0.502 -> 0.502, -1.498, 0.502], "
                + "red=1.0, green=0.1, blue=0.1, alpha=0.9, depthTest=false]]", LevelRenderer.drawn.toString());
        assertTrue(RenderSystem.isDepthTestEnabled());

        // Stone at (1, 64, 0) with the player at x 1.0 puts them on its edge. The normal outline
        // then stays and nothing red is drawn.
        MC.f_91073_.setBlock(new BlockPos(1, 64, 0), BlockState.STONE);
        MC.f_91074_ = new Player(1.0, 65, 0.5);
        assertFalse(tickAndOutline());
        assertTrue(LevelRenderer.drawn.isEmpty());
    }

    @Test
    void bracketKeyTurnsTheWarningOffAndOn() {
        standOnTarget(4);
        // GLFW's right-bracket key code: the first click turns the warning off, the second turns
        // it back on.
        KeyMapping.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        assertFalse(tickAndOutline());
        KeyMapping.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        assertTrue(tickAndOutline());
    }

    @Test
    void settingsSaveTheGapWithinZeroToTwentyAndGoBack() throws IOException {
        Screen settings = openSettings(parent);
        // The field opens showing the current threshold.
        assertEquals("1.05", field(settings).m_94155_());
        // A comma decimal is accepted and stored as 3.5.
        field(settings).m_94144_("3,5");
        pressSave(settings);
        assertSame(parent, MC.screen);
        assertEquals(3.5, FallWarnConfig.get().fallGapThreshold);
        assertTrue(Files.readString(configFile).contains("\"fallGapThreshold\": 3.5"));

        // 25 is saved as 20.0 and -2 as 0.0, the two ends of the allowed range.
        for (String typed : new String[] {"25", "-2"}) {
            settings = openSettings(parent);
            field(settings).m_94144_(typed);
            pressSave(settings);
            assertEquals(typed.equals("25") ? 20.0 : 0.0, FallWarnConfig.get().fallGapThreshold, typed);
        }
    }

    @Test
    void settingsRefuseAValueThatIsNotANumber() throws IOException {
        // With no file beforehand, the file's absence after Save shows that nothing was written.
        Files.deleteIfExists(configFile);
        Screen settings = openSettings(parent);
        field(settings).m_94144_("far");
        pressSave(settings);
        assertSame(parent, MC.screen);
        assertEquals(1.05, FallWarnConfig.get().fallGapThreshold);
        assertFalse(Files.exists(configFile));
    }
}
