package app.base.common.ui.utils;

import com.torvenix.pellanix.module.utils.TimeCheckHelper;

/** The time text of a post or reply ("刚刚", "5分钟前" ...): see TimeCheckHelper. */
public final class DateCheckUtils {

    private DateCheckUtils() {
    }

    public static String formatTime(String time) {
        return TimeCheckHelper.formatTime(time);
    }
}
