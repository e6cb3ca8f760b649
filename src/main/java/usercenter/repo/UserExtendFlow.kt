package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import kotlinx.coroutines.flow.FlowCollector

class UserExtendFlow(private val map: Map<String, Any>) {

    /**
     * The map takes Any values, unlike the String maps elsewhere; emits one unwrapped SyvimexPeas
     * per call.
     */
    suspend fun collectInto(collector: FlowCollector<SyvimexPeas>) {
        val apiService = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getUserExtend(map).data())
    }

}
