/*
 * Fetches the share reward records from the ApiDomainRetrofit service and emits them once as a
 * MutableList of ShareRewardBean.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.download.bean.ShareRewardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun rewardRecordFetch(params: Map<String, Any?>): Flow<MutableList<ShareRewardBean>> = flow {
    // The request runs only when the flow is collected, and again for each new collection.
    val data = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getRewardRecordList(params).data()
    emit(data)
}
