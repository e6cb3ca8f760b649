/*
 * Queries one order by id on the Taurus domain and emits the unwrapped data.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.flow

fun queryOrder(orderId: String) = flow {
    val userCenterApiService =
        TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
    // Resent on every collection.
    val data = userCenterApiService.queryOrder(orderId).data()
    emit(data)
}
