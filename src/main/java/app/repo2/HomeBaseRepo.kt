/*
 * Exposes home-screen network calls as Kotlin Flows over two HomeApi clients: a shared one in the
 * companion built from ApiDomainRetrofit and a per-instance one built from BmLayoutDomainRetrofit.
 * The companion functions wrap one request in a cold flow moved to Dispatchers.IO. The instance
 * methods either pass their request to flowWrapper from HttpFlowRepo or delegate to
 * HomeContentRepo.
 */
package app.repo2

import app.api.surround.HomeApi
import app.repo.HomeContentRepo
import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.rivals.RivalsAppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.ResetAppInfo
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class HomeBaseRepo : HttpFlowRepo() {
    companion object {
        /**
         * Being in the companion, this client is created once for the class and shared by every
         * instance.
         */
        private val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
        // 通用接口域名的服务，布局相关接口使用实例中的 apiService
        private val apiService: HomeApi = apiDomainRetrofit.getApiService(HomeApi::class.java)
        /**
         * 根据多个应用包名获取应用信息
         */
        fun listAppPackageInfo(param: RequestBody): Flow<HashMap<String, List<AppListInfo>>>{
            // The request runs inside the flow builder, so nothing is sent until the flow is
            // collected, and each new collection sends it again.
            return flow {
               emit( apiService.listAppsByPackageNameAndMd5(
                   param))
            }.flowOn(Dispatchers.IO)
        }
        /**
         * 获取重置安装最新版本
         */
        suspend fun listResetUrlLinkAppInfo(param:  Map<String, String>): Flow<List<ResetAppInfo>?>{
            return flow {
                // The safe call emits null when the API returns no response object, rather than
                // throwing.
                emit( apiService.listNewestAppPackages(
                    param)?.data())
            }.flowOn(Dispatchers.IO)
        }

    }

    private val layoutDomainRetrofit =
        BmLayoutDomainRetrofit.getInstance()
    /**
     * Inside instance methods a bare apiService resolves to this property, because the member
     * shadows the companion one. Reaching the companion client needs the HomeBaseRepo qualifier.
     */
    private val apiService: HomeApi = layoutDomainRetrofit.getApiService(HomeApi::class.java)


    suspend fun competitiveProductReport(param: RequestBody): Flow<String>{
        return flowWrapper {
            // The qualifier routes this report through the companion client, not the layout-domain
            // one.
            HomeBaseRepo.apiService.addCompetitiveInstall(param)
        }
    }

    suspend fun getAmwayWallList(pageCode: String?, param:  Map<String, String>): Flow<DataHomeContentBean>{
        return flowWrapper {
            // Unqualified, so this page-code query goes through the layout-domain client.
            apiService.getDataByPageCode(pageCode, param)
        }
    }


    suspend fun getAnotherAppDataList(param:  Map<String, String>):Flow<List<AppInfoEntity>>{
        return flowWrapper {
            HomeBaseRepo.apiService.getAppDataList(param)
        }
    }




    /**
     * 获取竞品软件信息
     */
    suspend fun getCompetitiveProductList(param:  Map<String, String>):Flow<RivalsAppEntity>{
        return flowWrapper {
            HomeBaseRepo.apiService.listCompetitiveProducts(param)
        }
    }





    suspend fun getPageData( pageCode: String, param:  Map<String, String>): Flow<DataHomeContentBean>{
        // HomeContentRepo does the loading here, so neither of this class's clients is used.
        return HomeContentRepo.getHomeContent(pageCode,param)
    }

    suspend fun getDownloadReport(param:  Map<String, Any>):Flow<Any?> {
        return flowWrapper {
        HomeBaseRepo.apiService.getDownloadReport(param)
        }
    }

    suspend fun getHotClassifyList(pageCode: String?, param:  Map<String, String>):Flow<DataHomeContentBean>{
        return flowWrapper {
            apiService.getDataByPageCode(pageCode, param)
        }
    }

    /**
     * 查询轮播图/banner列表
     */
    suspend  fun getInfiniteAdvList(param:  Map<String, String>):Flow<AdvListEntity>{
        return flowWrapper {
            HomeBaseRepo.apiService.getAdvList(param)
        }
    }
    suspend  fun getSpecialTopicList(param:  Map<String, String>):Flow<DataHomeContentBean>{
        // Behaves like getPageData with the page code fixed to "special-topic".
        return HomeContentRepo.getHomeContent("special-topic",param)
    }


    /**
     * 开服 新游 列表
     */
    suspend fun getNewGameStarting(pageCode:String?,param:  Map<String, String>):Flow<DataHomeContentBean>{
        return flowWrapper {
            // Calls the same endpoint with the same arguments as getAmwayWallList and
            // getHotClassifyList.
            apiService.getDataByPageCode(pageCode, param)
        }
    }
}
