// Stand-in for Minecraft's BlockState: a block's outline shape, collision shape and fluid, with a few ready states.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {

    private static final VoxelShape FULL = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    private static final VoxelShape HALF = new VoxelShape(new AABB(0, 0, 0, 1, 0.5, 1));

    public static final BlockState AIR = new BlockState(VoxelShape.EMPTY, VoxelShape.EMPTY, FluidState.EMPTY);
    public static final BlockState STONE = new BlockState(FULL, FULL, FluidState.EMPTY);
    public static final BlockState SLAB = new BlockState(HALF, HALF, FluidState.EMPTY);
    public static final BlockState LAVA = new BlockState(VoxelShape.EMPTY, VoxelShape.EMPTY, FluidState.LAVA);
    public static final BlockState WATER = new BlockState(VoxelShape.EMPTY, VoxelShape.EMPTY, FluidState.WATER);

    private final VoxelShape shape;
    private final VoxelShape collisionShape;
    private final FluidState fluid;

    private BlockState(VoxelShape shape, VoxelShape collisionShape, FluidState fluid) {
        this.shape = shape;
        this.collisionShape = collisionShape;
        this.fluid = fluid;
    }

    /**
     * Identity with AIR only; Minecraft's is true for every air block, such as cave air.
     */
    public boolean isAir() {
        return this == AIR;
    }

    public boolean m_60795_() {
        return isAir();
    }

    /**
     * Ignores level and position; Minecraft's can offset shapes by position.
     */
    public VoxelShape getShape(ClientLevel level, BlockPos pos) {
        return shape;
    }

    public VoxelShape m_60808_(ClientLevel level, BlockPos pos) {
        return getShape(level, pos);
    }

    public VoxelShape getCollisionShape(ClientLevel level, BlockPos pos) {
        return collisionShape;
    }

    public VoxelShape m_60812_(ClientLevel level, BlockPos pos) {
        return getCollisionShape(level, pos);
    }

    public FluidState getFluidState() {
        return fluid;
    }
}
