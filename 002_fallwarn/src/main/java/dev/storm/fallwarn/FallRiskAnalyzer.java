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
 * İstemci tarafı yükseklik analizi. Oyuncu imlecin gösterdiği bloğu kırarsa, ayaklarının
 * altında başka destek kalmadığında düşmeye sebep olup olmayacağını hesaplar.
 *
 * <p>Yaklaşım: oyuncunun sınır kutusunun altındaki blok hücreleri taranır; hedef dışında
 * herhangi bir destek varsa düşüş yoktur. Tek destek hedef ise, hedefin altındaki kolonda
 * zemine olan mesafe simüle edilir. Boşluk mesafesi yapılandırılmış eşiğe ulaşıyorsa
 * "riskli" işaretlenir.
 */
public final class FallRiskAnalyzer {

    private FallRiskAnalyzer() {
    }

    /**
     * @param level     istemci dünyası
     * @param player    düşüş riski değerlendirilecek oyuncu
     * @param targetPos oyuncunun imlecinin gösterdiği bloğun pozisyonu
     * @return {@code targetPos} kırılırsa oyuncunun altında oluşacak düşüş eşiğe ulaşıyorsa
     *         {@code true}, aksi takdirde {@code false}
     */
    public static boolean wouldCauseFall(
            final ClientLevel level,
            final Player player,
            final BlockPos targetPos) {

        final double fallGapThreshold = FallWarnConfig.get().fallGapThreshold;

        // These states never produce a warning, whatever lies under the player.
        if (player.m_150110_().f_35935_ || player.m_21255_()) {
            return false;
        }
        if (isInLiquid(level, player)) {
            return false;
        }

        final AABB playerBox = player.m_20191_();
        final int minX = Mth.m_14107_(playerBox.f_82288_);
        // maxX and maxZ are inclusive bounds for the loops below and in anySolid.
        final int maxX = Mth.m_14165_(playerBox.f_82291_) - 1;
        final int minZ = Mth.m_14107_(playerBox.f_82290_);
        final int maxZ = Mth.m_14165_(playerBox.f_82293_) - 1;
        // Oyuncunun ayaklarının altındaki blok hücreleri: slab gibi alçak bir bloğa basıyorsa
        // ayakların içinde durduğu satır, yoksa minY - 1 (tam bloklar, çitler).
        int supportY = Mth.m_14165_(playerBox.f_82289_) - 1;
        // If nothing solid sits in the row inside the feet, fall back to the row below the feet.
        if (!anySolid(level, minX, maxX, minZ, maxZ, supportY)) {
            supportY = Mth.m_14107_(playerBox.f_82289_) - 1;
        }

        boolean targetIsSupport = false;
        boolean anyOtherSupport = false;

        // Each cell under the box is sorted into "the target" or "some other solid". Non-solid
        // cells, including a non-solid target, count as neither.
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                final BlockPos supportPos = new BlockPos(x, supportY, z);
                final boolean solid = isEffectivelySolid(level, supportPos);
                final boolean isTarget = supportPos.equals(targetPos);
                if (solid && isTarget) {
                    targetIsSupport = true;
                } else if (solid) {
                    anyOtherSupport = true;
                }
            }
        }

        // A target that is not holding the player up cannot cause a fall when broken.
        if (!targetIsSupport) {
            return false;
        }
        // Any other solid cell keeps the player up once the target is gone.
        if (anyOtherSupport) {
            return false;
        }

        // Target destek sunuyor ve başka yerde destek yok: düşüş mesafesini simüle et.
        final double fallDistance = simulateFallDistance(level, targetPos, supportY, fallGapThreshold);
        // The comparison is >=, so a gap exactly equal to the threshold warns. A lava landing
        // returns the threshold itself and always warns. With threshold 0, every case that gets
        // this far warns.
        return fallDistance >= fallGapThreshold;
    }

    /**
     * Hedef blok kırılmış varsayılarak kolonu yukarıdan aşağı tarar ve zemine kadar olan
     * boşluğu döndürür. Target pozisyonu taramada atlanır.
     */
    private static double simulateFallDistance(
            final ClientLevel level,
            final BlockPos targetPos,
            final int supportY,
            final double fallGapThreshold) {

        final int checkX = targetPos.m_123341_();
        final int checkZ = targetPos.m_123343_();

        // Oyuncunun ayaklarından (supportY) aşağıya doğru. Target pozisyonu hariç kolonu tara.
        int maxScan = 8;

        // Only 8 cells are scanned. A solid block at offset 3 gives a gap of 2, so the largest
        // finite result is 7. With a threshold above 7, only a fully empty column or lava warns.
        for (int offset = 1; offset <= maxScan; offset++) {
            final int y = supportY - offset;
            final BlockPos below = new BlockPos(checkX, y, checkZ);
            if (below.equals(targetPos)) {
                continue;
            }
            // Solid is checked before lava, so a solid cell is a landing even if it also holds a
            // fluid.
            if (isEffectivelySolid(level, below)) {
                // Bu blok varsa oyuncunun tahmini zemin yüzeyi: offset-1 blok boşluk + bu blok üzerinde durur
                return offset - 1;
            }
            if (isDangerousLiquid(level, below)) {
                // Lav çıkması: ölümcül düşüş kabul edilir.
                return fallGapThreshold;
            }
        }
        // Taranan kolonun tamamı boşluk — ölümcül düşüş kabul edilir.
        return fallGapThreshold + 1;
    }

    /**
     * Shared by the support scan and the landing scan, so both agree on what can hold the player.
     * Anything with an empty m_60812_ shape is treated like air.
     */
    private static boolean isEffectivelySolid(final ClientLevel level, final BlockPos pos) {
        final BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        return !state.m_60812_(level, pos).m_83281_();
    }

    private static boolean anySolid(
            final ClientLevel level,
            final int minX, final int maxX,
            final int minZ, final int maxZ,
            final int y) {
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (isEffectivelySolid(level, new BlockPos(x, y, z))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The fluid must be non-empty and carry the f_13132_ tag. simulateFallDistance treats a hit as
     * a fatal landing.
     */
    private static boolean isDangerousLiquid(final ClientLevel level, final BlockPos pos) {
        final FluidState fluid = level.m_6425_(pos);
        return !fluid.m_76178_() && fluid.m_205070_(FluidTags.f_13132_);
    }

    private static boolean isInLiquid(final ClientLevel level, final Player player) {
        return player.m_20069_() || player.m_20077_();
    }
}
