// Stand-in for Minecraft's LevelRenderer: records each line box it is asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {

    /** A box drawn: where, in what colour, and whether the depth test was on. */
    public record LineBox(AABB box, float red, float green, float blue, float alpha, boolean depthTest) {
    }

    public static final List<LineBox> drawn = new ArrayList<>();

    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box,
                                     float red, float green, float blue, float alpha) {
        // Writes nothing to the consumer; Minecraft's draws the edges there.
        drawn.add(new LineBox(box, red, green, blue, alpha, RenderSystem.isDepthTestEnabled()));
    }

    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box,
                                 float red, float green, float blue, float alpha) {
        renderLineBox(poseStack, consumer, box, red, green, blue, alpha);
    }
}
