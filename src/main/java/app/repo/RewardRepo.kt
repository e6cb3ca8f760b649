/*
 * Serves reward record lists and reward summaries: each suspend method passes its parameter map
 * unchanged to the matching Retrofit RewardApi call inside the inherited flowWrapper.
 */
package app.repo

import app.api.RewardApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import data.repo.HttpFlowRepo

class RewardRepo : HttpFlowRepo() {

    companion object{
        /**
         * Synchronized lazy initialization builds the shared repository once, on the first
         * getInstance call.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardRepo()
        }

        fun getInstance() = lazyInstance.value
    }

    private val rewardApi: RewardApi = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)

    suspend fun listRewardRecord(map: MutableMap<String, Any>) =
        flowWrapper { rewardApi.listRewardRecord(map) }

    suspend fun rewardSummary(map: Map<String, Any>) =
        flowWrapper { rewardApi.rewardSummary(map) }
}
