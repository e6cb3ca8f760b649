/*
 * Cold flow that queries one order by id through the TaurusDomainRetrofit getInstance1 client,
 * emitting data() per collection.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.flow

fun QueryOrderFlow(orderId:String) = flow{
    emit(TaurusDomainRetrofit.getInstance1().getApiService(AppApiService::class.java).queryOrder(orderId).data())
}
