package dev.storm.fallwarn;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * İstemci tarafı durum deposu. Her tick hedef bloğu analiz eder ve sonucu önbellekler;
 * render tarafı sadece yoklar.
 */
public final class FallWarnClient {

    /**
     * The cache is written only by tick and read by render code. Position and result are always
     * reset together, so a stale position never pairs with a stale "risky".
     */
    private static BlockPos lastCheckedPos = null;
    private static boolean lastResultIsRisky = false;
    private static boolean enabled = true;

    private FallWarnClient() {
    }

    public static void init() {
        FallWarn.LOGGER.info("FallWarn client baslatildi.");
    }

    /**
     * Her tick istemci tick döngüsünden çağrılır. Hedef bloğu analiz edip önbelleği günceller.
     */
    public static void tick(final Minecraft client) {
        // Clearing here means re-enabling cannot show an old highlight before the next analysis.
        if (!enabled) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }
        if (client.f_91074_ == null || client.f_91073_ == null) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }

        final HitResult hit = client.f_91077_;
        // A BlockHitResult whose type is not BLOCK is a miss, so both checks are needed.
        if (!(hit instanceof BlockHitResult blockHit) || hit.m_6662_() != HitResult.Type.BLOCK) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }

        final BlockPos targetPos = blockHit.m_82425_();
        final boolean risky = FallRiskAnalyzer.wouldCauseFall(client.f_91073_, client.f_91074_, targetPos);
        lastCheckedPos = targetPos;
        lastResultIsRisky = risky;
    }

    /**
     * Verilen blok, son tick'te riskli bulunan hedef mi?
     * Her tick güncellenen önbellekten okur.
     */
    public static boolean shouldHighlightRed(final BlockPos pos) {
        // Only the exact cached target is highlighted, not every block equal in type.
        return enabled && lastResultIsRisky && lastCheckedPos != null && lastCheckedPos.equals(pos);
    }

    /**
     * Şu anki hedefin riskli olup olmadığı.
     */
    public static boolean isCurrentTargetRisky() {
        // Unlike shouldHighlightRed, this ignores which block is targeted.
        return enabled && lastResultIsRisky;
    }

    public static void toggleEnabled() {
        enabled = !enabled;
        // Cleared at once, so rendering stops before the next tick runs.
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
