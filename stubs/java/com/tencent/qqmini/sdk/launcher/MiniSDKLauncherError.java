// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher;

import android.os.Bundle;
import android.os.ResultReceiver;

public class MiniSDKLauncherError {
    /** The result code and message for a game that cannot start because the game engine is not here. */
    public static final int ERR_ENGINE_NOT_AVAILABLE = -1;
    public static final String ENGINE_NOT_AVAILABLE = "the mini-game engine is not available";

    /** Sends the error code to the receiver, with the message under "key_launcher_error_message" added to the extras. */
    public static void notifyErrorResult(ResultReceiver receiver, int code, String message, Bundle extras) {
        if (receiver == null) {
            return;
        }
        Bundle data = extras != null ? new Bundle(extras) : new Bundle();
        data.putString("key_launcher_error_message", message);
        receiver.send(code, data);
    }
}
