/*
 * Fetches the red point list through the ApiDomainRetrofit instance, not TaurusDomainRetrofit, and
 * emits the whole List from data() as a single value.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class RedPointListFlow(private val map: Map<String, String>) {

    suspend fun collectInto(collector: FlowCollector<List<RedPointInfo>>) {
        val apiService = ApiDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getRedPointList(map).data())

    }

}
