// Stand-in for Minecraft's KeyMapping (class_304): counts the presses of its key until they are consumed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {

    private static final List<class_304> ALL = new ArrayList<>();

    private final String name;
    private final int key;
    private int clickCount;

    public class_304(String name, class_3675.class_307 type, int key, String category) {
        this.name = name;
        this.key = key;
        ALL.add(this);
    }

    /** Presses the key with this GLFW key code once, as the keyboard handler does. */
    public static void click(int key) {
        for (class_304 mapping : ALL) {
            if (mapping.key == key) {
                mapping.clickCount++;
            }
        }
    }

    public boolean method_1436() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }
}
