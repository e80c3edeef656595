/*
 * Plays the part of Fabric Loader, ModMenu and the game so the mod's entrypoints run outside the
 * game. start reads fabric.mod.json from the classpath, builds the main, client and modmenu
 * entrypoints by reflection, and calls the first two's initialisers. tickAndOutline fires the
 * end-of-tick event and then the block-outline event, and openSettings asks the ModMenu entrypoint
 * for the config screen. The helpers share the static MC and modMenu, so start must run first and
 * standOnTarget before each outline. main prints the results for lava below, solid ground, the
 * toggle key and the settings screen.
 */
package dev.storm.fallwarn.fabric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.Camera;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_761;

import org.lwjgl.glfw.GLFW;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Does Fabric Loader's, ModMenu's and the game's part around the mod's entrypoints, printing what the mod does. */
public final class FabricExample {

    /**
     * The instance method_1551 returns; the helpers set its fields directly.
     */
    static final class_310 MC = class_310.method_1551();
    static final class_2338 TARGET = new class_2338(0, 64, 0);
    /**
     * Set only by start; openSettings throws NullPointerException if called before it.
     */
    static ModMenuApi modMenu;

    /** The loader's part: makes the entrypoints that fabric.mod.json names, with the config folder under {@code gameDir}. */
    static void start(Path gameDir) throws Exception {
        // Set before any entrypoint is constructed or initialised.
        System.setProperty("gameDir", gameDir.toString());
        JsonObject entrypoints;
        // The entrypoints object is read, and the reader closed, before any entrypoint is made.
        // The main entrypoint then runs onInitialize before the client one runs
        // onInitializeClient.
        try (Reader json = new InputStreamReader(
                FabricExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        ((ModInitializer) make(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) make(entrypoints, "client")).onInitializeClient();
        // Only constructed here; its factory is asked for a screen later, in openSettings.
        modMenu = (ModMenuApi) make(entrypoints, "modmenu");
        System.out.println("started; key registered: " + KeyBindingHelper.registered.get(0).getName());
    }

    private static Object make(JsonObject entrypoints, String name) throws ReflectiveOperationException {
        // Takes the first class name listed under name and calls its no-argument constructor; an
        // unknown class throws ClassNotFoundException, covered by the throws clause.
        String className = entrypoints.getAsJsonArray(name).get(0).getAsString();
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** A level where the player stands on TARGET with {@code below} under it, crosshair on TARGET. */
    static void standOnTarget(class_2338 belowPos, class_2680 below) {
        // A new level on each call, placed into MC after its two blocks are set.
        class_638 level = new class_638();
        level.setBlock(TARGET, class_2680.STONE);
        // Unlike the other examples, the caller picks both the block under TARGET and its
        // position, e.g. lava at (0, 61, 0) or stone at (0, 63, 0).
        level.setBlock(belowPos, below);
        MC.field_1687 = level;
        MC.field_1724 = new class_1657(0.5, 65, 0.5);
        MC.field_1765 = new class_3965(TARGET);
    }

    /** The end of a client tick, then the outline of TARGET; answers whether the game draws its normal outline. */
    static boolean tickAndOutline() {
        // The tick event fires before the outline event, so the outline reflects the level as just
        // set up.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(MC);
        // Cleared between the two events so drawn holds only what the outline handler adds.
        class_761.drawn.clear();
        // Camera at (0.5, 66.5, 0.5), above TARGET as in the other examples.
        WorldRenderContext context = new WorldRenderContext(new class_4587(), new class_4597(),
                new Camera(new class_243(0.5, 66.5, 0.5)));
        // The handlers' answer is returned as is: true lets the game draw its normal outline,
        // false means the mod drew its own.
        return WorldRenderEvents.BLOCK_OUTLINE.invoker().onBlockOutline(context,
                new WorldRenderContext.BlockOutlineContext(TARGET));
    }

    /** Opens the mod's settings from ModMenu, over {@code parent}. */
    static class_437 openSettings(class_437 parent) {
        // The factory builds the screen over parent; method_1507 receives it, after which
        // MC.screen holds it.
        MC.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        return MC.screen;
    }

    /**
     * Assumes the gap field is the first renderable; anything else fails the cast.
     */
    static class_342 field(class_437 screen) {
        return (class_342) screen.renderables.get(0);
    }

    /** Presses Save (button 1) or Cancel (button 2). */
    static void press(class_437 screen, int button) {
        ((class_4185) screen.renderables.get(button)).onPress();
    }

    private static void printOutline(String what) {
        // Runs one tick and outline, then prints the answer, what was drawn, and whether depth
        // testing is back on.
        boolean normal = tickAndOutline();
        System.out.println(what + ": " + (normal ? "normal outline" : "mod answered false, drawn " + class_761.drawn)
                + "; depth test on after: " + RenderSystem.isDepthTestEnabled());
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("target", "fabric-example");
        Path config = gameDir.resolve("config").resolve("fallwarn.json");
        // Removing the file makes each run start as the mod does without a saved config.
        Files.deleteIfExists(config);
        start(gameDir);

        // Lava three blocks below TARGET, with y 62 and 63 empty.
        standOnTarget(new class_2338(0, 61, 0), class_2680.LAVA);
        printOutline("on one block over lava three blocks down");
        // Stone directly under TARGET.
        standOnTarget(new class_2338(0, 63, 0), class_2680.STONE);
        printOutline("with solid ground right under the block");

        standOnTarget(new class_2338(0, 61, 0), class_2680.LAVA);
        // Two clicks of the right bracket: off, then on again.
        class_304.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        printOutline("] pressed");
        class_304.click(GLFW.GLFW_KEY_RIGHT_BRACKET);
        printOutline("] pressed again");

        class_437 parent = new class_437(class_2561.method_43471("modmenu.title")) {
        };
        class_437 settings = openSettings(parent);
        System.out.println("settings open, gap field: " + field(settings).method_1882());
        // Button 1 saves; the print shows the open screen's title and the file.
        field(settings).method_1852("2");
        press(settings, 1);
        System.out.println("typed 2 and saved; open: " + MC.screen.field_22785 + "; " + config + ": "
                + Files.readString(config));
        settings = openSettings(parent);
        // A value that is not a number, saved the same way; the print shows the file afterwards.
        field(settings).method_1852("abc");
        press(settings, 1);
        System.out.println("typed abc and saved; open: " + MC.screen.field_22785 + "; " + config + ": "
                + Files.readString(config));
        // A fresh screen for Cancel, button 2, since Save closed the previous one.
        settings = openSettings(parent);
        press(settings, 2);
        System.out.println("pressed Cancel; open: " + MC.screen.field_22785);
    }
}
