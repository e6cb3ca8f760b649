package zalroren.storage

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.up.UpUserInfoEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.zalroren.bean.BaseHttp
import com.torvenix.zalroren.bean.CheckPendingReviewEntity
import com.torvenix.zalroren.bean.ChildDataCollectionsEntity
import com.torvenix.zalroren.bean.RewardInfoEntity
import com.torvenix.zalroren.bean.UpCollectionEntity
import com.torvenix.zalroren.bean.UpUserSearchEntity
import com.torvenix.zalroren.bean.WebDiskInfoBean
import com.torvenix.zalroren.bean.WebDiskTypeNumberBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 网盘与 UP 资源的接口，按 ZalroRenStorageRepo 的调用命名；地址与 ZalroRenApi 相同。
 * BaseHttp 的接口不经 ApiResponse 解包，由调用方判断 status。
 */
@JvmSuppressWildcards
interface ZalroRenStorageService {

    /** 更新网盘应用 */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/update")
    suspend fun updateApp(@FieldMap map: Map<String, Any?>): BaseHttp<Any>

    /** 校验网盘容量与外链 */
    @GET("api/app-new/v1/up-app/validate-space-and-url")
    suspend fun validateSpaceAndUrl(@QueryMap map: Map<String, Any?>): BaseHttp<Int>

    /** 新增网盘应用 */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/add")
    suspend fun addApp(@FieldMap map: Map<String, Any?>): BaseHttp<Any>

    /** 校验并登记上传占用的空间，返回已上传的应用数 */
    @GET("api/app-new/v1/up-app/validate-and-report-upload-space")
    suspend fun appUploadSize(@QueryMap map: Map<String, Any?>): BaseHttp<Int>

    /** 校验验证码 */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkIdentifyingCode(
        @Query("mobile") telOrEmail: String?,
        @Query("verifyCode") verifyCode: String?
    ): ApiResponse<Any>

    /** 应用是否有待审核的版本 */
    @GET("api/app-new/v1/up-app/check-pending-review")
    suspend fun checkPendingReview(@QueryMap map: Map<String, Any?>): ApiResponse<CheckPendingReviewEntity>

    /** 删除分享 */
    @FormUrlEncoded
    @POST("api/app-new/v2/up-app/delete")
    suspend fun deleteMyWebDiskShare(@FieldMap map: Map<String, Any?>): BaseHttp<Any>

    /** 删除网盘应用 */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/delete")
    suspend fun deleteMyWebDisk(@FieldMap map: Map<String, Any?>): BaseHttp<Any?>

    @GET("api/app-new/v1/app-data/list")
    suspend fun getCommonList(@QueryMap map: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    @GET("api/search/v1/app/fuzzySearch")
    suspend fun getFuzzySearchList(@QueryMap map: Map<String, Any?>): ApiResponse<List<FuzzySearchInfo>>

    /** 合集列表 */
    @GET("api/app-new/v1/data-collection/list")
    suspend fun getCollectionList(@QueryMap map: Map<String, Any?>): ApiResponse<MutableList<UpCollectionEntity>>

    /** 各分类的数量 */
    @GET("api/app-new/v1/up-app/summary")
    suspend fun getMyWebDiskCount(@QueryMap map: Map<String, Any?>): ApiResponse<WebDiskTypeNumberBean>

    /** 我的网盘列表 */
    @GET("api/app-new/v1/up-app/page")
    suspend fun getMyWebDiskList(@QueryMap map: Map<String, Any?>): ApiResponse<List<WebDiskInfoBean>>

    @GET("api/app-new/v1/up-app/get-other-share")
    suspend fun getOtherShare(@QueryMap map: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    @GET("api/app-new/v1/up-app/get-same")
    suspend fun getSameApp(@QueryMap map: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    /** 合集下的子合集（tab） */
    @GET("api/app-new/v1/data-collection/list-by-parent-id")
    suspend fun getTabIndicatorList(@QueryMap map: Map<String, Any?>): ApiResponse<List<ChildDataCollectionsEntity>>

    @GET("api/app-new/v1/up-app/get-home-by-name")
    suspend fun getUpUserResourceList(@QueryMap map: Map<String, Any?>): ApiResponse<List<UpUserResInfoBean>>

    @GET("api/app-new/v1/up-app/get-home-by-word-command")
    suspend fun getUpUserWordOfCommandList(@QueryMap map: Map<String, Any?>): ApiResponse<List<UpUserResInfoBean>>

    @GET("api/app-new/v1/up-user/get-info")
    suspend fun getUserInfo(@QueryMap map: Map<String, Any?>): ApiResponse<UpUserInfoEntity>

    @GET("api/app-new/v1/up-user/is-up")
    suspend fun isUpUser(@QueryMap map: Map<String, Any?>): BaseHttp<Boolean>

    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/remove-upload-space")
    suspend fun removeUploadSpace(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /** 上报搜不到的关键词 */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/up-report-search")
    suspend fun reportUnSearch(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    @GET("api/app-new/v1/app/reward-info")
    suspend fun rewardInfo(@QueryMap map: Map<String, Any?>): ApiResponse<RewardInfoEntity>

    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/save-web-desk")
    suspend fun saveWebDesk(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun searchByKeyword(@QueryMap map: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    @GET("api/app-new/v1/up-user/search")
    suspend fun searchUpUser(@QueryMap map: Map<String, Any?>): ApiResponse<List<UpUserSearchEntity>>

    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun send2Mobile(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /** 分享或使用一次 */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app-action/report")
    suspend fun shareOrUseReport(@FieldMap map: Map<String, Any?>): ApiResponse<Any?>

    @GET("api/app-new/v1/up-app-black-list/is-black-app")
    suspend fun upUploadIsBlackApp(@QueryMap map: Map<String, Any?>): BaseHttp<Boolean>
}
