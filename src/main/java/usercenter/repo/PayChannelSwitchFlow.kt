/*
 * Requests the channel configuration with the constructor's String map and emits one
 * PayAisleInfoBean per collectInto call.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import kotlinx.coroutines.flow.FlowCollector

class PayChannelSwitchFlow(private val map: Map<String, String>) {

    suspend fun collectInto(collector: FlowCollector<PayAisleInfoBean>) {
        val apiService = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        // The response is emitted as returned, with no data() call.
        collector.emit(apiService.getChannelConfiguration(map))
    }

}
