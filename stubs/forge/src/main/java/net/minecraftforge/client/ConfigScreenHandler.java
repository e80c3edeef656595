// Stand-in for Forge's ConfigScreenHandler: the extension through which the mod list opens a mod's settings.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import java.util.function.BiFunction;

public final class ConfigScreenHandler {

    /** Makes a mod's settings screen over the mod list, its parent. */
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {
    }
}
