/*
 * Calls receiveWholeVoucher on the Taurus-domain service and emits the returned string once per
 * collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class ReceiveWholeFlow(private val map: Map<String, Any?>) {

    suspend fun collect(collector: FlowCollector<String>) {
        val appService = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        // Errors propagate to the caller uncaught.
        collector.emit(appService.receiveWholeVoucher(map).data())
    }
}
