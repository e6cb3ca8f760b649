/*
 * Gathers the Retrofit calls behind search, VIP privileges, vouchers, tags, multi-tab layouts and
 * shared config, each a suspend method that makes one request and returns the parsed body, mostly
 * inside ApiResponse. Several paths are also declared in the other API interfaces here with a
 * different map or result type: app-data/list gives a MutableList here, and layout/pages gives
 * BmIndicatorEntity here but DataHomeContentBean in HomeApi. Map values are converted to strings,
 * and Retrofit throws on a null map value, so the Map<String, Any?> parameters of the two
 * search-discover calls must still carry no nulls. Maps typed Map<String, Any> depend on the
 * interface's @JvmSuppressWildcards to be accepted.
 */
package app.api.surround

import com.torvenix.pellanix.appcenter.data.bean.OneYuanGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import com.torvenix.pellanix.basecommons.bean.MergeSearchEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.HotWordsInfo


import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 *  @Description: 环绕主接口
 */
@JvmSuppressWildcards
interface MainApi {

    /**
     * 获取超级vip特权列表-合集
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getVipPrivilege(@QueryMap map: Map<String, String>): ApiResponse<VipPricilegeBean>

    /**
     * 聚合搜索
     */
    @GET("api/app-new/v1/app/merge-search-by-keyword")
    suspend fun getMergeSearch(@QueryMap map: Map<String, Any>): ApiResponse<MergeSearchEntity>

    /**
     * 发放优惠券
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/voucher/app/receive")
    suspend fun receiveVoucher(@FieldMap map: Map<String, Any>): ApiResponse<*>

    /**
     * 获取通用app列表数据
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getCommonList(@QueryMap map:
                              Map<String, Any>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 配置中心请求接口
     */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * 模糊搜索
     */
    @GET("api/app-new/v1/app/fuzzy-search")
    suspend fun getFuzzySearchList(@QueryMap map: Map<String, String>): ApiResponse<FuzzySearchInfo>

    /**
     * 上报搜索关键词
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/report-search")
    suspend fun reportSearch(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * 搜索发现合集
     */
    @GET("api/app-new/v1/search-hot-word/list-search-compilation")
    suspend fun getSearchDiscoverCompilation(@QueryMap map:
                                             Map<String, @JvmSuppressWildcards Any?>
    ): ApiResponse<List<SearchDiscoverEntity>>

    /**
     * 一元礼包
     */
    @GET("api/app-surround/v1/gift-bag/get-by-order")
    suspend fun getOneYuanGiftBag(@QueryMap map:
                                  Map<String, Any>
    ): ApiResponse<OneYuanGiftBagEntity>

    /**
     * 游戏标签筛选条件
     */
    @GET("api/app-new/v1/game-tag/list")
    suspend fun getGameTags(@QueryMap map:
                            Map<String, Any>
    ): ApiResponse<FilterCriteriaCollectionEntity>

    @GET("video/is_exam")
    suspend fun checkVideoExam(@QueryMap map:
                               Map<String, Any>): GVDataObject<Any>

    /**
     * 自定义分类游戏数据
     */
    @GET("api/app-new/v1/custom-category/list")
    suspend fun getCustomCategories(@QueryMap map:
                                    Map<String, Any>
    ): ApiResponse<List<GameCategoryEntity>>

    /**
     * 按规则获取app列表
     */
    @GET("api/app-new/v1/app/list-by-rule")
    suspend fun getAppsByRule(@QueryMap map:
                              Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     *发现tab
     */
    @GET("api/app-new/v1/search-hot-word/list-search-discover")
    suspend fun getSearchDiscoverList(@QueryMap map:
                                      Map<String, @JvmSuppressWildcards Any?>
    ): ApiResponse<List<SearchDiscoverEntity>>

    /**
     * 按父ID获取多标签数据
     */
    @GET("api/layout/v1/data-multi-tab/get-by-parentId")
    suspend fun getMultiTabByParentId(@QueryMap map:
                                      Map<String, Any>
    ): ApiResponse<List<BmIndicatorChildEntity>>

    /**
     * 0元区标签页状态
     */
    @GET("api/app-new/v1/app-data/get-tab-status")
    suspend fun getZeroYuanTabStatus(@QueryMap map:
                                     Map<String, Any>): ApiResponse<ZeroYuanTabStatus>

    /**
     * 按编码获取多标签数据
     */
    @GET("api/layout/v1/data-multi-tab/get-by-code")
    suspend fun getMultiTabByCode(@QueryMap map:
                                  Map<String, Any>
    ): ApiResponse<List<TagListEntity>>

    /**
     * 按页面编码获取页面数据
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getPageByCode(@Path(value = "pageCode") pageCode: String
                                  ): ApiResponse<BmIndicatorEntity>

    /**
     * 文字热搜词
     */
    @GET("api/app-new/v1/search-hot-word/text-word")
    suspend fun getTextHotWords(@QueryMap map: Map<String, String>): ApiResponse<List<HotWordsInfo>>
}
