/*
 * Fetches exclusive vouchers without login and emits the GameVouchersBean once per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class ExclusiveListNotLoginFlow(private val map: Map<String, Any?>) {
    suspend fun collect(collector: FlowCollector<GameVouchersBean>) {
        // Built on TaurusDomainRetrofit, not on ApiDomainRetrofit like the activity and comment
        // calls.
        val appService = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        collector.emit(appService.getExclusiveVouchersWithoutLogin(map).data())
    }
}
