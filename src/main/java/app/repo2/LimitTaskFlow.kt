/*
 * Requests the time-limited task list through getTimeLimitTaskList with the stored params and
 * emits the unwrapped mutable list of LimitTaskInfo.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class LimitTaskFlow(
    private val params:Map<String, Any?>
) {
    suspend fun collect(collector: FlowCollector<MutableList<LimitTaskInfo>>) {
        val data = ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).getTimeLimitTaskList(params).data()
        // The whole list goes out as a single emission, not item by item.
        collector.emit(data)
    }
}
