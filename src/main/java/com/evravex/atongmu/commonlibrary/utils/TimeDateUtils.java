/*
 * Reads the clock, either as raw milliseconds since the epoch or as the current moment formatted
 * with a caller's SimpleDateFormat pattern in the default locale.
 */
package com.evravex.atongmu.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeDateUtils {

    public static long stringcurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDateStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
