/*
 * Turns the JSON answer of an agreement request into UserAgreementData and passes it to an
 * optional callback. A failed request or a null body calls the callback with false and null, logs
 * a warning and stops. Otherwise each entry of the links array becomes a UserAgreementLink, and
 * missing fields fall back to the optString and optBoolean defaults.
 */
package useragreement

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.log.QMLog
import org.json.JSONObject

class AgreementResultParser(
    private val callback: ((Boolean, UserAgreementData?) -> Unit)?
) : AsyncResult {
    override fun onReceiveResult(isSuccess: Boolean, result: JSONObject?) {
        val userAgreement = if (isSuccess && result != null) {
            val links = result.optJSONArray("links")
            val urls = ArrayList<UserAgreementLink>()
            if (links != null) {
                val linkCount = links.length()
                for (i in 0 until linkCount) {
                    val link = links.optJSONObject(i)
                    urls.add(UserAgreementLink(link.optString("linkText"), link.optString("url")))
                }
            }
            UserAgreementData(
                isCompulsory = result.optBoolean("is_compulsory"),
                appId = result.optString("appid"),
                version = result.optString("version"),
                isSigned = result.optBoolean("isSigned"),
                title = result.optString("title"),
                text = result.optString("text"),
                linkInfos = urls
            )
        } else {
            callback?.invoke(false, null)
            QMLog.w("UserAgreementManager", "requestUserAgreement fail isSuccess:$isSuccess")
            return
        }

        // Only the success path reaches here, so the callback receives true with non-null data.
        callback?.invoke(isSuccess, userAgreement)
    }
}
