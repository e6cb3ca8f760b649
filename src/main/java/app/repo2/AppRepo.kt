/*
 * Exposes backend requests as Kotlin coroutine Flows: each public suspend method takes a parameter
 * map and returns a Flow typed by the response bean. Each method takes one of three routes. The
 * first passes a lambda calling the apiService or layoutApiService property to the inherited
 * flowWrapper. The second returns a package-level flow builder from app.repo2 with
 * flowOn(Dispatchers.IO), sometimes re-emitted through a new flow builder. The third uses a member
 * flow builder at the end of the class, which calls the private apiService() function and emits
 * the response's data(). The only shared state is the four Retrofit-related properties, created
 * once per AppRepo instance.
 */
package app.repo2

import app.api.surround.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.QuickReviewInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.sandbox.bean.ScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedGiftCdkInfo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.NewGamePublishEntity
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.download.bean.ShareRewardBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import android.text.TextUtils

class AppRepo:HttpFlowRepo() {
    /**
     * Hands the same parameter map to the package-level flow and moves its upstream work onto
     * Dispatchers.IO; flowOn changes only where the upstream runs, so the caller still collects on
     * its own dispatcher.
     */
    suspend fun getReceivedGiftCdk(p:Map<String,Any?>)= userCdkListFlow(p).flowOn(Dispatchers.IO)

    /**
     * Wrapped calls like this one pass a suspend lambda to the inherited flowWrapper and add no
     * flowOn in this class, so the dispatcher they run on is whatever flowWrapper chooses.
     */
    suspend fun getIdentity(p:MutableMap<String,Any?>)= flowWrapper { apiService.getLightCommentIdentity(p)}

    suspend fun specialComments(p:Map<String,String>)= flowWrapper { apiService.getSpecialTopicComments(p)}

    suspend  fun  fetchStringByPosition(p:Map<String,Any?>)= specialPraiseFetch(p).flowOn(Dispatchers.IO)

    suspend fun getAppInfoResponse(p:Map<String,Any?>)= appDetailsInfoFlow(p).flowOn(Dispatchers.IO)

    suspend fun getAppInfo(p:Map<String,Any?>)= appInfoFlow2(p).flowOn(Dispatchers.IO)
    /**
     * ReceiveVouchersFlow(p) is invoked inside the builder, so it is only created when the result
     * is collected, and again on every new collection; collect(this) forwards each value the inner
     * flow emits to the outer collector as a String.
     */
    suspend fun getAppVipStatusString(p:Map<String,Any?>)= flow<String> { ReceiveVouchersFlow(p).collect(this) }.flowOn(Dispatchers.IO)


    suspend fun getGiftCdkString(p:Map<String,Any?>)= flow<String> { UserRewardFlow(p).collect(this) }.flowOn(Dispatchers.IO)

    suspend fun gameTagList(map: MutableMap<String, Any?>): Flow<FilterCriteriaCollectionEntity> {
        return flowWrapper { apiService.getGameTagFilters(map) }
    }

    suspend fun getAvailableGiftBag(map: Map<String, Any?>): Flow<AvailableGiftBagEntity> {
        // Because CanDrawListFlow(map) sits inside the builder, returning from getAvailableGiftBag
        // starts no work; the request runs on collection and repeats for each new collector.
        return flow { CanDrawListFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }
    suspend fun getCloudGamePlayTime(p0: MutableMap<String, Any?>)= flowWrapper{ apiService.getCloudGameExperience(p0) }


    /**
     * Unlike the builder-wrapped methods, reportFlow(map) is called as soon as this method runs;
     * only the upstream of the flow it returns is shifted to Dispatchers.IO.
     */
    suspend fun fetchPayloadString(map: Map<String, Any?>): Flow<String> {
        return reportFlow(map).flowOn(Dispatchers.IO)
    }

    /**
     *  上报行为
     */
    suspend fun reportBehavior(map: MutableMap<String, Any?>): Flow<Unit> {
        // The Unit type argument matches the declared Flow<Unit>, so collectors receive no
        // response payload from this request.
        return flowWrapper<Unit> { apiService.reportUserBehavior(map) }
    }

    /**
     * 领取CDk
     */
    suspend fun getAppGiftCdk(map: Map<String, Any?>): Flow<AppGiftCdkEntity> {
        // The declared return type lets the compiler infer AppGiftCdkEntity as the element type of
        // the outer builder, so GetCdkFlow must emit values of that type.
        return flow { GetCdkFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }
    suspend fun getPeripheralInfo(p0: MutableMap<String, String>): Flow<PeripheralInformationEntity> {
        // The MutableMap is handed to SurroundInfoFlow as is; this class neither copies nor
        // changes it.
        return SurroundInfoFlow(p0).flowOn(Dispatchers.IO)
    }

    suspend fun getAppColumnList(map: MutableMap<String, String>): Flow<List<AppInfoEntity>> {
        return flowWrapper { apiService.getAppDataList(map) }
    }

    /**
     * The declared type keys the result by String, with each entry holding a MutableList of
     * BmActivityEntity.
     */
    suspend fun getByPositionCodes(map: MutableMap<String, Any?>): Flow<MutableMap<String, MutableList<BmActivityEntity>>> {
        return flowWrapper { apiService.getActivitiesByPositionCodes(map) }
    }

    suspend fun getGameTags(map: Map<String, Any?>): Flow<MutableList<GameTagsInfo>> {
        return gameTagsFetch(map).flowOn(Dispatchers.IO)
    }

    suspend fun getPayChannel(map: Map<String, String>): Flow<JokePayChannelBean> {
        return flow { GetChannelFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getSdkPayOrder(map: Map<String, Any?>): Flow<SdkPayOrderBean> {
        return giftOrderNoFetch(map).flowOn(Dispatchers.IO)
    }

    suspend fun getConfigString(map: Map<String, Any?>): Flow<String> {
        return UpdateReadMarkFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun subscriptionByTypes(map: Map<String, Any?>): Flow<String> {
        return flowWrapper<String> { apiService.subscribeNewGameByTypes(map) }
    }

    /**
     * Four methods return Flow<ShareSuccess>: this one, getShareSuccessByParams,
     * getShareSuccessByCode and shareSuccess. Each delegates to a different package-level flow, so
     * choosing one chooses the request, not just the parameter shape.
     */
    suspend fun getShareSuccess(map: Map<String, Any?>): Flow<ShareSuccess> {
        return updateShareAppFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getShareSuccessByParams(map: Map<String, Any?>): Flow<ShareSuccess> {
        return updateUpgradeAppFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getMyAppointmentList(map: Map<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return flowWrapper { apiService.getUserGameSubscriptions(map) }
    }

    suspend fun getNewTourBookingList(map: MutableMap<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return flowWrapper { apiService.getNewGameList(map) }
    }

    suspend fun getShareSuccessByCode(map: Map<String, Any?>): Flow<ShareSuccess> {
        return upgradeAppFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getSharedUrl(map: Map<String, Any?>): Flow<String> {
        // Returns whatever String NewGameAppointmentFlow emits; getRebateString below has the same
        // shape but uses NewGameAppointmentCancelFlow.
        return NewGameAppointmentFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getRebateString(map: Map<String, Any?>): Flow<String> {
        return NewGameAppointmentCancelFlow(map).flowOn(Dispatchers.IO)
    }

    /**
     * 消息标记已读
     */
    suspend fun setMsgReadIdState(map: MutableMap<String, Any?>): Flow<Unit> {
        return flowWrapper<Unit> { apiService.sendMessageRead(map) }
    }

    suspend fun vipCustomerInfo(map: MutableMap<String, String>): Flow<CommonActivityInfo> {
        return flowWrapper { apiService.getLastUnreadNotice(map) }
    }

    suspend fun getNoticeDetails(map: Map<String, Any?>): Flow<NoticeDetails> {
        return flowWrapper { apiService.getNoticeDetails(map) }
    }

    suspend fun getGiftBag(map: Map<String, Any?>): Flow<GiftBagEntity> {
        // Resolves to the member vipGiftDetail at the end of the class, so this request goes
        // through the service from the apiService() function rather than the apiService property.
        return vipGiftDetail(map).flowOn(Dispatchers.IO)
    }

    suspend fun lightCommentAdd(map: MutableMap<String, Any?>): Flow<Unit> {
        return flowWrapper<Unit> { apiService.addLightComment(map) }
    }

    suspend fun getOpenServiceDateTab(map: Map<String, Any?>): Flow<MutableList<OpenServiceTimeEntity>> {
        return flowWrapper { apiService.getOpenServiceDateTabs(map) }
    }

    suspend fun getAppList(map: Map<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return appShareListFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getAppVipGift(map: Map<String, Any?>): Flow<AppVipGiftEntity> {
        // As with getGiftBag, this resolves to the member vipGiftList, one of the member builders
        // that emit a single data() value.
        return vipGiftList(map).flowOn(Dispatchers.IO)
    }

    suspend fun lightCommentCancel(map: MutableMap<String, Any?>): Flow<Unit> {
        return flowWrapper<Unit> { apiService.cancelLightComment(map) }
    }

    suspend fun getOpenServiceList(map: Map<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return flowWrapper { apiService.getOpenServiceList(map) }
    }

    suspend fun getNoticeString(map: Map<String, Any?>): Flow<String> {
        return appPraiseFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getOpenServiceTodayList(map: Map<String, Any?>): Flow<OpenServiceTodayEntity> {
        return flowWrapper { apiService.getTodayOpenServiceList(map) }
    }

    suspend fun getActivityList(map: Map<String, String>): Flow<MutableList<ActivityEntity>> {
        return flow { ActivityListFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getLimitTaskList(map: Map<String, Any?>): Flow<MutableList<LimitTaskInfo>> {
        return flow { LimitTaskFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getShareRewardList(map: Map<String, Any?>): Flow<MutableList<ShareRewardBean>> {
        return rewardRecordFetch(map).flowOn(Dispatchers.IO)
    }

    suspend fun getCommentReplyById(map: Map<String, Any?>): Flow<CommentReplyInfo> {
        return appReplyListFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun listActivityByAppId(map: MutableMap<String, Any?>): Flow<GameActivityVosEntity> {
        return flowWrapper { apiService.getGameActivityVos(map) }
    }

    suspend fun listHistoryActivityByAppId(map: MutableMap<String, Any?>): Flow<MutableList<GameActivityEntity>> {
        return flowWrapper { apiService.getHistoryActivityList(map) }
    }

    suspend fun getGiftTab(map: Map<String, Any?>): Flow<GiftTabEntity> {
        return flow { BagCountFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getGameGift(map: Map<String, Any?>): Flow<GameGiftEntity> {
        return flow { ListByAppIdFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getRebateGiftCodeList(map: Map<String, Any?>): Flow<RebateGiftCodeListBean> {
        return flow { RebateGiftBagFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getGiftDetails(map: Map<String, Any?>): Flow<GiftDetailsEntity> {
        return giftDetailsFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getCommentListByKey(map: Map<String, Any?>): Flow<MutableList<CommentListInfo>> {
        return MyCommentFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getAppListAlt(map: Map<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return MyPlayListFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun batchCancelCollection(map: Map<String, Any?>): Flow<String> {
        return flowWrapper<String> { apiService.cancelFavoriteBatch(map) }
    }

    suspend fun getBrowseHistoryList(map: MutableMap<String, String>): Flow<MutableList<BrowseHistoryEntity>> {
        return flowWrapper { apiService.getBrowseHistory(map) }
    }

    suspend fun getNoticeRebate(map: Map<String, Any?>): Flow<NoticeRebateBean> {
        return flow { RebateUnreadInfoFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun batchCancelPlay(map: Map<String, Any?>): Flow<String> {
        return flowWrapper<String> { apiService.cancelPlayAppBatch(map) }
    }

    suspend fun getARewardBean(map: Map<String, Any?>): Flow<ARewardBean> {
        // Resolves to the member getRewardComment, which makes one request and emits its data()
        // once.
        return getRewardComment(map).flowOn(Dispatchers.IO)
    }

    suspend fun praiseString(map: Map<String, Any?>): Flow<String> {
        return batchVisitReportFetch(map).flowOn(Dispatchers.IO)
    }

    suspend fun getRewardInformation(map: Map<String, Any?>): Flow<RewardInformationBean> {
        // Resolves to the member getRewardInfo; the declared RewardInformationBean is the type its
        // data() must produce.
        return getRewardInfo(map).flowOn(Dispatchers.IO)
    }

    suspend fun reaSonList(map: Map<String, Any?>): Flow<MutableList<ReportReasonEntity>> {
        return reasonListFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun praiseCancel(map: MutableMap<String, Any?>): Flow<Unit> {
        return flowWrapper<Unit> { apiService.cancelPraise(map) }
    }

    suspend fun recommendGameList(map: MutableMap<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return flowWrapper { apiService.recommendGameList(map) }
    }

    suspend fun getPayResult(p0: String): Flow<PayResultBean> {
        // Takes a single String rather than a map and passes it unchanged to QueryOrderFlow.
        return QueryOrderFlow(p0).flowOn(Dispatchers.IO)
    }

    suspend fun checkForUpdates(map: MutableMap<String, Any?>): Flow<ModUpdateVersion> {
        return flowWrapper { apiService.checkForUpdates(map) }
    }

    suspend fun modifyContact(map: Map<String, Any?>): Flow<String> {
        return modifyContactFetch(map).flowOn(Dispatchers.IO)
    }

    suspend fun getContactString(map: Map<String, Any?>): Flow<String> {
        return flow { AskUpdateFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getCommentReply(map: Map<String, Any?>): Flow<CommentReplyInfo> {
        return specialReplyListFetch(map).flowOn(Dispatchers.IO)
    }

    suspend fun getRechargeGiftList(map: Map<String, Any?>): Flow<MutableList<RechargeGiftListEntity>> {
        // Backed by the member rechargeBagList, so the request uses the apiService() route instead
        // of flowWrapper.
        return rechargeBagList(map).flowOn(Dispatchers.IO)
    }

    suspend fun getCommentScoreInfo(map: Map<String, Any?>): Flow<CommentScoreInfo> {
        return appStatisticsFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun checkScore(map: MutableMap<String, Any?>): Flow<ScoreInfo> {
        return flowWrapper { apiService.checkScore(map) }
    }

    suspend fun getCommentString(map: Map<String, Any?>): Flow<String> {
        return flow { ReceiveWholeFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getRechargeGiftDetails(map: Map<String, Any?>): Flow<RechargeGiftDetailsEntity> {
        return receiveGift(map).flowOn(Dispatchers.IO)
    }

    suspend fun submitScore(map: MutableMap<String, Any?>): Flow<Unit> {
        return flowWrapper<Unit> { apiService.submitScore(map) }
    }

    suspend fun getShareInfo(map: Map<String, Any?>): Flow<ShareInfoEntity> {
        return shareInfoFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun submitComment(map: Map<String, Any?>): Flow<CommentSuccessInfo> {
        // AddAppCommentFlow is created inside the outer builder; the outer flow completes once the
        // inner one does, and any exception it throws reaches the collector.
        return flow { AddAppCommentFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getVipPrivilege(map: Map<String, Any?>): Flow<VipPrivilegeEntity> {
        return allPrivilegeFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getStrategyList(map: MutableMap<String, Any?>): Flow<MutableList<StrategyListInfo>> {
        return flowWrapper { apiService.getStrategyList(map) }
    }

    suspend fun submitCommentReply(p0: Map<String, Any?>): Flow<CommentSuccessInfo> {
        // Backed by the member addAppReply; submitCommentFeedback below uses the member
        // addSpecialComment the same way, and both emit CommentSuccessInfo.
        return addAppReply(p0).flowOn(Dispatchers.IO)
    }

    suspend fun getReportDetails(map: Map<String, Any?>): Flow<ReportDetailsInfo> {
        return reportDetailsFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun submitCommentFeedback(map: Map<String, Any?>): Flow<CommentSuccessInfo> {
        return addSpecialComment(map).flowOn(Dispatchers.IO)
    }

    suspend fun getSingleAppList(map: MutableMap<String, String>): Flow<NewGamePublishEntity> {
        return flowWrapper { apiService.getSingleGamePublish(map) }
    }

    suspend fun allTopic(pageName: String, map: MutableMap<String, String>): Flow<TopicEntity> {
        // The only method here that uses layoutApiService, built from BmLayoutDomainRetrofit;
        // pageName is passed as its own argument ahead of the query map.
        return flowWrapper { layoutApiService.getPageLayout(pageName, map) }
    }

    suspend fun submitCommentImage(map: Map<String, Any?>): Flow<CommentSuccessInfo> {
        return addSpecialReplyFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getWechatOfficial(map: Map<String, Any?>): Flow<WechatOfficialEntity> {
        return wechatOfficialFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getCommonSingleConfig(map: String): Flow<CommonSingleConfig> {
        // The parameter called map is a String and is forwarded unchanged to
        // getCommonSingleConfig.
        return flowWrapper { apiService.getCommonSingleConfig(map) }
    }

    suspend fun specialTopic(map: Map<String, String>): Flow<CommentScore> {
        return flowWrapper { apiService.getSpecialTopicCommentScore(map) }
    }

    suspend fun specialGame(map: Map<String, String>): Flow<MutableList<AppInfoEntity>> {
        return flowWrapper { apiService.getAppList(map) }
    }

    suspend fun specialDetails(map: Map<String, String>): Flow<ThematicDetailsInfo> {
        return flowWrapper { apiService.getThematicDataId(map) }
    }

    suspend fun getCommentList(map: Map<String, Any?>): Flow<MutableList<CommentListInfo>> {
        return appCommentFlow(map).flowOn(Dispatchers.IO)
    }

    /**
     * 查询用户是否是Vip
     */
    suspend fun getVipStatus(map: Map<String, Any?>): Flow<BmUserVipStatusInfo> {
        return checkVipFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getRebateToken(map: Map<String, String>): Flow<String> {
        return CancelCollectFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getGameVouchersList(map: Map<String, Any?>): Flow<GameVouchersBean> {
        return exclusiveList(map).flowOn(Dispatchers.IO)
    }

    suspend fun rebateActivityDetails(map: MutableMap<String, Any?>): Flow<RebateDetailsEntity> {
        return flowWrapper { apiService.getRebateActivityDetails(map) }
    }

    suspend fun fetchGameVouchers(map: Map<String, Any?>): Flow<GameVouchersBean> {
        // Same result type as getGameVouchersList, but sourced from ExclusiveListNotLoginFlow,
        // which is only created once the outer flow is collected.
        return flow { ExclusiveListNotLoginFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun getBillPage(map: Map<String, Any?>): Flow<ModelPageInfo<BillBean>> {
        return billListFetch(map).flowOn(Dispatchers.IO)
    }



    /**
     * Counterpart of subscriptionByTypes, with the same map type and String result, but routed to
     * cancelNewGameSubscriptionByTypes.
     */
    suspend fun cancelSubscriptionByTypes(map: Map<String, Any?>): Flow<String> {
        return flowWrapper<String> { apiService.cancelNewGameSubscriptionByTypes(map) }
    }

    suspend fun userReport(map: Map<String, Any?>): Flow<String> {
        // The package name is required. An unqualified userReport(map) would resolve to this
        // member first and call itself endlessly, instead of reaching the package-level function.
        return app.repo2.userReport(map).flowOn(Dispatchers.IO)
    }

    suspend fun bmdExchange(map: Map<String, Any?>): Flow<BmdGiftCdkEntity> {
        return flowWrapper { apiService.exchangeSyvimexVirtualProduct(map) }
    }

    suspend fun shareSuccess(map: Map<String, Any?>): Flow<ShareSuccess> {
        return shareAppFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getAppInfoList(map: Map<String, Any?>): Flow<MutableList<AppInfoEntity>> {
        return collectListFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun quickReviewList(map: MutableMap<String, Any?>): Flow<MutableList<QuickReviewInfo>> {
        return flowWrapper { apiService.getDefaultQuickReviews(map) }
    }

    suspend fun getSandboxShareInfo(map: Map<String, String>): Flow<BmShareInfo> {
        return flowWrapper { apiService.getShareContent(map) }
    }

    suspend fun getGameInfo(map: MutableMap<String, String?>, map2: MutableMap<String, String>): Flow<GameInfoEntity> {
        // Two maps select the two-argument getAppInfo member below rather than the one-map suspend
        // getAppInfo above. The MutableMap of String to String? is accepted where a read-only Map
        // of the same types is expected.
        return getAppInfo(map, map2).flowOn(Dispatchers.IO)
    }

    suspend fun getSpecialString(map: MutableMap<String, String>): Flow<String> {
        return collectFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getEvaluateString(map: Map<String, Any?>): Flow<String> {
        return redPointCancelFlow(map).flowOn(Dispatchers.IO)
    }

    suspend fun getAppListByDate(map: MutableMap<String, String>): Flow<MutableList<AppInfoEntity>> {
        return flowWrapper { apiService.getListByDate(map) }
    }

    suspend fun fetchStringByMap(map: Map<String, Any?>): Flow<String> {
        return flow { ShareableAppFlow(map).collect(this) }.flowOn(Dispatchers.IO)
    }

    /**
     * These properties come after the methods but are initialized in declaration order when
     * AppRepo is constructed, so each service is created from a Retrofit holder that already
     * exists.
     */
    val layoutRetrofit = BmLayoutDomainRetrofit.getInstance()
    val layoutApiService = layoutRetrofit.getApiService(AppApiService::class.java)
    /**
     * The apiService property, which every flowWrapper lambda here uses, comes from
     * getInstance1(). The member builders below call getInstance() through apiService(), so the
     * two routes use different accessors.
     */
    val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
    /**
     * In expressions like apiService.getAppDataList(map), the name without parentheses resolves to
     * this property; apiService() with parentheses resolves to the private function.
     */
    val apiService: AppApiService = apiDomainRetrofit.getApiService(AppApiService::class.java)


    /**
     * Looked up on each call rather than stored, so every member flow below asks
     * ApiDomainRetrofit.getInstance() for its service when it runs.
     */
    private fun apiService() = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)

    /**
     * The app request with appParams and the peripheral request with peripheralParams run one
     * after the other inside the builder, so neither starts before collection. The peripheral
     * request is made whatever status the app response carries. Exactly one GameInfoEntity is
     * emitted; an exception from either call or cast ends the flow without emitting anything.
     */
    fun getAppInfo(appParams:Map<String, String?>, peripheralParams:Map<String, String>) = flow{
        // Inside this block, the cast on the peripheral response's data() requires a non-null
        // PeripheralInformationEntity; any other value throws during collection, before the status
        // is examined.
        apiService().getAppById(appParams).let { appEntity ->
            val peripheralInformationEntity =
                apiService().getPeripheralAppInfo(peripheralParams).data() as PeripheralInformationEntity
            // status 22401010: emit only the status, without app info
            if (!TextUtils.isEmpty(appEntity.status.toString()) &&
                TextUtils.equals("22401010", appEntity.status.toString())) {
                // The status is compared as text, so a status of 22401010 yields
                // GameInfoEntity(null, peripheral info, "22401010"), and the app response's data()
                // is never read or cast.
                emit(
                    GameInfoEntity(
                        null,
                        peripheralInformationEntity,
                        appEntity.status.toString()
                    )
                )
            } else {
                // Any other status, for example 0, lands here: data() is cast to AppInfoEntity and
                // the third slot is null. Callers can tell the two branches apart by which of the
                // first and third arguments is null.
                emit(
                    GameInfoEntity(
                        appEntity.data() as AppInfoEntity,
                        peripheralInformationEntity,
                        null
                    )
                )
            }
        }
    }

    /**
     * Each member builder from here on makes one request when collected and emits that response's
     * data() once. None of them applies flowOn, and the public methods above that reach them add
     * Dispatchers.IO themselves.
     */
    fun getRewardInfo(p: Map<String, Any?>) = flow{
        emit(apiService().getRewardInfo(p).data())
    }

    /**
     * Reached from getAppVipGift, whose declared Flow<AppVipGiftEntity> is the type this data()
     * must produce.
     */
    fun vipGiftList(p: Map<String, Any?>) = flow{
        emit(apiService().getVipGiftList(p).data())
    }

    /**
     * Reached from getRechargeGiftList; the emitted value has to be the MutableList of
     * RechargeGiftListEntity that method declares.
     */
    fun rechargeBagList(p: Map<String, Any?>) = flow{
        emit(apiService().getRechargeGiftList(p).data())
    }

    /**
     * Backs getGiftBag, whose declared GiftBagEntity element type must match what data() returns
     * here.
     */
    fun vipGiftDetail(p: Map<String, Any?>) = flow{
        emit(apiService().getVipGiftBagDetail(p).data())
    }

    /**
     * Backs getARewardBean, whose declared element type is ARewardBean.
     */
    fun getRewardComment(p: Map<String, Any?>) = flow{
        emit(apiService().getRewardComment(p).data())
    }

    /**
     * Backs submitCommentFeedback; the single emission is the CommentSuccessInfo from
     * addSpecialTopicComment.
     */
    fun addSpecialComment(p: Map<String, Any?>) = flow{
        emit(apiService().addSpecialTopicComment(p).data())
    }

    /**
     * Backs submitCommentReply and emits the same CommentSuccessInfo type as addSpecialComment,
     * but from addAppReply.
     */
    fun addAppReply(params: Map<String, Any?>) = flow{
        emit(apiService().addAppReply(params).data())
    }
}
