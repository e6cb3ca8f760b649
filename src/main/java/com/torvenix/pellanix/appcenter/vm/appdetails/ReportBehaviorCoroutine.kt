/*
 * Reports one behavior for one app. It builds the common base parameters, adds behavior, appId and
 * the device uuId, and then collects the repo's report flow.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.SystemUtil
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.catch

internal class ReportBehaviorCoroutine(
    private val behavior: String,
    private val appId: Int,
    private val vm: AppDetailVM,
) {
    suspend fun run() {
        val application = BaseApplication.getBaseApplication()
        // This map is changed after it is built and is given an Int, so buildBaseParams must
        // return a mutable map whose values can be any type.
        val params = PublicParamsUtils.buildBaseParams(application)
        params["behavior"] = behavior
        params["appId"] = appId
        params["uuId"] = SystemUtil.getUuId(application)
        // Any upstream error is caught and only logged, so run still returns normally when a
        // report fails. collect suspends until the flow completes.
        vm.repo.reportBehavior(params)
            .catch { ReportBehaviorErrorHandler().handle(it) }
            .collect(ReportBehaviorCollector)
    }
}
