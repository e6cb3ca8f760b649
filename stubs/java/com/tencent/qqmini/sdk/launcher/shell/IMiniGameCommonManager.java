// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The mini-game shell implements this manager; AppLoaderFactory has none here.
package com.tencent.qqmini.sdk.launcher.shell;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface IMiniGameCommonManager {
    void getOauthAppInfo(Context context, OauthInfoCallback callback);

    void showOauthLoadingView(Activity activity, ViewGroup container);

    interface OauthInfoCallback {
        void onResult(boolean oauthStatus);
    }
}
