package com.zenvilix.common.utils.ip;

import java.util.regex.Pattern;

/**
 * IPv4 address and netmask checks.
 */
public class IpTool {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private IpTool() {
    }

    /** True for a dotted-quad IPv4 address such as 192.168.1.10. */
    public static boolean ipCheck(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    /** True for a dotted-quad netmask whose one bits are contiguous, e.g. 255.255.255.0. */
    public static boolean isNetMask(String mask) {
        if (!ipCheck(mask)) {
            return false;
        }
        long bits = 0;
        for (String part : mask.split("\\.")) {
            bits = (bits << 8) | Integer.parseInt(part);
        }
        long inverted = ~bits & 0xFFFFFFFFL;
        return (inverted & (inverted + 1)) == 0;
    }
}
