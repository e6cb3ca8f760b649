/*
 * Sends the shareApp request from a cold Flow and emits one ShareSuccess per collection, so a
 * caller that collects twice sends the request twice.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun shareAppFlow(params: Map<String, Any?>): Flow<ShareSuccess> = flow {
    val apiService = ApiDomainRetrofit.getInstance().getApiService(
        AppApiService::class.java
    )
    val response = apiService.shareApp(params)
    emit(response.data())
}
