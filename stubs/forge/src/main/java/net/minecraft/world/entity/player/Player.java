// Stand-in for Minecraft's Player: a 0.6 x 1.8 box standing at its feet position, with its movement flags.
package net.minecraft.world.entity.player;

import net.minecraft.world.phys.AABB;

public class Player {

    private final Abilities abilities = new Abilities();
    /**
     * Fixed box, unlike Minecraft's, which moves and changes with pose.
     */
    private final AABB box;
    /**
     * Set by hand; Minecraft's derives them each tick.
     */
    public boolean fallFlying, inWater, inLava;

    public Player(double x, double y, double z) {
        this.box = new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Abilities m_150110_() {
        return getAbilities();
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public boolean m_21255_() {
        return isFallFlying();
    }

    public AABB getBoundingBox() {
        return box;
    }

    public AABB m_20191_() {
        return getBoundingBox();
    }

    public boolean isInWater() {
        return inWater;
    }

    public boolean m_20069_() {
        return isInWater();
    }

    public boolean isInLava() {
        return inLava;
    }

    public boolean m_20077_() {
        return isInLava();
    }

    public static final class Abilities {
        public boolean flying, f_35935_;
    }
}
