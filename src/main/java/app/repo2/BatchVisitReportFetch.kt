/*
 * Requests a batch visit report through the TaurusDomainRetrofit service and emits the data()
 * string of the response as the flow's only value.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun batchVisitReportFetch(params: Map<String, Any?>): Flow<String> = flow {
    val data = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).reportBatchVisit(params).data()
    emit(data)
}
