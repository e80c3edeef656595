// Stand-in for Minecraft's RenderType: the kind of geometry a buffer holds.
package net.minecraft.client.renderer;

public class RenderType {

    private static final RenderType LINES = new RenderType();

    public static RenderType lines() {
        return LINES;
    }

    public static RenderType m_110504_() {
        return lines();
    }
}
