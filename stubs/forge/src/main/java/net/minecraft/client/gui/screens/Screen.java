// Stand-in for Minecraft's Screen: a titled screen that the client sizes and fills with widgets.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {

    /**
     * Each name pair is two separate fields, kept equal only by init.
     */
    public int width, f_96543_, height, f_96544_;
    public Object font, f_96547_;
    public Minecraft minecraft, f_96541_;
    public final Component title, f_96539_;
    /** The widgets the screen added, in order. */
    public final List<Object> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = this.f_96539_ = title;
    }

    /** Called by the client as the screen opens. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = this.f_96541_ = minecraft;
        this.font = this.f_96547_ = minecraft.font;
        this.width = this.f_96543_ = width;
        this.height = this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
        init();
    }

    protected void init() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        render(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Draws nothing, unlike Minecraft's Screen, whose render draws the added renderables.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_7379_() {
        onClose();
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    protected <T> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    protected <T> T m_142416_(T widget) {
        return addRenderableWidget(widget);
    }
}
