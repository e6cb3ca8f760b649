/*
 * Exposes user-center requests as Kotlin Flows: each method takes a parameter map (or an id, or a
 * context and code) and returns a flow that the caller collects. The methods use three patterns.
 * Some call apiService inside flowWrapper from HttpFlowRepo. Some call a function such as
 * queryOrder(oid) and add flowOn(Dispatchers.IO). The rest use a flow builder whose block
 * constructs a helper object, or calls a function, each time the flow is collected. The only state
 * held is apiService, which is created with the repo.
 */
package usercenter.repo

import android.content.Context
import app.api2.UserCenterApi
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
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
import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Extends HttpFlowRepo for flowWrapper, which only the methods calling apiService directly use;
 * the others assemble their flows themselves with flow and flowOn.
 */
class MineRepo:HttpFlowRepo() {

    /**
     * Fetched once when the repo is constructed and reused by every flowWrapper call below.
     * Because it is private, the functions called by the flowOn-based methods cannot reach it.
     */
    private val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)


    suspend fun paymentAccountAdd(params:Map<String,@JvmSuppressWildcards Any>)=
        flowWrapper { apiService.addPaymentAccount(params) }

     suspend fun paymentAccountList(params: Map<String,@JvmSuppressWildcards Any>) =
         flowWrapper { apiService.getPaymentAccountList(params) }

     suspend fun paymentAccountRemove(params: Map<String,@JvmSuppressWildcards Any>) =
        flowWrapper { apiService.removePaymentAccount(params) }

    /**
     * The declared Flow<String> fixes the element type flowWrapper produces here, so collectors
     * receive a string rather than a bean, as with cancel, unread number, qualification and read
     * below.
     */
    suspend fun withdrawalApply(params: Map<String,@JvmSuppressWildcards Any>):Flow<String>{
        return flowWrapper { apiService.applyWithdrawal(params) }
    }

    suspend fun withdrawalCancel(params: Map<String,@JvmSuppressWildcards Any>):Flow<String>{
        return flowWrapper { apiService.cancelWithdrawal(params) }
    }

     suspend fun  withdrawalGetUnReadNum(params: Map<String,@JvmSuppressWildcards Any>):Flow<String>{
        return flowWrapper { apiService.getWithdrawalUnreadNum(params) }
    }

    /**
     * Unlike the string-typed withdrawal calls around it, this one declares a WithdrawalInfoEntity
     * element.
     */
    suspend fun withdrawalInfo(params: Map<String,@JvmSuppressWildcards Any>):Flow<WithdrawalInfoEntity>{
        return flowWrapper { apiService.getWithdrawalPageInfo(params) }
    }
    suspend fun checkApplyQualification(params: Map<String,@JvmSuppressWildcards Any>):Flow<String>{
        return flowWrapper { apiService.checkWithdrawalQualification(params) }
    }

    suspend fun withdrawalRead(params: Map<String,@JvmSuppressWildcards Any>):Flow<String>{
        return flowWrapper { apiService.markWithdrawalRead(params) }
    }

    /**
     * The element is the whole list of records, so one emission carries every record the service
     * returned for these params.
     */
    suspend fun withdrawalRecordList(params: Map<String,@JvmSuppressWildcards Any>):Flow<List<WithdrawalRecordEntity>>{
        return flowWrapper { apiService.getWithdrawalRecordList(params) }
    }

    suspend fun withdrawalRecordSummary(params: Map<String,@JvmSuppressWildcards Any>):Flow<TotalWithdrawalAmountEntity>{
        return flowWrapper { apiService.getWithdrawalSummary(params) }
    }



    /**
     * flowOn(Dispatchers.IO) runs the upstream of queryOrder(oid) on the IO dispatcher while the
     * collector stays in its own context; most query methods below repeat this pattern.
     */
    suspend fun queryPayResult(oid: String) =
        queryOrder(oid).flowOn(Dispatchers.IO)

    suspend fun queryRedNumbers(map: MutableMap<String,String>) =
        redNumberList(map).flowOn(Dispatchers.IO)

    suspend fun queryAchievementWays(map: Map<String, String>) =
        achievementLevelList(map).flowOn(Dispatchers.IO)

    /**
     * Unlike its neighbours, this call goes through flowWrapper instead of flowOn, and it declares
     * the element type explicitly.
     */
    suspend fun queryActivities(map: Map<String, Any>):Flow<List<BmActivityEntity>> =
        flowWrapper { adManageList(map) }

    /**
     * purpose is passed as-is to antiAddictionSwitch along with the map; the repo neither checks
     * nor maps its value.
     */
    suspend fun queryAntiAddiction(map: Map<String, String>, purpose:Int) =
        antiAddictionSwitch(map, purpose).flowOn(Dispatchers.IO)

    suspend fun queryBmResult(map: Map<String, String>) =
        batchCollect(map).flowOn(Dispatchers.IO)

    suspend fun queryBmCards(map: Map<String, Any>) =
        bmbCardList(map).flowOn(Dispatchers.IO)

    suspend fun createSdkPayOrder(map: Map<String, String>) =
        bmbPayV2(map).flowOn(Dispatchers.IO)

    /**
     * The flow block runs again on every collection, so each collect builds a new ShareInfoFlow
     * and hands it this collector through collectInto; nothing runs before collection starts.
     */
    suspend fun getShareInfo(map: Map<String, String>) =
        flow { ShareInfoFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun queryBmCard(map: Map<String, Any>) =
        cardDetails(map).flowOn(Dispatchers.IO)

    suspend fun queryCardWrap(map: Map<String,Any>) =
        cardVoucher(map).flowOn(Dispatchers.IO)

    suspend fun queryChannels(map: Map<String,Any>) =
        channelSwitch(map).flowOn(Dispatchers.IO)

    /**
     * The call runs inside the builder instead of returning a flow of its own, so downstream only
     * sees what reaches this builder's collector; flowOn still moves that work to IO.
     */
    suspend fun checkMergeCard(map: Map<String,Any>) =
        flow { checkMergeCardCoroutine(map) }.flowOn(Dispatchers.IO)

    suspend fun queryCommunityUserInfo(map: MutableMap<String,Any>) =
        flow { communityUserInfoCoroutine(map) }.flowOn(Dispatchers.IO)

    /**
     * Uses the same flowWrapper route as the withdrawal calls, with the element declared as a list
     * of FlowingInfo, so an empty result would arrive as one empty list.
     */
    suspend fun flowingList(params: Map<String,Any>):Flow<List<FlowingInfo>> = flowWrapper { apiService.getIncomeExpendList(params) }

    suspend fun queryPeasBalance(map: MutableMap<String,String>) =
        flow { syvimexPeasCoroutine(map) }.flowOn(Dispatchers.IO)

    suspend fun queryPayChannels(map: MutableMap<String,String>) =
        flow { channelCoroutine(map) }.flowOn(Dispatchers.IO)

    suspend fun queryModuleAuthen(map: MutableMap<String,String>) =
        flow { moduleUserAuthenCoroutine(map) }.flowOn(Dispatchers.IO)

    /**
     * Same per-collection construction as getShareInfo, here with PayChannelSwitchFlow;
     * queryRedPoints through queryOpenDetails below follow this shape with their own helper
     * classes.
     */
    suspend fun queryPayAisle(map: MutableMap<String,String>) =
        flow { PayChannelSwitchFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun queryRedPoints(map: MutableMap<String,String>) =
        flow { RedPointListFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun queryCount(map: MutableMap<String,String>) =
        flow { UnReadMessageCountFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun queryUpgradeTips(map: MutableMap<String,String>) =
        flow { UpgradeTipsFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun querySyvimexPeas(map: Map<String,Any>) =
        flow { UserExtendFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    /**
     * The only query without parameters: UserExtendMoreFlow is built with no caller map, unlike
     * querySyvimexPeas just above.
     */
    suspend fun queryAllSyvimexPeas() =
        flow { UserExtendMoreFlow().collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun queryStringData(map: Map<String,Any>) =
        flow { MergeCardFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)

    suspend fun queryOpenDetails(map: Map<String,Any>) =
        flow { OpenDetailsFlow(map).collectInto(this) }.flowOn(Dispatchers.IO)
        
    suspend fun queryContentList(map: MutableMap<String,String>) =
        requestMyMenu(map).flowOn(Dispatchers.IO)

    suspend fun queryTaskCenter(map: MutableMap<String,String>) =
        taskInfo(map).flowOn(Dispatchers.IO)

    suspend fun queryUseRecords(map: Map<String,Any>) =
        userRecord(map).flowOn(Dispatchers.IO)

    /**
     * No flowOn is applied here, so the thread this work runs on depends only on what
     * vipPrivilege(map) returns and the collector's context.
     */
    suspend fun queryVipPrivileges(map: MutableMap<String,Any>) =
        vipPrivilege(map)

    suspend fun queryVouchersCount(map: Map<String,Any>) =
        voucherCount(map).flowOn(Dispatchers.IO)

    /**
     * Voucher details, list and user-list queries run their coroutine functions inside a flow
     * builder, like checkMergeCard.
     */
    suspend fun queryCashCouponDetails(map: Map<String,Any>) =
        flow { voucherDetailsCoroutine(map) }.flowOn(Dispatchers.IO)

    suspend fun queryCashCoupons(map: Map<String,Any>) =
        flow { voucherListCoroutine(map) }.flowOn(Dispatchers.IO)

    suspend fun queryUseVouchers(map: Map<String,Any>) =
        flow { voucherUserListCoroutine(map) }.flowOn(Dispatchers.IO)

    /**
     * Builds the request from the shared common params plus the verification code, then sends it
     * through redPointCancel on the IO dispatcher.
     */
    suspend fun submitVerifyCode(context: Context, str: String) =
        redPointCancel(
            PublicParamsUtils.getCommonParams(context).apply {
                // Map assignment replaces any existing code entry. For str = "4821", the request
                // carries the common fields plus code = "4821", whatever code value
                // getCommonParams supplied.
                this["code"] = str
            }
        ).flowOn(Dispatchers.IO)
}
