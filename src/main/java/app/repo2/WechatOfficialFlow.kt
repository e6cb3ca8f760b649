/*
 * Wraps getWechatOfficial in a cold Flow that emits one WechatOfficialEntity per collection.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun wechatOfficialFlow(params: Map<String, Any?>): Flow<WechatOfficialEntity> = flow {
    // Unlike the sibling flows here, this one gets the service from BmUserDomanRetrofit rather
    // than ApiDomainRetrofit.
    val apiService = BmUserDomanRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    val response = apiService.getWechatOfficial(params)
    emit(response.data())
}
