/*
 * Runs the FallWarn Fabric client on stub game classes through FabricExample helpers. It checks
 * the box drawn for a targeted block, a key toggle, and the settings screen for the fall-gap
 * threshold. All tests share one temp game directory and the config singleton, so the threshold is
 * reset before each test.
 */
package dev.storm.fallwarn.fabric;

import static dev.storm.fallwarn.fabric.FabricExample.MC;
import static dev.storm.fallwarn.fabric.FabricExample.field;
import static dev.storm.fallwarn.fabric.FabricExample.openSettings;
import static dev.storm.fallwarn.fabric.FabricExample.press;
import static dev.storm.fallwarn.fabric.FabricExample.standOnTarget;
import static dev.storm.fallwarn.fabric.FabricExample.tickAndOutline;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.storm.fallwarn.FallWarnConfig;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_437;
import net.minecraft.class_761;

import org.lwjgl.glfw.GLFW;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

class FallWarnFabricTest {

    /**
     * Static, so one directory serves every test, and a saved config file outlives the test that
     * wrote it.
     */
    @TempDir
    static Path gameDir;
    private static Path configFile;
    private final class_437 parent = new class_437(class_2561.method_43471("modmenu.title")) {
    };

    @BeforeAll
    static void start() throws Exception {
        configFile = gameDir.resolve("config").resolve("fallwarn.json");
        FabricExample.start(gameDir);
    }

    @BeforeEach
    void defaultGap() {
        // The settings test saves 2.0 into the shared config, and this reset keeps the other tests
        // independent of run order.
        FallWarnConfig.get().fallGapThreshold = 1.05;
    }

    @Test
    void redOutlineThroughWallsReplacesTheNormalOneOnlyOverAFall() {
        standOnTarget(new class_2338(0, 61, 0), class_2680.LAVA);
        assertFalse(tickAndOutline());
        // Each side is 1.004, a whole block grown by 0.002 each way, and the box was recorded with
        // the depth test off.
        assertEquals("[LineBox[box=AABB[-0.502, -2.502, -0.502 -> 0.502, -1.498, 0.502], "
                + "red=1.0, green=0.1, blue=0.1, alpha=0.9, depthTest=false]]", class_761.drawn.toString());
        assertTrue(RenderSystem.isDepthTestEnabled());

        standOnTarget(new class_2338(0, 63, 0), class_2680.STONE);
        assertTrue(tickAndOutline());
        // drawn is static and only appended to, so this check relies on it being emptied between
        // outlines.
        assertTrue(class_761.drawn.isEmpty());
    }

    @Test
    void bracketKeyTurnsTheWarningOffAndOn() {
        standOnTarget(new class_2338(0, 61, 0), class_2680.LAVA);
        class_304.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        assertTrue(tickAndOutline());
        class_304.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        assertFalse(tickAndOutline());
    }

    @Test
    void modMenuSettingsSaveOrCancelAndGoBack() throws Exception {
        class_437 settings = openSettings(parent);
        // The field is prefilled from the current threshold, which defaultGap set to 1.05.
        assertEquals("1.05", field(settings).method_1882());
        field(settings).method_1852("2");
        press(settings, 1);
        assertSame(parent, MC.screen);
        assertEquals(2.0, FallWarnConfig.get().fallGapThreshold);
        // The whole number 2 is saved as the double 2.0, written with a space after the colon.
        assertTrue(Files.readString(configFile).contains("\"fallGapThreshold\": 2.0"));

        settings = openSettings(parent);
        field(settings).method_1852("5");
        // Widget 2 discards the typed 5, so the earlier 2.0 stays.
        press(settings, 2);
        assertSame(parent, MC.screen);
        assertEquals(2.0, FallWarnConfig.get().fallGapThreshold);
    }
}
