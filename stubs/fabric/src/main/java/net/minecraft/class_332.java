// Stand-in for Minecraft's GuiGraphics (class_332): keeps the strings drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public final List<String> drawn = new ArrayList<>();

    public void method_27534(Object font, class_2561 text, int x, int y, int color) {
        drawn.add(text.toString());
    }
}
