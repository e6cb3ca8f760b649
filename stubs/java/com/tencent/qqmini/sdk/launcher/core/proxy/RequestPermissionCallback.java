// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public interface RequestPermissionCallback {
    void onSuccess();

    void onFail();
}
