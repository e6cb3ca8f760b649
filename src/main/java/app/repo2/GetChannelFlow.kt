/*
 * Fetches channel data from the service built by TaurusDomainRetrofit.getInstance1(), not
 * ApiDomainRetrofit, and emits the returned JokePayChannelBean to the collector.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.FlowCollector

class GetChannelFlow(
    private val params:Map<String, String>
) {

    suspend fun collect(collector: FlowCollector<JokePayChannelBean>) {
        // No data() unwrapping here: the getChannel result itself is emitted, and params must hold
        // String values only.
        val data = TaurusDomainRetrofit.getInstance1().getApiService(
            AppApiService::class.java
        ).getChannel(params)
        collector.emit(data)
    }
}
