/*
 * Exposes the card-voucher request as a cold flow that emits one possibly null payload per
 * collection.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 *  获取卡券
 */
fun cardVoucher(map: Map<String, Any>): Flow<CardWrapBean?> = flow {
    // Failures are not caught here, so they surface to whoever collects.
    emit(TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getAllCardVouchers(map).data())
}
