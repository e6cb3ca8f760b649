package app.api

import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The user-domain calls of the real-name and sign-in helpers (ModuleRealNameViewModel,
 * RealNameAntiAddictionVM, QQMiniGameLauncher, SendGiftsUtils).
 */
interface UserApiService {

    /** 检查手机号是否可用（已注册时返回错误） */
    @GET("api/user/v1/register/checkPhone")
    suspend fun verifyPhoneReg(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    /** 第三方授权配置（scope、state） */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getConfigurationInformation(
        @Path("identityType") identityType: String,
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<ConfigurationInformationInfo>

    /** 实名认证配置 */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getConfiguration(
        @Path("identityType") identityType: String,
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<ConfigurationInformationInfo>

    /** 获取用户实名信息 */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getUserRealName(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BmUserIDInfo>?

    /** 获取用户实名信息（防沉迷页） */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getUserRealNameInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BmUserIDInfo>?

    /** 查询是否关注公众号 */
    @GET("api/user/v1/wechat/get-wechat-official")
    suspend fun getWechatOfficial(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<WechatOfficialEntity>?

    /** 模块实名认证状态 */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun getModuleUserAuthen(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ModuleUserAuthenBean>?

    /** 提交实名信息 */
    @FormUrlEncoded
    @POST("api/user/v3/user-authentication/real-name")
    suspend fun submitUserAuthentication(@FieldMap map: Map<String, String>): ApiResponse<Any>?
}
