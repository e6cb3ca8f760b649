// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// The app runs in one process, which is the SDK's main process. No mini-game shell is
// installed, so there is no common manager, and the base library can never be had.
package com.tencent.qqmini.sdk.launcher;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameCommonManager;

public class AppLoaderFactory {
    private static final AppLoaderFactory INSTANCE = new AppLoaderFactory();

    private Context context;

    private final AppBrandProxy appBrandProxy = new AppBrandProxy() {
        @Override
        public boolean checkAndUpdateBaseLib(MiniAppInfo appInfo, ResultReceiver receiver) {
            MiniSDKLauncherError.notifyErrorResult(receiver, MiniSDKLauncherError.ERR_ENGINE_NOT_AVAILABLE,
                    MiniSDKLauncherError.ENGINE_NOT_AVAILABLE, null);
            return false;
        }

        @Override
        public Bundle requestAync(String cmd, String processName, Bundle data) {
            return null;
        }
    };

    public static AppLoaderFactory g() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public boolean isMainProcess() {
        return true;
    }

    public String getCurrentProcessName() {
        return Application.getProcessName();
    }

    public IMiniGameCommonManager getMiniGameCommonManager() {
        return null;
    }

    public AppBrandProxy getAppBrandProxy() {
        return appBrandProxy;
    }
}
