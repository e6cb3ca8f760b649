/*
 * Declares the Retrofit contract that the user-center code calls for channel switches, vouchers
 * and cards, achievements, badges and red points, withdrawals, payment accounts and pay orders.
 * Each suspend method maps to one HTTP endpoint: Retrofit builds the request from the annotations,
 * sends it when a coroutine calls the method, and decodes the body into the declared type, raising
 * an HttpException for a non-success status. Callers pass parameters as maps, which become the
 * query string for GET methods and a form body for POST methods. Most methods wrap their result in
 * ApiResponse, while a few return the bean directly. No state is held here; the base URL and
 * converters come from the Retrofit instance that creates the implementation.
 */
package app.api2

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.UserInfoBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.bean.useinfo.SyvimexBeanRecordInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity

import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import base.ApiServiceBase

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this annotation Kotlin compiles a parameter such as Map<String, Any> to Map<String, ?
 * extends Object>, and Retrofit refuses wildcard parameter types when it parses a method, so
 * applying it to the whole interface keeps every map parameter usable. Extending ApiServiceBase
 * matters too: getChannel and queryOrder carry override, so those two are declared by the base
 * type and code holding only an ApiServiceBase reaches them through this interface.
 */
@JvmSuppressWildcards
interface UserCenterApi : ApiServiceBase {

    //渠道接口
    @GET("taurus/api/channelSwitch/info")
    suspend fun getChannelInfo(@QueryMap map: Map<String, Any>): ApiResponse<List<ChannelBean>>

    //渠道配置接口
    @GET("taurus/api/channelSwitch/configuration")
    suspend fun getChannelConfiguration(@QueryMap map: Map<String, String>): PayAisleInfoBean


    /**
     * 获取渠道外显
     */
    @GET("api/taurus/v1/vip-privilege/open-details")
    suspend fun getOpenDetails(@QueryMap map: Map<String, Any>): ApiResponse<OpenDetails>

    /**
     * 获取全部礼券/不区分，是否可使用
     */
    @GET("api/taurus/v2/cardVoucher/list-voucher-by-source")
    suspend fun getVouchersBySource(@QueryMap map: Map<String, Any>): ApiResponse<List<CashCouponBean>>



    /**
     * The unread total arrives as a bare Int inside ApiResponse. Because this path, like every
     * path here, has no leading slash, Retrofit resolves it relative to the base URL's path
     * instead of replacing that path.
     */
    @GET("api/new-message/v1/user-message/unread-total-num")
    suspend fun getUnreadMessageCount(
        @QueryMap map: Map<String, String>
    ): ApiResponse<Int>

    /**
     * Reads the achievement task list. The two draw methods that follow are separate form POSTs
     * with their own result types, and nothing here re-fetches this list after a draw, so a caller
     * that wants the updated list has to call this again.
     */
    @GET("api/achievement/v1/achievement-task/list")
    suspend fun getAchievementTaskList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<LeadingTheWayEntity>

    /**
     * 月度成就 领取
     */
    @FormUrlEncoded
    @POST("api/achievement/v1/achievement-task/monthly-task/draw")
    suspend fun drawMonthlyTask(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<MonthlyAchievementEntity>

    /**
     * 累计成就 领取
     */
    @FormUrlEncoded
    @POST("api/achievement/v1/achievement-task/accumulated-task/draw")
    suspend fun drawAccumulatedTask(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<AccumulatedAchievementEntity>

    //我有的成就
    @GET("api/achievement/v1/user-achievement/my-achievement")
    suspend fun getMyAchievement(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<MyAchievementEntity>

    //全部成就详情
    @GET("api/achievement/v1/user-achievement/list-details")
    suspend fun getAchievementDetails(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<AchievementDetailsEntity>>

    //累计成就 获取级别赠送列表
    @GET("api/achievement/v1/achievement-task/accumulated-task/level-list")
    suspend fun getAccumulatedLevelList(
        @QueryMap params: Map<String, String>
    ): ApiResponse<List<AchievementWayBean>>


    //红点list
    @GET("api/platform/v2/function-number/list")
    suspend fun getRedNumberList(
        @QueryMap map: Map<String, String>
    ): ApiResponse<List<RedNumberInfo>>

    /**
     * This map is typed Map<String, String>, while many others take Map<String, Any>; for the Any
     * maps Retrofit turns each value into a string, so an Int value 3 is sent as "3", but here the
     * caller must do that conversion before building the map.
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareInfo(
        @QueryMap map: Map<String, String>
    ): ApiResponse<BmShareInfo>

    //活动list
    @GET("api/platform/v1/user-ad-manage/list")
    suspend fun getActivityList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<BmActivityEntity>>

    /**
     * 渠道会员体系接口
     */
    @GET("api/taurus/v1/vip-privilege/list")
    suspend fun getVipPrivilegeList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<Map<String, List<VipPrivilegeContentBean>>>


    /**
     * 版本更新信息接口
     */
    @GET("")
    suspend fun getUpdateVersion(): ApiResponse<UpdateVersionBean>

    //测试接口
    @POST("ssproject/testDemo")
    suspend fun testDemo(@Query("param") param: String): ApiResponse<UserInfoBean>

    //BElist
    @GET("api/bmd-mall/v1/user-bmd-statement/list")
    suspend fun getSyvimexBeanRecordList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<SyvimexBeanRecordInfo>>

    //取消角标
    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun cancelFunctionBadge(
        @FieldMap params: Map<String, String>
    ): ApiResponse<String>

    //积分，BE接口
    @GET("api/bmd-mall/v1/user-bmd/get")
    suspend fun getSyvimexPeas(@QueryMap map: Map<String, String>): ApiResponse<SyvimexPeasBean>

    //获取渠道定制皮肤
    @GET("api/platform/v1/user-item/list")
    suspend fun getUserItemList(
        @QueryMap params: Map<String, String>
    ): ApiResponse<List<ContentBean>>


    /**
     * 查看是否为模块特定的用户
     */
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun checkModuleUser(@QueryMap map: Map<String, String>): ApiResponse<ModuleUserAuthenBean>

    /**
     * 任务中心入口接口
     */
    @GET("api/task/v1/task-info/list")
    suspend fun getTaskInfoList(@QueryMap map: Map<String, String>): ApiResponse<TaskCenterInfo>


    /**
     * The card voucher endpoints from here to getVoucherDetails use the taurus/api prefix with no
     * version segment, unlike the api/taurus/v1 and v2 paths elsewhere. This one returns a single
     * CardWrapBean rather than a list or a page.
     */
    @GET("taurus/api/cardVoucher/allList")
    suspend fun  getAllCardVouchers(@QueryMap map: Map<String, Any>): ApiResponse<CardWrapBean>


    /**
     * The data type is declared nullable, so callers have to check for a null page before reading
     * its items; getBmCardList and getBmCardFlowingList follow the same pattern.
     */
    @GET("taurus/api/cardVoucher/voucherList")
    suspend fun getVoucherList(@QueryMap map: Map<String, Any>): ApiResponse<ModelPageInfo<CashCouponBean>?>

    /**
     * Unlike the voucher list above, the details result is declared non-null, so no null check on
     * the page type applies here.
     */
    @GET("taurus/api/voucher/details")
    suspend fun getVoucherDetails(@QueryMap map: Map<String, Any>): ApiResponse<CashCouponDetailsBean>

    /**
     * 获取礼券数量 (项目/拆分)
     */
    @GET("api/taurus/v2/cardVoucher/query-voucher-count")
    suspend fun getVoucherCount(@QueryMap map: Map<String, Any>): ApiResponse<VouchersCountBean?>

    /**
     * 月卡数据体系 bmbCardList
     * 月卡数据体系（月卡列表）
     */
    @GET("taurus/api/cardVoucher/bmbCardList")
    suspend fun getBmCardList(@QueryMap map: Map<String, Any>): ApiResponse<ModelPageInfo<BmCardBean>?>



    /**
     * 通过tokenid获取用户游戏是否账号
     */
    @GET("taurus/api/user/getUserExtend")
    suspend fun getUserExtend(@QueryMap map: Map<String, Any>): ApiResponse<SyvimexPeas>

    //用户卡详细信息
    @GET("taurus/api/bmbCard/userDetails")
    suspend fun getBmCardDetails(@QueryMap map: Map<String, Any>): ApiResponse<BmCardBean>


    /**
     * 获取北门豆列表数据
     */
    @GET("taurus/api/bmbCard/flowingList")
    suspend fun getBmCardFlowingList(@QueryMap map: Map<String, Any>): ApiResponse<ModelPageInfo<UseRecordsBean>?>


    /**
     * v2接口
     * 积分版本接口
     * 获取积分收支记录
     */
    @GET("api/taurus/v2/bmb-income-expend/list")
    suspend fun getIncomeExpendList(@QueryMap map: Map<String, Any>): ApiResponse<List<FlowingInfo>>


    /**
     * 检查是否可以合并卡
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/user-card/check-merge-card")
    suspend fun checkMergeCard(@FieldMap map: Map<String, Any>): ApiResponse<CheckMergeCardBean>

    /**
     * 获取用户在对应游戏下的信息
     */
    @GET("api/taurus/v1/user/getUserExtendMore")
    suspend fun getUserExtendMore(): ApiResponse<SyvimexPeas>


    /**
     * 用户卡合卡
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/user-card/merge-card")
    suspend fun mergeCard(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/apply")
    suspend fun applyWithdrawal(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * Marks withdrawal records as read; the count that getWithdrawalUnreadNum returns is therefore
     * expected to change afterwards, and that count has to be fetched again to show it.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/read")
    suspend fun markWithdrawalRead(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * Returns a plain List with no ModelPageInfo wrapper, unlike the paged card and voucher
     * endpoints, so the result carries no page metadata.
     */
    @GET("api/taurus/v1/withdrawal/record-list")
    suspend fun getWithdrawalRecordList(@QueryMap map: Map<String, Any?>): ApiResponse<List<WithdrawalRecordEntity>>

    //提现
    //提现信息页面获取
    @GET("api/taurus/v1/withdrawal/page-info")
    suspend fun getWithdrawalPageInfo(@QueryMap map: Map<String, Any?>): ApiResponse<WithdrawalInfoEntity>

    /**
     * The unread number comes back as a String, not an Int; parsing it with toIntOrNull turns "3"
     * into 3 and a non-numeric value into null instead of throwing.
     */
    @GET("api/taurus/v1/withdrawal/get-unread-num")
    suspend fun getWithdrawalUnreadNum(@QueryMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * The qualification check yields only a String in ApiResponse and no typed bean, so any detail
     * about the outcome has to be read from the wrapper or that string.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/check-apply-qualification")
    suspend fun checkWithdrawalQualification(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * Totals come back as one TotalWithdrawalAmountEntity; as a GET, its map becomes the query
     * string, and the same no-null rule for map entries applies.
     */
    @GET("api/taurus/v1/withdrawal/record-summary")
    suspend fun getWithdrawalSummary(@QueryMap map: Map<String, Any?>): ApiResponse<TotalWithdrawalAmountEntity>

    /**
     * Cancelling is a form POST whose String result carries no updated record, so the record list
     * and summary above have to be requested again to reflect the change.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/cancel")
    suspend fun cancelWithdrawal(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * Lists the saved payment accounts. The add and remove POSTs below return only a String, so
     * this list must be fetched again after either one to show the new state.
     */
    @GET("api/taurus/v1/payment-account/list")
    suspend fun getPaymentAccountList(@QueryMap map: Map<String, Any?>): ApiResponse<List<PaymentAccountEntity>>

    /**
     * Adds an account from the form fields in the map; the map is sent as the request body, not as
     * the query string.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/payment-account/add")
    suspend fun addPaymentAccount(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * Removes an account using the form fields in the map; like add, it returns no account data,
     * so the caller refreshes through getPaymentAccountList.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/payment-account/remove")
    suspend fun removePaymentAccount(@FieldMap map: Map<String, Any?>): ApiResponse<String>



    /**
     * 获取该用户全部可以使用的礼券列表
     */
    @GET("api/taurus/v1/user-voucher/list")
    suspend fun getUserVoucherList(@QueryMap map: Map<String, Any>): ApiResponse<List<UseVoucherBean>>



    /**
     * 批量收藏
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-collect")
    suspend fun batchCollectFavorites(@FieldMap map: Map<String, String>): ApiResponse<String>


    /**
     * 获取用户信息
     */
    @GET("api/platform/v1/user/info")
    suspend fun getCommunityUserInfo(@QueryMap map: Map<String, Any?>): ApiResponse<BmCommunityUserInfoEntity>

    /**
     * 获取用户角标信息
     * @param params
     */
    @GET("api/platform/v2/function-badge/list")
    suspend fun getRedPointList(@QueryMap params: Map<String, String>): ApiResponse<List<RedPointInfo>>

    /**
     * 获取游戏下载开关（防沉迷）
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getGameDownloadSwitch(
        @QueryMap map: Map<String, String>,
        @Query("appVersion") appVersion: Int
    ): ApiResponse<AntiAddictionBean>

    /**
     * 获取升级小助手的提醒信息
     */
    @GET("api/taurus/v1/vip/new-rule-upgrade-tips")
    suspend fun getUpgradeTips(@QueryMap map: Map<String, String>): ApiResponse<UpgradeTipsBean>

    /** 创建八门币充值订单 */
    @FormUrlEncoded
    @POST("api/taurus/v2/pay/bmbPay")
    suspend fun bmbPayV2(@FieldMap map: Map<String, String>): SdkPayOrderBean

    /** 支付通道 */
    @GET("api/taurus/v1/pay/channel")
    override suspend fun getChannel(@QueryMap map: Map<String, String>): JokePayChannelBean

    /** 订单支付结果 */
    @GET("api/taurus/v1/pay/query-order")
    override suspend fun queryOrder(@Query("orderNo") orderNo: String): ApiResponse<PayResultBean>

}
