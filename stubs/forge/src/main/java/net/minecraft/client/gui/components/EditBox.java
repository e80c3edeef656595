// Stand-in for Minecraft's EditBox: a text field whose value stays within its max length.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox {

    private String value = "";
    private int maxLength = 32;

    public EditBox(Object font, int x, int y, int width, int height, Component message) {
    }

    /**
     * Skips the filter check and change responder that Minecraft's EditBox runs in setValue.
     */
    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public void m_94144_(String value) {
        setValue(value);
    }

    public String getValue() {
        return value;
    }

    public String m_94155_() {
        return getValue();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    public void m_94199_(int maxLength) {
        setMaxLength(maxLength);
    }
}
