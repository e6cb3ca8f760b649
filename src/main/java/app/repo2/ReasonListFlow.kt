/*
 * Fetches reaSonList through the getInstance service and emits its data() list once.
 */
package app.repo2

import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun reasonListFlow(map: Map<String, Any?>): Flow<MutableList<ReportReasonEntity>> {
    // Runs in the collector's coroutine context unless flowOn changes it, and nothing is cached
    // between collections.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .reaSonList(map)
                .data()
        )
    }
}
