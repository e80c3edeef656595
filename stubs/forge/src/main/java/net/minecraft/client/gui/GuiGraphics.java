// Stand-in for Minecraft's GuiGraphics: keeps the strings drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {

    public final List<String> drawn = new ArrayList<>();

    public void drawCenteredString(Object font, Component text, int x, int y, int color) {
        // Only records the text, and nothing is drawn.
        drawn.add(text.toString());
    }

    public void m_280653_(Object font, Component text, int x, int y, int color) {
        drawCenteredString(font, text, x, y, color);
    }
}
