/*
 * Returns a cold flow that fetches the red number list for the given parameters and emits its
 * unwrapped data.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun redNumberList(map: Map<String, String>) = flow {
    val userCenterApiService =
        ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
    val data = userCenterApiService.getRedNumberList(map).data()
    emit(data)
}
