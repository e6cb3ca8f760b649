/*
 * Turns the collectFavorite call into a Flow that emits one String.
 */
package app.repo2

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun collectFlow(map: MutableMap<String, String>):     Flow<String> {
    // Each collection sends the map unchanged, and any failure surfaces in the collector.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .collectFavorite(map)
                .data()
        )
    }
}
