// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The host app implements this proxy.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class MiniAppProxy {
    public abstract String getAccount();

    public abstract String getAppName();

    public abstract Drawable getAppIcon();

    public abstract Drawable getDrawable(Context context, String url, int width, int height, Drawable defaultDrawable);
}
