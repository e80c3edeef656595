// Stand-in for Minecraft's FluidState (class_3610): the fluid in a block, by its tag, or none.
package net.minecraft;

public final class class_3610 {

    public static final class_3610 EMPTY = new class_3610(null);
    public static final class_3610 LAVA = new class_3610(class_3486.field_15518);
    public static final class_3610 WATER = new class_3610(class_3486.WATER);

    private final String tag;

    private class_3610(String tag) {
        this.tag = tag;
    }

    public boolean method_15769() {
        return tag == null;
    }

    public boolean method_15767(String tag) {
        return tag.equals(this.tag);
    }
}
