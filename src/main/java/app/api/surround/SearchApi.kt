package app.api.surround

import com.torvenix.pellanix.appcenter.data.bean.search.AppUpUserSearchEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiResponse


import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 *  @Description: 搜索页接口
 */
@JvmSuppressWildcards
interface SearchApi {

    /**
     * 游戏作者搜索
     */
    @GET("api/app-new/v1/up-user/search")
    suspend fun searchUpUsers(@QueryMap map: Map<String, Any>): ApiResponse<List<AppUpUserSearchEntity>>

    /**
     * 通过关键词查询app信息
     */
    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun searchAppsByKeyword(@QueryMap map: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 获取通用app列表数据
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getCommonList(@QueryMap map:
                               Map<String, Any>): ApiResponse<List<AppInfoEntity>>


    /**
     * 配置中心请求接口
     */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

}
