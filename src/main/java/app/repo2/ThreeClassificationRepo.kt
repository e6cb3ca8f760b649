/*
 * Repository for classification tabs, tags, custom categories and app lists that sends every
 * request through one MainApi service. Some methods build their own flow that unwraps the response
 * with data() and runs on the IO dispatcher. The others pass the raw service call to the inherited
 * flowWrapper.
 */
package app.repo2

import app.api.surround.MainApi
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ThreeClassificationRepo : HttpFlowRepo() {
    /**
     * The service is built once, when the repo is constructed, and every method of this instance
     * shares it.
     */
    private val apiService: MainApi =
        ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)

    suspend fun getTabByCode(map: Map<String, Any>) = flow<List<TagListEntity>> {
        var api = apiService.getMultiTabByCode(map)
        emit(api.data())
    }.flowOn(Dispatchers.IO)

    suspend fun getClassifyByParentId(map: Map<String, Any>) = flow<List<BmIndicatorChildEntity>> {
        var api = apiService.getMultiTabByParentId(map)
        emit(api.data())
    }.flowOn(Dispatchers.IO)

    /**
     * The response is handed to flowWrapper as it is, with no data() unwrapping here.
     */
    suspend fun gameTagList(map: Map<String, Any>) =
        flowWrapper { apiService.getGameTags(map) }

    suspend fun customCategory(map: Map<String, Any>) =
        flowWrapper { apiService.getCustomCategories(map) }

    suspend fun getGameListByRule(map: MutableMap<String, Any>) =
        flowWrapper { apiService.getAppsByRule(map) }

    /**
     * This matches PlayOnlineRepo.getCommonList but emits a read-only List and reuses the shared
     * service.
     */
    suspend fun getCommonList(map: Map<String, Any>) = flow<List<AppInfoEntity>> {
        var api = apiService.getCommonList(map)
        emit(api.data())
    }.flowOn(Dispatchers.IO)
}
