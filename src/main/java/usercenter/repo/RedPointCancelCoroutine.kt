/*
 * Cancels a function badge through a cold flow, so the request is sent only when the flow is
 * collected.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun redPointCancel(map: Map<String, String>): Flow<String?> {
     return flow {
         val userCenterApiService =
             ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
         // The nullable string from data() is emitted unchanged.
         val data = userCenterApiService.cancelFunctionBadge(map).data()
         emit(data)
     }
}
