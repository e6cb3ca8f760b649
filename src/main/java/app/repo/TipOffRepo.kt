/*
 * Serves tip-off reasons and submits tip-off reports, passing each parameter map unchanged to the
 * matching Retrofit TipOffApi call inside the inherited flowWrapper.
 */
package app.repo

import api.TipOffApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import data.repo.HttpFlowRepo

class TipOffRepo : HttpFlowRepo() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TipOffRepo()
        }

        fun getInstance() = lazyInstance.value
    }

    /**
     * Fetched once when the repository is constructed, so every call through the shared instance
     * reuses it.
     */
    private val tipOffApi: TipOffApi = ApiDomainRetrofit.getInstance()
        .getApiService(TipOffApi::class.java)

    suspend fun reasonList(map: Map<String, Any>) =
        flowWrapper { tipOffApi.reasonList(map) }

    suspend fun reportTipOff(map: Map<String, Any>) =
        flowWrapper { tipOffApi.reportTipOff(map) }
}
