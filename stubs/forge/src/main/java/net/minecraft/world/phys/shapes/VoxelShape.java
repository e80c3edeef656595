// Stand-in for Minecraft's VoxelShape: a block's shape as one box; the empty shape has a box of size zero.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {

    public static final VoxelShape EMPTY = new VoxelShape(new AABB(0, 0, 0, 0, 0, 0));

    private final AABB bounds;

    public VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean m_83281_() {
        return isEmpty();
    }

    public AABB bounds() {
        // Zero box when empty; Minecraft's throws.
        return bounds;
    }

    public AABB m_83215_() {
        return bounds();
    }
}
