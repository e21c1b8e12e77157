package com.zenvilix.common.utils;

import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Random values from a secure random source.
 */
public class RandomValueUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomValueUtils() {
    }

    /** Random letters and digits of the given length. */
    public static String randomAlphanumeric(int count) {
        return RandomStringUtils.random(count, 0, 0, true, true, null, RANDOM);
    }
}
