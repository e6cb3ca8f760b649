/*
 * Fetches the user voucher list with getUserVoucherList on the TaurusDomainRetrofit service and
 * emits data() as it is, without taking a content field from it.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<UseVoucherBean?>?>.voucherUserListCoroutine(map:Map<String,Any>){
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    val res = apiService.getUserVoucherList(map)
    emit(res.data())
}
