/*
 * Exposes two Flow-returning loaders: indicator data comes from HomeContentRepo by page id, and
 * tag lists come from LayoutApi on the ApiDomainRetrofit domain through flowWrapper.
 */
package app.repo2

import app.api.surround.LayoutApi
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import app.repo.HomeContentRepo
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

class AppCommonIndicatorRepo:HttpFlowRepo() {

    private val apiDomain = ApiDomainRetrofit.instance1
    /**
     * Built once per repo instance from instance1; loadTagsList is its caller here.
     */
    private val apiService:LayoutApi = apiDomain.getApiService(LayoutApi::class.java)

    private val layoutDomain = BmLayoutDomainRetrofit.instance
    private val layoutApiService:LayoutApi = layoutDomain.getApiService(LayoutApi::class.java)


    suspend fun loadIndicator(pageId:String): Flow<BmIndicatorEntity> {
        return HomeContentRepo.getIndicator(pageId)
    }

    /**
     * The map is passed unchanged to getListByTagId.
     */
    suspend fun loadTagsList(map:Map<String,String>): Flow<List<TagListEntity>> {
        return flowWrapper {
            apiService.getListByTagId(map)
        }
    }

}
