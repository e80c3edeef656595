// Stand-in for Minecraft's PoseStack (class_4587): the renderer's transform stack, which nothing here reads.
package net.minecraft;

public class class_4587 {
}
