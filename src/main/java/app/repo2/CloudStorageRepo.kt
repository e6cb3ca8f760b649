/*
 * Turns three search-service calls into flows. Each method passes its query map unchanged to one
 * SearchApi endpoint inside the inherited flowWrapper, and all three share one service.
 */
package app.repo2

import com.torvenix.pellanix.appcenter.data.bean.search.AppUpUserSearchEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.surround.SearchApi
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

class CloudStorageRepo : HttpFlowRepo() {
    /**
     * Built once per repo instance from the ApiDomainRetrofit singleton and reused by every method
     * below.
     */
    private val apiService: SearchApi = ApiDomainRetrofit.getInstance().getApiService(SearchApi::class.java)

    suspend fun searchByKeyword(map: Map<String, @JvmSuppressWildcards Any>):Flow<List<AppInfoEntity>?> = flowWrapper{
        apiService.searchAppsByKeyword(map)
    }
    suspend fun searchUpUser(map: Map<String, @JvmSuppressWildcards Any>):Flow<List<AppUpUserSearchEntity>?> = flowWrapper{
        apiService.searchUpUsers(map)
    }
    suspend fun getCommonList(map: Map<String, @JvmSuppressWildcards Any>):Flow<List<AppInfoEntity>?> = flowWrapper{
        apiService.getCommonList(map)
    }
}
