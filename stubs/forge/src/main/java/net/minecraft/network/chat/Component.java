// Stand-in for Minecraft's Component: a text by its translation key.
package net.minecraft.network.chat;

public final class Component {

    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public static Component m_237115_(String key) {
        return translatable(key);
    }

    @Override
    public String toString() {
        // Gives the bare key, unlike Minecraft's toString.
        return key;
    }
}
