/*
 * Exposes the invite-friends endpoints as Flows through one shared repository. Each method passes
 * its InviteFriendsApi call as a lambda to the inherited flowWrapper, which returns the Flow. The
 * service is fetched once when the repository is built. statistics builds its absolute URL from
 * the environment on each call.
 */
package app.rebate

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.welfarecenter.bean.FriendBean
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.InvitingBean
import app.env.AppEnv
import data.repo.HttpFlowRepo
import kotlinx.coroutines.flow.Flow

/**
 * 福利中心网络数据仓库：以 Flow 形式提供邀请好友相关数据。
 */
class WelfareNetRepo : HttpFlowRepo() {

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance build only one repository.
         */
        private val lazyInstance: Lazy<WelfareNetRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WelfareNetRepo() }
        fun getInstance() = lazyInstance.value
    }

    private val inviteApi = ApiDomainRetrofit.getInstance().getApiService(InviteFriendsApi::class.java)

    suspend fun incomeStatement(map: Map<String, Any>): Flow<List<IncomeDetailsEntity?>?> = flowWrapper(
        block = { inviteApi.fetchIncomeStatement(map) }
    )

    suspend fun inviteFriends(map: Map<String, Any>): Flow<List<IncomeDetailsEntity?>?> = flowWrapper(
        block = { inviteApi.listFriends(map) }
    )

    /**
     * This is the only method that accepts null map values; the others require Map<String, Any>.
     */
    suspend fun invitingInfo(map: Map<String, Any?>): Flow<FriendBean?> = flowWrapper(
        block = { inviteApi.fetchInfo(map) }
    )

    suspend fun invitingShare(map: Map<String, Any>): Flow<InvitingBean?> = flowWrapper(
        block = { inviteApi.fetchShare(map) }
    )

    suspend fun statistics(): Flow<Any?> {
        // Plain concatenation adds no separator, so the API_DOMAIN value must end with a slash for
        // the path to join correctly.
        val url = AppEnv.get("API_DOMAIN") + "v3571/api/userInvitation/count"

        return flowWrapper(block = {
            inviteApi.fetchByUrl(url)
        })
    }
}
