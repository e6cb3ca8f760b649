/*
 * Sends updateShareApp with the given map and emits the ShareSuccess from data() once.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateShareAppFlow(map: Map<String, Any?>): Flow<ShareSuccess> {
    // Nothing is requested until collect, and a second collection repeats the request instead of
    // replaying the earlier result.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .updateShareApp(map)
                .data()
        )
    }
}
