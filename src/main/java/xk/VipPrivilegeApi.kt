package xk

import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The VIP levels and privileges of the logged-in user (VipAllPrivilegeViewModel).
 */
interface VipPrivilegeApi {

    @GET("api/taurus/v1/vip-privilege/all")
    suspend fun fetchPrivilege(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<VipPricilegeBean>?
}
