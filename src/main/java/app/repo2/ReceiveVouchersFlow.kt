/*
 * Claims a voucher through the Taurus-domain service and emits the string the response carries,
 * once per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class ReceiveVouchersFlow(private val map: Map<String, Any?>) {

    suspend fun collect(collector: FlowCollector<String>) {
        val appService = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        // Errors propagate uncaught.
        collector.emit(appService.receiveVoucher(map).data())
    }
}
