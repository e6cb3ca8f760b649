/*
 * Keeps the user's privacy permission and the next time privacy data may be queried. The main
 * process owns this state and persists it per account in shared preferences. Other processes
 * forward saves and queries to the main process over the app brand IPC proxy.
 */
package app.miniapp.privacy

import android.content.Context
import android.os.Bundle
import com.tencent.qqmini.sdk.ipc.AppBrandCmdProxy
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.model.Permission
import com.tencent.qqmini.sdk.manager.LoginManager

object PrivacyAgreementManager {

    var privacyPermission: Permission? = null
    var nextQueryTimestamp: Long = 0L

    fun savePrivacyAgreement(
        timestamp: Long,
        permission: Permission?
    ) {
        if (permission == null) {
            return
        }

        if (AppLoaderFactory.g().isMainProcess) {
            // A zero timestamp keeps the previously known next-query time rather than clearing it.
            if (timestamp != 0L) {
                this.nextQueryTimestamp = timestamp
            }
            privacyPermission = permission
            AppLoaderFactory.g().context
                .getSharedPreferences("user_privacy_agreement", Context.MODE_PRIVATE)
                .edit()
                .putLong(LoginManager.getInstance().account + "_next_query_timestamp", nextQueryTimestamp)
                .putString(LoginManager.getInstance().account + "_permission", privacyPermission?.toJsonString())
                .apply()
            return
        }
        // Outside the main process nothing is stored locally; the command carries the raw
        // timestamp, zero included.
        val bundle = Bundle()
        bundle.putLong("key_timestamp", timestamp)
        bundle.putParcelable("key_mini_game_user_privacy_permission_data", permission)
        AppBrandCmdProxy.g().sendCmd("cmd_mini_game_save_user_privacy_agreement", bundle, null)
    }

    fun canQueryPrivacyData(): Boolean {
        if (AppLoaderFactory.g().isMainProcess) {
            // Zero means not yet loaded, but a stored zero is also the read default, so in that
            // case the value is re-read on every call.
            if (nextQueryTimestamp == 0L) {
                nextQueryTimestamp =
                    AppLoaderFactory.g().context.getSharedPreferences(
                        "user_privacy_agreement",
                        Context.MODE_PRIVATE
                    )
                        .getLong(LoginManager.getInstance().account + "_next_query_timestamp", 0)
            }

            // For example, a next-query time of 0 always allows the query.
            return System.currentTimeMillis() >= nextQueryTimestamp
        }
        val resp = AppLoaderFactory.g().appBrandProxy
            ?.requestAync(
                "cmd_mini_game_can_query_user_privacy_agreement",
                AppLoaderFactory.g().currentProcessName,
                null
            )

        // A missing response or a missing key counts as allowed.
        return resp?.getBoolean("key_mini_game_user_privacy_can_query", true)
            ?: true
    }
}
