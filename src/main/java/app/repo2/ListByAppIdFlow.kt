/*
 * Fetches the game gift list through getGameGiftList using the stored params and emits the
 * unwrapped GameGiftEntity once per collect call.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * params is sent as given; the class adds no keys.
 */
class ListByAppIdFlow(private val params:Map<String, Any?>) {
    suspend fun collect(collector: FlowCollector<GameGiftEntity>) {
        val data= ApiDomainRetrofit.getInstance().getApiService(
            AppApiService::class.java
        ).getGameGiftList(params).data()
        collector.emit(data)
    }
}
