package app.repo2

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends one report request and emits the string from data().
 */
fun userReport(map: Map<String, @JvmSuppressWildcards Any?>):Flow<String> = flow {
    emit( ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).userReport(map).data())
}
