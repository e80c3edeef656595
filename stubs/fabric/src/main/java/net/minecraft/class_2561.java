// Stand-in for Minecraft's Component (class_2561): a text by its translation key.
package net.minecraft;

public final class class_2561 {

    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    @Override
    public String toString() {
        return key;
    }
}
