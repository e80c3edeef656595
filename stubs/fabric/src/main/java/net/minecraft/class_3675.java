// Stand-in for Minecraft's InputConstants (class_3675): the kinds of key a key mapping binds.
package net.minecraft;

public final class class_3675 {

    public enum class_307 { field_1668 }
}
