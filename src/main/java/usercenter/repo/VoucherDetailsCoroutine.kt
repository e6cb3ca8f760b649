/*
 * Fetches voucher details with getVoucherDetails on the TaurusDomainRetrofit service and emits the
 * response's data() to the collector as one nullable value.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CashCouponDetailsBean?>.voucherDetailsCoroutine(map: Map<String, Any>) {
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val res = apiService.getVoucherDetails(map)
    emit(res.data())
}
