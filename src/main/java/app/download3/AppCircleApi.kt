/*
 * Declares a Retrofit GET endpoint that batch-queries extension data for several apps, sending
 * each map entry as a query parameter.
 */
package app.download3

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AppCircleApi {

    /**
     * 批量查询应用上圈吧数据
     */
    @GET("api/app-new/v1/app/getExtByIds")
    suspend fun fetchExtByIds(@QueryMap map: Map<String, String>): ApiResponse<List<AppCircleInfoEntity>>
}
