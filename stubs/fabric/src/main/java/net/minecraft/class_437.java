// Stand-in for Minecraft's Screen (class_437): a titled screen that the client sizes and fills with widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

    public int field_22789, field_22790;
    public Object field_22793;
    public class_310 field_22787;
    public final class_2561 field_22785;
    /** The widgets the screen added, in order. */
    public final List<Object> renderables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by the client as the screen opens. */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.font;
        this.field_22789 = width;
        this.field_22790 = height;
        renderables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T> T method_37063(T widget) {
        renderables.add(widget);
        return widget;
    }
}
