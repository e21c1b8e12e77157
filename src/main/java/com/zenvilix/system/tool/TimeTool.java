package com.zenvilix.system.tool;

import org.apache.commons.lang3.StringUtils;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Date and time formatting as yyyy-MM-dd HH:mm:ss.
 */
public final class TimeTool {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private TimeTool() {
    }

    /**
     * The given epoch milliseconds in this machine's time zone.
     */
    public static String timeFormat(long millis) {
        return FORMATTER.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    /**
     * The current time in the given zone, or in this machine's zone when timeZone is blank or
     * unknown.
     */
    public static String currentDateTimeFormat(String timeZone) {
        ZoneId zone = ZoneId.systemDefault();
        if (StringUtils.isNotBlank(timeZone)) {
            try {
                zone = ZoneId.of(timeZone);
            } catch (DateTimeException e) {
                // unknown zone: keep this machine's
            }
        }
        return FORMATTER.format(ZonedDateTime.now(zone));
    }
}
