/*
 * Parses a JSON reply into a UserPrivacyAgreement and hands it to an optional callback. A failed
 * or null reply yields (false, null). Otherwise each permission_data entry with both a permission
 * object and a setting_pop object becomes a PermissionData, and that list together with
 * cooldown_interval forms the agreement.
 */
package app.miniapp.privacy

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.model.Permission
import com.tencent.qqmini.sdk.launcher.model.PermissionData
import com.tencent.qqmini.sdk.launcher.model.SettingPop
import com.tencent.qqmini.sdk.launcher.model.UserPrivacyAgreement

import org.json.JSONObject

class AgreementResultHandler(
    val callback: ((Boolean, UserPrivacyAgreement?) -> Unit)?,
) : AsyncResult {
    override fun onReceiveResult(success: Boolean, result: JSONObject?) {
        var agreement: UserPrivacyAgreement? = null
        if (!success || result == null) {
            callback?.invoke(false, null)
            return
        }

        QMLog.d("UserPrivacyAgreementManager", "result:$result")
        // optLong returns 0 when the key is missing, so an absent interval means no cooldown
        // rather than an error.
        val cooldownInterval = result.optLong("cooldown_interval")
        val permissionDataList = mutableListOf<PermissionData>()

        val permissionArr = result.optJSONArray("permission_data")
        // Without a permission_data array the agreement stays null, so the callback gets (false,
        // null) even though the request succeeded.
        if (permissionArr != null) {
            val len = permissionArr.length()
            for (i in 0 until len) {
                val item = permissionArr.optJSONObject(i) ?: continue
                val permObj = item.optJSONObject("permission") ?: continue
                val type = permObj.optInt("permission_type")
                val granted = permObj.optBoolean("permission_is_granted")
                val updateTime = permObj.optLong("permission_update_time")
                val purpose = permObj.optString("permission_purpose")
                val permission = Permission(type, granted, updateTime, purpose)

                // An entry lacking setting_pop is skipped after its Permission was built, and that
                // Permission is discarded.
                val settingPopObj = item.optJSONObject("setting_pop") ?: continue
                val title = settingPopObj.optString("setting_pop_title")
                val text = settingPopObj.optString("setting_pop_text")
                val pop = SettingPop(title, text)
                permissionDataList.add(PermissionData(permission, pop))
            }

            // An empty array still produces an agreement with an empty list, which is reported as
            // success.
            agreement = UserPrivacyAgreement(permissionDataList, cooldownInterval)
        }

        callback?.invoke(agreement != null, agreement)
    }
}
