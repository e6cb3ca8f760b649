/*
 * Calls updateUpgradeApp when the flow is collected and emits one ShareSuccess from data().
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateUpgradeAppFlow(map: Map<String, Any?>): Flow<ShareSuccess> {
    // The map is forwarded as is, and an error thrown by the call ends the flow before anything is
    // emitted.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .updateUpgradeApp(map)
                .data()
        )
    }
}
