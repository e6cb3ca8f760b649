/*
 * Calls getRebateProps with the given parameters and emits the resulting NoticeRebateBean once per
 * collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class RebateUnreadInfoFlow(private val map: Map<String, Any?>) {
    suspend fun collect(collector: FlowCollector<NoticeRebateBean>) {
        val appService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        // Emission suspends until the collector has handled the value.
        collector.emit(appService.getRebateProps(map).data())
    }
}
