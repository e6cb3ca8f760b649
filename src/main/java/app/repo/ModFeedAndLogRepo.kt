/*
 * Exposes three report-related API calls as flows. Each method passes the caller's parameter map
 * to the matching TipOffApi call inside flowWrapper. All callers share one lazily created
 * instance, whose service proxy is built once.
 */
package app.repo

import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import api.TipOffApi
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

class ModFeedAndLogRepo : HttpFlowRepo() {
    companion object {
        /**
         * Synchronized lazy init means concurrent first access still builds exactly one repository
         * and so one service proxy.
         */
        val instance: ModFeedAndLogRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ModFeedAndLogRepo()
        }

        @JvmStatic
        fun getInstanceLazy(): ModFeedAndLogRepo = instance
    }

    private val apiService: TipOffApi =
        ApiDomainRetrofit.instance.getApiService(TipOffApi::class.java)

    suspend fun errorAppLog(map: Map<String, Any?>): Flow<Any?> {
        return flowWrapper {
            apiService.errorAppLog(map)
        }
    }


    suspend fun listRewardRecord(map: Map<String, Any?>): Flow<String?> {
        return flowWrapper {
            // Sends the map to the userReport call; the flow carries its String result.
            apiService.userReport(map)
        }
    }
    /**
     * 获取举报原因
     */
    suspend fun reasonList(map: Map<String, Any?>): Flow<List<ReportReasonEntity>?> {
        return flowWrapper {
            apiService.reasonList(map)
        }
    }

}
