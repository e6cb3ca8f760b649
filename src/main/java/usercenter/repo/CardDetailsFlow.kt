/*
 * Wraps the card-details request in a cold flow; each collection runs the call again and emits its
 * unwrapped payload once.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun cardDetails(map: Map<String, Any>): Flow<BmCardBean?> = flow {
    emit(TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getBmCardDetails(map).data())
}
