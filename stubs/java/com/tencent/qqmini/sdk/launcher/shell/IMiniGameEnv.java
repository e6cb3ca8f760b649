// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.shell;

public interface IMiniGameEnv {
    /** Shows and hides the floating views over a running game. */
    interface IMiniGameFloatViewOperator {
    }
}
