/*
 * Holds the mod's settings in one shared instance that callers read and change through get, and
 * stores it as pretty-printed JSON. init must run first, because it fixes the file path inside the
 * given directory and then loads. Until then load and save do nothing and the defaults stand. Load
 * and save both clamp the threshold, so the value in use and the value on disk stay within 0–20.
 */
package dev.storm.fallwarn;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Config model + JSON kalicilik (ozellikle esik degeri).
 */
public final class FallWarnConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "fallwarn.json";

    /**
     * Uyari icin gereken en az dusus boslugu (blok). Varsayilan 1.05; 0 ile 20 arasinda sinirlanir.
     */
    public double fallGapThreshold = 1.05;

    /**
     * load replaces this object outright, so callers should fetch it through get again rather than
     * keep an old reference.
     */
    private static FallWarnConfig instance = new FallWarnConfig();
    private static Path configPath = null;

    private FallWarnConfig() {
    }

    public static void init(final Path configDir) {
        configPath = configDir.resolve(FILE_NAME);
        load();
    }

    public static FallWarnConfig get() {
        return instance;
    }

    public static void load() {
        if (configPath == null || !Files.exists(configPath)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
            // Gson builds the object through the no-argument constructor, so a field missing from
            // the JSON keeps 1.05. An empty file yields null, and the current instance is kept.
            final FallWarnConfig loaded = GSON.fromJson(reader, FallWarnConfig.class);
            if (loaded != null) {
                instance = loaded;
                instance.fallGapThreshold = clamp(instance.fallGapThreshold);
            }
        } catch (IOException | RuntimeException e) {
            // A malformed or unreadable file leaves the previous instance in place.
            FallWarn.LOGGER.warn("FallWarn config okunamadi, varsayilan degerler kullanilacak.", e);
        }
    }

    public static void save() {
        if (configPath == null) {
            return;
        }
        instance.fallGapThreshold = clamp(instance.fallGapThreshold);
        try {
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            FallWarn.LOGGER.warn("FallWarn config kaydedilemedi.", e);
        }
    }

    private static double clamp(final double value) {
        // NaN fails both comparisons, so it is mapped to 0 explicitly. -3 gives 0 and 25 gives 20.
        if (Double.isNaN(value) || value < 0.0) {
            return 0.0;
        }
        if (value > 20.0) {
            return 20.0;
        }
        return value;
    }
}
