/*
 * Wraps checkGiftBagVip in a cold Flow that emits the data() result once.
 */
package app.repo2

import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun checkVipFlow(map: Map<String, Any?>): Flow<BmUserVipStatusInfo> {
    // The call runs only when the flow is collected, once per collector, and any error it throws
    // propagates to that collector.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .checkGiftBagVip(map)
                .data()
        )
    }
}
