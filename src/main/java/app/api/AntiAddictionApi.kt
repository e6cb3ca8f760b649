package app.api

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Anti-addiction switches and the real-name state they rest on (AntiAddictionUtils).
 */
interface AntiAddictionApi {

    /** 防沉迷开关：MOD 启动、下载位置、倒计时 */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiAddictionSwitch(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>,
        @Query("appVersion") appVersion: Int
    ): ApiResponse<AntiAddictionBean>

    /** 游戏适龄限制开关 */
    @GET("api/platform/v1/anti-indulgence/age-rating-switch")
    suspend fun getAgeRatingSwitch(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Boolean>

    /** 模块实名认证状态 */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun getModuleUserAuthen(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ModuleUserAuthenBean>?
}
