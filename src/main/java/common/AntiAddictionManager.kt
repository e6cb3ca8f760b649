package common

import app.common.AgeGateHelper
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean

/** The anti-addiction settings a game in the sandbox asks for through the float ball. */
object AntiAddictionManager {

    /** Refreshes the switches from the server, then answers with the stored settings. */
    fun queryAntiAddiction(appInfo: AppInfo, result: (AntiAddictionBean?) -> Unit) {
        AgeGateHelper.checkAntiAddictionSwitch(BaseApplication.appInstance) {
            result(AgeGateHelper.getCachedAntiAddictionBean())
        }
    }
}
