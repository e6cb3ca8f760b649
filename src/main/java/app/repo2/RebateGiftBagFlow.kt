/*
 * Fetches the rebate gift bag list for the given parameters and emits one RebateGiftCodeListBean
 * per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class RebateGiftBagFlow(private val map: Map<String, Any?>) {
    suspend fun collect(collector: FlowCollector<RebateGiftCodeListBean>) {
        // The service is fetched afresh on each call.
        val appService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        collector.emit(appService.getRebateGiftBagList(map).data())
    }
}
