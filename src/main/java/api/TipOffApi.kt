package api

import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Reports: the reasons a module offers, a user's report or feedback, a report on a post, comment
 * or user, and the error log of a game that failed in the sandbox.
 */
interface TipOffApi {

    /** The report reasons of the module named by "module". */
    @GET("api/platform/v1/common/reason/list")
    suspend fun reasonList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<ReportReasonEntity>>?

    /** A user's report or feedback (e.g. on a MOD game). */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun userReport(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>?

    /**
     * A report on a user's profile (targetTypes "1" nickname, "2" avatar, "2,1" both) or on a
     * message ("3"): targetId, targetTypes, postscript, and the message's reason.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/common/accusation/add")
    suspend fun reportTipOff(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>?

    /** The error log of a game that failed to start or run in the sandbox. */
    @FormUrlEncoded
    @POST("api/platform/v1/mod/error-app-log")
    suspend fun errorAppLog(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>?

    /** Turns the verification of account trading on or off (recycleSwitch 1 or 0). */
    @FormUrlEncoded
    @POST("api/account-trans/v1/system-config/recycle-switch")
    suspend fun enableAccountTransactionVerify(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    /** Turns one of the user's goods settings (type) on or off (switchType 1 or 0). */
    @FormUrlEncoded
    @POST("api/account-trans/v1/system-config/switch")
    suspend fun switchGoodsConfig(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    /** The user's account-trading settings. */
    @GET("api/account-trans/v1/system-config/user")
    suspend fun getSystemConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<AccountTransactionVerifyBean>?

    /** A page of the goods of one list ("sale": the goods on sale), e.g. of one game (gameId). */
    @GET("api/account-trans/v1/goods-info/{path}/list")
    suspend fun getTransactionList(@Path("path") path: String, @QueryMap map: Map<String, String>): ApiResponse<List<AtHomeBean>>?
}
