// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The host app implements this proxy.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.app.Activity;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

public abstract class MiniGameProxy {
    /** Asks the host to sign the user in again after the token was refused; the listener gets the outcome. */
    public abstract boolean handleTokenInvalid(Activity activity, MiniAppInfo appInfo, int scene, TokenInvalidListener listener);

    public interface TokenInvalidListener {
        void onResult(boolean isSuccess);
    }
}
