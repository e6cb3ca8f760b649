/*
 * Persists whether an account has signed an app's agreement, using private shared preferences
 * named minigame_user_agreement.
 */
package useragreement

import android.content.Context
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory

object AgreementPrefs {

    /**
     * 协议存储到本地
     */
    fun saveAgreement(appId: String, account: String, isSigned: Boolean) {
        val sp = AppLoaderFactory.g().getContext()
            .getSharedPreferences("minigame_user_agreement", Context.MODE_PRIVATE)
        // For account 42 and appId abc the key is ua_42_abc; a later save overwrites the earlier
        // value, and apply writes in the background.
        sp.edit().putBoolean("ua_" + account + "_" + appId, isSigned).apply()
    }
}
