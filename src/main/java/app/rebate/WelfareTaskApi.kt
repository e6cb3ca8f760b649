/*
 * Declares the Retrofit endpoints for welfare-center tasks. These cover ad reporting, reading the
 * user's bmd balance, card info and task list, and posting sign-in and task-reward claims. GETs
 * send a query map and POSTs send a form-encoded field map. @JvmSuppressWildcards keeps the map
 * parameters as plain Map<String, Object> for Retrofit.
 */
package app.rebate

import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.welfarecenter.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 福利中心 — 广告上报/任务/签到/八门豆/用户卡片接口。
 */
@JvmSuppressWildcards
interface WelfareTaskApi {

    /**
     * The ad report's reply carries only a string payload.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun advReport(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * The result type comes from basecommons, unlike the welfarecenter beans the other calls
     * return.
     */
    @GET("api/bmd-mall/v1/user-bmd/get")
    suspend fun fetchUserBmd(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any?>
    ): ApiResponse<SyvimexPeasBean?>

    /**
     * Returns Unit?, so no payload is bound; claims that need the received amount use
     * receiveTaskPoint or accumulateReceive.
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/receive-task-more-point")
    suspend fun receiveTaskMorePoint(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit?>

    /**
     * Claims an accumulated reward, and the reply reports the amount received as
     * ReceiveAmountInfo.
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    suspend fun accumulateReceive(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ReceiveAmountInfo?>

    @GET("api/activity-new/v1/fund-card/get-user-card-info")
    suspend fun fetchUserCardInfo(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any?>
    ): ApiResponse<UserCardInfo?>

    @GET("api/task/v2/task-info/list")
    suspend fun fetchTaskList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): ApiResponse<EarnBeansCenterInfo?>

    /**
     * Sign-in returns no typed payload, so only the response envelope can be checked.
     */
    @FormUrlEncoded
    @POST("api/task/v1/sign-task/sign")
    suspend fun signTask(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit?>

    /**
     * Claims a single task's points; the amount comes back in ReceiveAmountInfo, which may be
     * null.
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/receive-task-point")
    suspend fun receiveTaskPoint(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ReceiveAmountInfo?>
}
