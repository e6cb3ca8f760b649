/*
 * Exposes getFavoriteList as a cold Flow that emits one mutable list from data().
 */
package app.repo2

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun collectListFlow(map: Map<String, Any?>): Flow<MutableList<AppInfoEntity>> {
    // Collecting twice issues two requests, and an exception skips the emit and reaches the
    // collector.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .getFavoriteList(map)
                .data()
        )
    }
}
