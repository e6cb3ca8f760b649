package api

import com.torvenix.pellanix.basecommons.bean.UpPasswordInformationEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** Share passwords (口令): what a password copied from a share opens, and the count of its shares and uses. */
interface WordCommandApi {

    /** The game and uploader a share password stands for ("wordCommand"). */
    @GET("api/app-new/v1/up-app/get-by-word-command")
    suspend fun getWordCommandInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<UpPasswordInformationEntity>

    /** Counts one share or use ("action") of an uploaded game ("appId"). */
    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/share-or-use-report")
    suspend fun reportShareOrUse(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>
}
