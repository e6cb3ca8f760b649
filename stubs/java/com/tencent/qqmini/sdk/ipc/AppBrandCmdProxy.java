// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
// There is one process here and no main-process command handler: every command fails.
package com.tencent.qqmini.sdk.ipc;

import android.os.Bundle;

public class AppBrandCmdProxy {
    private static final AppBrandCmdProxy INSTANCE = new AppBrandCmdProxy();

    public interface CmdCallback {
        void onCmdResult(boolean succeed, Bundle result);
    }

    public static AppBrandCmdProxy g() {
        return INSTANCE;
    }

    public void sendCmd(String cmd, Bundle data, CmdCallback callback) {
        if (callback != null) {
            callback.onCmdResult(false, new Bundle());
        }
    }
}
