package app.miniapp.privacy

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.model.Permission
import org.json.JSONObject

/**
 * The answer to reporting the user's privacy choice (ChannelProxy.updateUserPrivacyAgreement):
 * once the server took it, the choice and the time of the next query are kept
 * (PrivacyAgreementManager); result, if any, is told the outcome.
 */
class TitleComponent(
    private val result: AsyncResult?,
    private val nextQueryTimestamp: Long,
    private val permissions: List<Permission>,
) : AsyncResult {
    override fun onReceiveResult(isSuccess: Boolean, json: JSONObject?) {
        if (isSuccess) {
            PrivacyAgreementManager.savePrivacyAgreement(nextQueryTimestamp, permissions.lastOrNull())
        }
        result?.onReceiveResult(isSuccess, json)
    }
}
