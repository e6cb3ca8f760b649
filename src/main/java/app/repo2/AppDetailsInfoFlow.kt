/*
 * Loads app details for the given params, so collectors get the ApiResponse wrapper and must take
 * its data themselves; the request runs again on every collection.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.flow.flow

// Emits the whole response, not only its data
fun appDetailsInfoFlow(params: Map<String, Any?>) = flow<ApiResponse<AppInfoEntity>> {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.getAppById(params)
    emit(data)
}
