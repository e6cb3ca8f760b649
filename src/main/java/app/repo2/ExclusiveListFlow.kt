/*
 * Builds a cold flow: each collection fetches exclusive vouchers through the TaurusDomainRetrofit
 * service and emits the data() result once.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun exclusiveList(map: Map<String, @JvmSuppressWildcards Any?>):Flow<GameVouchersBean> = flow {
    emit( TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getExclusiveVouchers(map).data())
}
