/*
 * Loads the signed-in user's VIP data, derives a level and display strings from it, and shows an
 * upgrade dialog built from those strings. fetchAllPrivilege checks login, calls the privilege API
 * in viewModelScope, and on success runs calculateLevel and setPrivilegeBean before posting the
 * bean to privilegeLiveData. levelLiveData re-reads currentLevel on each such post.
 * showRechargeDialog only reads fields that earlier fetches wrote, so before any successful fetch
 * it shows the initial "0" values. The members at the end forward to these two calls.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import app.common.ActivityLauncher
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.VipDayHandler
import app.common.VipUpgradeDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.TextFormatter
import xk.VipPrivilegeApi
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class VipAllPrivilegeViewModel : BaseViewModel() {

    private val application = BaseApplication.getAppInstance()
    var currentLevel = 0
    /**
     * These display strings are written only by setPrivilegeBean, and only when the bean has
     * userExtend. A failed, empty or logged-out fetch leaves their old values in place.
     */
    private var upgradeGap = "0"
    private var vipValue = "0"
    private var totalRecharge = "0"
    val privilegeLiveData = MutableLiveData<VipPricilegeBean>()
    /**
     * Emits currentLevel, not the bean, each time privilegeLiveData is posted, including null
     * posts. currentLevel is assigned before every post except on the failure path, where the
     * previous level is emitted again.
     */
    val levelLiveData: LiveData<Int> =
        privilegeLiveData.map { _ ->
            currentLevel
        }
    private val apiService =
        TaurusDomainRetrofit.getInstance().getApiService(VipPrivilegeApi::class.java)

    // 仅在用户已登录时请求特权信息
    fun fetchAllPrivilege() {
        if (SystemUserCache.getCurrentInstance()?.loginStatus != true) {
            currentLevel = 0
            privilegeLiveData.postValue(null)
            return
        }

        viewModelScope.launch {
            SystemUserCache.getCurrentInstance()?.let { user ->
                val params = PublicParamsUtils.requestParams(
                    application,
                    user
                )

                flow<VipPricilegeBean?> {
                    // A null response or null data is emitted as null. It is then posted as is,
                    // and currentLevel is left unchanged.
                    val response = apiService.fetchPrivilege(params)?.data()
                    emit(response)
                }.catch {
                    it.printStackTrace()
                    handlerError(it)
                    // 失败时通过 privilegeLiveData 发送 null
                    privilegeLiveData.postValue(null)
                }.collect {
                    it?.let { vipPrivilegeBean ->
                        currentLevel = calculateLevel(
                            vipPrivilegeBean.userExtend?.vipValue ?: 0,
                            vipPrivilegeBean.userVipLevels
                        )
                        setPrivilegeBean(vipPrivilegeBean)
                    }
                    // This post happens after currentLevel is set, so levelLiveData maps to the
                    // new level.
                    privilegeLiveData.postValue(it)
                }
            }
        }
    }

    private fun setPrivilegeBean(vipPrivilegeBean: VipPricilegeBean) {
        val df = DecimalFormat("#.##")
        var vipValue: Int = 0

        vipPrivilegeBean.userExtend?.let {
            vipValue = vipPrivilegeBean.userExtend?.vipValue ?: 0
            // The value is divided by 100, truncated to two decimals and formatted without
            // trailing zeros. For example, 12345 becomes "123.45" and 12300 becomes "123".
            this.vipValue =
                df.format(
                    BigDecimal.valueOf(vipValue.toLong())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)
                )
            this.totalRecharge = vipPrivilegeBean.userExtend?.totalRechargeStr ?: "0"
        }

        // 计算当前等级的逻辑
        currentLevel = calculateLevel(vipValue, vipPrivilegeBean.userVipLevels)

        // 计算升级到下一个等级还需要多少充值金额
        vipPrivilegeBean.userVipLevels?.let {
            // The target is the entry at list index currentLevel. When the level is at or past the
            // list size, upgradeGap keeps its previous value. For example, a neededAmount of 50000
            // with a vipValue of 12345 gives 500.00 minus 123.45, shown as "376.55".
            if (currentLevel < it.size) {
                val neededAmount = it[currentLevel].neededAmount
                val currentAmount = BigDecimal.valueOf(vipValue.toLong())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)

                upgradeGap = df.format(
                    BigDecimal.valueOf(neededAmount.toLong())
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)
                        .subtract(currentAmount)
                )
            }
        }
    }

    // 根据成长值计算当前等级
    private fun calculateLevel(
        vipValue: Int,
        userVipLevels: MutableList<VipPricilegeBean.UserVipLevelsEntity>?
    ): Int {
        // Keeps the highest level whose neededAmount the value reaches, whatever the list order. A
        // null or empty list gives 0. For example, levels 1, 2 and 3 needing 100, 500 and 1000
        // with a value of 600 give 2.
        var currentLevel = 0

        userVipLevels?.let {
            it.forEach { userVipLevel ->
                if (vipValue >= userVipLevel.neededAmount && currentLevel < userVipLevel.level) {
                    currentLevel = userVipLevel.level
                }
            }
        }
        return currentLevel
    }

    fun showRechargeDialog(context: Context) {
        // 仅在用户已登录时显示充值对话框
        if (SystemUserCache.getCurrentInstance()?.loginStatus != true) {
            // When the user is not logged in, no dialog is built and only logoutIfInvalid runs.
            SystemUserCache.logoutIfInvalid()
            return
        }

        // The recharge, growth and gap texts come from fields set by the last fetch that returned
        // userExtend or levels.
        val builder = VipUpgradeDialog.Builder(context)
        SystemUserCache.getCurrentInstance()?.let { user ->
            builder.avatarUrl = user.headUrl
            builder.showAvatar = true
            builder.userName = user.nickname
            builder.showUserName = true
            val dialogBuilder = builder.setCumulativeRecharge(
                TextFormatter.formatText(
                    context.getString(R.string.cumulative_recharge, totalRecharge, vipValue)
                ),
                vipValue
            ).setUpgradeVip(context.getString(R.string.upgrade_vip), upgradeGap)
            // Opens the weekly page, then closes the dialog.
            dialogBuilder.buyCard = DialogInterface.OnClickListener { dialog, _ ->
                PageJumpUtil.openPage(
                    context,
                    AppConstants.weeklyHomeUrl,
                    null
                )
                dialog.dismiss()
            }
            // Closes the dialog first, then opens the recharge screen by class name. growthValue
            // is the VipDayHandler remainder of vipValue while its activity is in range, and
            // upgradeGap otherwise.
            dialogBuilder.recharge = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                ActivityLauncher.startActivityWithBundle(
                    Bundle().apply {
                        val handler = VipDayHandler()
                        if (handler.isActivityInRange())
                            putString(
                                "growthValue",
                                handler.getRemainingVipValue(vipValue)
                            )
                        else
                            putString("growthValue", upgradeGap)
                    },
                    "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", context
                )
            }
            dialogBuilder.cancel = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
            dialogBuilder.create().show()
        }
    }

    // The names other screens call the calls above by.

    /** The user's VIP level as of the last fetch. */
    val vipLevel: Int
        get() = currentLevel

    /**
     * This is the same LiveData instance as levelLiveData, so observers of either see identical
     * emissions.
     */
    val currentVipLevelLiveData: LiveData<Int>
        get() = levelLiveData

    /**
     * requestVipLevel and requestPrivilege both run the full privilege fetch. There is no separate
     * level-only request.
     */
    fun requestVipLevel() = fetchAllPrivilege()

    fun requestPrivilege() = fetchAllPrivilege()

    /**
     * showOpenVipDialog and openVip both open the same recharge dialog, including its login check.
     */
    fun showOpenVipDialog(context: Context) = showRechargeDialog(context)

    fun openVip(context: Context) = showRechargeDialog(context)
}
