/*
 * Returns a cold flow that fetches the accumulated level list on each collection.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.flow

fun achievementLevelList(map: Map<String, String>) = flow {
    val userCenterApiService =
        ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
    // Emits whatever data() yields from the response.
    emit(userCenterApiService.getAccumulatedLevelList(map).data())
}
