package app.api

import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.RewardConfigEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.ShareRewardAllBean
import com.torvenix.pellanix.download.bean.ShareRewardBean
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The small shared calls several modules make on the API domain (the layout domain for [advOpen]):
 * public configuration switches, the OSS upload settings, version checks, and rewards (打赏) with
 * the phone check that precedes them. The data of an answer is read with ApiResponse.data().
 */
interface RewardApi {

    // ---- configuration ----

    /** One configuration entry by key (api/public/v1/config/key). */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /** Several switches by comma-separated keys (api/public/v1/config/list-by-keys). */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getCommonSwitch(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>

    @GET("api/public/v1/config/list-by-keys")
    suspend fun getSwitchContent(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>

    @GET("api/public/v1/config/list-by-keys")
    suspend fun getSwitchConfig(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>

    @GET("api/public/v1/config/list-by-keys")
    suspend fun getVowSwitch(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>

    @GET("api/public/v1/config/list-by-keys")
    suspend fun getNewAchievementActivity(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>

    /** The one-key-register switch (true: on): the params carry "code" and the public params. */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getOneKeyRegisterSwitch(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Boolean>

    /** The splash advert page (layout domain). */
    @GET("api/layout/pages/open-screen")
    suspend fun advOpen(@QueryMap params: Map<String, @JvmSuppressWildcards String>): ApiResponse<AdvContentData>

    // ---- uploads and versions ----

    /** OSS upload settings; [url] is the full get-upload-info address with userId and systemModule. */
    @GET
    suspend fun getUploadInfo(@Url url: String): ApiResponse<UploadInfo>

    /** Whether a newer version of the app (package, channel, version number) exists. */
    @GET("api/platform/v1/version/check-for-updates")
    suspend fun checkAppVersion(
        @Query("packageName") packageName: String,
        @Query("channel") channel: String,
        @Query("versionNo") versionNo: Int,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
    ): UpdateVersion

    /** Reports that the app was updated (from/to version in the params). */
    @FormUrlEncoded
    @POST("api/platform/v1/version/update-report")
    suspend fun versionUpdateReport(@FieldMap params: Map<String, @JvmSuppressWildcards String>): ApiResponse<Any?>

    /** Asks the server to release the storage of an old upload. */
    @FormUrlEncoded
    @POST("api/platform/v1/version/replace-upload-space")
    suspend fun replaceUploadSpace(@FieldMap params: Map<String, @JvmSuppressWildcards String>): ApiResponse<Any?>

    // ---- rewards ----

    /** Whether the user may reward the target (systemModule, targetUserId, targetId). */
    @GET("api/bmd-mall/v1/reward/check")
    suspend fun rewardCheck(@QueryMap hashMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any?>

    /** Gives a reward (systemModule, targetUserId, targetId, amount, comment). */
    @FormUrlEncoded
    @POST("api/bmd-mall/v1/reward/user-reward")
    suspend fun userReward(@FieldMap hashMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String?>

    /** The reward settings of a module (systemModule). */
    @GET("api/bmd-mall/v1/reward/info")
    suspend fun rewardInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RewardConfigEntity?>

    /** The rewards given to a target, a page at a time. */
    @GET("api/bmd-mall/v1/reward/list")
    suspend fun listRewardRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<ShareRewardBean>>

    /** The reward total of a target. */
    @GET("api/bmd-mall/v1/reward/summary")
    suspend fun rewardSummary(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShareRewardAllBean?>

    /** Whether the phone is already registered (phone). */
    @GET("api/user/v1/register/checkPhone")
    suspend fun phoneRegVerify(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any?>

    /** Checks an SMS code sent to [tel]. */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkCode(@Query("phone") tel: String?, @Query("verifyCode") code: String?): ApiResponse<Any?>

    /** Sends an SMS code (mobile, identityType, imei and the public params). */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun send2Mobile(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any?>

    /** Binds a phone to the account (phone, verifyCode). */
    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    suspend fun bindPhone(@FieldMap hashMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    companion object {
        /** The service on the API domain. */
        @JvmStatic
        fun create(): RewardApi = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
    }
}
