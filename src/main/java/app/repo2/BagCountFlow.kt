/*
 * Fetches the gift bag count for the stored params through getGiftBagCount and emits the unwrapped
 * GiftTabEntity to the collector in one step.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class BagCountFlow(
    private val params:Map<String, Any?>
) {
    suspend fun collect(collector: FlowCollector<GiftTabEntity>) {
        val data= ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).getGiftBagCount(params).data()
        // Reached only when the request returns without throwing.
        collector.emit(data)
    }
}
