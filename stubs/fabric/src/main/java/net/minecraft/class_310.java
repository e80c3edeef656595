// Stand-in for Minecraft's client (class_310): the one instance holding the player, the level, the crosshair's target and the open screen.
package net.minecraft;

public final class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_1657 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public class_437 screen;
    public final Object font = new Object();

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens the screen, or none, sized for an 854 x 480 window at GUI scale 2. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
