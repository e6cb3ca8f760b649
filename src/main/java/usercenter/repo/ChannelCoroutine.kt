/*
 * Fetches the pay-channel bean through the UserCenterApi service of TaurusDomainRetrofit and emits
 * it once into the calling flow, with no error handling here.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<JokePayChannelBean?>.channelCoroutine(map:Map<String,String>){
    val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    // this endpoint returns the bean itself, not an ApiResponse wrapper
    val res = apiService.getChannel(map)
    // The response is emitted unchanged, so any exception from getChannel reaches the collector
    // before anything is emitted.
    emit(res)
}
