/*
 * Declares Retrofit suspend endpoints for third-party configuration, H5 game URLs, activity
 * sharing and content, and WeChat authentication and rebinding. Each returns an ApiResponse
 * envelope; GET calls carry their arguments in the path or query string, while POST calls send
 * form-encoded field maps.
 */
package webapi

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from emitting wildcard generics such as Map<String, ? extends Object> in the Java
 * signatures, which Retrofit rejects as parameter types.
 */
@JvmSuppressWildcards
interface ShareActivityApi {

    /**
     * identityType fills the path segment, and each map entry becomes a query parameter.
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(@Path("identityType") identityType: String,
                                                 @retrofit2.http.QueryMap map: Map<String, String>)
    : ApiResponse<ConfigurationInformationInfo>

    @GET("api/platform/v1/h5-game/url")
    suspend fun getH5GameUrl(@QueryMap map: HashMap<String, String>): ApiResponse<H5UrlInfo>

    /**
     * 上报分享成功信息
     */
    @FormUrlEncoded
    @POST("api/activity-new/v2/activity/share-report")
    suspend fun reportShare(@FieldMap map: Map<String, String>): ApiResponse<String>

    @GET("api/activity-new/v1/activity/getContent")
    suspend fun getActivityContent(@Query("activityCode") activityCode: String): ApiResponse<ActivityShareInfo>

    /**
     * FieldMap entries go into a form-encoded body, so FormUrlEncoded is required.
     */
    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/wechat")
    suspend fun authenticateWechat(@FieldMap map: Map<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/user/v1/wechat/change-bind")
    suspend fun changeWechatBind(@FieldMap map: Map<String, String>): ApiResponse<Any>

    @GET("api/activity-new/v1/activity/get-by-id")
    suspend fun getActivity(@QueryMap map: Map<String, Any>): ApiResponse<ActivityContentInfo>

}
