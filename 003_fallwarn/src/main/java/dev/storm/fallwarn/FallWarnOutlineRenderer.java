package dev.storm.fallwarn;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_761;

/**
 * Kırmızı çerçeve çizimini yapan utility sınıfı.
 * Blok çerçevesi çizilirken çağrılır — vanilla çerçeve yerine bunu çizer.
 */
public final class FallWarnOutlineRenderer {

    // Kırmızı renk sabitleri (float, 0-1 aralığında)
    public static final float RED   = 1.0f;
    public static final float GREEN = 0.1f;
    public static final float BLUE  = 0.1f;
    public static final float ALPHA = 0.9f;

    private FallWarnOutlineRenderer() {}

    /**
     * Verilen pozisyondaki blok kutusunu kırmızı renkte çizer.
     *
     * @param poseStack   Render matrix stack
     * @param bufferSource Buffer kaynağı
     * @param pos         Bloğun pozisyonu
     * @param state       Bloğun durumu (shape için)
     * @param cameraPos   Kamera pozisyonu (offset için)
     */
    public static void renderRedOutline(class_4587 poseStack,
                                         class_4597 bufferSource,
                                         class_2338 pos,
                                         class_2680 state,
                                         class_243 cameraPos) {
        // Returns early when no world is loaded, since the shape lookup needs one.
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        // Bloğun şeklini al
        class_265 shape = state.method_26218(client.field_1687, pos);
        // Only the overall box of the shape is drawn, so a stair gets one rectangle around it.
        class_238 aabb = shape.method_1107();

        // A zero-sized box would draw nothing, so a full unit cube is outlined instead.
        if (aabb.method_995() == 0.0D) {
            aabb = new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
        }

        // Dünya koordinatlarına taşı, sonra kameraya göre kaydır
        class_238 worldAabb = aabb
                .method_989(pos.method_10263(), pos.method_10264(), pos.method_10260())
                .method_989(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350)
                .method_1014(0.002); // Z-fighting engellemek için hafif büyüt

        // Kırmızı outline — depth test yok
        class_4588 buffer = bufferSource.getBuffer(class_1921.method_23594());

        // Depth test devre dışı, böylece her zaman görünür
        RenderSystem.disableDepthTest();

        // Depth testing is off only around this draw, so the red box shows through terrain.
        class_761.method_22982(
                poseStack,
                buffer,
                worldAabb,
                RED, GREEN, BLUE, ALPHA
        );

        // Turned back on right away so rendering that follows still depth-tests.
        RenderSystem.enableDepthTest();
    }
}
