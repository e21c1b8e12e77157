package com.zenvilix.common.utils.sign;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 digests.
 */
public class Md5Utils {

    private Md5Utils() {
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String hash(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
