// Stand-in for Minecraft's Button: runs its press callback when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

    private final OnPress onPress;

    private Button(OnPress onPress) {
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(onPress);
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return builder(message, onPress);
    }

    /** Presses the button, as a click on it does. */
    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static final class Builder {

        private final OnPress onPress;

        private Builder(OnPress onPress) {
            this.onPress = onPress;
        }

        /**
         * Ignores the position and size, and builder drops the message, both of which Minecraft's
         * builder keeps for the button.
         */
        public Builder bounds(int x, int y, int width, int height) {
            return this;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            return bounds(x, y, width, height);
        }

        public Button build() {
            return new Button(onPress);
        }

        public Button m_253136_() {
            return build();
        }
    }
}
