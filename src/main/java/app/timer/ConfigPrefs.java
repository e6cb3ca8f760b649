package app.timer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 悬浮工具的设置（加速开关、倍速）：存于 float_config 文件
 */
public final class ConfigPrefs {

    private static final String FILE = "float_config";

    private ConfigPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** 未保存过时为 false */
    public static boolean getBoolean3(Context context, String key) {
        return context != null && prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, boolean value, String key) {
        if (context != null) {
            prefs(context).edit().putBoolean(key, value).apply();
        }
    }

    /** 同步写入，成功返回 true */
    public static boolean commitBoolean(Context context, boolean value, String key) {
        return context != null && prefs(context).edit().putBoolean(key, value).commit();
    }

    /** 未保存过时为 0 */
    public static float getFloat2(Context context, String key) {
        return context == null ? 0f : prefs(context).getFloat(key, 0f);
    }

    public static void putFloat(Context context, float value, String key) {
        if (context != null) {
            prefs(context).edit().putFloat(key, value).apply();
        }
    }
}
