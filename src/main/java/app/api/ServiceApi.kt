/*
 * Declares the Retrofit suspend endpoints used for app data, configuration, VIP, welfare, comment,
 * sandbox and report calls, each a relative path resolved against the base URL of whatever
 * Retrofit instance creates this interface. GET methods pass a string map as query parameters
 * through @QueryMap, and POST methods are form-encoded and send their map as body fields through
 * @FieldMap. Most responses are parsed into an ApiResponse envelope around a bean, but a few
 * deserialize straight into their bean type. The methods share no state, and because all are
 * suspend they must be called from a coroutine.
 */
package app.api

import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.SandBoxBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ServiceApi {

    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<List<AppInfoEntity>>
    /**
     * Returns a single SystemAbnormalityEntity rather than a list, unlike the app-data call above.
     */
    @GET("api/new-message/v1/system/error-info")
    suspend fun getSystemErrorInfo(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<SystemAbnormalityEntity>
    /**
     * The keys to look up travel inside the map like any other query parameter, and the result is
     * parsed into one CommonSwitchContent.
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getConfigListByKeys(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<CommonSwitchContent>
    @GET("api/activity-new/v1/lost-user-feedback/info")
    suspend fun getLostUserFeedbackInfo(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<BmRecurringUserEntity>
    /**
     * appVersion is added as a separate query parameter after the map's entries, so if the map
     * also holds an appVersion key both values appear in the query string.
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiIndulgenceDownloadSwitch(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>,@Query("appVersion") appVersion: Int): ApiResponse<AntiAddictionBean>

    /**
     * The upgrade-data response is parsed as VipUnreadSumBean, and receiveUpgradeReward posts
     * under the same vip path prefix.
     */
    @GET("api/taurus/v1/vip/upgrade-data")
    suspend fun getVipUpgradeData(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<VipUnreadSumBean>

    /**
     * Shares the sandbox-blacklist path prefix with getSandboxBlacklistSwitch, but this one
     * returns a SandBoxBean.
     */
    @GET("api/platform/v1/sandbox-blacklist/check")
    suspend fun checkSandboxBlacklist(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<SandBoxBean>

    /**
     * Reads receive status with a GET, while the gift bag itself is claimed through the form POST
     * receiveGiftBag.
     */
    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    suspend fun checkReceive(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<BmReceiveStatus>

    /**
     * Uses the v2 notice path and returns a single CommonActivityInfo for the last unread notice.
     */
    @GET("api/new-message/v2/notice/last-unread")
    suspend fun getLastUnreadNotice(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<CommonActivityInfo>


    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun advReport(@FieldMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<String>

    /**
     * Fire-and-report call whose payload is parsed only as a string inside ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    suspend fun reportVersionUpdate(@FieldMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<String>

    /**
     * 平台获取 历史包 下载地址
     */
    @GET("api/platform/v1/package-version/get")
    suspend fun getPackageVersion(
        @Query("packageName") packageName: String,
        @Query("channel") channel: String,
        @Query("versionNo") currentVersion: Int,
        @QueryMap requestParams: Map<String, @JvmSuppressWildcards String>
    ): UpdateVersion

    /**
     * 游戏下载补充接口
     */
    @GET("api/app-new/v1/app/get-user-game-subscript-download-list")
    suspend fun getSubscribedDownloadList(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<List<AutomaticDownloadEntity>>

    /**
     * Returns one CommonSingleConfig for the account transfer config, selected by whatever the map
     * carries.
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getAccountTransConfig(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<CommonSingleConfig>

    @GET("api/activity-new/v2/new-user-welfare/reward-info")
    suspend fun getNewUserWelfareRewardInfo(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<BmNewUserWelfare>

    /**
     * Status and customer info come from two separate vip-system GETs, each with its own bean
     * type.
     */
    @GET("api/platform/v1/vip-system/get-status")
    suspend fun getVipStatus(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<VipStatusBean>

    @GET("api/platform/v1/vip-system/get-customer-info")
    suspend fun getVipCustomerInfo(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<VipCustomerBean>

    /**
     * Qualification is read here with a GET, and activateNewbieExpireWelfare below activates it
     * with a form POST.
     */
    @GET("api/activity-new/v2/new-user-welfare/qualification/get")
    suspend fun getNewbieExpireWelfareQualification(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<BmNewbieExpireWelfare>

    /**
     * The activation response is deserialized directly into BmNewbieExpireWelfareActiveEntity,
     * without the ApiResponse envelope used by the qualification GET.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v2/new-user-welfare/qualification/activate")
    suspend fun activateNewbieExpireWelfare(@FieldMap requestParams: Map<String, @JvmSuppressWildcards String>): BmNewbieExpireWelfareActiveEntity

    /**
     * The only method here with no arguments, so the call adds no query string of its own.
     */
    @GET("api/layout/pages/exit")
    suspend fun getExitAdv(): ApiResponse<AdvContentData>

    /**
     * The comment limit, recommend pop-up and accumulate pop-up GETs each parse into a different
     * bean.
     */
    @GET("api/comment/v1/comment/commentLimitCondition")
    suspend fun getCommentLimitCondition(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<CommentLimitInfo>

    @GET("api/comment/v1/comment/recommend-pop-up")
    suspend fun getRecommendPopUp(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<RecommendPopBean>

    @GET("api/task/v1/task-info/accumulate-pop-up")
    suspend fun getAccumulatePopUp(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<CommentRewardBean>

    @FormUrlEncoded
    @POST("api/temporary/v1/start-app/report")
    suspend fun reportStartApp(@FieldMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<String>


    @FormUrlEncoded
    @POST("api/taurus/v1/vip/receive-upgrade-reward")
    suspend fun receiveUpgradeReward(@FieldMap requestParams: @JvmSuppressWildcards Map<String, String>): ApiResponse<String>

   /** 领取奖励*/
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    suspend fun receiveAccumulateReward(@FieldMap params: @JvmSuppressWildcards Map<String, String>): ApiResponse<ReceiveAmountInfo>

    /**
     * Returns the granted gift as a GiftInfoEntity inside ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v1/new-user-welfare/receive-gift-bag")
    suspend fun receiveGiftBag(@FieldMap requestParams: @JvmSuppressWildcards Map<String, String>): ApiResponse<GiftInfoEntity>

    /**
     * Reports the download with the map as form fields and reads only a string result.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/user-download-report")
    suspend fun reportUserDownload(@FieldMap requestParams: @JvmSuppressWildcards Map<String, String>): ApiResponse<String>

    /**
     * Returns a GameDownloadSwitchBean, which is separate from the blacklist check result of
     * checkSandboxBlacklist.
     */
    @GET("api/platform/v1/sandbox-blacklist/get-switch")
    suspend fun getSandboxBlacklistSwitch(@QueryMap requestParams: Map<String, @JvmSuppressWildcards String>): ApiResponse<GameDownloadSwitchBean>

}
