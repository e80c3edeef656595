// Stand-in for Forge's RenderHighlightEvent: posted before the game outlines the targeted block; canceling it skips that outline.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderHighlightEvent extends Event {

    /**
     * Carries only target, pose stack, buffers and camera; Forge's event also has the level
     * renderer and partial tick.
     */
    public static class Block extends RenderHighlightEvent {

        private final BlockHitResult target;
        private final PoseStack poseStack;
        private final MultiBufferSource multiBufferSource;
        private final Camera camera;

        public Block(BlockHitResult target, PoseStack poseStack, MultiBufferSource multiBufferSource, Camera camera) {
            this.target = target;
            this.poseStack = poseStack;
            this.multiBufferSource = multiBufferSource;
            this.camera = camera;
        }

        public BlockHitResult getTarget() {
            return target;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public MultiBufferSource getMultiBufferSource() {
            return multiBufferSource;
        }

        public Camera getCamera() {
            return camera;
        }
    }
}
