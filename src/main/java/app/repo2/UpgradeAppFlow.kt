/*
 * Emits a single ShareSuccess from upgradeApp when the Flow is collected.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun upgradeAppFlow(map: Map<String, Any?>):Flow<ShareSuccess> {
    // The emit sits inside the builder, so each collector triggers its own request.
    return flow {
        emit(
            ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .upgradeApp(map)
                .data()
        )
    }
}
