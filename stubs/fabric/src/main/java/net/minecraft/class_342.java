// Stand-in for Minecraft's EditBox (class_342): a text field whose value stays within its max length.
package net.minecraft;

public class class_342 {

    private String value = "";
    private int maxLength = 32;

    public class_342(Object font, int x, int y, int width, int height, class_2561 message) {
    }

    public void method_1852(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String method_1882() {
        return value;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(value);
    }
}
