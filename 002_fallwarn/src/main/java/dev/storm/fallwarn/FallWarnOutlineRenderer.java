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
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Hedef blok icin derinlik testi kapali kirmizi cerceve cizer. Blogun sekil sinirlarindan
 * bir AABB alinir; sekil bossa tam blok kullanilir.
 *
 * <p>Cerceve, blok yuzeyine gomulmemesi icin 0.002 kadar genisletilerek cizilir.
 */
public final class FallWarnOutlineRenderer {

    /**
     * Colour components are in the 0 to 1 range.
     */
    public static final float RED = 1.0F;
    public static final float GREEN = 0.1F;
    public static final float BLUE = 0.1F;
    public static final float ALPHA = 0.9F;

    private FallWarnOutlineRenderer() {
    }

    /**
     * Verilen blok pozisyonunu kırmızı çerçeveyle çizer.
     *
     * @param poseStack    render PoseStack
     * @param bufferSource buffer kaynağı
     * @param pos          blok pozisyonu
     * @param state        blok durumu
     * @param cameraPos    kamera pozisyonu (dünya koordinatı)
     */
    public static void renderRedOutline(
            final PoseStack poseStack,
            final MultiBufferSource bufferSource,
            final BlockPos pos,
            final BlockState state,
            final Vec3 cameraPos) {

        final Minecraft client = Minecraft.m_91087_();
        // Without a level there is no shape to read, so nothing is drawn.
        if (client.f_91073_ == null) {
            return;
        }

        final VoxelShape shape = state.m_60808_(client.f_91073_, pos);
        AABB aabb = shape.m_83215_();
        // A zero-size box would draw nothing, so a full unit cube is used instead.
        if (aabb.m_82309_() == 0) {
            aabb = new AABB(0, 0, 0, 1, 1, 1);
        }

        // Poz ofseti: blokun AABB pozisyonunu dünya koordinatına çevir ve kamera ofsetini uygula.
        final AABB worldBox = aabb
                .m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())
                .m_82386_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_)
                .m_82400_(0.002);

        final VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110504_());

        // Depth testing is off so the outline shows through blocks. It is re-enabled right after
        // so later rendering is unaffected.
        RenderSystem.disableDepthTest();
        LevelRenderer.m_109646_(poseStack, consumer, worldBox, RED, GREEN, BLUE, ALPHA);
        RenderSystem.enableDepthTest();
    }
}
