/*
 * Calls checkMergeCard with the given parameters on the TaurusDomainRetrofit service, then emits
 * the response's data() once, which the collector may receive as null.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckMergeCardBean?>.checkMergeCardCoroutine(map:Map<String,Any>) {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val res = apiService.checkMergeCard(map)
    emit(res.data())
}
