/*
 * Cold flow that calls getPeripheralAppInfo with string-only parameters each time it is collected,
 * emitting data() once.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun  SurroundInfoFlow(map: Map<String,String>)= flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getPeripheralAppInfo(map).data())
}
