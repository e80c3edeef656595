// Stand-in for Minecraft's HitResult: what the crosshair is on.
package net.minecraft.world.phys;

public abstract class HitResult {

    public abstract Type getType();

    public Type m_6662_() {
        return getType();
    }

    /**
     * Only BLOCK; Minecraft also has MISS and ENTITY.
     */
    public enum Type { BLOCK }
}
