/*
 * Requests share info with the String map through ApiDomainRetrofit's UserCenterApi and emits one
 * BmShareInfo from data() per collectInto call.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class ShareInfoFlow(private val map: Map<String, String>) {

    suspend fun collectInto(collector: FlowCollector<BmShareInfo>) {
        val apiService = ApiDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getShareInfo(map).data())

    }

}
