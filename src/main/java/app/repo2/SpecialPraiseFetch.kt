/*
 * Sends a praise for a special topic through the ApiDomainRetrofit service and emits the data()
 * string of the response once.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun specialPraiseFetch(params: Map<String, Any?>): Flow<String> = flow {
    val data = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).praiseSpecialTopic(params).data()
    emit(data)
}
