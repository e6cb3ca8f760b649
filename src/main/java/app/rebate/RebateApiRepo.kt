/*
 * Exposes the rebate, gift-code and reward HTTP endpoints to callers as Kotlin Flows. One lazily
 * created instance holds a Retrofit service built from ApiDomainRetrofit. Most methods forward a
 * caller-built parameter map unchanged to a single endpoint inside flowWrapper, which is inherited
 * from HttpFlowRepo. Contact modification instead builds its own flow on the IO dispatcher against
 * the user-domain Retrofit and emits the response data once.
 */
package app.rebate

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.bean.RebateAvailableListInfo
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.welfarecenter.bean.RebateRecordGameInfosBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RebateApiRepo private constructor() : HttpFlowRepo() {
    companion object {
        /**
         * SYNCHRONIZED lazy creates only one instance even when several threads reach it first at
         * the same time, and the private constructor leaves these accessors as the only way to
         * obtain it.
         */
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::RebateApiRepo)
        fun getInstance() = single
        /**
         * Returns the same object as getInstance.
         */
        fun getLazyInstance() = single
    }

    /**
     * This service is built once when the single instance is constructed, so every flowWrapper
     * call below shares it.
     */
    private val apiService =
        ApiDomainRetrofit.getInstance().getApiService(RebateApi::class.java)

    suspend fun getRebateApplyData(
        map: Map<String, Any?>
    ) =
        flowWrapper {
            apiService.listRebateApplications(map)
        }

    suspend fun requestReApplySubmit(map: Map<String, Any?>) =
        flowWrapper { apiService.reapplyRebate(map) }

    suspend fun getRebateRecordGameInfo(map: Map<String, Any?>) =
        flowWrapper { apiService.fetchRebateApplication(map) }

    suspend fun getApplyGameRole(map: Map<String, Any?>) =
        flowWrapper { apiService.fetchApplyGameRole(map) }

    suspend fun requestApplySubmit(map: Map<String, Any?>) =
        flowWrapper { apiService.saveRebateApplication(map) }

    suspend fun getRebateGiftCodeData(
        map: Map<String, Any?>
    ) =
        flowWrapper {
            apiService.listRebateProps(map)
        }

    suspend fun canApply(map: Map<String, Any?>) =
        flowWrapper { apiService.listApplication(map) }

    suspend fun applicationRecord(map: Map<String, Any?>) =
        flowWrapper { apiService.fetchApplicationRecord(map) }

    suspend fun rewardDetails(map: Map<String, Any?>) =
        flowWrapper { apiService.listApplicationReward(map) }

    suspend fun batchApplyReward(map: Map<String, Any?>) =
        flowWrapper { apiService.batchApplyReward(map) }

    suspend fun getRebateApplyGameInfo(map: Map<String, Any?>) =
        flowWrapper { apiService.fetchApplicationInfo(map) }

    suspend fun giftCdkList(map: Map<String, Any?>) =
        flowWrapper { apiService.listGiftCdk(map) }

    // Contact changes go through the user domain service instead of the default one
    suspend fun modifyContact(map: Map<String, Any?>): Flow<String?> = flow {
        val bmUserDomanRetrofit = BmUserDomanRetrofit.getInstance1()
        // The user-domain service is looked up again on each collection rather than cached, and
        // there is no catch here, so a failing request surfaces as an exception to the collector.
        val result = bmUserDomanRetrofit.getApiService(RebateApi::class.java).modifyContact(map).data()
        // Whatever data() returns, including null, is the flow's only value, which matches the
        // Flow<String?> return type.
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun groupApplication(map: Map<String, Any?>) =
        flowWrapper { apiService.listGroupApplication(map) }

    /**
     * The map goes to the endpoint as given, so callers must supply every field it needs.
     */
    suspend fun ignoreRemind(map: Map<String, Any?>) =
        flowWrapper { apiService.ignoreRemind(map) }
}
