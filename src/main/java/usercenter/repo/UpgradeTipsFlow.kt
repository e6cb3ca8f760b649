/*
 * Requests upgrade tips with the constructor map through TaurusDomainRetrofit and emits the
 * UpgradeTipsBean from data(), one value per collectInto call.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import kotlinx.coroutines.flow.FlowCollector

class UpgradeTipsFlow(private val map: Map<String, String>) {


    suspend fun collectInto(collector: FlowCollector<UpgradeTipsBean>) {
        val apiService = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getUpgradeTips(map).data())
    }

}
