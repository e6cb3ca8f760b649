/*
 * Requests the activity list with the caller's string-only parameter map and emits the unwrapped
 * result exactly once per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class ActivityListFlow(private val map: Map<String, String>) {
    suspend fun collect(collector: FlowCollector<MutableList<ActivityEntity>>) {
        val appService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        // Errors from the request propagate uncaught.
        collector.emit(appService.getActivityList(map).data())
    }
}
