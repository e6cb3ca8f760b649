/*
 * Fetches the unread message count via ApiDomainRetrofit and emits it as one Int; an exception
 * from the request reaches the caller before any emit.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

class UnReadMessageCountFlow(private val map: Map<String, String>) {

    suspend fun collectInto(collector: FlowCollector<Int>) {
        val apiService = ApiDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        collector.emit(apiService.getUnreadMessageCount(map).data())
    }

}
