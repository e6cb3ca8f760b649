/*
 * Turns the praiseApp request into a cold Flow that emits one String; each collection looks up the
 * service and sends the request again.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appPraiseFlow(params: Map<String, Any?>): Flow<String> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    val response = apiService.praiseApp(params)
    emit(response.data())
}
