// Stand-in for Minecraft's FluidTags: the fluid tags, by name.
package net.minecraft.tags;

public final class FluidTags {

    /**
     * Strings here, unlike Minecraft's TagKey fields.
     */
    public static final String LAVA = "lava", f_13132_ = LAVA;
    public static final String WATER = "water";
}
