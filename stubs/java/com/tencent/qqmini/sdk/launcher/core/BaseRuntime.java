// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.core;

import com.tencent.qqmini.sdk.launcher.model.ShareState;

/** The runtime of a running mini app. */
public abstract class BaseRuntime implements IMiniAppContext {
    private final ShareState recordShareState = new ShareState();

    /** The share settings of a screen recording. */
    public ShareState getRecordShareState() {
        return recordShareState;
    }
}
