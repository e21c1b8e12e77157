package com.zenvilix.common.utils.uuid;

import java.util.UUID;

/**
 * Id generation.
 */
public class IdUtils {

    private IdUtils() {
    }

    /** A random UUID as 32 hex characters without hyphens. */
    public static String fastSimpleUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
