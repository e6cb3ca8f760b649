/*
 * Builds a cold flow: each collection requests recharge gift details from the ApiDomainRetrofit
 * service with the given map and emits data() once.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun receiveGift(map: Map<String, @JvmSuppressWildcards Any?>):Flow<RechargeGiftDetailsEntity> = flow {
    emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getRechargeGiftDetails(map).data())
}
