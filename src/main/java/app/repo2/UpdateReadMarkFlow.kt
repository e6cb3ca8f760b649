/*
 * Cold flow that calls updateRebateReadMark with the map on every collection and emits the data()
 * result.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun UpdateReadMarkFlow(map:Map<String,Any?>) = flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).updateRebateReadMark(map).data())
}
