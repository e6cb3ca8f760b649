/*
 * Provides one shared repository that turns each account-trading server request into a Kotlin
 * Flow. Most methods pass their arguments unchanged to the matching method on a Retrofit service
 * interface and wrap that call with flowWrapper, which is inherited from HttpFlowRepo. Five
 * methods instead build a cold flow themselves, run the request on Dispatchers.IO and emit one
 * value. The only shared state is the service proxy, which is created once when the repository is
 * built. Two methods build a full URL from environment settings instead of using the service's
 * base host, and no method depends on another having been called first.
 */
package accounttransaction.http

import app.env.AppEnv
import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.RecentPlayBean
import com.torvenix.accounttransaction.bean.ServiceNameBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * All public methods are suspend functions that return a Flow. Callers get the result by
 * collecting that flow, not from the call itself.
 */
class AccountTransactionRepo : HttpFlowRepo() {

    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance under a lock on first access. Concurrent first
         * callers therefore share one repository and one service proxy.
         */
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AccountTransactionRepo()
        }

        /**
         * JvmStatic lets Java code call AccountTransactionRepo.getInstance() without going through
         * the Companion.
         */
        @JvmStatic
        fun getInstance(): AccountTransactionRepo = single
    }

    /**
     * The service comes from this domain instance. Calls that need another host pass a full URL
     * instead (see childServiceName and gameBindChild).
     */
    private val apiDomain = ApiDomainRetrofit.getInstance1()
    /**
     * The proxy is made once per repository instance, while the property initialisers run. Because
     * getInstance hands out one instance, every method shares this proxy.
     */
    private val accountApi = apiDomain.getApiService(AccountTransactionApi::class.java)

    /**
     * Each flowWrapper method here follows the same pattern: the lambda holds exactly one service
     * call, and its arguments are forwarded without any change. What wrapping and error handling
     * happen depend entirely on HttpFlowRepo.flowWrapper.
     */
    suspend fun getNewTreasureData(params: Map<String, Any?>) =
        flowWrapper { accountApi.getNewTreasureList(params) }

    suspend fun getOfficialSelectionList(params: Map<String, Any>) =
        flowWrapper { accountApi.getOfficialSelection(params) }

    suspend fun getPurchaseRecordList(params: Map<String, Any>) =
        flowWrapper { accountApi.getSuperValueAccountBuyRecord(params) }

    //查询商品是否被推荐过
    suspend fun getRecommendState(params: Map<String, Any>) =
        flowWrapper { accountApi.getUserRecommendStatus(params) }

    suspend fun getReturningBeans(params: Map<String, String>) =
        flowWrapper { accountApi.getActivityConfig(params) }

    /**
     * value is passed to the service as its own argument, separate from the params map.
     */
    suspend fun getShopDetails(value: String, params: Map<String, Any?>) =
        flowWrapper { accountApi.getCommodityDetails(value, params) }

    suspend fun getSuperValueAccountList(params: Map<String, Any>) =
        flowWrapper { accountApi.getSuperValueAccountList(params) }

    suspend fun getTradingRedDot(params: Map<String, Any>) =
        flowWrapper { accountApi.getFunctionBadge(params) }

    /**
     * type is forwarded to the service separately from the query map, like the type argument of
     * inSale and alreadyPurchased.
     */
    suspend fun getTransactionList(type: String, params: Map<String, String>) =
        flowWrapper { accountApi.getTransactionList(type, params) }

    suspend fun getTreasureDetail(params: Map<String, Any>) =
        flowWrapper { accountApi.getTreasureDetails(params) }

    suspend fun getTreasureList(params: Map<String, String>) =
        flowWrapper { accountApi.getTreasureList(params) }

    suspend fun getTreasureRecord(params: Map<String, Any>) =
        flowWrapper { accountApi.getMyTreasureList(params) }

    suspend fun getUserTreasureUnReadCount(params: Map<String, Any?>) =
        flowWrapper { accountApi.getUnreadTreasureList(params) }

    suspend fun goodsBuy(params: Map<String, Any?>) =
        flowWrapper { accountApi.buyGoods(params) }

    suspend fun goodsStatus(params: Map<String, Any?>) =
        flowWrapper { accountApi.getGoodsStatus(params) }

    suspend fun inAudit(params: Map<String, Any?>) =
        flowWrapper { accountApi.getUserGoodsApplicationRecords(params) }

    suspend fun inAuditDetails(params: Map<String, Any?>) =
        flowWrapper { accountApi.getUserGoodsApplicationDetails(params) }

    suspend fun inSale(type: String, params: Map<String, Any?>) =
        flowWrapper { accountApi.getMyGoodsList(type, params) }

    suspend fun inSaleDetails(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMyGoodsDetails(params) }

    suspend fun initParameters(params: Map<String, String>) =
        flowWrapper { accountApi.getInitParameters(params) }

    suspend fun listTreasureByGame(params: Map<String, Any?>) =
        flowWrapper { accountApi.getTreasureListByGame(params) }

    suspend fun modifyBargain(params: Map<String, Any>) =
        flowWrapper { accountApi.modifyBargain(params) }

    suspend fun modifyPrice(params: Map<String, Any?>) =
        flowWrapper { accountApi.modifyGoodsPrice(params) }

    /**
     * The safe call means a null response emits null instead of throwing. The flow emits once per
     * collection, and any exception from the service call reaches the collector, because nothing
     * here catches it. flowOn moves only the upstream request onto the IO dispatcher; the
     * collector keeps its own context.
     */
    suspend fun myGameList(params: Map<String, Any?>): Flow<List<GameEntity>?> = flow {
        accountApi.getUserPlayedGames(params)?.data()
            .also { emit(it) }
    }.flowOn(Dispatchers.IO)

    suspend fun ordersSellerRead(params: Map<String, Any>) =
        flowWrapper { accountApi.markOrderSellerRead(params) }

    suspend fun pullOffShelves(params: Map<String, Any?>) =
        flowWrapper { accountApi.pullOffShelves(params) }

    suspend fun readyToBuyTreasure(params: Map<String, Any?>) =
        flowWrapper { accountApi.getTreasureReadyToBuy(params) }

    suspend fun recentPlay(params: Map<String, Any?>) =
        flow<List<RecentPlayBean>?> {
            // Unlike myGameList, there is no safe call here, so data() is called directly on the
            // response object.
            accountApi.getRecentPlayList(params)
                .data().run { emit(this) }
        }.flowOn(Dispatchers.IO)

    suspend fun recordStatistics(params: Map<String, Any?>) =
        flowWrapper { accountApi.getUserRecycleRecordsTotal(params) }

    suspend fun alreadyPurchased(type: String, params: Map<String, Any>) =
        flowWrapper { accountApi.getMyPurchasedList(type, params) }

    suspend fun recoveryRecord(params: Map<String, Any?>) =
        flowWrapper { accountApi.getUserRecycleRecords(params) }

    suspend fun alreadyPurchasedDetails(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMyPurchasedDetails(params) }

    suspend fun alreadyPurchasedStatistics(params: Map<String, Any>) =
        flowWrapper { accountApi.getMyPurchasedTotal(params) }

    suspend fun requestRating(params: Map<String, Any>) =
        flowWrapper { accountApi.starGoods(params) }

    suspend fun alreadySold(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMySoldList(params) }

    suspend fun restartTransaction(params: Map<String, Any>) =
        flowWrapper { accountApi.resubmitGoodsApplication(params) }

    suspend fun alreadySoldDetails(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMySoldDetails(params) }

    /**
     * This works like myGameList but against the search endpoint. A null response becomes an
     * emitted null.
     */
    suspend fun searchGame(params: Map<String, Any?>) =
        flow<List<GameEntity>?> {
            accountApi.searchUserPlayedGames(params)?.data()
                .also { emit(it) }
        }.flowOn(Dispatchers.IO)

    suspend fun alreadySoldStatistics(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMySoldTotal(params) }

    suspend fun selectTrumpet(params: Map<String, Any?>) =
        flowWrapper { accountApi.getChildUserList(params) }

    suspend fun applicationForRecycling(params: Map<String, Any>) =
        flowWrapper { accountApi.submitRecycleApplication(params) }

    suspend fun sellerUnReadNum(params: Map<String, Any>) =
        flowWrapper { accountApi.getSaleGoodsReadStatus(params) }

    suspend fun applyTransaction(params: Map<String, Any>) =
        flowWrapper { accountApi.submitGoodsApplicationV2(params) }

    suspend fun send2Mobile(params: Map<String, Any?>) =
        flowWrapper { accountApi.sendVerifyCode(params) }

    /**
     * The unwrapped data() value, possibly null, is emitted once on the IO dispatcher. As with the
     * other hand-built flows, errors are not caught here.
     */
    suspend fun assessValue(params: Map<String, Any?>) =
        flow<AccountValueBean?> {
            accountApi.assessAccountValue(params)?.data()
                .run { emit(this) }
        }.flowOn(Dispatchers.IO)

    suspend fun unwatch(params: Map<String, Any>) =
        flowWrapper { accountApi.unwatchExpectPrice(params) }

    suspend fun buyTreasure(params: Map<String, Any?>) =
        flowWrapper { accountApi.buyTreasure(params) }

    suspend fun watchList(params: Map<String, Any>) =
        flowWrapper { accountApi.getWatchList(params) }

    suspend fun cancelPriceRemind(params: Map<String, Any>) =
        flowWrapper { accountApi.cancelPriceRemind(params) }

    suspend fun cancelSale(params: Map<String, Any?>) =
        flowWrapper { accountApi.cancelGoodsApplication(params) }

    suspend fun cheaperList(params: Map<String, Any>) =
        flowWrapper { accountApi.getCheaperList(params) }

    /**
     * uuid and code are sent as two separate arguments instead of a params map.
     */
    suspend fun checkIdentifyingCode(uuid: String, code: String) =
        flowWrapper { accountApi.checkVerifyCode(uuid, code) }

    suspend fun childCheckSupport(params: Map<String, Any>) =
        flowWrapper { accountApi.checkChildUserSupport(params) }

    suspend fun childServiceName(params: Map<String, Any>): Flow<ServiceNameBean?> {
        // The domain is read each time this method is called, before flowWrapper gets its block,
        // so the URL already exists when the flow is created.
        val domain = AppEnv.get("SYVIMEX_TAURUS_DOMAIN")
        // The path is appended to the domain with no separator, so the configured domain value
        // must end with a slash for the URL to be well formed.
        val url = "${domain}api/taurus/v1/consume/service-name"

        // The full URL is passed as an argument, so this request goes to the Taurus domain rather
        // than the service's base host.
        return flowWrapper { accountApi.getServiceName(url, params) }
    }

    suspend fun closed(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMyClosedGoodsList(params) }

    suspend fun closedDetails(params: Map<String, Any?>) =
        flowWrapper { accountApi.getMyClosedGoodsDetails(params) }

    /**
     * The argument order matches the service method: the params map first, then goodsId.
     */
    suspend fun expectMsgRead(params: Map<String, Any>, goodsId: String) =
        flowWrapper { accountApi.postExpectPrice(params, goodsId) }

    suspend fun expectPriceList(params: Map<String, Any>) =
        flowWrapper { accountApi.getExpectPriceList(params) }

    suspend fun expectedPrice(params: Map<String, Any?>) =
        flowWrapper { accountApi.addExpectPrice(params) }

    suspend fun removeChildUsers(params: Map<String, Any>) =
        flowWrapper { accountApi.removeChildUser(params) }

    /**
     * Unlike childServiceName, the domain and URL are computed inside the block passed to
     * flowWrapper, so the environment value is read whenever that block runs.
     */
    suspend fun gameBindChild(params: Map<String, Any>) =
        flowWrapper {
            val domain = AppEnv.get("SYVIMEX_USER_DOMAIN")
            // As in childServiceName, the path is joined directly to the domain, which must
            // therefore end with a slash.
            val url = "${domain}v1/api/user/child-user/setCurrentChildForGame"

            // params goes to a generic service method that posts a form to the given URL.
            accountApi.postFormToUrl(url, params)
        }

    suspend fun getCommonTabBadgeRed(params: Map<String, Any>) =
        flowWrapper { accountApi.getTabBadge(params) }

    /**
     * This method takes only a single config key string, not a params map.
     */
    suspend fun getCommonSingleConfig(configKey: String) =
        flowWrapper { accountApi.getCommonSingleConfig(configKey) }

    suspend fun getFuzzySearchList(params: Map<String, Any?>) =
        flow<List<AtSearchEntity>?> {
            // The service result is emitted as it is, without a data() call, so the service method
            // itself must already return the list type the flow declares.
            accountApi.getFuzzySearchList(params)
                .also { emit(it) }
        }.flowOn(Dispatchers.IO)

    /**
     * This is a plain wrapped call; the name is kept the same as the service method it forwards
     * to.
     */
    suspend fun reaSonList(params: Map<String, Any?>) =
        flowWrapper { accountApi.reaSonList(params) }

}
