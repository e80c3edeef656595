// Stand-in for Minecraft's VertexConsumer (class_4588): a buffer that the level renderer draws into.
package net.minecraft;

public class class_4588 {
}
