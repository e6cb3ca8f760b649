/*
 * Runs one mergeCard request with the constructor map and emits the String returned by data() into
 * the collector.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class MergeCardFlow(private val map: Map<String, Any>) {

    suspend fun collectInto(collector: FlowCollector<String>) {
        val apiService = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.mergeCard(map).data())
    }

}
