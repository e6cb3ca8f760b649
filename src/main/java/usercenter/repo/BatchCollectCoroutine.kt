/*
 * Emits the nullable string result of a batch favorites collect request from a cold flow.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun batchCollect(map: Map<String, String>): Flow<String?> {
   return flow {
        // Looked up again, and the request sent again, on every collection.
        val userCenterApiService =
            ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
       val data = userCenterApiService.batchCollectFavorites(map).data()
       emit(data)
    }
}
