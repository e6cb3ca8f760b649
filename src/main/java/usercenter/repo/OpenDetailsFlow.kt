/*
 * Fetches OpenDetails through UserCenterApi on the TaurusDomainRetrofit instance, passing the
 * constructor map, and emits the data() result once per collectInto call.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import kotlinx.coroutines.flow.FlowCollector

class OpenDetailsFlow(private val map: Map<String, Any>) {

    suspend fun collectInto(collector: FlowCollector<OpenDetails>) {
        val apiService = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getOpenDetails(map).data())
    }

}
