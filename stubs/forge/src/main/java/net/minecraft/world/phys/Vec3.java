// Stand-in for Minecraft's Vec3: a point in the world.
package net.minecraft.world.phys;

public class Vec3 {

    public final double x, f_82479_, y, f_82480_, z, f_82481_;

    public Vec3(double x, double y, double z) {
        this.x = this.f_82479_ = x;
        this.y = this.f_82480_ = y;
        this.z = this.f_82481_ = z;
    }
}
