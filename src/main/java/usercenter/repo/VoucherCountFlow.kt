/*
 * Emits the voucher count payload once each time the flow is collected.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取优惠券数量
 */
fun voucherCount(map: Map<String, Any>): Flow<VouchersCountBean?> = flow {
    // The request runs in the collector's coroutine context.
    emit(TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getVoucherCount(map).data())
}
