/*
 * Fetches extended user data with no parameters, so the class takes no constructor map, and emits
 * the SyvimexPeas from data() once per call.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import kotlinx.coroutines.flow.FlowCollector

class UserExtendMoreFlow {

    suspend fun collectInto(collector: FlowCollector<SyvimexPeas>) {
        val apiService = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getUserExtendMore().data())
    }

}
