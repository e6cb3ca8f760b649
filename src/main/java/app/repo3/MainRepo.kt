/*
 * Wraps each home-screen backend request in a cold Flow that performs exactly one call on a
 * network service and emits its result, so nothing is sent until a caller collects it. The service
 * proxies are built once per repository instance from four retrofit holders: ServiceApi is bound
 * to the layout, API and Taurus domains, RewardApi to the layout and API domains, and UserApi to
 * the user domain. Most methods go through flowWrapper inherited from HttpFlowRepo.
 * checkAppVersion, getModuleUserAuthentication and receiveNewbieExpireWelfare instead build the
 * flow themselves with flow plus flowOn(Dispatchers.IO).
 */
package app.repo3

import app.api.ServiceApi
import app.api.RewardApi
import app.api2.UserApi
import app.api2.UserCenterApi
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.SandBoxBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * @Description 首页相关接口请求
 */
class MainRepo:HttpFlowRepo() {

    /**
     * Shared by two service proxies, layoutService here and layoutCommonService below, so both use
     * this holder's base domain. Only getExitDialog and advOpen send requests through this domain.
     */
    private val layoutRetrofit = BmLayoutDomainRetrofit.getInstance()
    /**
     * ServiceApi is also bound to the API and Taurus domains below, so the same interface method
     * is sent to whichever host the proxy it is called on belongs to.
     */
    private val layoutService = layoutRetrofit.getApiService(ServiceApi::class.java)

    /**
     * getInstance1 is the holder used for the most common API domain, and domainService is the
     * proxy behind most of the methods in this class.
     */
    private val domainRetrofit = ApiDomainRetrofit.getInstance1()
    /**
     * Nearly every method in this class calls through this proxy; the domain a method targets
     * comes from which proxy field it uses, not from its name.
     */
    private val domainService = domainRetrofit.getApiService(ServiceApi::class.java)

    //用户中心域名
    private val userRetrofit = BmUserDomanRetrofit.getInstance1()
    /**
     * Only sendPushClientId uses this proxy. getModuleUserAuthentication takes the same
     * getInstance1 holder again, but binds it to UserCenterApi instead.
     */
    private val userService = userRetrofit.getApiService(UserApi::class.java)

    /**
     * RewardApi bound to the layout domain; advOpen is its only caller here.
     */
    private val layoutCommonService = layoutRetrofit.getApiService(RewardApi::class.java)
    /**
     * The same RewardApi interface bound to the API domain; getCommonSingleConfig is its only
     * caller, so a given RewardApi method reaches a different host depending on which of these two
     * fields calls it.
     */
    private val domainCommonService = domainRetrofit.getApiService(RewardApi::class.java)

    /**
     * The Taurus holder is used inline and not kept in a field, since only this proxy needs it.
     * Both VIP upgrade calls, upGradeData and receiveUpGradeReward, go through it.
     */
    private val taurusService = TaurusDomainRetrofit.getInstance().getApiService(ServiceApi::class.java)


    /**
     * 检查版本更新
     */
    suspend fun checkAppVersion(appKey: String, appSign: String, appVersion: Int, params: Map<String, String>): Flow<UpdateVersion?> =
        flow {
            // The raw result of getPackageVersion is emitted as-is, with nothing wrapped around
            // it, and flowOn moves only this upstream call onto the IO dispatcher while collection
            // stays in the caller's context. Any exception thrown by the call reaches the
            // collector, because the shown builder has no catch.
            emit(domainService.getPackageVersion(appKey, appSign, appVersion, params))
        }.flowOn(Dispatchers.IO)


    /**
     * 检查是否有沙箱中的app
     */
    suspend fun checkSandboxEnvironment(params: Map<String, String>): Flow<SandBoxBean?> =
        flowWrapper { domainService.checkSandboxBlacklist(params) }

    /**
     * 推荐弹窗
     */
    suspend fun recommendPopUp(params: Map<String, String>): Flow<RecommendPopBean?> =
        flowWrapper { domainService.getRecommendPopUp(params) }

    /**
     * 推荐累计
     */
    suspend fun accumulatePopUp(params: Map<String, String>): Flow<CommentRewardBean?> =
        flowWrapper { domainService.getAccumulatePopUp(params) }

    /**
     * 推荐累计领取
     */
    suspend fun accumulateReceive(params: Map<String, String>): Flow<ReceiveAmountInfo?> =
        flowWrapper { domainService.receiveAccumulateReward(params) }

    /**
     * 用户回归接口
     */
    suspend fun recurringUser(params: Map<String, String>): Flow<BmRecurringUserEntity?> =
        flowWrapper { domainService.getLostUserFeedbackInfo(params) }

    /**
     * 获取系统异常信息
     */
    suspend fun errorInfo(params: Map<String, String>): Flow<SystemAbnormalityEntity?> =
        flowWrapper { domainService.getSystemErrorInfo(params) }

    /**
     * 获取回归用户奖励配置
     */
    suspend fun getReturningBeans(params: Map<String, String>): Flow<CommonSingleConfig?> =
        flowWrapper { domainService.getAccountTransConfig(params) }

    /**
     * 上报版本升级弹窗点击情况
     */
    suspend fun versionUpdateReport(params: Map<String, String>): Flow<String?> =
        flowWrapper { domainService.reportVersionUpdate(params) }

    /**
     * 启动上报
     */
    suspend fun startReport(params: Map<String, String>): Flow<String?> =
        flowWrapper { domainService.reportStartApp(params) }

    /**
     * vip客服信息
     */
    suspend fun vipCustomerInfo(params: Map<String, String>): Flow<CommonActivityInfo?> =
        flowWrapper { domainService.getLastUnreadNotice(params) }

    /**
     * 用户下载上报
     */
    suspend fun userDownloadReport(params: Map<String, String>): Flow<String?> =
        flowWrapper { domainService.reportUserDownload(params) }

    /**
     * 开屏广告上报
     */
    suspend fun advReport(params: Map<String, String>): Flow<String?> =
        flowWrapper { domainService.advReport(params) }

    /**
     * 根据后台公共单字段配置，获取对用key的配置信息
     * @param commonKey  通用key
     */
    suspend fun getCommonSingleConfig(commonKey: String): Flow<CommonSingleConfig?> = flowWrapper {
        // This is the only request in the class that takes a single key argument rather than the
        // shared params map, and it is routed through the API-domain RewardApi proxy rather than
        // ServiceApi.
        domainCommonService.getCommonSingleConfig(commonKey)
    }

    /**
     * 开屏广告
     */
    suspend fun advOpen(params: Map<String, String>): Flow<AdvContentData?> =
        flowWrapper { layoutCommonService.advOpen(params) }

    /**
     * 获取应用栏目列表
     */
    suspend fun getAppColumnList(params: Map<String, String>): Flow<List<AppInfoEntity>?> =
        flowWrapper { domainService.getAppDataList(params) }

    /**
     * 获取我的预约列表
     */
    suspend fun getMyAppointmentList(params: Map<String, String>): Flow<List<AutomaticDownloadEntity>?> =
        flowWrapper { domainService.getSubscribedDownloadList(params) }

    /**
     * 退出弹窗
     */
    suspend fun getExitDialog():Flow<AdvContentData>
        =flowWrapper { layoutService.getExitAdv() }

    /**
     * 获取vip状态
     */
    suspend fun getVipStatus(params: Map<String, String>):Flow<VipStatusBean>
        =flowWrapper { domainService.getVipStatus(params) }

    /**
     * 游戏下载开关
     */
    suspend fun gameSwitch(params: Map<String, String>): Flow<GameDownloadSwitchBean?> =
        flowWrapper { domainService.getSandboxBlacklistSwitch(params) }

    /**
     * @desc 获取vip客服信息
     */
    suspend fun getCustomerInfo(params: Map<String, String>): Flow<VipCustomerBean?> =
        flowWrapper { domainService.getVipCustomerInfo(params) }

    /**
     * 获取升级数据
     */
    suspend fun upGradeData(params: Map<String, String>): Flow<VipUnreadSumBean?> =
        flowWrapper { taurusService.getVipUpgradeData(params) }

    /**
     * 领取升级奖励
     */
    suspend fun receiveUpGradeReward(params: Map<String, String>): Flow<String?> =
        flowWrapper { taurusService.receiveUpgradeReward(params) }

    /**
     * 发送个推客户端id到服务端
     */
    suspend fun sendPushClientId(params: Map<String, String>): Flow<Any?> =
        flowWrapper { userService.saveGetuiInfo(params) }

    /**
     * @desc 获取领取状态
     */
    suspend fun checkReceive(params: Map<String, String>): Flow<BmReceiveStatus> =
        flowWrapper { domainService.checkReceive(params) }

    /**
     * 领取礼包奖励
     */
    suspend fun receiveGiftBag(params: Map<String, String>): Flow<GiftInfoEntity?> =
        flowWrapper { domainService.receiveGiftBag(params) }

    /**
     * 查询防沉迷开关
     * @param type 查询类型
     */
    suspend fun antiAddictionSwitch(params: Map<String, String>, type: Int): Flow<AntiAddictionBean> =
        flowWrapper { domainService.getAntiIndulgenceDownloadSwitch(params, type) }

    /**
     * 获取许愿开关
     */
    suspend fun getVowSwitch(params: Map<String, String>): Flow<CommonSwitchContent> =
        flowWrapper { domainService.getConfigListByKeys(params) }

    /**
     * 获取新用户福利信息
     */
    suspend fun rewardInfo(params: Map<String, String>):  Flow<BmNewUserWelfare?> =
        flowWrapper { domainService.getNewUserWelfareRewardInfo(params) }

    /**
     * 查询评论限制
     * @param params 查询参数
     */
    suspend fun commentLimit(params: Map<String, String>): Flow<CommentLimitInfo> =
        flowWrapper { domainService.getCommentLimitCondition(params) }

    /**
     * 查询论坛普通用户权限
     * @param params 查询参数
     */
    suspend fun getModuleUserAuthentication(params: Map<String, String>): Flow<ModuleUserAuthenBean> = flow {
        // A UserCenterApi proxy is created inside the flow body, so each collection builds it
        // again from the user-domain holder instead of reusing a field as userService does.
        val userCenterApi = BmUserDomanRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
        // The value emitted is whatever data() returns on the checkModuleUser response, not the
        // response itself. Because the flow is typed Flow<ModuleUserAuthenBean>, that value is
        // non-null. The network call runs on Dispatchers.IO through the flowOn below.
        emit(userCenterApi.checkModuleUser(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取新用户福利
     */
    suspend fun newbieExpireWelfare(params: Map<String, String>): Flow<BmNewbieExpireWelfare?> =
        flowWrapper { domainService.getNewbieExpireWelfareQualification(params) }

    /**
     * 领取新用户福利
     */
    suspend fun receiveNewbieExpireWelfare(params: Map<String, String>):  Flow<BmNewbieExpireWelfareActiveEntity?> =
        flow { emit(domainService.activateNewbieExpireWelfare(params)) }.flowOn(Dispatchers.IO)

}
