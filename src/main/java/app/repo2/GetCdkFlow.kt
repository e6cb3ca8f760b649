/*
 * Calls getAppGiftCdk with the stored params on the ApiDomainRetrofit service and emits the
 * unwrapped AppGiftCdkEntity once per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class GetCdkFlow(
    private val params:Map<String, Any?>
) {

    /**
     * Any exception from the request propagates to the collecting coroutine.
     */
    suspend fun collect(collector: FlowCollector<AppGiftCdkEntity>) {
        val data = ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).getAppGiftCdk(params).data()
        collector.emit(data)
    }
}
