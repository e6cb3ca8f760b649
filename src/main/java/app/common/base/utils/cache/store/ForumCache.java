package app.common.base.utils.cache.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvenix.pellanix.basecommons.base.BaseApplication;

import java.util.Map;

/**
 * The signed-in user's forum permissions, kept in preferences: keys such as "4_1_&lt;board id&gt;_9"
 * (moderation of a board) mapped to their values.
 */
public class ForumCache {

    public static final ForumCache instance = new ForumCache();

    private static final String NAME = "forum_permissions";

    private SharedPreferences prefs() {
        return BaseApplication.appInstance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** All the permissions kept. */
    public Map<String, ?> getAll() {
        return prefs().getAll();
    }

    /** Replaces the permissions kept. */
    public static void savePermissions(Map<String, String> permissions) {
        SharedPreferences.Editor editor = instance.prefs().edit().clear();
        if (permissions != null) {
            for (Map.Entry<String, String> entry : permissions.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        editor.apply();
    }
}
