/*
 * Fetches share info for the given params and emits its data part as one ShareInfoEntity each time
 * the flow is collected.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun shareInfoFlow(params: Map<String, Any?>) = flow<ShareInfoEntity> {
    val apiService =
        ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
    val data = apiService.getShareInfo(params).data()
    emit(data)
}
