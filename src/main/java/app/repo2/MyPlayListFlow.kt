/*
 * Each collection of this cold flow calls getUserPlayAppList with the map and emits data() once.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun MyPlayListFlow(map:Map<String,Any?>) = flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getUserPlayAppList(map).data())
}
