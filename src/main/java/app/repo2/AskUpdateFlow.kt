/*
 * Sends the stored params to acceptUpgradingDemand on the shared ApiDomainRetrofit service, then
 * emits the unwrapped String once; if the request throws, nothing is emitted.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class AskUpdateFlow(
    private val params:Map<String, Any?>
) {
    suspend fun collect(collector: FlowCollector<String>) {
        val data = ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).acceptUpgradingDemand(params).data()
        collector.emit(data)
    }
}
