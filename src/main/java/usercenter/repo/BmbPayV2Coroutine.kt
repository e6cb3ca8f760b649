/*
 * Requests a pay order from the Taurus domain inside a cold flow.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun bmbPayV2(map: Map<String, String>): Flow<SdkPayOrderBean?> {
    return flow {
        val userCenterApiService = TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
        // There is no data() unwrapping here, so the service's return is emitted as is.
        val data=userCenterApiService.bmbPayV2(map)
        emit(data)
    }
}
