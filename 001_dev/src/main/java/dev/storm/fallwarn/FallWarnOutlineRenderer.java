package dev.storm.fallwarn;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Renders a red outline around a targeted block.
 */
public final class FallWarnOutlineRenderer {

    public static final float RED = 1.0f;
    public static final float GREEN = 0.1f;
    public static final float BLUE = 0.1f;
    public static final float ALPHA = 0.9f;

    private FallWarnOutlineRenderer() {}

    /**
     * Draws the outline for the block at {@code pos} using the bounds of the block's shape,
     * converted from world coordinates to coordinates relative to {@code cameraPos}.
     */
    public static void renderRedOutline(PoseStack poseStack, MultiBufferSource bufferSource, BlockPos pos, BlockState state, Vec3 cameraPos) {
        Minecraft client = Minecraft.getInstance();
        if (client.level == null) {
            return;
        }

        AABB shape = state.getShape(client.level, pos).bounds();
        if (shape.getSize() == 0.0) {
            // Fallback for a zero-sized shape: use a unit cube so the outline is still visible
            // around the targeted position.
            shape = new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
        }

        // The box is shifted into camera-relative space, and the small inflation keeps the lines
        // just outside the block faces so they do not overlap them.
        AABB worldBox = shape.move(pos.getX(), pos.getY(), pos.getZ())
                .move(-cameraPos.x, -cameraPos.y, -cameraPos.z)
                .inflate(0.002);

        VertexConsumer consumer = bufferSource.getBuffer(RenderType.lines());
        // The depth test is disabled only around this draw so the outline shows through other
        // geometry. It is turned back on right after so that later rendering is unaffected.
        RenderSystem.disableDepthTest();
        LevelRenderer.renderLineBox(poseStack, consumer, worldBox, RED, GREEN, BLUE, ALPHA);
        RenderSystem.enableDepthTest();
    }
}
