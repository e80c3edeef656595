// Stand-in for Fabric API's WorldRenderContext: what the renderer hands its listeners.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.Camera;
import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record WorldRenderContext(class_4587 matrixStack, class_4597 consumers, Camera camera) {

    /** The block the game is about to outline. */
    public record BlockOutlineContext(class_2338 blockPos) {
    }
}
