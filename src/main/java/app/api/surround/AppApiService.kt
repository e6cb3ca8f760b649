/*
 * Declares the Retrofit endpoints the app center calls, covering game gallery and tags, gift bags
 * and CDKs, activities, favorites and subscriptions, open-service lists, comments and scores,
 * sharing and rewards, vouchers and messages. Retrofit builds the implementation from the
 * annotations, and each suspend call sends one HTTP request and decodes the body through the
 * configured converter. Every method except createGiftBagOrder decodes into the ApiResponse
 * envelope. Most GET methods put a caller-built map into the query string, and the @FormUrlEncoded
 * POST methods send their map as a form body. The interface keeps no state and requires no call
 * order; any sequence between related calls, such as loading a list before its details, is up to
 * the callers.
 */
package app.api.surround

import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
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
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.NewGamePublishEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPrivilegeEntity
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.ShareRewardBean


import base.ApiServiceBase

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AppApiService : ApiServiceBase {

    /**
     * 获取画廊tab标签列表
     */
    @GET("api/app-new/v1/game-tag/list")
    suspend fun getGameTagFilters(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<FilterCriteriaCollectionEntity>

    /**
     * 获取画廊app列表
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppList(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>


    /**
     * 获取app活动列表
     */
    @GET("api/app-surround/v2/game-activity/list-activity-by-appId")
    suspend fun getGameActivityVos(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GameActivityVosEntity>

    /**
     * 获取app礼包列表
     */
    @GET("api/app-surround/v5/gift-bag/list-by-app-id")
    suspend fun getGameGiftList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GameGiftEntity>


    /**
     * Shares the v5 gift-bag prefix with the list, detail and get-cdk calls, but decodes into
     * GiftTabEntity rather than GameGiftEntity. A screen that shows both the count and the list
     * therefore makes two independent requests. Nothing here orders them, so either response may
     * arrive first. The map keys and values are copied into the query string as described on the
     * interface.
     */
    @GET("api/app-surround/v5/gift-bag/bag-count")
    suspend fun getGiftBagCount(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftTabEntity>

    /**
     * 获取礼包详情
     */
    @GET("api/app-surround/v5/gift-bag/detail")
    suspend fun getGiftDetails(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftDetailsEntity>

    /**
     * 获取可领取的礼包列表
     */
    @GET("api/app-surround/v6/gift-bag/can-draw-list")
    suspend fun getAvailableGiftBags(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AvailableGiftBagEntity>

    /**
     * 获取用户已领取的礼包cdk列表
     */
    @GET("api/app-surround/v6/gift-bag/user-cdk-list")
    suspend fun getReceivedGiftCdkList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ReceivedGiftCdkInfo>

    /**
     * 获取充值礼包列表
     */
    @GET("api/app-surround/v1/gift-bag/recharge-bag-list")
    suspend fun getRechargeGiftList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<RechargeGiftListEntity>>

    /**
     * 获取充值礼包详情
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/recharge-bag")
    suspend fun getRechargeGiftDetails(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RechargeGiftDetailsEntity>

    /**
     * 获取相关攻略信息
     */
    @GET("")
    suspend fun getStrategyList(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<StrategyListInfo>>


    // 获取游戏历史活动列表
    @GET("api/app-surround/v1/game-activity/list-history-activity-by-appId")
    suspend fun getHistoryActivityList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<GameActivityEntity>>

    /**
     * 获取平台活动列表
     */
    @GET("api/activity-new/v1/activity/list")
    suspend fun getActivityList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<ActivityEntity>>

    /**
     * 按位置编码获取活动
     */
    @GET("api/activity-new/v1/activity/get-by-position-codes")
    suspend fun getActivitiesByPositionCodes(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableMap<String, MutableList<BmActivityEntity>>>

    /**
     * 查询最新资讯
     */
    @GET("api/new-message/v2/notice/last-unread")
    suspend fun getLastUnreadNotice(
        @QueryMap options: Map<String, String>,
    ): ApiResponse<CommonActivityInfo>


    /**
     * 查询用户消息详情
     */
    @GET("api/new-message/v1/notice/details")
    suspend fun getNoticeDetails(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): ApiResponse<NoticeDetails>

    /**
     * 获取用户游戏订阅列表
     */
    @GET("api/app-new/v1/app/list-user-game-subscript")
    suspend fun getUserGameSubscriptions(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 根据id获取app信息
     */
    @GET("api/app-new/v1/app/getById")
    suspend fun getAppById(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AppInfoEntity>

    /**
     * 获取浏览记录
     */
    @GET("api/app-new/v1/app/browse-history")
    suspend fun getBrowseHistory(@QueryMap params: Map<String, String>): ApiResponse<MutableList<BrowseHistoryEntity>>

    /**
     * 上报用户行为
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/user/report-behavior")
    suspend fun reportUserBehavior(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    /**
     * 刪除用户收藏游戏
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/cancel")
    suspend fun cancelFavorite(
        @FieldMap params: Map<String, @JvmSuppressWildcards String>,
    ): ApiResponse<String>

    /**
     * 获取推荐游戏列表
     */
    @GET("api/app-new/v1/app/recommend")
    suspend fun recommendGameList(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 收藏游戏
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/collect")
    suspend fun collectFavorite(
        @FieldMap params: Map<String, @JvmSuppressWildcards String>,
    ): ApiResponse<String>

    /**
     * 批量删除用户收藏游戏
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-cancel")
    suspend fun cancelFavoriteBatch(
        @FieldMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): ApiResponse<String>

    /**
     * 获取收藏的所有游戏
     */
    @GET("api/app-surround/v1/user-favorite/list")
    suspend fun getFavoriteList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 获取新游戏列表
     */
    @GET("api/app-new/v1/app-data/list-new-game")
    suspend fun getNewGameList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 订阅首发游戏
     */
    @FormUrlEncoded
    @POST("api/app-new/v2/new-game/subscription")
    suspend fun subscribeNewGame(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 取消订阅首发游戏
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel")
    suspend fun cancelNewGameSubscription(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 获取游戏开服数据列表
     */
    @GET("api/app-surround/v1/kaifu/list")
    suspend fun getOpenServiceList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 当天开服列表
     */
    @GET("api/app-surround/v1/kaifu/list/today")
    suspend fun getTodayOpenServiceList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<OpenServiceTodayEntity>

    /**
     * 开服日期tab
     */
    @GET("api/app-surround/v1/kaifu/date-tab")
    suspend fun getOpenServiceDateTabs(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<OpenServiceTimeEntity>>

    /**
     * 订阅首发游戏
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-by-types")
    suspend fun subscribeNewGameByTypes(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 取消订阅首发游戏
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel-by-types")
    suspend fun cancelNewGameSubscriptionByTypes(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 获取评论列表
     */
    @GET("api/comment/v1/comment/app/list")
    suspend fun getAppCommentList(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any?>,
    ): ApiResponse<MutableList<CommentListInfo>>

    /**
     * 获取app评论分数信息
     */
    @GET("api/comment/v1/target-statistics/app")
    suspend fun getAppCommentScore(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any?>,
    ): ApiResponse<CommentScoreInfo>


    /**
     *  获取用户回复列表
     *
     */
    @GET("api/comment/v2/reply/app/list")
    suspend fun getAppReplyList(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any?>,
    ): ApiResponse<CommentReplyInfo>

    @GET("api/platform/v1/share-content/get")
    suspend fun getShareContent(
        @QueryMap params: Map<String, String>,
    ): ApiResponse<BmShareInfo>

    /**
     * 获取分享内容
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShareInfoEntity>


    @POST("api/app-surround/v1/gift-bag/order")
    @FormUrlEncoded
    suspend fun createGiftBagOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): SdkPayOrderBean

    /**
     * 获取收藏和升级需求列表
     */
    @GET("api/app-surround/v1/user-play-app/list")
    suspend fun getUserPlayAppList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 升级需求-接受
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-upgrading-demand/accept")
    suspend fun acceptUpgradingDemand(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 取消收藏和升级需求
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-play-app/batch-cancel")
    suspend fun cancelPlayAppBatch(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * Reads the user's score state through a GET on the comment service and decodes it into
     * ScoreInfo from the sandbox bean package, not the appcenter one. Writing a score goes through
     * submitScore, a separate form POST that returns ApiResponse<Unit>. A caller that refreshes
     * the score after submitting must therefore issue this request again; the submit response
     * carries no ScoreInfo.
     */
    @GET("api/comment/v1/user-score/check")
    suspend fun checkScore(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ScoreInfo>

    /**
     * 检查版本更新
     */
    @GET("api/platform/v1/version/check-for-updates")
    suspend fun checkForUpdates(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ModUpdateVersion>

    /**
     * This path starts with the segment order "taurus/api", while the voucher and visit-report
     * endpoints use "api/taurus". Both are relative, so they resolve to different paths under the
     * same base URL. The string has to match what the server serves, and normalizing it to the
     * other form would change the request target. The privileges arrive as one VipPrivilegeEntity
     * inside the envelope.
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getAllVipPrivileges(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<VipPrivilegeEntity>

    /**
     * The data is a ModelPageInfo<BillBean>, a generic page wrapper nested inside the envelope.
     * Retrofit passes the full generic return type to the converter, so BillBean is known when
     * decoding the items. Which page and how many rows come back depends only on the keys the
     * caller puts in the map. Nothing in this method tracks paging between calls.
     */
    @GET("taurus/api/consume/bill")
    suspend fun getConsumeBills(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ModelPageInfo<BillBean>>

    @PUT("api/platform/v1/rebate-props/update-read-mark")
    suspend fun updateRebateReadMark(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * A successful response can carry no data (data() then hands out null), and callers must
     * handle that case as well as a failed code.
     */
    @GET("api/platform/v1/rebate-props/list-gift-bag")
    suspend fun getRebateGiftBagList(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RebateGiftCodeListBean>

    /**
     * Here as well an envelope with an empty data field still decodes, and the caller sees null
     * instead of an error.
     */
    @GET("api/platform/v1/rebate-props/get-info")
    suspend fun getRebateProps(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<NoticeRebateBean>

    /**
     * 用户提交领取的礼包信息
     *
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v1/reward/user-reward")
    suspend fun submitUserReward(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>


    /**
     * 用户领取奖励详情
     */
    @GET("api/bmd-mall/v1/reward/get-reward-info")
    suspend fun getRewardInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RewardInformationBean>

    /**
     * 获取用户领取奖励记录列表
     */
    @GET("api/bmd-mall/v1/reward/record/list")
    suspend fun getRewardRecordList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<ShareRewardBean>>

    /**
     * 获取领取奖励测评
     */
    @GET("api/bmd-mall/v1/reward/get-reward-comment")
    suspend fun getRewardComment(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ARewardBean>

    /**
     * 内部分享操作
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/shareApp")
    suspend fun shareApp(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShareSuccess>

    /**
     * 获取我分享的app列表
     */
    @GET("api/app-new/v1/share/listMyShareApp")
    suspend fun getMySharedApps(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 客户端查询可分享的app
     */
    @GET("api/app-new/v1/share/shareableApp")
    suspend fun getShareableApp(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>


    /**
     * 升级应用信息
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/upgradeApp")
    suspend fun upgradeApp(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShareSuccess>

    /**
     * 更新分享应用信息
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/updateShareApp")
    suspend fun updateShareApp(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShareSuccess>

    /**
     * 升级应用信息
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/update-upgradeApp")
    suspend fun updateUpgradeApp(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShareSuccess>

    /**
     * 获取应用升级分类列表
     */
    @GET("api/app-new/v1/share/list-by-category-id")
    suspend fun getShareListByCategory(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<GameTagsInfo>>


    /**
     * 获取app活动详情
     */
    @GET("api/app-surround/v1/game-activity/rebate-activity/details")
    suspend fun getRebateActivityDetails(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RebateDetailsEntity>

    /**
     * 查询vip礼包是否需要购买
     */
    @GET("api/app-surround/v2/gift-bag/check-vip")
    suspend fun checkGiftBagVip(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<BmUserVipStatusInfo>


    /**
     * 获取会员特权礼包详情
     */
    @GET("api/app-surround/v1/gift-bag/vip-bag-detail")
    suspend fun getVipGiftBagDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftBagEntity>

    /**
     * 获取会员特权礼包列表
     */
    @GET("api/app-surround/v5/gift-bag/vip-bag-list")
    suspend fun getVipGiftList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AppVipGiftEntity>

    /**
     * 获取cdk
     */
    @GET("api/app-surround/v5/gift-bag/get-cdk")
    suspend fun getAppGiftCdk(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AppGiftCdkEntity>

    /**
     * 兑换b币商会cdk
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v2/product/exchange/syvimex/virtual")
    suspend fun exchangeSyvimexVirtualProduct(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<BmdGiftCdkEntity>

    /**
     * 获取专题评论点赞数和踩数
     */
    @GET("api/comment/v1/target-statistics/special-topic")
    suspend fun getSpecialTopicCommentScore(@QueryMap params: Map<String, String>): ApiResponse<CommentScore>

    /**
     * 专题评论点赞
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/special-topic")
    suspend fun praiseSpecialTopic(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 取消评论点赞
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/cancel")
    suspend fun cancelPraise(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    /**
     * 专题评论列表
     */
    @GET("api/comment/v1/comment/special-topic/list")
    suspend fun getSpecialTopicComments(@QueryMap params: Map<String, String>): ApiResponse<MutableList<CommentListInfo>>

    /**
     * 评论回复列表
     */
    @GET("api/comment/v2/reply/special-topic/list")
    suspend fun getSpecialTopicReplyList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommentReplyInfo>

    /**
     * 查询单项配置
     */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>


    /**
     * 弹窗获取评论模板
     */
    @GET("api/comment/v1/default-comment/list")
    suspend fun getDefaultQuickReviews(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<QuickReviewInfo>>

    /**
     * 评论接口
     */
    @FormUrlEncoded
    @POST("api/comment/v2/comment/special-topic")
    suspend fun addSpecialTopicComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * 评论对方的回复接口
     */
    @FormUrlEncoded
    @POST("api/comment/v2/reply/special-topic")
    suspend fun addSpecialTopicReply(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * 评论app接口
     */
    @FormUrlEncoded
    @POST("api/comment/v2/comment/app")
    suspend fun addAppComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * 评论对方的回复接口
     */
    @FormUrlEncoded
    @POST("api/comment/v2/reply/app")
    suspend fun addAppReply(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommentSuccessInfo>

    /**
     * 评论提交打分接口
     */
    @FormUrlEncoded
    @POST("api/comment/v1/user-score/submit")
    suspend fun submitScore(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    /**
     * 点赞评论
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/app")
    suspend fun praiseApp(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 我的评论
     */
    @GET("api/comment/v1/comment/my-comment")
    suspend fun getMyComments(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<CommentListInfo>>

    /**
     * 获取微信公众号信息
     */
    @GET("api/user/v1/wechat/get-wechat-official")
    suspend fun getWechatOfficial(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WechatOfficialEntity>

    /**
     * 两平官方折扣群 查询用户身份
     */
    @GET("api/comment/v1/light-comment/get-identity")
    suspend fun getLightCommentIdentity(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<LiangPingGroupEntity>

    /**
     * 两平官方折扣群 点亮
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/add")
    suspend fun addLightComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    /**
     * 两平官方折扣群 取消点亮
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/cancel")
    suspend fun cancelLightComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    /**
     * 用户举报：举报用户接口
     */
    @FormUrlEncoded
    @POST("api/comment/v1/accusation/add")
    suspend fun addAccusation(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 获取上报理由集合
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun reaSonList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<ReportReasonEntity>>

    /**
     * 举报理由-用戶-举报
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun userReport(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 举报信息详情
     */
    @GET("api/comment/v1/accusation/details")
    suspend fun getReportDetails(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ReportDetailsInfo>

    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun cancelFunctionBadge(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 获取云游戏体验信息
     */
    @GET("/api/app-new/v1/cloud-game/experience-info")
    suspend fun getCloudGameExperience(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CloudGameTimeEntity>

    /**
     * 获取游戏专题详情
     */
    @GET("api/layout/v1/data-special/getDataIdById")
    suspend fun getThematicDataId(@QueryMap params: Map<String, String>): ApiResponse<ThematicDetailsInfo>

    /**
     * 筛选首发游戏接口
     *
     */
    @GET("api/app-new/v1/app-data/list-single-game")
    suspend fun getSingleGamePublish(@QueryMap params: Map<String, String>): ApiResponse<NewGamePublishEntity>

    /**
     * 按日期获取游戏列表
     *
     */
    @GET("api/app-new/v1/app-data/listByDate")
    suspend fun getListByDate(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     * 获取游戏周边信息
     *
     */
    @GET("api/app-surround/v5/app/info")
    suspend fun getPeripheralAppInfo(@QueryMap params: Map<String, String>): ApiResponse<PeripheralInformationEntity>

    /**
     * app列表
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppInfoEntity>>

    /**
     *根据页面编号获取页面数据
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getPageLayout(
        @Path("pageCode") pageCode: String,
        @QueryMap map: Map<String, String>
    ): ApiResponse<TopicEntity>

    /**
     * 获取限时任务列表
     */
    @GET("api/task/v1/time-limit-task/info/list")
    suspend fun getTimeLimitTaskList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<LimitTaskInfo>>

    /**
     * 批量上报访问记录
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/common/batch-visit-report")
    suspend fun reportBatchVisit(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 获取可领取的代金券信息
     */
    @GET("api/taurus/v6/voucher/app/exclusive-list")
    suspend fun getExclusiveVouchers(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GameVouchersBean>

    /**
     * 获取游戏代金卷信息，无需登录
     */
    @GET("api/taurus/v4/voucher/without-login/app/exclusive-list")
    suspend fun getExclusiveVouchersWithoutLogin(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GameVouchersBean>

    /**
     * 领取代金券
     */
    @FormUrlEncoded
    @POST("api/taurus/v3/voucher/app/receive")
    suspend fun receiveVoucher(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 领取指定代金券
     */
    @FormUrlEncoded
    @POST("api/taurus/v4/voucher/app/receive-whole")
    suspend fun receiveWholeVoucher(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>


    /**
     * 用户消息已读
     */
    @FormUrlEncoded
    @POST("api/new-message/v1/user-message/read-by-id")
    suspend fun sendMessageRead(
        @FieldMap params:Map<String,@JvmSuppressWildcards Any?>
    ):ApiResponse<Unit>

    /**
     * 修改手机号或者新增手机号
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>
}
