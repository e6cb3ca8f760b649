/*
 * Fetches gift details through getGiftDetails inside a cold Flow; the ApiDomainRetrofit service is
 * looked up on each collection, then one GiftDetailsEntity is emitted.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun giftDetailsFlow(params: Map<String, Any?>): Flow<GiftDetailsEntity> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    val response = apiService.getGiftDetails(params)
    emit(response.data())
}
