/*
 * Handles the result of an agreement lookup for one appId. When the lookup succeeded and returned
 * a compulsory agreement that is not yet signed, it stores false for the current account and
 * appId.
 */
package useragreement

import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy

class AgreementAcceptCallback(
    private val appId: String
) : Function2<Boolean, UserAgreementData?, Unit> {
    override fun invoke(isSuccess: Boolean, miniGameUserAgreementInfo: UserAgreementData?) {
        // Null data does nothing, whatever isSuccess is.
        miniGameUserAgreementInfo?.let { agreementData ->
            if (isSuccess && !agreementData.isSigned && agreementData.isCompulsory) {
                val account = ProxyManager.get(MiniAppProxy::class.java).getAccount()
                AgreementPrefs.saveAgreement(appId, account, false)
            }
        }
    }
}
