package api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The real-name state of a module (withdrawal checks it before paying out).
 */
interface UserAuthApi {

    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun getModuleUserAuthen(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ModuleUserAuthenBean>?
}
