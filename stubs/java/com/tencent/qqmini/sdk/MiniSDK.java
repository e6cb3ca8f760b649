// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The mini-game engine is a host program that is not here: no game can start.
package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;
import com.tencent.qqmini.sdk.launcher.MiniSDKLauncherError;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.widget.MiniToast;

public class MiniSDK {
    private static final String TAG = "MiniSDK";

    public static void init(Context context) {
        AppLoaderFactory.g().init(context);
    }

    /** Reports to the receiver that the game cannot start. */
    public static void startMiniApp(Activity activity, MiniAppInfo appInfo, Bundle params, ResultReceiver receiver) {
        QMLog.w(TAG, "startMiniApp " + (appInfo != null ? appInfo.appId : null) + ": " + MiniSDKLauncherError.ENGINE_NOT_AVAILABLE);
        MiniSDKLauncherError.notifyErrorResult(receiver, MiniSDKLauncherError.ERR_ENGINE_NOT_AVAILABLE,
                MiniSDKLauncherError.ENGINE_NOT_AVAILABLE, params);
    }

    /** Tells the user that the game cannot start. */
    public static void startMiniAppById(Activity activity, String appId) {
        QMLog.w(TAG, "startMiniAppById " + appId + ": " + MiniSDKLauncherError.ENGINE_NOT_AVAILABLE);
        if (activity != null) {
            MiniToast.makeText(activity, "小游戏暂时无法启动", Toast.LENGTH_SHORT).show();
        }
    }
}
