/*
 * Reads and writes boolean and string values in one private SharedPreferences file named by
 * PREF_NAME. Every method returns at once when the context is null or the key is empty: the
 * getters then give false or null, and the setters store nothing. Writes use apply, which updates
 * the in-memory values immediately and writes to disk asynchronously.
 */
package autoclick2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsUtil {

    public static final String PREF_NAME = "bmsdk_auto_config";

    /**
     * Key constants for callers; this class does not reference any of them.
     */
    public static final String KEY_JIASU_HINT = "bmsdk_floating_jiasu_hint";
    public static final String KEY_CONNECT_LIST = "connect_list";
    public static final String KEY_AUTO_CLICK_GUIDES = "bmsdk_floating_auto_click_guides";

    public static boolean getBoolean2(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) return false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * A null result covers a null context, an empty key and an absent entry alike.
     */
    public static String getString2(Context context, String key) {
        String str = null;
        if (context == null || TextUtils.isEmpty(key)) return null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        str = sharedPreferences.getString(key, null);
        return str;
    }

    /**
     * The value comes before the key here, in the opposite order from putString.
     */
    public static void putBoolean(Context context, boolean value, String key) {
        if (context == null || TextUtils.isEmpty(key)) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putString(Context context,
                                 String key, String value) {
        if (context == null || TextUtils.isEmpty(key)) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
