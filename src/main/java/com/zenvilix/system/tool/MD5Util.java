package com.zenvilix.system.tool;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

/**
 * MD5 helper.
 */
public final class MD5Util {

    private MD5Util() {
    }

    /**
     * The MD5 of the UTF-8 bytes of s, as 32 lowercase hex digits.
     */
    public static String md5HexToString(String s) {
        return DigestUtils.md5DigestAsHex(s.getBytes(StandardCharsets.UTF_8));
    }
}
