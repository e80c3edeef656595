/*
 * Caches, once per client tick, whether breaking the block the player is looking at would leave
 * them with nothing to stand on, and answers render-time queries from that cache. tick asks
 * FallRiskAnalyzer.wouldCauseFall about the targeted block and stores the position and result in
 * two static fields, which shouldHighlightRed and isCurrentTargetRisky only read. The enabled flag
 * gates both queries. When the feature is off, there is no player or level, or no block is
 * targeted, the cache is cleared so a stale position is never highlighted.
 */
package dev.storm.fallwarn;

import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public final class FallWarnClient {

    /**
     * Block analyzed on the latest tick, or null when nothing was analyzed; it is always written
     * together with lastResultIsRisky.
     */
    private static class_2338 lastCheckedPos = null;
    private static boolean lastResultIsRisky = false;
    private static boolean enabled = true;

    private FallWarnClient() {}

    public static void init() {
        FallWarn.LOGGER.info("FallWarn client baslatildi.");
    }

    /**
     * Her client tick'inde çağrılır. Oyuncunun baktığı blok hedef alındığında
     * bloğu kırmanın düşmeye sebep olup olmayacağını analiz eder.
     */
    public static void tick(class_310 client) {
        if (!enabled) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }

        if (client.field_1724 == null || client.field_1687 == null) {
            lastCheckedPos = null;
            lastResultIsRisky = false;
            return;
        }

        class_239 hit = client.field_1765;

        // A block-typed result whose type is not a block hit (a miss) is treated the same as
        // having no target.
        if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 targetPos = blockHit.method_17777();

            boolean risky = FallRiskAnalyzer.wouldCauseFall(client.field_1687, client.field_1724, targetPos);

            lastCheckedPos = targetPos;
            lastResultIsRisky = risky;
        } else {
            lastCheckedPos = null;
            lastResultIsRisky = false;
        }
    }

    /**
     * Çerçeve çizilirken sorgulanır:
     * Bu pozisyondaki blok üzerinde kırmızı çerçeve çizilmeli mi?
     */
    public static boolean shouldHighlightRed(class_2338 pos) {
        // The position must match the cached one, so only the exact block analyzed last tick gets
        // the red outline and any other outlined block draws normally.
        return enabled && lastResultIsRisky
                && lastCheckedPos != null
                && lastCheckedPos.equals(pos);
    }

    /**
     * Durum sorgusu: Oyuncunun baktığı hedef blok şu anda riskli mi?
     */
    public static boolean isCurrentTargetRisky() {
        return enabled && lastResultIsRisky;
    }

    public static void toggleEnabled() {
        enabled = !enabled;
        // Clearing on disable means that after re-enabling, nothing is highlighted until the next
        // tick recomputes the result.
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
