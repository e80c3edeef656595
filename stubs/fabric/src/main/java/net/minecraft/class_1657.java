// Stand-in for Minecraft's Player (class_1657): a 0.6 x 1.8 box standing at its feet position, with its movement flags.
package net.minecraft;

public class class_1657 {

    private final Abilities abilities = new Abilities();
    private final class_238 box;
    public boolean fallFlying, inWater, inLava;

    public class_1657(double x, double y, double z) {
        this.box = new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public Abilities method_31549() {
        return abilities;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public class_238 method_5829() {
        return box;
    }

    public boolean method_5799() {
        return inWater;
    }

    public boolean method_5771() {
        return inLava;
    }

    public static final class Abilities {
        public boolean field_7479;
    }
}
