/*
 * Declares the Retrofit endpoints behind the account-trading screens: the market listings, buying
 * and paying for goods, sellers' goods applications, account recycling, treasure accounts,
 * expected-price watching, red-dot badges and a few shared user and config calls. Each member is a
 * suspend function that Retrofit turns into one HTTP request when called from a coroutine. Most
 * requests take their parameters as one untyped map: GET calls send it as query parameters, and
 * POST calls marked @FormUrlEncoded send it as a form body. Most results arrive in the ApiResponse
 * wrapper, while getFuzzySearchList returns a bare list.
 */
package accounttransaction.http

import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.accounttransaction.bean.CommodityBean
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.NewTreasureBean
import com.torvenix.accounttransaction.bean.RecentPlayBean
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean
import com.torvenix.accounttransaction.bean.ServiceNameBean
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

@JvmSuppressWildcards
interface AccountTransactionApi {

    /** One page of goods of a listing: type "sale" the goods on sale, "clinch" the goods sold. */
    @GET("api/account-trans/v1/goods-info/{type}/list")
    suspend fun getTransactionList(@Path(value = "type") type: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AtHomeBean>>

    /**
     * 游戏名称模糊搜索
     */
    @GET("api/account-trans/v1/goods-info/sale-goods-list")
    suspend fun getFuzzySearchList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): List<AtSearchEntity>

    /**
     * 交易模块，功能模块，消息提醒接口
     */
    @GET("api/account-trans/v1/common/function-badge")
    suspend fun getFunctionBadge(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TradingRedDotBean>

    /**
     * 查询多类消息模块的红点
     */
    @GET("api/account-trans/v1/common/tab-badge")
    suspend fun getTabBadge(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<TradingComTabRedDotBean>>


    /**
     * 购买账号
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/buy")
    suspend fun buyGoods(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApplyBean>

    /**
     * 获取商品状态
     */
    @GET("api/account-trans/v1/goods/goods-status")
    suspend fun getGoodsStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TradingCommodityInfo>

    /**
     * 我要买号推荐商品
     */
    @GET("api/account-trans/v1/goods-info/sale/official-selection")
    suspend fun getOfficialSelection(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AtHomeBean>>

    /**
     * 游戏商品详情信息
     */
    @GET("api/account-trans/v1/goods-info/{path}/details")
    suspend fun getCommodityDetails(@Path(value = "path") path: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommodityBean>

    /**
     * Runs under the app-new prefix, not account-trans, so it works against the user's
     * played-games data. It takes its filters as query parameters and returns the matching games
     * as GameEntity items inside ApiResponse, the same element type getUserPlayedGames returns.
     */
    @GET("api/app-new/v1/user-played/search")
    suspend fun searchUserPlayedGames(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<GameEntity>>

    @FormUrlEncoded
    @POST("api/app-new/v1/user-played/list")
    suspend fun getUserPlayedGames(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<GameEntity>>

    /**
     * 提交商品申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v2/goods-application/submit")
    suspend fun submitGoodsApplicationV2(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApplyBean>

    /**
     * 取消商品申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-application/cancel")
    suspend fun cancelGoodsApplication(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    // 以下是回收账号相关接口

    /**
     * 用户申请回收的应用列表
     */
    @GET("api/account-trans/v1/recycle-records/user")
    suspend fun getUserRecycleRecords(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RecoveryRecordBean>>

    /**
     * 用户回收统计
     */
    @GET("api/account-trans/v1/recycle-records/total/user")
    suspend fun getUserRecycleRecordsTotal(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * 评估账号价值
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/recycle-application/assess-value")
    suspend fun assessAccountValue(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AccountValueBean>

    /**
     * 提交回收申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/recycle-application/submit")
    suspend fun submitRecycleApplication(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>


    /**
     * 重新提交商品申请
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-application/resubmit")
    suspend fun resubmitGoodsApplication(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>


    /**
     * 获取游戏名称相关信息
     */
    @GET
    suspend fun getServiceName(@Url url: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ServiceNameBean>


    /**
     * 商品应用列表
     */
    @GET("api/account-trans/v1/goods-application/records/user")
    suspend fun getUserGoodsApplicationRecords(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<InAuditBean>>

    /**
     * 商品应用详情
     */
    @GET("api/account-trans/v1/goods-application/records/user/details")
    suspend fun getUserGoodsApplicationDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TransactionDetailsBean>

    /**
     * 获取文件上传信息
     */
    @GET
    suspend fun getUploadInfo(@Url url: String?): ApiResponse<UploadInfo>

    /**
     * 校验验证码
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(
        @Query("mobile") telOrEmail: String?,
        @Query("verifyCode") verifyCode: String?
    ): ApiResponse<Any>
    // 以上是回收账号相关接口


    /**
     * 初始化参数
     */
    @GET("api/account-trans/v1/initialize/parameters")
    suspend fun getInitParameters(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<InitParametersBean>

    /**
     * 大喇叭滚动
     */
    @GET("api/account-trans/v1/child-user/list")
    suspend fun getChildUserList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<TrumpetEntity>>

    /**
     * 超值账号列表
     */
    @GET("api/account-trans/v1/super-value-account/list")
    suspend fun getSuperValueAccountList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<SuperValueAccountBean>>

    /**
     * 超值账号 - 购买记录
     */
    @GET("api/account-trans/v1/super-value-account/buy-record")
    suspend fun getSuperValueAccountBuyRecord(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<SuperValueAccountBean>>

    /**
     * 我的商品列表
     */
    @GET("api/account-trans/v1/goods-info/my-goods")
    suspend fun getMyGoodsList(@Query("statisticsNo") statisticsNo: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<InAuditBean>>

    /**
     * 我的商品详情
     */
    @GET("api/account-trans/v1/goods-info/my-goods/details")
    suspend fun getMyGoodsDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TransactionDetailsBean>

    /**
     * 用户推荐状态
     */
    @GET("api/account-trans/v1/goods-info/user-recommend-status")
    suspend fun getUserRecommendStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GoodsRecommendBean>

    /**
     * 我要买号预期价格
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-expect-price/{path}")
    suspend fun postExpectPrice(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>, @Path(value = "path") path: String): ApiResponse<String>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 举报原因列表
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun reaSonList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<ReportReasonEntity>>

    /**
     * 存号列表
     */
    @GET("api/account-trans/v1/treasure/list")
    suspend fun getTreasureList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<TakeTreasureBean>>

    /**
     * 宝藏存号
     */
    @GET("/api/account-trans/v1/treasure/list-by-game")
    suspend fun getTreasureListByGame(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<TakeTreasureBean>>

    /**
     * 新宝藏列表
     */
    @GET("/api/account-trans/v1/treasure/list-new-treasure")
    suspend fun getNewTreasureList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<NewTreasureBean>

    /**
     * 宝藏详情
     */
    @GET("api/account-trans/v1/treasure/details")
    suspend fun getTreasureDetails(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TreasureDetailBean>

    /**
     * 立即购买
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/treasure/buy")
    suspend fun buyTreasure(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 存号购买详情
     */
    @GET("api/account-trans/v1/treasure/ready-to-buy")
    suspend fun getTreasureReadyToBuy(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TreasureBuyBean>

    /**
     * 下架
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/pull-off-shelves")
    suspend fun pullOffShelves(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>


    /**
     * 活动Banner
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getActivityConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommonSingleConfig>

    /**
     * 通用单项配置
     */
    @GET("api/public/v1/config/key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * 取消预期价格
     */
    @FormUrlEncoded
    @POST("/api/account-trans/v1/goods-expect-price/un-watch")
    suspend fun unwatchExpectPrice(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 预期价格
     */
    @GET("api/account-trans/v1/goods-expect-price/watch-list")
    suspend fun getWatchList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<FollowPriceBean>>


    /**
     * 降价商品
     */
    @GET("api/account-trans/v1/goods-expect-price/cheaper-list")
    suspend fun getCheaperList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<DropGoodsWrapBean>


    /**
     * 我的买号商品列表 累计金额
     */
    @GET("api/account-trans/v1/orders/my-purchased/total")
    suspend fun getMyPurchasedTotal(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * 我的买号商品列表 列表
     */
    @GET("api/account-trans/v1/orders/my-purchased")
    suspend fun getMyPurchasedList(@Query("statisticsNo") statisticsNo: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<InAuditBean>>

    /**
     * 我的买号商品列表 详情
     */
    @GET("api/account-trans/v1/orders/my-purchased/details")
    suspend fun getMyPurchasedDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TransactionDetailsBean>

    /**
     * 我的卖号商品列表 累计金额
     */
    @GET("api/account-trans/v1/orders/my-sold/total")
    suspend fun getMySoldTotal(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * 已下架
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed")
    suspend fun getMyClosedGoodsList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<InAuditBean>>

    /**
     * 已下架详情
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed/details")
    suspend fun getMyClosedGoodsDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TransactionDetailsBean>

    /**
     * 查询是否支持添加子账号
     */
    @GET("api/account-trans/v1/child-user/check-surpport")
    suspend fun checkChildUserSupport(@QueryMap parms: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 卖家已读，表示消息提醒已读，即未读转已读
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/seller-read")
    suspend fun markOrderSellerRead(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 我的卖号商品列表 卖家列表
     */
    @GET("api/account-trans/v1/orders/my-sold")
    suspend fun getMySoldList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<InAuditBean>>

    /**
     * 我的卖号商品列表 卖家详情
     */
    @GET("api/account-trans/v1/orders/my-sold/details")
    suspend fun getMySoldDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TransactionDetailsBean>

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/pay-order")
    suspend fun payOrder(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<SdkPayOrderBean.ContentBean>

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/cancel-pay")
    suspend fun cancelPay(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * 修改议价
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-info/modify-bargain")
    suspend fun modifyBargain(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     *  修改商品价格
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/modify-price")
    suspend fun modifyGoodsPrice(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 是否阅读过卖号列表
     */
    @GET("api/account-trans/v1/goods-expect-price/sale-goods-read-status")
    suspend fun getSaleGoodsReadStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Map<String, Int>>

    /**
     * 添加预期价格
     */
    @FormUrlEncoded
    @POST("/api/account-trans/v1/goods-expect-price/add")
    suspend fun addExpectPrice(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 取消价格提醒
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods-info/cancel-price-remind")
    suspend fun cancelPriceRemind(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 删除子用户
     */
    @FormUrlEncoded
    @POST("api/user/v1/child-user/remove")
    suspend fun removeChildUser(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 未读存号
     */
    @GET("api/account-trans/v1/treasure/list-un-read")
    suspend fun getUnreadTreasureList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableMap<String, Any>>


    /**
     * 我的存号
     */
    @GET("api/account-trans/v1/treasure/my-list")
    suspend fun getMyTreasureList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<TreasureRecordBean>>

    /**
     * 获取预期价格详情
     */
    @GET("api/account-trans/v1/goods-expect-price/list")
    suspend fun getExpectPriceList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<BargainDetailBean>>

    /**
     * 点赞商品
     */
    @FormUrlEncoded
    @POST("api/account-trans/v1/goods/star")
    suspend fun starGoods(@FieldMap parms: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * 最近游戏&常玩游戏
     */
    @GET("api/user/v1/game-user/recent-play-list")
    suspend fun getRecentPlayList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<RecentPlayBean>>

    /**
     * 向指定地址提交表单
     */
    @FormUrlEncoded
    @POST
    suspend fun postFormToUrl(@Url url: String, @FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>
}
