package androidx.constraintlayout.motion.widget;

import android.util.Log;

/**
 * The app's debug-log helper (sits in a library package under a short name): logs the text followed by the
 * value, under the tag.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(String text, String value, String tag) {
        Log.d(tag, text + value);
    }
}
