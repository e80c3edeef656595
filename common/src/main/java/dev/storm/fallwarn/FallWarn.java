package dev.storm.fallwarn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Istemciye odakli dusme uyarisi modu: oyuncunun altindaki destegin eksik kalip kalmayacagina
 * bakarak hedef blogu kirmadan once uyari verir.
 */
public final class FallWarn {
    /**
     * Matches the "fallwarn" prefix used by the config file name and the screen's translation
     * keys.
     */
    public static final String MOD_ID = "fallwarn";

    public static final Logger LOGGER = LoggerFactory.getLogger("FallWarn");

    private FallWarn() {
    }

    public static void init() {
        LOGGER.info("FallWarn baslatiliyor (common init).");
    }
}
