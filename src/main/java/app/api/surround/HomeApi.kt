/*
 * Declares the Retrofit endpoints the home and download screens call; Retrofit generates the
 * implementation, and each suspend method performs one HTTP call and returns the parsed body. Most
 * results come inside the ApiResponse envelope, but the activity-record call and the
 * package-and-MD5 lookup return bare types, so callers read those bodies directly. GET methods
 * turn each map entry into a query parameter, form-encoded POSTs turn entries into form fields,
 * and @Body methods send a prepared RequestBody unchanged. getDataByPageCode takes a nullable
 * pageCode, but Retrofit throws instead of calling when a @Path value is null, so callers must
 * pass a code.
 */
package app.api.surround

import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.bean.rivals.RivalsAppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.ResetAppInfo


import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Kotlin writes Map<String, Any> parameters, as in getDownloadReport, with a wildcard in their
 * Java signature, and Retrofit refuses wildcard parameter types; this annotation removes them for
 * every method of the interface.
 */
@JvmSuppressWildcards
interface HomeApi {

    /**
     * The body is parsed straight into BmHomeActivityInfo with no ApiResponse wrapper, so this
     * call exposes no envelope status to its caller.
     */
    @GET("api/activity/v1/user-record/received")
    suspend fun getReceivedActivity(@QueryMap params: Map<String, String>): BmHomeActivityInfo

    /**
     * 获取通用app列表数据
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 获取悬浮球信息
     */
    @GET("api/platform/v1/float-ball/get-info")
    suspend fun getFloatBallInfo(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>

    /**
     * 按包名和MD5查询应用列表
     */
    @POST("api/search/v1/app/list-by-package-name-and-md5-for-json")
    suspend fun listAppsByPackageNameAndMd5(
        @Body body: RequestBody
    ): HashMap<String, List<AppListInfo>>

    /**
     *新用户福利悬浮球
     */
    @GET("api/activity-new/v1/new-user-welfare/float-ball")
    suspend fun getNewUserFloatBall(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>

    /**
     * 获取用户签到信息
     */
    @GET("api/task/v1/sign-task/user-sign-info")
    suspend fun getUserSignInfo(@QueryMap params: Map<String, String>): ApiResponse<UserSignInfo>

    /**
     * 添加竞品安装记录
     */
    @POST("api/platform/v1/competitive-product-user-install/add")
    suspend fun addCompetitiveInstall(@Body body: RequestBody): ApiResponse<String>

    /**
     * 按页面编码获取首页数据
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getDataByPageCode(@Path(value = "pageCode") pageCode: String?, @QueryMap params: Map<String, String>): ApiResponse<DataHomeContentBean>

    /**
     * 上报游戏下载状态
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/reportDownloadInfo")
    suspend fun getDownloadReport(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    /**
     * 获取广告列表
     */
    @GET("api/layout/v1/data-adv/list")
    suspend fun getAdvList(@QueryMap params: Map<String, String>): ApiResponse<AdvListEntity>

    /**
     *查询最新app包信息
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app-package/list-newest-app-package")
    suspend fun listNewestAppPackages(@FieldMap params: Map<String, String>): ApiResponse<List<ResetAppInfo>>

    /**
     * 查询竞品列表
     */
    @GET("api/platform/v1/competitive-product-user-install/list-competitive-product")
    suspend fun listCompetitiveProducts(@QueryMap map: Map<String, String>): ApiResponse<RivalsAppEntity>

    /**
     * 识别apk应用信息
     */
    @GET("api/platform/v2/apk-identification/get-app-info")
    suspend fun getApkAppInfo(@QueryMap map: Map<String, String>): ApiResponse<AppInfoEntity>

    /**
     * Each map entry goes into the POST body as one form field; ApiResponse<Any> leaves the
     * payload untyped, so callers can use only the envelope.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/user-game-uninstall/add")
    suspend fun addUninstallRecord(@FieldMap params: Map<String, String>): ApiResponse<Any>
}
