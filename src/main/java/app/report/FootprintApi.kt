/*
 * Declares one form-encoded POST whose map values are Any, so Retrofit converts each value to a
 * string field, and whose leading slash resolves the path from the host root.
 */
package app.report

import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@JvmSuppressWildcards
interface FootprintApi  {
    @FormUrlEncoded
    @POST("/api/platform/v1/community/report-footprint")
    suspend fun reportFootprint(@FieldMap requestParams: Map<String, @JvmSuppressWildcards Any>):ApiResponse<String>
}
