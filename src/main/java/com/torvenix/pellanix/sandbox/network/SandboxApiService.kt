/*
 * Declares the sandbox's HTTP endpoints as Retrofit suspend functions, so each call must run
 * inside a coroutine, and Retrofit supplies the implementation. GET methods turn their map entries
 * into URL query parameters through @QueryMap, while POST methods are form-encoded and send the
 * map as body fields through @FieldMap. Paths are relative and resolve against the base URL the
 * Retrofit instance was built with, and getDataByPageCode fills its path segment from pageCode.
 * Replies are parsed into ApiResponse envelopes, except getSecondPlayConfig, whose body is read
 * directly as SecondPlayConfigBean. The methods share no state and need no call order.
 */
package com.torvenix.pellanix.sandbox.network

import com.torvenix.pellanix.download.bean.AppListInfo
import com.gf.p.bean.UserCloudArchiveBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModCanSpeedBean
import com.torvenix.pellanix.sandbox.bean.AccelerateOrCloudEntity
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditBean
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditFileBean
import com.torvenix.pellanix.sandbox.bean.ArchiveBean
import com.torvenix.pellanix.sandbox.bean.ArchiveDetailsEntity
import com.torvenix.pellanix.sandbox.bean.BmShareInfoBean
import com.torvenix.pellanix.sandbox.bean.CloudEntity
import com.torvenix.pellanix.sandbox.bean.CloudFileBean
import com.torvenix.pellanix.sandbox.bean.CommodityInformationEntity
import com.torvenix.pellanix.sandbox.bean.DownloadReportEntity
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo
import com.torvenix.pellanix.sandbox.bean.ModGameRecommendEntity
import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean
import com.torvenix.pellanix.sandbox.bean.ModStartEntity
import com.torvenix.pellanix.sandbox.bean.PlayerArchiveEntity
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.sandbox.bean.ScoreInfo
import com.torvenix.pellanix.sandbox.bean.SecondPlayAdWatchEntity
import com.torvenix.pellanix.sandbox.bean.SecondPlayConfigBean
import com.torvenix.pellanix.sandbox.bean.StateBean
import com.torvenix.pellanix.sandbox.bean.UserHanHuaInfoEntity

import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface SandboxApiService {

    /**
     * 获取推荐app列表
     */
    @GET("api/app-new/v1/app/recommend")
    suspend fun recommendGameList(@QueryMap map: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>


    /**
     * 背景页面布局接口
     */
    @GET("api/layout/pages/modPeacock")
    suspend fun advOpen(): ApiResponse<AdvContentData>

    /**
     * 上报广告点击数量
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun advReport(@FieldMap map: Map<String, String?>): ApiResponse<String>


    /**
     * 从后台获取某个用户在某个设备号上创建、更新的archive
     */
    @GET("api/app-surround/v1/cloud-archive/info")
    suspend fun getCloudInfo(@QueryMap map: Map<String, String>): ApiResponse<CloudEntity>

    /**
     * 更新或创建存档
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive/save-user-archive")
    suspend fun updateCloudInfo(@FieldMap map: Map<String, String?>): ApiResponse<String>

    /**
     * 删除设备云存档
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive/remove-user-archive")
    suspend fun deleteCloudFile(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 查询用户设备上指定app云存档使用情况
     */
    @GET("api/app-surround/v1/cloud-archive/user-archive-info")
    suspend fun queryDowloadCloudInfo(@QueryMap map: Map<String, String>): ApiResponse<UserCloudArchiveBean>


    /**
     * 保存用户使用云存档
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive/save-archive-using")
    suspend fun saveArchiveUsing(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 编辑用户上传的云存档名字
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive/edit-archive-name")
    suspend fun editArchiveName(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 上传文件问题反馈接口
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive/wish")
    suspend fun cloudFeedBack(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 下载文件上传统计接口
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive/download")
    suspend fun cloudFileDownReport(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 点击连点器列表接口接口
     */
    @GET("api/platform/v2/click-plan/list")
    suspend fun connectList(@QueryMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 点连点器添加或编辑接口接口
     */
    @FormUrlEncoded
    @POST("api/platform/v2/click-plan/save")
    suspend fun connectSave(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 连点器删除接口接口
     */
    @FormUrlEncoded
    @POST("api/platform/v1/click-plan/remove")
    suspend fun connectDelect(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 点击plan上报接口
     */
    @FormUrlEncoded
    @POST("api/platform/v1/click-plan/execute-report")
    suspend fun connectReport(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 录制列表接口接口
     */
    @GET("api/platform/v1/recorder-plan/list")
    suspend fun recordList(@QueryMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 录制添加或编辑接口接口
     */
    @FormUrlEncoded
    @POST("api/platform/v1/recorder-plan/save")
    suspend fun recordSave(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 录制删除接口接口
     */
    @FormUrlEncoded
    @POST("api/platform/v1/recorder-plan/remove")
    suspend fun recordDelect(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 录制插件使用上报接口
     */
    @FormUrlEncoded
    @POST("api/platform/v1/recorder-plan/report")
    suspend fun reportRecord(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 模组加速推荐游戏列表
     */
    @GET("api/platform/v1/mod-speed-game-recommend/list")
    suspend fun getModSpeedList(@QueryMap map: Map<String, Any?>): ApiResponse<List<ModCanSpeedBean>>

    /**
     * 根据appId获取加速文件
     */
    @GET("api/app-new/v2/app-speed-file/get-by-app-id")
    suspend fun requestSpeedFile(@QueryMap map: Map<String, String>): ApiResponse<ModSpeedFilesBean>

    /**
     * 获取二开沙盒文案
     */
    @GET("api/platform/v1/sandbox-text/get-text-config")
    suspend fun getSecondPlayConfig(@QueryMap map: Map<String, Any?>): SecondPlayConfigBean

    /**
     * 模糊搜索列表
     */
    @GET("api/search/v1/app/fuzzySearch")
    suspend fun getFuzzySearchList(@QueryMap map: Map<String, String>): ApiResponse<List<FuzzySearchInfo>>

    /**
     * 状态信息请求
     */
    @GET("api/app-new/v1/app-package/sandbox-compatible-config")
    suspend fun sandboxCompatibleConfig(@QueryMap map: Map<String, String?>): ApiResponse<StateBean>


    /**
     * 根据包名搜索App所需的必要信息
     */
    @FormUrlEncoded
    @POST("api/search/v1/app/listByPackageInfoByPackName")
    suspend fun listAppPackageInfo(@FieldMap requestBody: Map<String, String>): ApiResponse<HashMap<String, List<AppListInfo>>>

    /**
     * 获取历史的存档记录tag
     */
    @GET("api/app-surround/v1/tag/list-all")
    suspend fun tagListAll(@QueryMap map: Map<String, String>): ApiResponse<List<ArchiveBean>>

    /**
     * 查询该存档的包名，用户名，审核状态，还有时间
     */
    @GET("api/app-surround/v1/cloud-archive-share/detail")
    suspend fun archiveDetails(@QueryMap map: Map<String, String>): ApiResponse<ArchiveDetailsEntity>

    /**
     * 取消审核
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive-share/audit")
    suspend fun archiveAudit(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * 审核中得状态下查询 是否审核成功，或审核 得心愿单
     */
    @GET("api/app-surround/v1/cloud-archive-share/check-archive")
    suspend fun checkArchive(@QueryMap map: Map<String, String>): ApiResponse<AccelerateOrCloudEntity>

    /**
     * 获取存档分发审核列表
     */
    @GET("api/app-surround/v1/cloud-archive-share/list-archive-app")
    suspend fun getArchiveAuditList(@QueryMap map: Map<String, String>): ApiResponse<List<ArchiveAuditBean>>

    /**
     * 审核单个app得存档包括存档id
     */
    @GET("api/app-surround/v1/cloud-archive-share/list-app-detail")
    suspend fun getListAppDetail(@QueryMap map: Map<String, String>): ApiResponse<ArchiveAuditFileBean>

    /**
     * 心愿单
     */

    @FormUrlEncoded
    @POST("api/app-surround/v1/app-wish/wish")
    suspend fun appWish(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 查询已发布的列表
     */
    @GET("api/app-surround/v1/cloud-archive-share/list-my-share")
    suspend fun getListMyShare(@QueryMap map: Map<String, String>): ApiResponse<FilePublishedBean>

    /**
     * 修改审核状态
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive-share/audit-switch")
    suspend fun auditSwitch(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 获取分享的云存档列表
     */
    @GET("api/app-surround/v1/cloud-archive-share/list-share-archive")
    suspend fun getCloudFileList(@QueryMap map: Map<String, String>): ApiResponse<CloudFileBean>

    /**
     * 查询用户存档
     */
    @GET("api/app-surround/v1/cloud-archive-share/list-archive")
    suspend fun listArchive(@QueryMap map: Map<String, String>): ApiResponse<List<PlayerArchiveEntity>>

    /**
     *    修改用户联系方式
     */
    @POST("v1/api/user/detail/modifyContact")
    @FormUrlEncoded
    suspend fun modifyContact(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * 存档未审核的数量
     */
    @GET("api/app-surround/v1/cloud-archive-share/count-unAudit-archive")
    suspend fun getCountUnAuditArchive(@QueryMap map: Map<String, String>): ApiResponse<Int>

    /**
     * 用户上报，反馈
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun userReport(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * 根据key获取单个通用配置
     */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * 获取列表（通用型）
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getCommonList(@QueryMap map: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    /**
     * 模组启用上报
     */

    @FormUrlEncoded
    @POST("api/temporary/v2/mod-enablement-report/add")
    suspend fun modInfoReport(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 首页页面
     *shaxiangNew
     */
    @GET("api/layout/pages/shaxiangNew")
    suspend fun getHomeBannerAndModData(@QueryMap map: Map<String, String>): ApiResponse<ModGameRecommendEntity>

    /**
     * 侧边栏页面基本信息
     *
     */
    @GET("api/app-surround/v1/app/mod-info")
    suspend fun modStartInfo(@QueryMap map: Map<String, String>): ApiResponse<ModStartEntity>

    /**
     * 检测应用是否有更新
     */
    @GET("api/platform/v1/version/check-for-updates")
    suspend fun checkForUpdates(@QueryMap map: Map<String, Any?>): ApiResponse<ModUpdateVersion>

    /**
     * 插件使用上报
     */
    @GET("api/temporary/v1/mod-plugins-usage/report")
    suspend fun ggOrByReport(@QueryMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 根据id查询app详情
     */
    @GET("api/app-new/v1/app/getById")
    suspend fun appDetailsNoPeriphery(@QueryMap map: Map<String, Any?>): ApiResponse<AppInfoEntity>

    /**
     * 根据pageCode获取页面布局数据
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getDataByPageCode(@Path("pageCode") pageCode: String?, @QueryMap params: MutableMap<String, String>): ApiResponse<ModGameRecommendEntity>

    /**
     * 获取谷歌框架下载地址
     */
    @GET("api/app-surround/v1/app/google-framework-url")
    suspend fun googleFrameworkUrl(@QueryMap map: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    /**
     * 获取云存档OSS上传信息
     */
    @GET("api/public/v1/aliyun/oss/get-upload-info")
    suspend fun getUploadInfo(@Query("userId") userId: String, @Query("systemModule") systemModule: String): ApiResponse<GVUploadInfo>

    /**
     * 汉化查询用户信息
     */
    @GET("api/platform/v1/sinicization/get-user-info")
    suspend fun getUserHanHuaInfo(@QueryMap map: Map<String, String>): ApiResponse<UserHanHuaInfoEntity>

    /**
     * 汉化购买
     */
    @FormUrlEncoded
    @POST("api/platform/v1/sinicization/buy-from-bmb")
    suspend fun buyFromBmb(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 汉化购买 使用bmd
     */
    @FormUrlEncoded
    @POST("api/platform/v1/sinicization/buy-from-bmd")
    suspend fun buyFromBmd(@FieldMap map: Map<String, String>): ApiResponse<String>

    /**
     * 使用汉化
     */
    @FormUrlEncoded
    @POST("api/platform/v1/sinicization/use")
    suspend fun useHanHua(@FieldMap map: Map<String, String>): ApiResponse<Unit>

    /**
     * 汉化获取商品列表
     */
    @GET("api/platform/v1/sinicization/product-list")
    suspend fun productList(@QueryMap map: Map<String, String>): ApiResponse<Map<String,List<CommodityInformationEntity>>>

    /**
     * 汉化领取次数
     */
    @FormUrlEncoded
    @POST("api/platform/v1/sinicization/receive")
    suspend fun receiveTimes(@FieldMap map: Map<String, String>): ApiResponse<Int>

    /**
     * 上报模组使用日志
     */

    @FormUrlEncoded
    @POST("api/platform/v4/mod/report-usage-log")
    suspend fun reportUsageLog(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 上报广告观看以领取奖励
     */
    @FormUrlEncoded
    @POST("api/task/v1/daily-task/grant-ad-reward")
    suspend fun reportAdWatch(@FieldMap map: Map<String, String>): ApiResponse<SecondPlayAdWatchEntity>

    /**
     * App下载异常反馈得到“下载报告”信息
     */
    @FormUrlEncoded
    @POST("api/app/download/report")
    suspend fun getDownloadReport(@FieldMap map: Map<String, String>): ApiResponse<DownloadReportEntity>
    /**
     * 查询反馈原因类型得列表
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun reaSonList(@QueryMap map: Map<String, String>): ApiResponse<List<ReportReasonEntity>>

    /**
     * 检查用户评价信息接口
     */
    @GET("api/comment/v1/user-score/check")
    suspend fun checkScore(@QueryMap map: Map<String, Any?>): ApiResponse<ScoreInfo>


    /**
     * 用户标记评分状态接口
     */
    @FormUrlEncoded
    @POST("api/comment/v1/user-score/submit")
    suspend fun submitScore(@FieldMap map: Map<String, Any?>): ApiResponse<Unit>

    /**
     * 获取一键分享app的内容
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareInfo(@QueryMap map: Map<String, String>): ApiResponse<BmShareInfoBean>

    /**
     * 浮窗行为记录接口
     */
    @FormUrlEncoded
    @POST("api/platform/v1/float-ball/report-log")
    suspend fun floatBallReport(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 上传云存档分发
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/cloud-archive-share/share")
    suspend fun shareCloudFile(@FieldMap map: Map<String, String>): ApiResponse<String>
}
