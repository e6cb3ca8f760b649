/*
 * Declares the Retrofit endpoints for inviting friends: the friend list, invite info, income
 * statement and share data. Each is a suspending GET whose query comes from a map the caller
 * builds, and one extra GET targets any absolute URL.
 */
package app.rebate

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.welfarecenter.bean.FriendBean
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.InvitingBean
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 邀请好友 站 — 邀请好友信息 / 流水 / 收益明细。
 */
@JvmSuppressWildcards
interface InviteFriendsApi {

    /**
     * Retrofit sends each map entry as a query parameter and rejects null keys or values, so
     * callers drop nulls despite the Any? type.
     */
    @GET("api/platform/v1/invite-friends/friends")
    suspend fun listFriends(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<IncomeDetailsEntity>?>?

    @GET
    suspend fun fetchByUrl(@Url url: String): ApiResponse<Any?>

    @GET("api/platform/v1/invite-friends/info")
    suspend fun fetchInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<FriendBean?>?

    @GET("api/platform/v1/invite-friends/income-statement")
    suspend fun fetchIncomeStatement(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<IncomeDetailsEntity>>

    /**
     * The envelope and its payload are both nullable, so callers check for null twice.
     */
    @GET("api/platform/v1/invite-friends/share")
    suspend fun fetchShare(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<InvitingBean?>?
}
