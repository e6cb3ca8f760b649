/*
 * Async result handler that logs each reply when color-level logging is on and drops failures. It
 * forwards a successful JSON result, as a string, to the manager's onResult on the UI thread.
 */
package briveno;

import com.tencent.qqmini.sdk.core.manager.ThreadManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

import org.json.JSONObject;

public class BriveNoResultCallback implements AsyncResult {

    public final BriveNoManager manager;

    public BriveNoResultCallback(BriveNoManager manager) {
        this.manager = manager;
    }

    @Override // com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
    public void onReceiveResult(boolean z, final JSONObject jSONObject) {
        if (QMLog.isColorLevel()) {
            QMLog.i("briveNo.BriveNoManager", "[onReceiveResult], isSuccess:" + z + ",result:" + jSONObject);
        }
        // On failure nothing is posted, so onResult only ever sees successful results.
        if (!z) {
            return;
        }
        // Deliver the result on the UI thread
        ThreadManager.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                BriveNoResultCallback.this.manager.onResult(jSONObject.toString());
            }
        });
    }
}
