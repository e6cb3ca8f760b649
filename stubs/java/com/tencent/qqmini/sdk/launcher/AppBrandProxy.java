// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

/** Calls from a mini-game process to the main process. */
public interface AppBrandProxy {
    /** Checks the mini-game base library and reports the outcome to the receiver; true if the game was started. */
    boolean checkAndUpdateBaseLib(MiniAppInfo appInfo, ResultReceiver receiver);

    /** Runs a command in the main process and answers its result, or null when nothing answered. */
    Bundle requestAync(String cmd, String processName, Bundle data);
}
