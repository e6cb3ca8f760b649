/*
 * Turns HomeApi requests into Flows, one method per request, each passing its string map of query
 * parameters through unchanged. Most methods hand the call to the inherited flowWrapper, while
 * received builds its own flow. The services are created once, when the repo is constructed.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import app.api.surround.HomeApi
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HomeRecommendRepo : HttpFlowRepo() {

    private val layoutDomain = BmLayoutDomainRetrofit.getInstance()

    private val layoutApi = layoutDomain.getApiService(HomeApi::class.java)

    private val apiDomain = ApiDomainRetrofit.getInstance1()
    /**
     * Every request method below sends its call through this service.
     */
    private val apiService = apiDomain.getApiService(HomeApi::class.java)

    private val userApi = BmUserDomanRetrofit.getInstance1().getApiService(HomeApi::class.java)

    suspend fun getAppInfo(
        map: Map<String, String>
    ): Flow<AppInfoEntity> =
        flowWrapper { apiService.getApkAppInfo(map) }

    suspend fun gameUnInstallReport(
        map: Map<String, String>
    ): Flow<Any> =
        flowWrapper { apiService.addUninstallRecord(map) }

    /**
     * Makes the same call as OfficialStandAloneRepo.getAnotherAppDataList, with services from the
     * same ApiDomainRetrofit.getInstance1 holder, so the result depends only on what the caller
     * puts in map.
     */
    suspend fun getInfiniteAppList(
        map: Map<String, String>
    ): Flow<MutableList<AppInfoEntity>> =
        flowWrapper { apiService.getAppDataList(map) }

    suspend fun userSignInfo(
        map: Map<String, String>
    ): Flow<UserSignInfo> =
        flowWrapper { apiService.getUserSignInfo(map) }

    suspend fun received(
        map: Map<String, String>
    ): Flow<BmHomeActivityInfo> {
       // The call runs in a cold flow on Dispatchers.IO, so it is sent only when the flow is
       // collected, and again on each collection. The raw response is emitted as it is, and any
       // exception reaches the collector directly rather than going through flowWrapper.
       return flow {
           emit(apiService.getReceivedActivity(map))
       }.flowOn(Dispatchers.IO)
    }

    suspend fun floatBall(map: Map<String, String>): Flow<SuspensionBallInfo> =
        flowWrapper { apiService.getNewUserFloatBall(map) }

    suspend fun getBallInfo(map: Map<String, String>): Flow<SuspensionBallInfo> =
        flowWrapper { apiService.getFloatBallInfo(map) }

}
