// Stand-in for Minecraft's LevelRenderer (class_761): records each line box it is asked to draw.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

public class class_761 {

    /** A box drawn: where, in what colour, and whether the depth test was on. */
    public record LineBox(class_238 box, float red, float green, float blue, float alpha, boolean depthTest) {
    }

    public static final List<LineBox> drawn = new ArrayList<>();

    public static void method_22982(class_4587 poseStack, class_4588 consumer, class_238 box,
                                    float red, float green, float blue, float alpha) {
        drawn.add(new LineBox(box, red, green, blue, alpha, RenderSystem.isDepthTestEnabled()));
    }
}
