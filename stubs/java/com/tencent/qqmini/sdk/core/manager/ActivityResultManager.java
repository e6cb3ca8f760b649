// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.core.manager;

import android.content.Intent;

public class ActivityResultManager {
    private static final ActivityResultManager INSTANCE = new ActivityResultManager();

    public static ActivityResultManager g() {
        return INSTANCE;
    }

    /** Hands an activity result to the game's listeners; no game runs here, so none takes it. */
    public boolean notifyActivityResultListener(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
