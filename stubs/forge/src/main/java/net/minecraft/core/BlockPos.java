// Stand-in for Minecraft's BlockPos: a block's position.
package net.minecraft.core;

/**
 * Unlike Minecraft's, holds only coordinates, without offset methods.
 */
public record BlockPos(int x, int y, int z) {

    public int getX() {
        return x;
    }

    public int m_123341_() {
        return getX();
    }

    public int getY() {
        return y;
    }

    public int m_123342_() {
        return getY();
    }

    public int getZ() {
        return z;
    }

    public int m_123343_() {
        return getZ();
    }
}
