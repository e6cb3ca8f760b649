/*
 * Wraps the game download switch request in a cold flow, so nothing is sent until a collector
 * starts it.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun antiAddictionSwitch(
    map: Map<String, String>,
    switchType: Int
): Flow<AntiAddictionBean> {
   return flow {
       val userCenterApiService =
           ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
       // switchType is passed as its own argument beside the query map.
       val data = userCenterApiService.getGameDownloadSwitch(map, switchType).data()
       emit(data)
   }
}
