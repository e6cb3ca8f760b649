// Stand-in for the LoadSir library (not served): lets core reach Callback's protected hooks.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public final class CallbackAccess {
    private CallbackAccess() {
    }

    public static int layoutOf(Callback callback) {
        return callback.onCreateView();
    }

    public static void created(Callback callback, Context context, View view) {
        callback.onViewCreate(context, view);
    }

    public static boolean reload(Callback callback, Context context, View view) {
        return callback.onReloadEvent(context, view);
    }
}
