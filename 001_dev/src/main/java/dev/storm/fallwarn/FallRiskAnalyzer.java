package dev.storm.fallwarn;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * Determines whether removing the targeted block would leave the player without support and
 * drop them at least the configured gap, by checking whether the target is the only solid block
 * under the player's footprint and then looking down the column below it.
 */
public final class FallRiskAnalyzer {

    private FallRiskAnalyzer() {}

    /**
     * @param level     Current client level.
     * @param player    The local player.
     * @param targetPos The targeted block position.
     * @return {@code true} if {@code targetPos} is the player's only support and the gap below it
     *         reaches at least {@link FallWarnConfig#fallGapThreshold} blocks before the player
     *         would land on another block.
     */
    public static boolean wouldCauseFall(ClientLevel level, Player player, BlockPos targetPos) {
        double threshold = FallWarnConfig.get().fallGapThreshold;
        // A flying or elytra-gliding player does not drop when a block is removed, so no warning
        // is given.
        if (player.getAbilities().flying || player.isFallFlying()) {
            return false;
        }
        // Checks whether the player is in water or lava before any block scan; in either, there is
        // no warning.
        if (isInLiquid(level, player)) {
            return false;
        }

        AABB box = player.getBoundingBox();
        int minX = Mth.floor(box.minX);
        // ceil(max) - 1 keeps a box edge that lies exactly on a block boundary from adding the
        // next column. maxX 4.3 gives columns up to 4, but maxX 4.0 gives only column 3.
        int maxX = Mth.ceil(box.maxX) - 1;
        int minZ = Mth.floor(box.minZ);
        int maxZ = Mth.ceil(box.maxZ) - 1;
        // Layer of blocks/positions directly under the player's footprint: the layer the feet stand in
        // on a partial block such as a slab, else the one below it (full blocks, fences).
        int supportY = Mth.ceil(box.minY) - 1;
        if (!anySolid(level, minX, maxX, minZ, maxZ, supportY)) {
            // For a fractional minY the two layers differ. Feet on a fence top at 65.5 give layer
            // 65 first; if that is empty, layer 64 holding the fence is used. For a whole minY
            // both formulas give the same layer.
            supportY = Mth.floor(box.minY) - 1;
        }

        // Classify the solid cells under the player's footprint: the target itself or any other support.
        boolean sawTargetSupport = false;
        boolean sawOtherSupport = false;
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                BlockPos below = new BlockPos(x, supportY, z);
                boolean solid = isEffectivelySolid(level, below);
                // Exact position equality, so a target at any other height never counts as
                // support.
                boolean isTarget = below.equals(targetPos);
                if (solid && isTarget) {
                    sawTargetSupport = true;
                } else if (solid) {
                    sawOtherSupport = true;
                }
            }
        }

        // Only relevant when the target block is currently supporting the player.
        if (!sawTargetSupport) {
            return false;
        }
        // Another block under the footprint already supports the player.
        if (sawOtherSupport) {
            return false;
        }

        // Look down the column under the target for the nearest landing block and compare the
        // resulting drop against the threshold.
        double fallDistance = simulateFallDistance(level, targetPos, supportY, threshold);
        return fallDistance >= threshold;
    }

    /**
     * Scans up to {@link #FALL_SIMULATION_MAX} blocks below the support layer in the target's
     * column and returns how many empty blocks lie above the first solid block. Lava counts as a
     * drop equal to the threshold; finding nothing counts as a drop above it.
     */
    private static double simulateFallDistance(ClientLevel level, BlockPos targetPos,
                                               int supportY, double fallGapThreshold) {
        int x = targetPos.getX();
        int z = targetPos.getZ();
        for (int depth = 1; depth <= FALL_SIMULATION_MAX; depth++) {
            // depth starts at 1, so the support layer itself is never rescanned.
            int checkY = supportY - depth;
            BlockPos pos = new BlockPos(x, checkY, z);
            if (pos.equals(targetPos)) {
                continue;
            }
            if (isEffectivelySolid(level, pos)) {
                // Counts the empty blocks above the landing block. A solid block at depth 1 gives
                // 0, and one at depth 4 gives 3.
                return Math.max(0, depth - 1);
            }
            if (isDangerousLiquid(level, pos)) {
                // Returning exactly the threshold makes the >= check pass, so lava below always
                // warns.
                return fallGapThreshold;
            }
        }
        // Above the threshold, so a column with no landing block within 8 blocks always warns. The
        // scan can report at most 7 empty blocks, so a threshold above 7 warns only on lava or an
        // empty column.
        return fallGapThreshold + 1.0;
    }

    private static final int FALL_SIMULATION_MAX = 8;

    /**
     * A block counts as solid if it is not air and has a non-empty collision shape. Partial
     * shapes (slabs, trapdoors, carpets) count as support too.
     */
    private static boolean isEffectivelySolid(ClientLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        // Blocks with an empty collision shape, such as flowers or tall grass, are not treated as
        // support.
        return !state.getCollisionShape(level, pos).isEmpty();
    }

    private static boolean anySolid(ClientLevel level, int minX, int maxX, int minZ, int maxZ, int y) {
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (isEffectivelySolid(level, new BlockPos(x, y, z))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isDangerousLiquid(ClientLevel level, BlockPos pos) {
        FluidState fluid = level.getFluidState(pos);
        // Only lava counts; water is neither solid nor dangerous, so the scan continues through
        // it.
        return !fluid.isEmpty() && fluid.is(FluidTags.LAVA);
    }

    private static boolean isInLiquid(ClientLevel level, Player player) {
        return player.isInWater() || player.isInLava();
    }
}
