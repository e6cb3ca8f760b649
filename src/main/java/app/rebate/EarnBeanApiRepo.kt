/*
 * Sends each welfare-task request through flowWrapper from HttpFlowRepo, so callers get the result
 * as that wrapper delivers it rather than calling the Retrofit service directly. Each method
 * passes its parameter map unchanged to one service call, and the companion lazily builds one
 * shared repo.
 */
package app.rebate

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import data.repo.HttpFlowRepo

class EarnBeanApiRepo  : HttpFlowRepo(){
    /**
     * The service is looked up once, when the repo is constructed, and every request method reuses
     * it.
     */
    private val apiService =
        ApiDomainRetrofit.instance.getApiService(WelfareTaskApi::class.java)
    suspend fun advReport(params: MutableMap<String, String>)  = flowWrapper {
        apiService.advReport(params)
    }
    suspend fun accumulateReceive(params: MutableMap<String, String>) = flowWrapper {
        apiService.accumulateReceive(params)
    }
    suspend fun doubleReceipt(params: MutableMap<String, String>) = flowWrapper {
        apiService.receiveTaskMorePoint(params)
    }
    suspend fun earnBeansInfo(params: Map<String, Any?>) = flowWrapper {
        apiService.fetchTaskList(params)
    }
    suspend fun getSyvimexPeas(params: Map<String, Any?>) = flowWrapper{
        apiService.fetchUserBmd(params)
    }
    suspend fun getUserCardInfo(params: Map<String, Any?>) = flowWrapper {
        apiService.fetchUserCardInfo(params)
    }
    suspend fun receivePoint(params: MutableMap<String, String>) = flowWrapper {
        apiService.receiveTaskPoint(params)
    }
    suspend fun userSign(params: MutableMap<String, String>) = flowWrapper {
        apiService.signTask(params)
    }

    companion object {
        /**
         * With SYNCHRONIZED, threads that reach this at the same time for the first time still
         * build only one repo.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EarnBeanApiRepo() }
    }

}
