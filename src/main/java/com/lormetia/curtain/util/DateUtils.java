package com.lormetia.curtain.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of log and alarm times (milliseconds) in the device's time zone.
 */
public class DateUtils {
    /** Day only; callers group by it and split("-") it into year, month and day. */
    public static final String DatePattern = "yyyy-MM-dd";
    /** Day and time; callers show the part after the space. */
    public static final String TimePattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * ASCII digits whatever the locale, so the callers' split() always works.
     */
    public static String getDateformat(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(ms));
    }
}
