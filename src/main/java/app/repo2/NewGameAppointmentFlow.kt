/*
 * Cold flow that calls subscribeNewGame with the map each time it is collected, then emits data().
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun NewGameAppointmentFlow(map:Map<String,Any?>) = flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).subscribeNewGame(map).data())
}
