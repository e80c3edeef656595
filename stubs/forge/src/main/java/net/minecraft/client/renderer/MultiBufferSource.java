// Stand-in for Minecraft's MultiBufferSource: hands out a buffer for a render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class MultiBufferSource {

    public VertexConsumer getBuffer(RenderType type) {
        return new VertexConsumer();
    }

    public VertexConsumer m_6299_(RenderType type) {
        return getBuffer(type);
    }
}
