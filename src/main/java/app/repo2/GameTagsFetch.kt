/*
 * Fetches shared games by category from the ApiDomainRetrofit service and emits the list of
 * GameTagsInfo from data() once.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun gameTagsFetch(params: Map<String, Any?>): Flow<MutableList<GameTagsInfo>> = flow {
    val data = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getShareListByCategory(params).data()
    // If the call or data() throws, the exception reaches the collector and nothing is emitted.
    emit(data)
}
