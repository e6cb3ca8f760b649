/*
 * Calls getShareableApp with the stored params and emits the unwrapped String result once; nothing
 * is emitted if the request throws.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class ShareableAppFlow(
    private val params:Map<String, Any?>
) {

    suspend fun collect(collector: FlowCollector<String>) {
        val data = ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).getShareableApp(params).data()
        collector.emit(data)
    }
}
