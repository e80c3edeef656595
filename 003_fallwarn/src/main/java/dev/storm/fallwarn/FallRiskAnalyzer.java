package dev.storm.fallwarn;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_638;

/**
 * Hedef bloğun kaldırılmasının oyuncuyu düşürüp düşürmeyeceğini analiz eden sınıf.
 *
 * Risk yalnızca hedef blok, oyuncunun ayaklarının altındaki tek destek bloğu
 * olduğunda (katı bloklar, slab, merdiven, çit, çit kapısı vb.) değerlendirilir.
 *
 * Oyuncu hedef dışında katı bir desteğe basmaya devam ediyorsa (başka zemin varsa)
 * hiçbir şey yapılmaz. Yalnızca oyuncunun duracak başka desteği kalmıyorsa düşme
 * simülasyonu başlatılır.
 */
public final class FallRiskAnalyzer {

    private FallRiskAnalyzer() {}

    /**
     * Hedef pozisyondaki bloğun kaldırılmasının oyuncuyu düşürüp düşürmeyeceğini
     * analiz eder.
     *
     * @param level     İstemci dünyası
     * @param player    Oyuncu
     * @param targetPos Oyuncunun baktığı bloğun pozisyonu
     * @return İşlem güvenli değilse (oyuncu düşebilir veya lava düşecekse) true
     */
    public static boolean wouldCauseFall(class_638 level, class_1657 player, class_2338 targetPos) {
        // Read once per call, so a threshold changed on the config screen applies from the next
        // tick.
        double fallGapThreshold = FallWarnConfig.get().fallGapThreshold;
        // Uçuyorsa veya elytra ile süzülüyorsa risk yok
        if (player.method_31549().field_7479 || player.method_6128()) {
            return false;
        }

        // Zaten su veya lav içinde ise güvenli sayılır.
        if (isInLiquid(level, player)) {
            return false;
        }

        class_238 playerBox = player.method_5829();
        // A player straddling block edges covers up to four cells, and each one is checked.
        int minX = class_3532.method_15357(playerBox.field_1323);
        int maxX = class_3532.method_15384(playerBox.field_1320) - 1; // sınıra tam basıyorsa ikinci hücreyi dâhil etme
        int minZ = class_3532.method_15357(playerBox.field_1321);
        int maxZ = class_3532.method_15384(playerBox.field_1324) - 1;
        int supportY = class_3532.method_15384(playerBox.field_1322) - 1; // slab gibi alçak bir bloğa basıyorsa ayakların satırı
        // The feet row is tried first so a player standing on a slab finds the slab itself; only
        // if that row is empty does the check drop to the row below.
        if (!anySolid(level, minX, maxX, minZ, maxZ, supportY)) {
            supportY = class_3532.method_15357(playerBox.field_1322) - 1; // oyuncunun tam altı (tam blok, çit)
        }

        boolean targetIsSupport = false;
        boolean anyOtherSupport = false;

        // Scans every cell the footprint covers on the chosen row; the target counts only if it
        // lies on that same row.
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                class_2338 supportPos = new class_2338(x, supportY, z);

                boolean solid = isEffectivelySolid(level, supportPos);
                boolean isTarget = supportPos.equals(targetPos);

                if (solid && isTarget) {
                    targetIsSupport = true;
                } else if (solid) {
                    // Hedef dışında başka bir destek bloğu var;
                    // hedef kaldırılsa da oyuncu kalan desteğin üzerinde durabilir.
                    anyOtherSupport = true;
                }
            }
        }

        // Hedef blok oyuncuyu desteklemiyorsa risk yok.
        if (!targetIsSupport) {
            return false;
        }

        // Başka bir destek varsa oyuncu düşmez.
        if (anyOtherSupport) {
            return false;
        }

        // Hedef blok kaldırılırsa oyuncunun düşeceği mesafeyi ölç;
        // mesafe eşik değerine ulaşıyorsa kırmızı ışıklandır.
        double fallDistance = simulateFallDistance(level, targetPos, supportY, fallGapThreshold);
        // The comparison is >=, so a threshold of 0 marks every sole-support target as risky.
        return fallDistance >= fallGapThreshold;
    }

    /**
     * Hedef pozisyonun altında en fazla 8 blok aşağıya kadar ilk katı zemine olan
     * mesafeyi ölçer. Zemin bulunamazsa eşiğin üzerinde bir değer döner.
     */
    private static double simulateFallDistance(class_638 level, class_2338 targetPos, int supportY, double fallGapThreshold) {
        // Only the target's column is probed, starting one block below the support row. For
        // example, a solid block at offset 3 gives a distance of 2.
        int checkX = targetPos.method_10263();
        int checkZ = targetPos.method_10260();

        // Aşağı doğru max sınır kadar bak
        for (int offset = 1; offset <= 8; offset++) {
            int y = supportY - offset;
            class_2338 below = new class_2338(checkX, y, checkZ);

            if (below.equals(targetPos)) {
                continue;
            }

            if (isEffectivelySolid(level, below)) {
                // Eğer düştüğü yerin altında başka bir zemin blok buldu ise mesafe ölçümü biter.
                return offset - 1;
            }

            if (isDangerousLiquid(level, below)) {
                return fallGapThreshold; // Lava düşüş eşik kadar riskli sayılır
            }
        }

        // With no ground within 8 blocks the result exceeds the threshold, so the target is always
        // reported as risky.
        return fallGapThreshold + 1.0;
    }

    /**
     * Bloğun çarpışma şekline bakarak oyuncuyu destekleyip desteklemediğini denetler.
     * Böylece slab, merdiven veya çit gibi bloklar da destek sayılır.
     */
    private static boolean isEffectivelySolid(class_638 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // Air is rejected before the collision shape is looked up.
        if (state.method_26215()) return false;

        // Çarpışma şekli boş değilse destek sayılır
        return !state.method_26220(level, pos).method_1110();
    }

    /**
     * Oyuncunun ayak izi altındaki satırda katı bir blok olup olmadığını denetler.
     */
    private static boolean anySolid(class_638 level, int minX, int maxX, int minZ, int maxZ, int y) {
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (isEffectivelySolid(level, new class_2338(x, y, z))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pozisyonda lav olup olmadığını denetler.
     */
    private static boolean isDangerousLiquid(class_638 level, class_2338 pos) {
        class_3610 fluid = level.method_8316(pos);
        if (fluid.method_15769()) return false;
        // Only lava counts here; water returns false and the probe keeps going down.
        return fluid.method_15767(class_3486.field_15518);
    }

    /**
     * Oyuncu su veya lav içindeyse düşme pozisyonunda değil demektir.
     */
    private static boolean isInLiquid(class_638 level, class_1657 player) {
        return player.method_5799() || player.method_5771();
    }
}
