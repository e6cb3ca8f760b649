/*
 * Fetches cash vouchers filtered by the given query map through UserCenterApi and exposes them as
 * a one-shot Flow.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CouponRepo {

    /**
     * flowOn moves the request to Dispatchers.IO. The flow emits once, and an exception from the
     * API call reaches the collector instead of an emission.
     */
    suspend fun voucherListBySource(map: Map<String, Any>): Flow<List<CashCouponBean>> = flow {
        val apiService = TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
        val response = apiService.getVouchersBySource(map)
        emit(response.data())
    }.flowOn(Dispatchers.IO)

}
