/*
 * Carries the activity, appId, result callback and proxy needed once the agreement lookup answers.
 * It posts an AgreementShowTask so the decision runs on the UI thread.
 */
package useragreement

import android.app.Activity
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy

class AgreementRequestHandler(
    val activity: Activity,
    val appId: String,
    val onResult: () -> Unit,
    val miniAppProxy: MiniAppProxy
) : Function2<Boolean, UserAgreementData?, Unit> {
    override fun invoke(isSuccess: Boolean, result: UserAgreementData?) {
        ThreadManager.getUIHandler().post(AgreementShowTask(this, isSuccess, result))
    }
}
