package app.api

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The account checks made before a game starts or downloads (anti-addiction and age rating
 * switches, real-name authentication of a module, the report of an authentication stop) and the
 * refresh of the signed-in user's details. The anti-addiction calls go to the API domain, the user
 * calls to the user domain.
 */
interface ApiService {

    /** 防沉迷开关: MOD start, download location, countdown. */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun antiAddictionSwitch(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Query("appVersion") appVersion: Int,
    ): ApiResponse<AntiAddictionBean>

    /** Whether games are limited by age rating. */
    @GET("api/platform/v1/anti-indulgence/age-rating-switch")
    suspend fun ageRatingSwitch(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Boolean>

    /** The user's real-name state for a module (user domain). */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun moduleUserAuthentication(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ModuleUserAuthenBean>?

    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun getModuleUserAuthen(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ModuleUserAuthenBean>?

    /** Reports that a start was stopped for want of authentication (authenticateStatus...). */
    @FormUrlEncoded
    @POST("api/platform/v1/anti-indulgence/report-authenticate-intercept")
    suspend fun reportAuthenticateIntercept(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any?>

    /** The signed-in user's details by token (user domain). */
    @GET("api/user/v1/detail/token")
    suspend fun fetchUserInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BmNewUserInfo>?
}
