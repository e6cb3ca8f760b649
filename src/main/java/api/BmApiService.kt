package api

import com.torvenix.pellanix.basecommons.bean.WXAuthEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The user-domain calls of the home feed: the WeChat authorisation code, exchanged before a QQ
 * mini-game starts.
 */
interface BmApiService {

    @GET("api/user/v1/wechat/auth")
    suspend fun wxLogin(@QueryMap map: Map<String, String>): ApiResponse<WXAuthEntity>?
}
