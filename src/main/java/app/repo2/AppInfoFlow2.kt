/*
 * Wraps the getAppById request in a cold Flow: nothing is sent until collection, and each
 * collection sends one request and emits one AppInfoEntity.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appInfoFlow2(params: Map<String, Any?>): Flow<AppInfoEntity> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    val response = apiService.getAppById(params)
    emit(response.data())
}
