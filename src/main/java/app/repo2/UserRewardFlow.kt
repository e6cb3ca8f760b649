/*
 * Submits a user reward request with the given parameters and emits the string result once per
 * collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class UserRewardFlow(private val map: Map<String, Any?>) {
    suspend fun collect(collector: FlowCollector<String>) {
        val appService = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        // Errors propagate uncaught.
        collector.emit(appService.submitUserReward(map).data())
    }
}
