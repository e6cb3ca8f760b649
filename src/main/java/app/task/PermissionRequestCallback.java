/*
 * Forwards the outcome of a system permission request to the PermissionHelper's callback: success
 * gives onResult(true) and failure gives onResult(false). If the helper has no callback, both
 * outcomes are only logged.
 */
package app.task;

import com.tencent.qqmini.sdk.launcher.core.proxy.RequestPermissionCallback;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

public class PermissionRequestCallback implements RequestPermissionCallback {
    public final PermissionHelper helper;

    public PermissionRequestCallback(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess() {
        QMLog.d(PermissionHelper.TAG, "request system permission user granted");
        if (this.helper.callback != null) {
            this.helper.callback.onResult(true);
        }
        QMLog.i(PermissionHelper.TAG, "audio permission:true");
    }

    @Override
    public void onFail() {
        // A denial is forwarded to the helper's callback as onResult(false).
        QMLog.d(PermissionHelper.TAG, "request system permission user denied");
        if (this.helper.callback != null) {
            this.helper.callback.onResult(false);
        }
    }
}
