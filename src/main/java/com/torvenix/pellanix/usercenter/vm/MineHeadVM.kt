/*
 * Handles clicks from the personal-center header and keeps MineHeadModel, the binding source, in
 * sync. Most handlers start by calling SystemUserCache.logoutIfInvalid and stop when it returns
 * true, then open a screen by class-name string through ActivityLauncher. When
 * SdkConfig.redPointManager reports a pending dot, a handler calls cancelRedPoint, which collects
 * MineRepo.submitVerifyCode in viewModelScope, and hides the dot in the model. setLifecycle must
 * be called before the logged-out branch of onPersonalHomeClick can open login; until then that
 * branch does nothing.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.RankInfo
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.usercenter.R
import app.common.ActivityLauncher
import app.common.ImageLoader
import app.common.PageJumpUtil
import syvimex.sdk.SdkConfig
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common.TrackSender
import app.constants.AppConstants
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.login.OneKeyLoginUtil
import app.common.RedPointManager
import usercenter.repo.MineRepo
import signing.AppState
import app.util3.SystemUserCache

class MineHeadVM : BaseViewModel() {
    var selectedIndex: Int = 0
    var rankList: List<RankInfo>? = null
    /**
     * Handlers write to this instance, and its setters notify the bound header views.
     */
    var model = MineHeadModel()
    /**
     * Read only by onPersonalHomeClick for one-key login; while it is null, that login path
     * returns without doing anything.
     */
    var lifecycleOwner: LifecycleOwner? = null

    fun onBindPhoneClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        val cache = SystemUserCache.loadCache()
        // TextUtils.isEmpty treats null as empty, so a missing cache or missing tel both open the
        // bind-phone screen; a stored number does nothing.
        if (TextUtils.isEmpty(cache?.tel)) {
            ActivityLauncher.startActivity2(
                "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                view.context
            )
        }
    }

    /**
     * 八门币
     */
    fun onEightGateCoinClick(view: View) {
        // Tracking runs before the login check, so the tap is recorded even when the user is then
        // logged out.
        TrackSender.onEventWithLabel(view.context, "我的", "八门币")
        if (SystemUserCache.logoutIfInvalid()) return
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity",
            view.context
        )
        val redPoint = SdkConfig.redPointManager
        // The cancel request uses HOME_CODE, and the local flag in AppState is set only when the
        // manager reported a home red point.
        if (redPoint != null && redPoint.isHomeRedPoint) {
            cancelRedPoint(view.context, RedPointManager.HOME_CODE)
            model.cardRedpointVisible = View.GONE
            AppState.bmbRedPointCanceled = true
        }
    }

    /**
     * 八门豆
     */
    fun onDouMallClick(view: View) {
        TrackSender.onEventWithLabel(view.context, "我的_福利中心", "八门豆商城")
        // No login check here; the mall URL is opened through PageJumpUtil directly.
        PageJumpUtil.openJumpUrl(view.context, AppConstants.BM_DOU_MALL, 1, null)
    }

    /**
     * 卡券
     */
    fun onCouponClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        // A null context ends the handler before any red point is cancelled.
        val context = view.context ?: return
        val redPoint = SdkConfig.redPointManager
        // The red point is cleared before the coupon screen is launched, so the dot is gone when
        // the user comes back.
        if (redPoint != null && redPoint.isMineRedPoint) {
            cancelRedPoint(context, RedPointManager.MINE_CODE)
            model.cardRedpointVisible = View.GONE
        }
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity",
            view.context
        )
    }

    fun onPersonalHomeClick(view: View) {
        TrackSender.onEvent(view.context, "我的_个人主页浏览")
        val user = SystemUserCache.loadCache()
        // loginStatus is a nullable Boolean, so comparing it with true treats a missing cache or a
        // null status as logged out.
        if (user?.loginStatus == true) {//如果已经登录
            val bundle = Bundle()
            val userId = SystemUserCache.loadCache()?.userId.toString()
            bundle.putString("userId", userId)
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity",
                view.context
            )
        } else {
            // One-key login needs an Activity and a lifecycle owner; without either, the tap is
            // ignored.
            if (view.context !is Activity) return
            val lifecycleOwner = lifecycleOwner ?: return
            OneKeyLoginUtil.getInstance()?.openOneKeyActivity(view.context as? Activity, lifecycleOwner)
        }
    }

    /**
     * 教程
     */
    fun onLeadingWayClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity",
            view.context
        )
    }

    /**
     * 消息
     */
    fun onMessageClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        TrackSender.onEventWithLabel(view.context, "我的", "消息")
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity",
            view.context
        )
    }

    fun onRealNameClick(view: View) {
        if (SystemUserCache.logoutIfInvalid()) return
        val realNameStatus =
            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
        // The stored status decides the screen: 1 opens the authentication-info screen, and 2
        // opens the anti-addiction screen below.
        if (realNameStatus != null && realNameStatus == 1) {
            ActivityLauncher.startActivity2(
                "com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity",
                view.context
            )
            return
        }
        val realNameStatus2 =
            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
        // A null or any other status, for example 0, falls through to the real-name flow, but only
        // when ImageLoader.isBlocked is false.
        if (realNameStatus2 != null && realNameStatus2 == 2) {
            ActivityLauncher.startActivity2(
                "com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity",
                view.context
            )
        } else if (!ImageLoader.isBlocked(view.context)) {
            val bundle = Bundle()
            bundle.putString("moduleCode", "common_real_name_type")
            // A missing real-name type is sent as 0.
            bundle.putInt(
                "authentication_type",
                SharedPrefsHelper.getCommonInt(
                    "com.zhangkongapp.joke.pellanix.commonRealNameType"
                )
                    ?: 0
            )
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                view.context
            )
            // This event is sent only on the real-name branch, after its screen has been launched.
            TrackSender.onEventWithLabel(view.context, "我的", "实名认证")
        }
    }

    /**
     * Settings opens without a login check.
     */
    fun onSettingClick(view: View) {
        TrackSender.onEventWithLabel(view.context, "我的", "设置")
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity",
            view.context
        )
    }

    /**
     * 会员
     */
    fun onVipClick(view: View) {
        TrackSender.onEventWithLabel(view.context, "我的", "会员中心")
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity",
            view.context
        )
        val redPoint = SdkConfig.redPointManager
        // Only a pending VIP red point triggers the cancel request and hides the VIP dot.
        if (redPoint != null && redPoint.isVipRedPoint) {
            cancelRedPoint(view.context, RedPointManager.VIP_CODE)
            model.vipRedpointVisible = View.GONE
        }
    }

    /**
     * 复制Id
     */
    fun onCopyIdClick(view: View) {
        // The username is copied with a null label; if there is no cached user, the clip text is
        // null.
        val cmb = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val cache = SystemUserCache.loadCache()
        cmb.setPrimaryClip(ClipData.newPlainText(null, cache?.username))
        // The toast uses the application context, so it does not depend on the view's activity.
        ToastUtils.show(BaseApplication.getBaseApplication(), "已复制")
    }

    fun onUserDevelopClick(view: View) {
        val bundle = Bundle()
        // The user id and true are spread into String.format as the arguments that fill
        // AppConstants.USER_DEVELOP.
        val params = arrayOf<Any?>(SystemUserCache.loadCache()?.userId, true)
        bundle.putString("url", String.format(AppConstants.USER_DEVELOP, *params))
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            view.context
        )
    }

    /**
     * 加载vipLabel
     */
    fun loadVipLabel() {
        // The level-1 label drawable is always loaded, whatever the user's level, using the
        // application context.
        model.vipImg = ContextCompat.getDrawable(BaseApplication.getBaseApplication(), R.drawable.vip_label_level1)
    }

    /**
     * The repository is created on first use, which is the first cancelRedPoint call.
     */
    val repository: MineRepo by lazy { MineRepo() }

    fun cancelRedPoint(context: Context, code: String) {
        // The request runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            repository.submitVerifyCode(context, code)
                .catch { e ->
                    BmLog.i(e.message)
                }.collect {
                    // Each value the flow emits is logged.
                    BmLog.i(it)
                }
        }
    }

    fun setLifecycle(life: LifecycleOwner?) {
        // Passing null disables the one-key login path in onPersonalHomeClick.
        lifecycleOwner = life
    }
}
