/*
 * Declares the Retrofit endpoints for game-activity rewards and rebate applications. These cover
 * grouped and per-game application lists, reward details, gift CDKs, rebate props, application and
 * role lookups, and new, batched or repeated applications, reminder dismissal and contact changes.
 * Reads are GETs that take a query map, and writes are form-encoded POSTs that take a field map.
 * Each call suspends until the body is converted to its declared ApiResponse type.
 * @JvmSuppressWildcards makes the map parameters compile to plain Map<String, Object>, which
 * Retrofit needs to accept them.
 */
package app.rebate

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.bean.RebateAvailableListInfo
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.welfarecenter.bean.RebateRecordGameInfosBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 返利 / 礼包 — 含返利申请、礼包与修改联系方式接口。
 */
@JvmSuppressWildcards
interface RebateApi {

    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/ignore-remind")
    suspend fun ignoreRemind(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * Both the envelope and the role bean may be null, so callers handle an empty role result.
     */
    @GET("api/app-surround/v1/game-activity/get-apply-game-role")
    suspend fun fetchApplyGameRole(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GameCharacterInformationBean?>

    /**
     * Items in the list are nullable, so filter or null-check them before use.
     */
    @GET("api/app-surround/v1/game-activity/list-application-reward")
    suspend fun listApplicationReward(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RewardDetailsEntity?>?>

    @GET("api/app-surround/v1/game-activity/list-gift-cdk")
    suspend fun listGiftCdk(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<GiftCdkEntity>>

    /**
     * Sends several reward applications in one form POST; the reply carries only a string payload.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/batch-apply-reward")
    suspend fun batchApplyReward(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * This is the only v2 route in this interface, and it returns one aggregate object instead of
     * a list.
     */
    @GET("api/app-surround/v2/game-activity/group-application")
    suspend fun listGroupApplication(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RebateAvailableListInfo>

    /**
     * Creates a rebate application; the payload is untyped (Any?), so no bean is bound to the
     * reply.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/save")
    suspend fun saveRebateApplication(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    @GET("api/platform/v1/rebate-props/list-info")
    suspend fun listRebateProps(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RebateGiftCodeBean?>?>

    @GET("api/app-surround/v1/game-activity/list-application")
    suspend fun listApplication(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RebateApplyRecordNewBean?>?>

    /**
     * Returns the same record type as listApplication, so one adapter can display either list.
     */
    @GET("api/app-surround/v1/game-activity/application-record")
    suspend fun fetchApplicationRecord(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RebateApplyRecordNewBean?>?>

    /**
     * Reads the game info used to fill an application, keyed by whatever parameters the caller
     * puts in the map.
     */
    @GET("api/platform/v1/rebate-application/application-info")
    suspend fun fetchApplicationInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RebateApplyGameInfosBean?>

    @GET("api/platform/v1/rebate-application/get")
    suspend fun fetchRebateApplication(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RebateRecordGameInfosBean?>

    /**
     * Re-submits an application through a form POST with an untyped reply, like save.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/reapply")
    suspend fun reapplyRebate(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * Unlike the other paths, this one does not begin with api/, so it resolves to a different
     * route under the same base URL.
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String?>

    /**
     * Both the list and its items may be null.
     */
    @GET("api/platform/v1/rebate-application/list")
    suspend fun listRebateApplications(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RebateApplyBean?>?>
}
