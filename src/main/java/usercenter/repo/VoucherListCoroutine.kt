/*
 * Loads the voucher list from the TaurusDomainRetrofit service and emits only the content list of
 * the response's data().
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<CashCouponBean?>?>.voucherListCoroutine(map: Map<String,Any>) {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val res = apiService.getVoucherList(map)
    // Because of the safe call, null is emitted when data() is null, so nothing is thrown here.
    emit(res.data()?.content)
}
