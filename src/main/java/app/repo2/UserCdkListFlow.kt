/*
 * Wraps getReceivedGiftCdkList in a cold Flow that emits its data() once.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedGiftCdkInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun userCdkListFlow(map: Map<String, Any?>): Flow<ReceivedGiftCdkInfo> {
    // Errors from the call or from data() propagate to the collector, and no fallback value is
    // emitted.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .getReceivedGiftCdkList(map)
                .data()
        )
    }
}
