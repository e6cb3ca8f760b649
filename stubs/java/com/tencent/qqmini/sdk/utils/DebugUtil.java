// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;

public class DebugUtil {
    /** True for a debuggable build of the app. */
    public static boolean isDebugVersion() {
        Context context = AppLoaderFactory.g().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
