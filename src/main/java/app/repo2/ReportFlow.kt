/*
 * Submits an accusation body through the API and emits the data part of the reply once each time
 * the flow is collected.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun reportFlow(body: Map<String, Any?>) = flow {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.addAccusation(body).data()
    emit(data)
}
