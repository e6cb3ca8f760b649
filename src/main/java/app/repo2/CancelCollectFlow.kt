/*
 * Cold flow that calls cancelFavorite with the map on each collection and emits its data() result.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun CancelCollectFlow(map:Map<String,String>) = flow{
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).cancelFavorite(map).data())
}
