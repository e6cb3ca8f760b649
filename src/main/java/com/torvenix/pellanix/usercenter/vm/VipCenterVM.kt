/*
 * Backs the VIP centre screen by turning repository flows and passed-in VIP data into LiveData
 * that the screen observes. The load methods each start a coroutine in viewModelScope, collect one
 * repository flow and post the result. Some of them post null on failure, so observers can tell
 * that a load failed. updateVipValue stores the raw VIP value that updateUpgradeInfo later reads,
 * so it has to run first or the progress figures use 0. onPrivilegeItemClick routes a privilege
 * tap to a page, a dialog or a callback, then marks the item read on the server and locally.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.RedPointManager
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.SystemUserCache
import app.util3.TextFormatter
import syvimex.sdk.SdkConfig
import usercenter.repo.MineRepo
import usercenter.repo.UserInfoRepo
import json.GsonParser
import text.StringFormatUtils
import helper.IntMapHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import java.math.BigDecimal
import java.text.DecimalFormat

class VipCenterVM : BaseViewModel() {
    
    /**
     * These are the keys loadVipListData expects in the privilege map from queryVipPrivileges; an
     * entry with any other key is dropped from the list.
     */
    companion object {
        const val TYPE_GAME = "1" // 游戏
        const val TYPE_PLATFORM = "2" // 平台
        const val TYPE_SERVICE = "3" // 服务
        const val TYPE_PRIVILEGE_CLOSE = "4" // 关怀
    }
    
    private val application: Application = BaseApplication.getInstance()
    /**
     * "#.##" drops trailing zeros, so 12.50 shows as "12.5" and 3.00 shows as "3".
     */
    private val decimalFormat = DecimalFormat("#.##")
    private val repository: UserInfoRepo = UserInfoRepo.getInstance()
    private val userRepository = MineRepo()
    /**
     * Raw VIP value in hundredths of the displayed figure. It is written only by updateVipValue
     * and read by updateUpgradeInfo.
     */
    private var vipValue: Int = 0
    
    // 升级提示 LiveData
    val upgradeTipsLiveData = MutableLiveData<UpgradeTipsBean>()
    // 使用 CharSequence 类型的 LiveData，支持格式化文本
    val vipValueLiveData = MutableLiveData<CharSequence>().apply {
        // Placeholder text shown until updateVipValue supplies the real value.
        value = application.resources.getString(R.string.vip_value, "0")
    } // Vip值 LiveData
    val upgradeLiveData = MutableLiveData<CharSequence>().apply {
        val upgradeText = application.resources.getString(R.string.vip_upgrade, "0", "0")
        value = TextFormatter.formatText(upgradeText) // 格式化后的文本
    } // 升级值 LiveData
    val upgradeExplainLiveData = MutableLiveData<CharSequence>().apply {
        val upgradeExplainText = application.resources.getString(R.string.vip_upgrade_explain, "V0", "0")
        value = TextFormatter.formatText(upgradeExplainText) // 格式化后的文本
    } // 升级说明 LiveData
    // 标题 LiveData
    val titleLiveData = MutableLiveData<String>()
    // 巴门豆 LiveData
    val peasLiveData = MutableLiveData<SyvimexPeas>()
    // 进度 LiveData
    val progressLiveData = MutableLiveData<Int>()
    // 开通详情 LiveData
    val openDetailsLiveData = MutableLiveData<OpenDetails>()
    
    // 升级所需值 LiveData
    val neededAmountLiveData = MutableLiveData<Int>()
    // 当前等级 LiveData
    val currentLevelLiveData = MutableLiveData<Int>()
    // vip特权列表 LiveData
    val privilegeListLiveData = MutableLiveData<List<VipPrivilegeBean>>()
    
    
    
    /**
     * A view whose context is not an Activity, for example a wrapped context, makes this do
     * nothing.
     */
    fun closeView(view: View) {
        if (view.context is Activity)
            (view.context as Activity).finish()
    }
    
    /**
     * 获取提示信息
     */
    fun loadUpgradeTips() {
        // With no cached user, or a logged-out one, no request is made and upgradeTipsLiveData
        // keeps its previous value.
        val loginUser = SystemUserCache.getCurrentInstance()
        // 判断是否登录，已登录才去请求升级提示
        if (loginUser?.loginStatus == true) {
            val params = PublicParamsUtils.getBaseParams(application)
            viewModelScope.launch {
                userRepository.queryUpgradeTips(params).catch {
                    it.printStackTrace()
                    // Null is posted so observers can tell a failed request from a missing one.
                    upgradeTipsLiveData.postValue(null)
                    it.message?.let { message -> Log.i("lxy", message) }
                }.collect {
                    upgradeTipsLiveData.postValue(it)
                    Log.i("lxy",  GsonParser().toJson(it))
                }
            }
        }
    }
    
    /**
     * 查询用户巴门豆信息
     */
    fun loadUserExtendMore() {
        val loginUser = SystemUserCache.getCurrentInstance()
        // 判断是否登录，已登录才去请求巴门豆总量
        if (loginUser?.loginStatus == true) {
            // Errors only reach handlerError, so peasLiveData keeps its last value on failure.
            viewModelScope.launch {
                userRepository.queryAllSyvimexPeas().catch {
                    handlerError(it)
                }.collect {
                    peasLiveData.postValue(it)
                }
            }
        }
    }
    
    /**
     * 异步 获取指定等级的vip特权列表
     *
     */
    fun loadVipListData(level: Int) {
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getInstance())
        params["platformSource"] = "2"
        params["appId"] = "0"
        // level is an Int value, which is why the params come from buildParamsAny rather than the
        // string-based helpers.
        params["level"] = level
        viewModelScope.launch {
            userRepository.queryVipPrivileges(params).catch {
                handlerError(it)
                privilegeListLiveData.postValue(null)
            }.collect {
                // The list follows the map's iteration order. A null map posts an empty list,
                // while a failed request posts null.
                val result = arrayListOf<VipPrivilegeBean>()
                it?.forEach { v ->
                    when (v.key) {
                        TYPE_GAME -> {
                            result.add(VipPrivilegeBean("游戏特权", v.value))
                        }
                        TYPE_PLATFORM -> {
                            result.add(VipPrivilegeBean("平台特权", v.value))
                        }
                        TYPE_SERVICE -> {
                            result.add(VipPrivilegeBean("服务特权", v.value))
                        }
                        TYPE_PRIVILEGE_CLOSE -> {
                            result.add(VipPrivilegeBean("关怀特权", v.value))
                        }
                    }
                    
                }
                privilegeListLiveData.postValue(result)
            }
        }
    }
    
    
    /**
     * 打开vip介绍
     */
    fun openVipIntro(view: View) {
        EventTracker.onEventWithValue(view.context, "我的_vip特权", "VIP介绍")
        // The page opens by class name, so renaming that web activity breaks this link without any
        // compile error.
        var bundle = Bundle()
        bundle.putString("url", AppConstants.vipIntroUrl)
        bundle.putString("title", "VIP介绍")
        ActivityLauncher.startActivityWithBundle(bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            view.context)
    }
    
    
    /**
     * 加载开通详情
     *
     * @param id 详情id
     */
    fun loadOpenDetails(id: Int) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(application)
            // The detail id is put into the shared public params before the request is built.
            IntMapHelper.putInt(id, params, "id")
            userRepository.queryOpenDetails(params).catch {
                // Null is posted before handlerError runs, so observers clear stale details even
                // if error handling throws.
                openDetailsLiveData.postValue(null)
                handlerError(it)
            }.collect {
                openDetailsLiveData.postValue(it)
                
            }
        }
    }
    
    /**
     * 更新Vip值
     * @param entity UserExtendEntity
     */
    fun updateVipValue(entity: VipPricilegeBean.UserExtendEntity) {
        // Example: a vipValue of 1250 becomes 12.50 and shows as "12.5". Dividing an integer by
        // 100 at scale 2 is always exact, so ROUND_DOWN never drops a digit. The value is set with
        // setValue, so call this on the main thread.
        this.vipValue = entity.vipValue
        val decimal = BigDecimal.valueOf(this.vipValue.toLong()).divide(
            BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN
        )
        val vipValueText = application.resources.getString(R.string.vip_value, decimalFormat.format(decimal))
        vipValueLiveData.value = vipValueText // 格式化后的文本
    }
    
    /**
     * 更新升级等级
     * @param userVipLevels List<UserVipLevelsEntity>
     * @param userVipLevel Int
     */
    fun updateUpgradeInfo(userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>, userVipLevel: Int) {
        // userVipLevels[L] holds the requirement to leave level L. With 3 entries, level 3 or
        // higher counts as maximum. userVipLevel must not be negative, or the index lookup throws.
        currentLevelLiveData.value = userVipLevel
        if (userVipLevel >= userVipLevels.size) {
            // In the maximum branch neededAmountLiveData is not touched, so it keeps whatever an
            // earlier call set.
            progressLiveData.value = 0
            upgradeLiveData.value = TextFormatter.formatText(application.resources.getString(R.string.vip_upgrade_max))
            upgradeExplainLiveData.value = application.resources.getString(R.string.coming_soon)
        } else {//进度
            val neededAmount = userVipLevels[userVipLevel].neededAmount
            neededAmountLiveData.value = neededAmount
            // Progress and neededAmount are both in raw hundredths, not a percentage.
            progressLiveData.value = this.vipValue
            //有下一级的时候才显示
            val formatStr = application.resources.getString(R.string.vip_upgrade)
            val decimal1 = BigDecimal.valueOf(vipValue.toLong()).divide(
                BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN
            )
            val decimal2 = BigDecimal.valueOf(neededAmount.toLong())
                .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
            // Example: vipValue 850 and neededAmount 1000 give "8.5" and "10". At level 1 the
            // explanation then reads "V2" with a remaining "1.5", taken from decimal2 minus
            // decimal1.
            val upgradeText = String.format(formatStr, *arrayOf(decimalFormat.format(decimal1), decimalFormat.format(decimal2)))
            upgradeLiveData.value = TextFormatter.formatText(upgradeText) // 格式化后的文本
            val itemUpgradeText = application.resources.getString(R.string.vip_upgrade_explain)
            val upgradeExplainText = String.format(itemUpgradeText, *arrayOf(
                    "V" + (userVipLevel + 1),
                    decimalFormat.format(decimal2.subtract(decimal1))
                ))
            upgradeExplainLiveData.value = TextFormatter.formatText(upgradeExplainText) // 格式化后的文本
        }
    }
    
    /**
     * 统一处理VIP权益点击逻辑：
     * 1. 跳转链接
     * 2. 联系客服逻辑
     * 3. 标记已读 + 更新小红点
     *
     * @param context 当前 Activity Context
     * @param item  VIP权益项
     * @param onVipPrivilegeOpen VIP权益开通回调
     * @param onRedPointChange 小红点状态更新回调
     */
    fun onPrivilegeItemClick(
        context: Context,
        item: VipPrivilegeContentBean,
        onVipPrivilegeOpen: () -> Unit,
        onRedPointChange: () -> Unit,
    ) {
        // 1️⃣ 跳转链接
        item.newJumpUrl.takeIf { !TextUtils.isEmpty(it) }?.let { url ->
            when {
                // The branches are checked in order, so the open-privilege scheme wins over any
                // item code.
                url.startsWith("bm://vip.privilege.open") -> {
                    onVipPrivilegeOpen()
                }
                TextUtils.equals("service", item.code) -> {
                    // When the level is too low, the toast shows only if functionFlag equals
                    // AppConstants.oneSort; otherwise the tap does nothing here.
                    if (item.currentLevel < item.level) {
                        if (item.functionFlag == AppConstants.oneSort) {
                            ToastUtils.show(context, "vip等级不足")
                        }
                    } else {
                        // The flag is set once the user ticks the dialog's checkbox. After that,
                        // taps open the service page directly.
                        if (SharedPrefsHelper.getCommonBoolean("addFriends")) {
                            PageJumpUtil.openPage(context, url, null)
                        } else {
                            DialogFactory.createConfirmDialog(
                                context,
                                context.getString(R.string.warm_prompt),
                                context.getString(R.string.contact_customer_service_tips),
                                "联系客服",
                                context.getString(R.string.add_friend_tips),
                                "取消",
                                object : MessageDialog.ConfirmDialogListener {
                                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                        dialog?.run {
                                            // The checkbox choice is saved whichever button was
                                            // pressed.
                                            if (isChecked()) SharedPrefsHelper.putCommonBoolean("addFriends", true)
                                        }
                                        // Only the click reported as 3 opens the url; any other
                                        // click just returns.
                                        if (which == 3) {
                                            PageJumpUtil.openPage(context, url, null)
                                        }
                                    }
                                }
                            ).show()
                        }
                    }
                }
                TextUtils.equals("birthday", item.code) || TextUtils.equals("closeService", item.code) -> {
                    // return@let leaves only this let block, so the read-marking steps below still
                    // run for restricted users. Those steps also run when the url is empty.
                    if (SystemUserCache.isRestrictedUser()) return@let
                    PageJumpUtil.openPage(context, url, null)
                }
                else -> PageJumpUtil.openPage(context, url, null)
            }
        }
        
        // 2️⃣ 标记已读
        val code = item.code
        // When redPointManager is null, the local mark is skipped but the server update and the
        // callback still happen.
        val redPointListener = SdkConfig.redPointManager
        
        // 更新服务器
        val loginUser = SystemUserCache.getCurrentInstance()
        // The server call runs asynchronously, so the local mark and onRedPointChange run before
        // it completes.
        if (loginUser != null && loginUser.loginStatus) {
            viewModelScope.launch {
                // A null code is sent as an empty string.
                userRepository.submitVerifyCode(BaseApplication.getInstance(), item.code ?: "").catch {
                    handlerError(it)
                }.collect {
                    Log.w("redPointCancel", "redPointCancel: ${GsonParser().toJson(it)}")
                }
            }
        }
        
        // 更新本地红点
        redPointListener?.markChildRead(RedPointManager.VIP_CODE, code)
        
        // 3️⃣ 更新小红点状态
        onRedPointChange()
    }

}
