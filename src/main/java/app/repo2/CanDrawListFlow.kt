/*
 * Requests the available gift bags with the stored params through getAvailableGiftBags and emits
 * the unwrapped AvailableGiftBagEntity; the params map is passed on unchanged.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class CanDrawListFlow(
    private val params:Map<String, Any?>
) {

    /**
     * There is one emission per collect call, so each collect sends a fresh request.
     */
    suspend fun collect(collector: FlowCollector<AvailableGiftBagEntity>) {
        val data = ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).getAvailableGiftBags(params).data()
        collector.emit(data)
    }
}
