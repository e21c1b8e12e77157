package com.zenvilix.common.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers.
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * True when the date lies more than n days (n * 24 h) after now.
     */
    public static boolean isOverNDays(Date date, int n) {
        return date.getTime() - System.currentTimeMillis() > TimeUnit.DAYS.toMillis(n);
    }
}
