package com.torvenix.pellanix.module.utils;

import app.common2.DateUtils;

/**
 * Time texts of posts, replies and videos: a relative time in Chinese ("刚刚", "5分钟前" ...) for a
 * "yyyy-MM-dd HH:mm:ss" server time, and the same-day check.
 */
public final class TimeCheckHelper {

    private TimeCheckHelper() {
    }

    public static String formatTime(String time) {
        return DateUtils.formatRelativeChinese(time);
    }

    /** Whether the server time can be read as "yyyy-MM-dd HH:mm:ss". */
    public static boolean checkTime(String time) {
        return DateUtils.parseDateTimeSafe(time) != null;
    }

    public static boolean isSameDay(long first, long second) {
        return DateUtils.isSameDay(first, second);
    }
}
