package com.zenvilix.common.utils;

import java.security.SecureRandom;
import java.util.List;

/**
 * String helpers: those of commons-lang3 plus formatting, conversions and meeting codes.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Replaces each {} in the template by the next parameter, e.g. format("{}(office:{})", 1, 2)
     * gives "1(office:2)". Surplus {} stay as they are.
     */
    public static String format(String template, Object... params) {
        if (template == null || params == null) {
            return template;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object param : params) {
            int at = template.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(template, from, at).append(param);
            from = at + 2;
        }
        return sb.append(template.substring(from)).toString();
    }

    /** The text of the object, null for null. */
    public static String obj2Str(Object obj) {
        return obj == null ? null : obj.toString();
    }

    /** "yes" for true, else "no". */
    public static String bool2Str(Boolean value) {
        return Boolean.TRUE.equals(value) ? "yes" : "no";
    }

    /** "no" for true, else "yes". */
    public static String bool2StrRev(Boolean value) {
        return Boolean.TRUE.equals(value) ? "no" : "yes";
    }

    /** A random 6-digit meeting code not among the existing codes. */
    public static String createMeetingCode(List<String> existingCodes) {
        String code;
        do {
            code = randomDigits(6);
        } while (existingCodes != null && existingCodes.contains(code));
        return code;
    }

    /** A random 6-digit meeting password. */
    public static String createMeetingPassword() {
        return randomDigits(6);
    }

    private static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
