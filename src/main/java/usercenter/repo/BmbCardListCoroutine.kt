/*
 * Fetches the card list from the Taurus domain rather than the Api domain.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.flow

fun bmbCardList(map: Map<String, Any>) = flow {
    val userCenterApiService = TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
    val data = userCenterApiService.getBmCardList(map).data()
    // The safe call makes a null payload emit null instead of throwing.
    val dataList = data?.content
    emit(dataList)
}
