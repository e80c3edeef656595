// Stand-in for Minecraft's BlockState (class_2680): a block's outline shape, collision shape and fluid, with a few ready states.
package net.minecraft;

public final class class_2680 {

    private static final class_265 FULL = new class_265(new class_238(0, 0, 0, 1, 1, 1));
    private static final class_265 HALF = new class_265(new class_238(0, 0, 0, 1, 0.5, 1));

    public static final class_2680 AIR = new class_2680(class_265.EMPTY, class_265.EMPTY, class_3610.EMPTY);
    public static final class_2680 STONE = new class_2680(FULL, FULL, class_3610.EMPTY);
    public static final class_2680 SLAB = new class_2680(HALF, HALF, class_3610.EMPTY);
    public static final class_2680 LAVA = new class_2680(class_265.EMPTY, class_265.EMPTY, class_3610.LAVA);
    public static final class_2680 WATER = new class_2680(class_265.EMPTY, class_265.EMPTY, class_3610.WATER);

    private final class_265 shape;
    private final class_265 collisionShape;
    private final class_3610 fluid;

    private class_2680(class_265 shape, class_265 collisionShape, class_3610 fluid) {
        this.shape = shape;
        this.collisionShape = collisionShape;
        this.fluid = fluid;
    }

    public boolean method_26215() {
        return this == AIR;
    }

    /**
     * Ignores the level and position, whereas Minecraft passes them to the block, which may vary
     * the shape by position.
     */
    public class_265 method_26218(class_638 level, class_2338 pos) {
        return shape;
    }

    public class_265 method_26220(class_638 level, class_2338 pos) {
        return collisionShape;
    }

    public class_3610 getFluidState() {
        return fluid;
    }
}
