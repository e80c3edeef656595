package dev.storm.fallwarn;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Client-side entry point and cached state for FallWarn.
 *
 * <p>Recomputes {@link FallRiskAnalyzer#wouldCauseFall} once per client tick and stores the
 * result keyed by block position, so outline-color queries just compare a position against the
 * cached result.</p>
 */
public final class FallWarnClient {

    private static BlockPos lastCheckedPos = null;
    private static boolean lastResultIsRisky = false;
    private static boolean enabled = true;

    private FallWarnClient() {}

    public static void init() {
        FallWarn.LOGGER.info("FallWarn client baslatildi.");
    }

    /**
     * Every early return clears the cache, so a stale risky result can never tint a later target.
     */
    public static void tick(Minecraft client) {
        if (!enabled) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }
        if (client.player == null || client.level == null) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }
        HitResult hitResult = client.hitResult;
        // The type check also rejects MISS results that are still BlockHitResult instances.
        if (!(hitResult instanceof BlockHitResult blockHit)
                || hitResult.getType() != HitResult.Type.BLOCK) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }
        BlockPos targetPos = blockHit.getBlockPos();
        boolean risky = FallRiskAnalyzer.wouldCauseFall(client.level, client.player, targetPos);
        lastCheckedPos = targetPos;
        lastResultIsRisky = risky;
    }

    /** Cheap position equality check against the tick cache. */
    public static boolean shouldHighlightRed(BlockPos pos) {
        // The position must match, so only the block that was targeted this tick is outlined.
        return enabled && lastResultIsRisky && lastCheckedPos != null && lastCheckedPos.equals(pos);
    }

    public static boolean isCurrentTargetRisky() {
        // Ignores position and only reports the result for the last tick's target.
        return enabled && lastResultIsRisky;
    }

    public static void toggleEnabled() {
        enabled = !enabled;
        if (!enabled) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
        }
        FallWarn.LOGGER.info("FallWarn {} durumuna getirildi.", enabled ? "acik" : "kapali");
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
