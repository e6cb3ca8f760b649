/*
 * Cold flow that calls cancelNewGameSubscription with the map when collected; any error it throws
 * reaches the collector.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun NewGameAppointmentCancelFlow(map:Map<String,Any?>)= flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).cancelNewGameSubscription(map).data())
}
