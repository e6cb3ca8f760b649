// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The startup steps are told to the host's startup listener; there is none here, so they are only logged.
package com.tencent.qqmini.sdk.utils;

import com.tencent.qqmini.sdk.launcher.log.QMLog;

public class MiniGameStartupNotify {
    private static final String TAG = "MiniGameStartupNotify";

    public static void onPreloadingUIShow(String appId, String customInfo) {
        QMLog.i(TAG, "onPreloadingUIShow " + appId);
    }

    public static void onPreloadingUIHide(String appId, String customInfo) {
        QMLog.i(TAG, "onPreloadingUIHide " + appId);
    }

    public static void onReceiveOauthInfoError(String appId, String customInfo) {
        QMLog.i(TAG, "onReceiveOauthInfoError " + appId);
    }

    public static void onReceiveAppInfo(String appId, String customInfo, long retCode, String errMsg) {
        QMLog.i(TAG, "onReceiveAppInfo " + appId + " retCode=" + retCode + " errMsg=" + errMsg);
    }

    public static void onCheckBaseLib(String appId, String customInfo) {
        QMLog.i(TAG, "onCheckBaseLib " + appId);
    }

    public static void onCallStartGame(String appId, String customInfo) {
        QMLog.i(TAG, "onCallStartGame " + appId);
    }
}
