// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The host app implements this proxy.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.app.Activity;

public abstract class AuthJsProxy {
    public abstract void showAuthListViewHintDialog(Activity activity, AuthDetailDialogResConfig config);

    public static class AuthDetailDialogResConfig {
        public int dialogType;
        public Object curSubMsg;
        public int requestWidth;
        public int requestHeight;
        public boolean canceledOnTouchOutside;
    }
}
