// Stand-in for Minecraft's Mth (class_3532): rounding to whole blocks.
package net.minecraft;

public final class class_3532 {

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }
}
