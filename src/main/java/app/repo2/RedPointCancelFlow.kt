/*
 * Cancels a function badge through the API and emits the data part of the reply, with the emitted
 * type inferred from the service call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun redPointCancelFlow(params: Map<String, Any?>) = flow {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.cancelFunctionBadge(params).data()
    emit(data)
}
