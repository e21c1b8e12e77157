package com.zenvilix.system.tool;

import com.zenvilix.system.entity.License;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import redis.clients.jedis.Jedis;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reads the licence that the licensing side stores in Redis. The callers select database 1 first.
 */
public final class LicenseUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseUtils.class);

    /** Key of the licence stored by the licensing side. */
    private static final String LICENSE_KEY = "LICENSE";

    /** Key of the device name the licence is bound to. */
    private static final String DEV_NAME_KEY = "DEV_NAME";

    private static final LicenseUtils INSTANCE = new LicenseUtils();

    /** The device name the licence is bound to; null until loadDevName finds one. */
    private volatile String devName;

    private LicenseUtils() {
    }

    public static LicenseUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the device name the licence is bound to. Nothing is written; without a stored name
     * nothing changes.
     */
    public void loadDevName(Jedis jedis) {
        String name = jedis.get(DEV_NAME_KEY);
        if (StringUtils.isNotBlank(name)) {
            devName = name;
        }
    }

    /**
     * Returns the stored licence only when its signature is verified, otherwise null, and the
     * callers then refuse. The key that verifies the signature belongs to the licensing side and
     * is not part of this program, so a stored licence cannot be verified here and is not accepted
     * either.
     */
    public License getLicense(Jedis jedis, boolean flag) {
        if (StringUtils.isBlank(jedis.get(LICENSE_KEY))) {
            return null;
        }
        LOGGER.warn("the stored licence (device {}) cannot be verified here and is not accepted", devName);
        return null;
    }

    /**
     * Base64 of the UTF-8 bytes of text: the data encoding of the master/slave payload.
     */
    public static String encoder(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
