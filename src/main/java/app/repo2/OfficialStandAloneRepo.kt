/*
 * Supplies home content and app-list Flows. Home content is delegated to HomeContentRepo, while
 * the app list goes through this class's own HomeApi service and the inherited flowWrapper.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.HomeApi
import app.repo.HomeContentRepo
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

class OfficialStandAloneRepo :HttpFlowRepo() {
    private val apiDomain = ApiDomainRetrofit.getInstance1()
    private val apiService = apiDomain.getApiService(HomeApi::class.java)

    /**
     * Forwards type and map unchanged and does not use apiService.
     */
    suspend fun getHomeContent(
        type: String,
        map: Map<String, String>
    ): Flow<DataHomeContentBean> =
        HomeContentRepo.getHomeContent(type,map)

    suspend fun getAnotherAppDataList(
        map: Map<String, String>
    ): Flow<MutableList<AppInfoEntity>> =
        flowWrapper { apiService.getAppDataList(map) }

}
