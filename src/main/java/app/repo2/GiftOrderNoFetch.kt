/*
 * Creates a gift bag order through the ApiDomainRetrofit instance from getInstance1() and emits
 * the resulting SdkPayOrderBean once per collection.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The order response is emitted as-is, without unwrapping data()
fun giftOrderNoFetch(params: Map<String, Any?>): Flow<SdkPayOrderBean> = flow {
    val data = ApiDomainRetrofit.getInstance1().getApiService(AppApiService::class.java).createGiftBagOrder(params)
    // Nothing is checked before emit, so the collector must inspect the order itself.
    emit(data)
}
