/*
 * Stores the video autoplay switch as a boolean in a private SharedPreferences file; autoplay
 * counts as on until it is saved as off. The generic helpers take a file name and key, so other
 * booleans can use them.
 */
package app.video;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerSettings {
    public static final String PREF_FILE = "pref_setting";
    public static final String AUTOPLAY_KEY = "bm_video_autoplay_switch";

    public static boolean getPrefBoolean(Context context, String fileName, final String KEY, final Boolean DEFAULT_VALUE) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // DEFAULT_VALUE is a boxed Boolean unboxed for getBoolean, so passing null throws
        // NullPointerException.
        return sp.getBoolean(KEY, DEFAULT_VALUE);
    }

    public static boolean isAutoplayEnabled(Context context) {
        return getPrefBoolean(context, PREF_FILE, AUTOPLAY_KEY, true);
    }

    public static void putPrefBoolean(Context context, String fileName, final String KEY, final Boolean VALUE) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY, VALUE);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    public static void setAutoplayEnabled(Context context, Boolean value) {
        putPrefBoolean(context, PREF_FILE, AUTOPLAY_KEY, value);
    }
}
