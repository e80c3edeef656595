// Stand-in for Minecraft's MultiBufferSource (class_4597): hands out a buffer for a render type.
package net.minecraft;

public class class_4597 {

    public class_4588 getBuffer(class_1921 type) {
        return new class_4588();
    }
}
