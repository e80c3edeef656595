// Stand-in for Minecraft's VoxelShape (class_265): a block's shape as one box; the empty shape has a box of size zero.
package net.minecraft;

public final class class_265 {

    public static final class_265 EMPTY = new class_265(new class_238(0, 0, 0, 0, 0, 0));

    private final class_238 bounds;

    public class_265(class_238 bounds) {
        this.bounds = bounds;
    }

    public boolean method_1110() {
        return this == EMPTY;
    }

    /**
     * Minecraft throws here for an empty shape; this stub returns a zero box.
     */
    public class_238 method_1107() {
        return bounds;
    }
}
