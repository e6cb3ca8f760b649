/*
 * Declares the Retrofit endpoints for up-user profiles, verification codes, searches, up-app
 * submissions, collections and web-disk upload space. Most methods take their parameters as one
 * map. GET methods send that map as query parameters through @QueryMap, and POST methods send it
 * as a form-encoded body through @FieldMap. Every method is suspend, so Retrofit performs the
 * request and returns the parsed body. Replies come in two envelopes, ApiResponse and BaseHttp,
 * set per endpoint, so callers must unwrap whichever one a method declares.
 */
package zalroren.storage

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.bean.up.UpUserInfoEntity
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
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

@JvmSuppressWildcards
interface ZalroRenApi {

    /**
     * Map values are typed Any?, but Retrofit throws IllegalArgumentException when a query map
     * holds a null value, so null entries must be left out. Non-null values are turned into
     * strings by Retrofit's string converter, which by default uses toString.
     */
    @GET("api/app-new/v1/up-user/get-info")
    suspend fun getUpUserInfo(@QueryMap maps: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<UpUserInfoEntity>

    /**
     * 给用户 发送验证码
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 校验验证码是否正确
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(
        @Query("mobile") telOrEmail: String?, // 手机号或邮箱
        @Query("verifyCode") verifyCode: String?  // 验证码
    ): ApiResponse<Any>

    /**
     * The RewardInfoEntity arrives inside ApiResponse. A non-2xx HTTP status surfaces as an
     * exception thrown from this suspend call, not as a returned response.
     */
    @GET("api/app-new/v1/app/reward-info")
    suspend fun getRewardInfo(@QueryMap maps: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RewardInfoEntity>

    @FormUrlEncoded
    @POST("api/app-new/v1/up-app-action/report")
    suspend fun reportAppAction(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * Search filters travel as query parameters. Because map keys are unique, each parameter can
     * appear at most once per call.
     */
    @GET("api/app-new/v1/up-user/search")
    suspend fun searchUpUsers(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<UpUserSearchEntity>>

    /**
     * Results use AppInfoEntity, as do getCommonList, getOtherShare and getSameApps, so a change
     * to that bean affects all four.
     */
    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun searchAppsByKeyword(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AppInfoEntity>>

    /**
     * 查询单个Up 主主页数据
     */
    @GET("api/app-new/v1/up-app/get-home-by-name")
    suspend fun getUpAppHome(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<UpUserResInfoBean>>

    /**
     * 获取通用接口数据
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getCommonList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AppInfoEntity>>

    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * 搜索模糊查询接口
     */
    @GET("api/search/v1/app/fuzzySearch")
    suspend fun getFuzzySearchList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<FuzzySearchInfo>>

    /**
     * 上报上架界面搜索热词
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/up-report-search")
    suspend fun reportSearch(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     *检察需要上架的应用状态
     */
    @GET("api/app-new/v1/up-app/check-pending-review")
    suspend fun checkPendingReview(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CheckPendingReviewEntity>

    /**
     * The reply has the same List<UpUserResInfoBean> shape as getUpAppHome, so both results can be
     * handled alike.
     */
    @GET("api/app-new/v1/up-app/get-home-by-word-command")
    suspend fun getHomeByWordCommand(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<UpUserResInfoBean>>

    /**
     * 校验用户是否是UP主
     */
    @GET("api/app-new/v1/up-user/is-up")
    suspend fun isUp(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Boolean>

    /**
     * 校验应用是否为黑名单应用
     */
    @GET("api/app-new/v1/up-app-black-list/is-black-app")
    suspend fun isBlackApp(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Boolean>

    /**
     * 根据父级id查询子集收藏夹
     */
    @GET("api/app-new/v1/data-collection/list-by-parent-id")
    suspend fun listChildDataCollections(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<ChildDataCollectionsEntity>>

    /**
     * 查询所有的收藏夹
     */
    @GET("api/app-new/v1/data-collection/list")
    suspend fun listDataCollections(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<UpCollectionEntity>>

    /**
     * 删除网盘文件
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/remove-upload-space")
    suspend fun removeUploadSpace(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * The summary comes wrapped in ApiResponse. The nearby upload-space checks, by contrast,
     * return BaseHttp<Int>, so the two must be unwrapped differently.
     */
    @GET("api/app-new/v1/up-app/summary")
    suspend fun getSummary(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WebDiskTypeNumberBean>

    /**
     * 校验并上传网盘文件
     */
    @GET("api/app-new/v1/up-app/validate-and-report-upload-space")
    suspend fun validateAndReportUploadSpace(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Int>

    /**
     * 获取同行分享
     */
    @GET("api/app-new/v1/up-app/get-other-share")
    suspend fun getOtherShare(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AppInfoEntity>>

    /**
     * 编辑网盘文件
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/save-web-desk")
    suspend fun saveWebDisk(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 保存（修改）上架应用提交
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/update")
    suspend fun updateUpApp(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Any>

    /**
     * 校验上传空间和网盘大小
     */
    @GET("api/app-new/v1/up-app/validate-space-and-url")
    suspend fun validateSpaceAndUrl(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Int>

    /**
     * 删除我的上架应用 v2
     */
    @FormUrlEncoded
    @POST("api/app-new/v2/up-app/delete")
    suspend fun deleteUpAppV2(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Any>

    /**
     * 删除我的上架应用
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/delete")
    suspend fun deleteUpApp(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Any?>

    /**
     * Results are AppInfoEntity items inside ApiResponse, while addUpApp below replies in
     * BaseHttp. Each caller must unwrap the envelope its own method declares.
     */
    @GET("api/app-new/v1/up-app/get-same")
    suspend fun getSameApps(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AppInfoEntity>>

    /**
     * 添加上架
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/add")
    suspend fun addUpApp(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): BaseHttp<Any>


    /**
     * 我的网盘页面加载数据
     */
    @GET("api/app-new/v1/up-app/page")
    suspend fun getUpAppPage(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<WebDiskInfoBean>>


}
