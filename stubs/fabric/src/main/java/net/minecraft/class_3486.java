// Stand-in for Minecraft's FluidTags (class_3486): the fluid tags, by name.
package net.minecraft;

public final class class_3486 {

    public static final String field_15518 = "lava";
    public static final String WATER = "water";
}
