// Stand-in for Minecraft's AABB (class_238): an axis-aligned box.
package net.minecraft;

import java.util.Locale;

public class class_238 {

    public final double field_1323, field_1322, field_1321, field_1320, maxY, field_1324;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_1323 = minX;
        this.field_1322 = minY;
        this.field_1321 = minZ;
        this.field_1320 = maxX;
        this.maxY = maxY;
        this.field_1324 = maxZ;
    }

    public class_238 method_989(double dx, double dy, double dz) {
        return new class_238(field_1323 + dx, field_1322 + dy, field_1321 + dz, field_1320 + dx, maxY + dy, field_1324 + dz);
    }

    public class_238 method_1014(double d) {
        return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, maxY + d, field_1324 + d);
    }

    /** The mean length of the box's sides. */
    public double method_995() {
        return (field_1320 - field_1323 + maxY - field_1322 + field_1324 - field_1321) / 3.0;
    }

    @Override
    public String toString() {
        // Prints the corners rounded to three decimals inside one bracket, unlike Minecraft's
        // AABB, which prints full doubles as two bracketed corners.
        return String.format(Locale.ROOT, "AABB[%.3f, %.3f, %.3f -> %.3f, %.3f, %.3f]",
                field_1323, field_1322, field_1321, field_1320, maxY, field_1324);
    }
}
