/*
 * Backs the account transaction page: it holds the LiveData the screen observes, loads remote
 * switch configs, the buy notice, the curated selection list and startup parameters, and routes
 * menu clicks to other screens after login and phone-binding checks. Network work runs in
 * viewModelScope, and results are posted back with postValue. activityConfig is shared state:
 * isShowTreasure fills it and the two ad-banner handlers read jump URLs from it. Until that load
 * succeeds, those handlers pass null. showTreasureLiveData is computed once at construction and
 * again on each call to refreshShowTreasure.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import app.util3.TextFormatter
import syvimex.sdk.SdkConfig
import com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.NotesBean
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity
import com.torvenix.accounttransaction.ui.activity.IWantSellActivity
import com.torvenix.accounttransaction.ui.activity.MyTrumpetActivity
import com.torvenix.accounttransaction.ui.activity.SuperValueActivity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.common2.GsonUtils
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.api.RewardApi

/**
 * BM交易页ViewModel
 */
class BmTransactionViewModel : AtBaseViewModel() {

    /**
     * Written only through setCurrentPage, which uses setValue, so callers must be on the main
     * thread.
     */
    val currentPageLiveData = MutableLiveData<Int>()
    /**
     * Receives null when the initParameters request fails, as well as when it yields no bean.
     */
    val initParametersLiveData = MutableLiveData<InitParametersBean?>()
    @JvmField val notesLiveData = MutableLiveData<NotesBean>()

    /** 已登录且未绑定手机号时为 true */
    val showTreasureLiveData = MutableLiveData<Boolean>()

    val badgeCountLiveData = MutableLiveData<Int>()

    /** 藏宝图入口配置 */
    val treasureConfigLiveData = MutableLiveData<Map<String, String>?>()

    /** 周年活动配置 */
    val anniversaryConfigLiveData = MutableLiveData<Map<String, String>?>()
    /**
     * Plain field rather than LiveData. It is replaced on each anniversary parse and set to null
     * when parsing fails. When the switch is absent, it keeps its previous value.
     */
    var activityConfig: Map<String, String>? = null

    /** 精选列表（null 表示加载失败） */
    val officialSelectionLiveData = MutableLiveData<List<AtHomeBean>?>()

    init {
        // Runs in the constructor with setValue, so the ViewModel has to be created on the main
        // thread.
        refreshShowTreasure(showTreasureLiveData)
    }

    /**
     * 加载藏宝图、周年活动配置
     */
    fun isShowTreasure() {
        // The coroutine is cancelled when the ViewModel is cleared, so a late response posts
        // nothing.
        viewModelScope.launch {
            flow {
                val apiService: RewardApi = ApiDomainRetrofit.getInstance().getApiService(RewardApi::class.java)
                // Both switch keys go out in one comma-separated request, and the returned content
                // exposes each under its own field.
                val response = apiService.getCommonSwitch(
                    "treasure_show_switch,account_transaction_return_bmd_activity"
                )
                // A null response or null data is emitted as null. The treasure branch is then
                // skipped, and the anniversary branch clears its cached string.
                val content: CommonSwitchContent? = response?.data()
                // Errors from building the service or the request are swallowed by the catch
                // below, and neither LiveData is posted. That catch only covers this upstream
                // block, so the parsing in collect carries its own try blocks.
                emit(content)
            }.catch { e ->
                // 请求出错时静默失败
            }.collect { content ->
                // 解析藏宝图配置
                content?.treasure_show_switch?.let { treasureConfig ->
                    try {
                        // The switch value is URL-encoded JSON. A malformed percent sequence
                        // throws and lands in the outer catch, so nothing is cached or posted.
                        val configStr = URLDecoder.decode(treasureConfig.value, "UTF-8")
                        // The decoded text is cached before parsing, so text that fails to parse
                        // is still stored.
                        SharedPrefsHelper.putCommonString("bm_activity_config", configStr)
                        // The inner try turns malformed JSON into null. Observers then receive
                        // null instead of keeping the previous map.
                        val map = try {
                            GsonUtils.getGson().fromJson<Map<String, String>>(
                                configStr,
                                object : TypeToken<Map<String, String>>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // postValue is used because collection may run off the main thread.
                        treasureConfigLiveData.postValue(map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 解析周年活动配置
                val anniversaryData = content?.account_transaction_return_bmd_activity
                // A missing anniversary switch clears its cached string. A missing treasure switch
                // leaves its cache untouched.
                if (anniversaryData != null) {
                    try {
                        val configStr = URLDecoder.decode(anniversaryData.value, "UTF-8")
                        SharedPrefsHelper.putCommonString("bm_anniversary_config", configStr)
                        activityConfig = try {
                            GsonUtils.getGson().fromJson<Map<String, String>>(
                                configStr,
                                object : TypeToken<Map<String, String>>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        anniversaryConfigLiveData.postValue(activityConfig)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On a decode failure the cached string is emptied, but activityConfig
                        // keeps whatever it held before.
                        SharedPrefsHelper.putCommonString("bm_anniversary_config", "")
                    }
                } else {
                    SharedPrefsHelper.putCommonString("bm_anniversary_config", "")
                }
            }
        }
    }

    fun setCurrentPage(currentPage: Int) {
        currentPageLiveData.value = currentPage
    }

    /**
     * 按登录状态和手机号绑定状态刷新，未传入时写入 showTreasureLiveData
     */
    fun refreshShowTreasure(liveData: MutableLiveData<Boolean>? = null) {
        // Comparing to true treats a null cache or a null status as logged out. A logged-in user
        // with a null or empty tel gives true, and one with any tel gives false.
        val isLoggedIn = SystemUserCache.loadCache()?.loginStatus == true
        (liveData ?: showTreasureLiveData).value =
            isLoggedIn && TextUtils.isEmpty(SystemUserCache.loadCache()?.tel)
    }

    fun onContactServiceClick(view: View) {
        EventTracker.helper.onEventWithValue(view.context, "交易页menu点击", "联系客服")
        val param = Bundle()
        param.putString("url", SdkConfig.TransactionConstants.fetchCustomerService())
        // The web screen is started by class-name string, with the URL passed under the "url" key.
        ActivityLauncher.startActivityWithBundle(param, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
    }

    fun onSuperValueClick(view: View) {
        EventTracker.helper.onEventWithValue(view.context, "交易页menu点击", "超值捡漏")
        val intent = Intent(view.context, SuperValueActivity::class.java)
        view.context.startActivity(intent)
    }

    fun onAdBannerClick(view: View) {
        EventTracker.helper.onEventWithValue(view.context, "交易页", "交易广告图")
        // If activityConfig is null or lacks the key, null is handed to openPage.
        PageJumpUtil.openPage(view.context, activityConfig?.get("activity_jump_url"), null)
    }

    fun onAdBannerTwoClick(view: View) {
        EventTracker.helper.onEventWithValue(view.context, "交易页", "交易广告图二")
        PageJumpUtil.openPage(view.context, activityConfig?.get("activity_jump_url_2"), null)
    }

    fun onMyTrumpetClick(view: View) {
        // When logoutIfInvalid returns true, the click is dropped before any tracking event fires.
        if (SystemUserCache.logoutIfInvalid()) return

        EventTracker.helper.onEventWithValue(view.context, "交易页menu点击", "我的小号")
        val intent = Intent(view.context, MyTrumpetActivity::class.java)
        view.context.startActivity(intent)
    }

    fun onSellTrumpetClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return

        EventTracker.helper.onEventWithValue(view.context, "交易页menu点击", "我要卖号")

        val userCache = SystemUserCache.loadCache()
        // TextUtils.isEmpty is null-safe, so a missing cache and an empty tel both lead to the
        // binding dialog.
        if (TextUtils.isEmpty(userCache?.tel)) {
            // 未绑定手机，弹窗提示
            DialogFactory.createConfirmDialog(
                view.context,
                "出售小号需要绑定手机号，以便在交易出现问题时核实角色信息。",
                "取消",
                "立即绑定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(
                        confirmDialog: MessageDialog?,
                        viewType: Int
                    ) {
                        // Only viewType 3 opens the phone-binding screen. Any other value does
                        // nothing here.
                        if (viewType == 3) {
                            ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",view.context)
                        }
                    }
                }
            ).show()
            // Returning here keeps the sell screen from opening until a phone number is bound.
            return
        }

        // 已绑定手机，正常跳转
        val intent = Intent(view.context, IWantSellActivity::class.java)
        view.context.startActivity(intent)
    }

    fun onTradeNoticeClick(view: View) {
        EventTracker.helper.onEventWithValue(view.context, "交易页" , "交易须知")
        val param = Bundle()
        param.putString("url", AppConstants.instructionsUrl)
        ActivityLauncher.startActivityWithBundle(
            param,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context
        )
    }

    /**
     * Unlike the menu handlers, this sends no tracking event and puts jumpUrl into the bundle even
     * when it is null.
     */
    fun openWebView(view: View, jumpUrl: String?) {
        val param = Bundle()
        param.putString("url", jumpUrl)
        ActivityLauncher.startActivityWithBundle(param, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
    }

    /**
     * 交易记录
     */
    fun onTransactionRecordClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return

        EventTracker.helper.onEventWithValue(view.context, "交易页menu点击", "交易记录")

        val userCache = SystemUserCache.loadCache()
        
        // This re-checks the login flag after logoutIfInvalid has passed. If the flag is not set,
        // the else branch calls logoutIfInvalid again instead of opening the records screen.
        if (userCache != null && userCache.loginStatus) {
            val intent = Intent(view.context, BmMyTransactionActivity::class.java)
            view.context.startActivity(intent)
        } else {
            SystemUserCache.logoutIfInvalid()
        }

    }

    /**
     * 小号回收
     */
    fun onTrumpetRecoveryClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        EventTracker.helper.onEventWithValue(view.context, "交易页menu点击", "小号回收")
        val intent = Intent(view.context, TrumpetRecoveryActivity::class.java)
        view.context.startActivity(intent)
    }

    fun getCopyWrite() {
        viewModelScope.launch {
            repository.getCommonSingleConfig("account_buy_notice")
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    // A null config skips both caching and posting, so notesLiveData keeps its
                    // last value.
                    if (null != it) {
                        val decoder = URLDecoder.decode(it.value, "UTF-8")
                        // 缓存购买须知
                        AppConfigHolder.get(context).put("copyWrite", decoder)
                        // Gson can return null for an empty JSON string, and bean is then
                        // null; unparseable text also gives null. The decoded text is cached in
                        // AppConfigHolder before parsing, so even unparseable text is stored.
                        val bean = try {
                            Gson().fromJson(
                                decoder,
                                CopyWriteBean::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // An empty or missing headNotices list posts nothing. Otherwise only the
                        // first notice reaches the UI.
                        bean?.headNotices?.let { headNotices ->
                            if (headNotices.size > 0) {
                                notesLiveData.postValue(headNotices.firstOrNull())
                            }
                        }
                    }
                }
        }
    }

    fun clearData() {
    }

    /** 加载精选列表，失败时置为 null */
    fun getOfficialSelectionList(map: Map<String, Any>) {
        // Failures post null, so observers can tell a failed load apart from an empty list.
        viewModelScope.launch {
            repository.getOfficialSelectionList(map)
                .catch {
                    officialSelectionLiveData.postValue(null)
                }
                .collect {
                    officialSelectionLiveData.postValue(it)
                }
        }
    }

    /**
     * 加载精选列表数据
     * @param map 请求参数
     * @return 精选列表 LiveData，null 表示加载失败
     */
    fun getOfficialSelectionListData(map: Map<String, Any>): MutableLiveData<List<AtHomeBean>?> {
        // Each call creates a fresh LiveData, separate from officialSelectionLiveData, so callers
        // must observe the returned instance. Unlike getOfficialSelectionList, a failure here also
        // goes through handlerError.
        val data = MutableLiveData<List<AtHomeBean>?>()
        viewModelScope.launch {
            repository.getOfficialSelectionList(map)
                .catch { e ->
                    handlerError(e)
                    data.postValue(null)
                }
                .collect {
                    data.postValue(it)
                }
        }
        // The LiveData is returned at once and stays empty until the coroutine posts.
        return data
    }

    fun initParameters() {
        // The public parameters are built synchronously on the calling thread, before the request
        // is launched.
        val map = PublicParamsUtils.getPublicParams(BaseApplication.appInstance)

        viewModelScope.launch {
            repository.initParameters(map)
                .catch {
                    handlerError(it)
                    initParametersLiveData.postValue(null)
                }
                .collect {
                    // The bean, including null, is posted before the user cache is updated.
                    initParametersLiveData.postValue(it)
                    if (null != it) {
                        // 用户最低起充金额
                        if (!it.chargeMinAmount.isNullOrEmpty()) {
                            // The amount is parsed with 0 as the fallback, then divided by 100
                            // using integer division. For example, "1050" becomes 10 and "99"
                            // becomes 0.
                            val i = TextFormatter.parseInt(it.chargeMinAmount,0)
                            SystemUserCache.setMinimumSum(i / 100)
                        }
                        // 小号充值比例
                        SystemUserCache.setChargeProportion(it.chargeProportion)
                        // 回收进件和导入账号开关
                        val switchVo = it.switchVo
                        // Without switchVo, both stored switches keep their previous values.
                        if (null != switchVo) {
                            SystemUserCache.setAccountRecycle(switchVo.accountRecycle)
                            SystemUserCache.setInsteadOfUpload(switchVo.insteadOfUpload)
                        }
                    }
                }
        }
    }
}
