/*
 * Small static helpers for date formatting and lenient string-to-int conversion, plus a global
 * network flag that starts as true.
 */
package com.syvimex.script.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolUtils {
    /**
     * 网络是否可用
     */
    public static boolean isNetWork = true;

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance, created with the
     * default pattern and re-patterned on each use.
     */
    private static final ThreadLocal<SimpleDateFormat> local = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat();
        }
    };

    public static String format(Date date, String datePattern) {
        SimpleDateFormat sdf = getSimpleDateFormat(datePattern);
        return sdf.format(date);
    }

    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The returned instance is shared within the thread: a later call with another pattern changes
     * it under any caller still holding it.
     */
    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        SimpleDateFormat sdf = local.get();
        sdf.applyPattern(pattern);
        return sdf;
    }

    public static int getStringToInt(String value, int defaultValue) {
        int number;
        if (value == null || "".equals(value.trim())) {
            number = defaultValue;
        } else {
            try {
                // parseInt rejects decimals, spaces and out-of-range values, so those fall through
                // to Double.valueOf, which trims and truncates. For example, "12.7" gives 12, " 5
                // " gives 5, "1e3" gives 1000, "3000000000" clamps to Integer.MAX_VALUE, and "abc"
                // gives defaultValue.
                number = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                try {
                    number = Double.valueOf(value).intValue();
                } catch (NumberFormatException et) {
                    number = defaultValue;
                }
            }
        }
        return number;
    }
}
