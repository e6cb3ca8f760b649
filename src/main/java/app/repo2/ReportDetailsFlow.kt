/*
 * Wraps getReportDetails in a cold Flow that emits a single ReportDetailsInfo.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun reportDetailsFlow(params: Map<String, Any?>): Flow<ReportDetailsInfo> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    // This runs only when a collector starts; emit comes after the call, so a failed call emits
    // nothing.
    val response = apiService.getReportDetails(params)
    emit(response.data())
}
