// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Locale;

public class AABB {

    public final double minX, f_82288_, minY, f_82289_, minZ, f_82290_, maxX, f_82291_, maxY, maxZ, f_82293_;

    /**
     * Keeps corners as given; Minecraft's swaps them so min never exceeds max.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = this.f_82288_ = minX;
        this.minY = this.f_82289_ = minY;
        this.minZ = this.f_82290_ = minZ;
        this.maxX = this.f_82291_ = maxX;
        this.maxY = maxY;
        this.maxZ = this.f_82293_ = maxZ;
    }

    public AABB move(double dx, double dy, double dz) {
        return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public AABB m_82386_(double dx, double dy, double dz) {
        return move(dx, dy, dz);
    }

    public AABB inflate(double d) {
        return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public AABB m_82400_(double d) {
        return inflate(d);
    }

    /** The mean length of the box's sides. */
    public double getSize() {
        return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0;
    }

    public double m_82309_() {
        return getSize();
    }

    @Override
    public String toString() {
        // Rounds to three decimals, unlike Minecraft's full-precision text.
        return String.format(Locale.ROOT, "AABB[%.3f, %.3f, %.3f -> %.3f, %.3f, %.3f]", minX, minY, minZ, maxX, maxY, maxZ);
    }
}
