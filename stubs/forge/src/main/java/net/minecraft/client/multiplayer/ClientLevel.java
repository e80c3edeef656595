// Stand-in for Minecraft's ClientLevel: block states by position, air elsewhere.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import java.util.HashMap;
import java.util.Map;

public class ClientLevel {

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /**
     * Only stores the state, whereas Minecraft's setBlock also takes update flags and notifies
     * neighbours.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    public FluidState m_6425_(BlockPos pos) {
        return getFluidState(pos);
    }
}
