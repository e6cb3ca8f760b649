/*
 * Fetches the shared apps for the given params and emits the data part as one mutable list each
 * time the flow is collected.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun appShareListFlow(params: Map<String, Any?>) = flow<MutableList<AppInfoEntity>> {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.getMySharedApps(params).data()
    emit(data)
}
