/*
 * Handles the server's answer to a sign request made from the agreement dialog, doing all the work
 * on the UI thread. On success it closes the dialog, records the agreement as signed for the
 * current account and appId, and calls onSigned. On failure it logs and shows a short toast,
 * leaving the dialog open; the result JSON is not read.
 */
package useragreement

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.widget.MiniToast
import org.json.JSONObject

class SignResultListener(
    private val dialog: DialogInterface,
    private val appId: String,
    private val onSigned: () -> Unit,
    private val activity: Activity
) : AsyncResult {
    override fun onReceiveResult(isSuccess: Boolean, result: JSONObject?) {
        // Posting keeps dismiss, the toast and onSigned on the UI thread, whichever thread
        // delivers the result.
        ThreadManager.getUIHandler().post(object : Runnable {
            override fun run() {
                if (isSuccess) {
                    dialog.dismiss()
                    AgreementPrefs.saveAgreement(
                        appId,
                        ProxyManager.get(MiniAppProxy::class.java).getAccount(),
                        true
                    )
                    onSigned()
                } else {
                    QMLog.d("UserAgreementManager", "signMiniGameUserAgreement fail")
                    MiniToast.makeText(activity, "请求失败，请稍候再试", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
