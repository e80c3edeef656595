// Stand-in for Minecraft's Button (class_4185): runs its press callback when pressed.
package net.minecraft;

public class class_4185 {

    private final OnPress onPress;

    private class_4185(OnPress onPress) {
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, OnPress onPress) {
        return new Builder(onPress);
    }

    /** Presses the button, as a click on it does. */
    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(class_4185 button);
    }

    public static final class Builder {

        private final OnPress onPress;

        private Builder(OnPress onPress) {
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(onPress);
        }
    }
}
