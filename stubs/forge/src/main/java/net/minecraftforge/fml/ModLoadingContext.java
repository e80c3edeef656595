// Stand-in for Forge's ModLoadingContext: keeps the extensions a mod registers for the mod list to read.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public <T> void registerExtensionPoint(Class<T> type, Supplier<T> extension) {
        extensionPoints.put(type, extension);
    }

    public <T> T getExtensionPoint(Class<T> type) {
        return type.cast(extensionPoints.get(type).get());
    }
}
