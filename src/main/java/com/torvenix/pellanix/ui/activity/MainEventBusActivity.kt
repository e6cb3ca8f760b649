/*
 * Receives EventBus events for the main screen and turns each one into a tab switch, a dialog, a
 * page launch, a sandbox install, a download or a push-info upload. The screen-specific work is
 * left to subclasses through abstract hooks such as switchTab, setHeaderState, updateRedPointView,
 * showLoginPage and uploadPushInfo. Handlers share the fields currentTab, homeTabActive,
 * redPointCount and hasNewMessage, which subclasses can read when they redraw. The install and
 * download handlers act on ActivityStack.getSecondActivity() rather than on this activity, and
 * drop the event when it returns null. The sticky failure and registration events are removed as
 * soon as they arrive.
 */
package com.torvenix.pellanix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.cache.AppInfoCache
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.torvenix.pellanix.R
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.eventbus.app.GameInstallEvent
import com.torvenix.pellanix.basecommons.eventbus.app.ModEvent
import com.torvenix.pellanix.basecommons.eventbus.app.UpGameDownloadEvent
import com.torvenix.pellanix.basecommons.eventbus.transaction.IntentMainBus
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import com.torvenix.pellanix.basecommons.eventbus.usercenter.PushInfo
import com.torvenix.pellanix.databinding.ActivityMainBinding
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.vm.MainVM
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.ActivityStack
import app.common.AgeGateHelper
import app.common.AppUtils
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.AntiAddictionDialog
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.download2.AppInstaller
import app.download2.DownloadManager
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.model.EmptyModelE
import app.model.StateHolder
import model.TreasureEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.span.OnekeyRegisterDialog
import app.sandbox.SandboxManager
import transfer.TransferEvent
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import welfare.NewbieExpireEvent

/**
 * Subclasses must supply mainVM and every abstract hook, because most subscriber methods here only
 * decide which hook to call and with which arguments.
 */
abstract class MainEventBusActivity<T : ViewDataBinding> : BmBaseActivity<ActivityMainBinding>() {

    /**
     * 主页菜单
     */
    var currentTab = 0

    /**
     * 标签动画文件列表
     */
    val tabAnimationFiles = arrayOf("tab_home.json", "tab_home_top.json", "tab_home_close.json")

    abstract val mainVM: MainVM?

    /**
     * 注册助手
     */
    var registerHelper: OnekeyRegisterDialog? = null

    /**
     * 是否有新消息
     */
    var hasNewMessage = false

    /**
     * 主页管理红点
     */
    var redPointCount = 0

    /**
     * 主页标签是否激活
     */
    var homeTabActive = true

    /**
     * 主页数据刷新
     */
    abstract fun refreshMainData()

    /**
     * 显示系统异常提示对话框
     */
    fun showAbnormalityDialog(abnormalityEntity: SystemAbnormalityEntity) {
        // A null title or content is shown as an empty string, and no click listener is passed for
        // the single confirm button.
        DialogFactory.createConfirmDialog(
            this,
            abnormalityEntity.title ?: "",
            abnormalityEntity.content ?: "",
            getString(R.string.confirm),
            null as View.OnClickListener?
        ).show()
    }

    /**
     * 将沙盒应用安装到本地，已安装时询问是否启动
     */
    private fun launchSandboxApp(context: Context, appEntity: SandboxAppEntity) {
        // 检查应用是否已安装
        if (AppPackageManager.isPackageInstalled(context, appEntity.packageName)) {
            // 应用已安装，显示确认对话框
            val message = appEntity.name + "已安装到本地,是否启动?"
            // When the package is already on the device, nothing is installed; the user is only
            // asked whether to launch it.
            showLaunchConfirmDialog(message, appEntity.packageName)
        } else {
            // 应用未安装，直接安装
            if (SandboxManager.checkAppInfo64(appEntity.packageName)) {
                // When SandboxManager.checkAppInfo64 accepts the package, installation goes
                // through startOnePixelInstallApk, and no local file path is looked up.
                SandboxManager.startOnePixelInstallApk(context, appEntity.packageName)
            } else {
                // Otherwise the installer needs the stored APK path for the package, so a null or
                // empty path stops here with a toast and nothing is installed.
                val localPath = SandboxManager.getInstalledModApkPath(appEntity.packageName)
                if (TextUtils.isEmpty(localPath)) {
                    ToastUtils.showToast("获取安装路径失败,无法安装到本地")
                    return
                }
                AppPackageManager.installApkThrottled(context, localPath)
            }
        }
    }




    private fun showLaunchConfirmDialog(message: String, packageName: String) {
        // The negative button uses the "no" text and the positive button uses the "confirm" text.
        DialogFactory.createTwoButtonDialog(this, message, getString(R.string.no), getString(R.string.confirm),
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, buttonIndex: Int) {
                        // Any other index does nothing here, so declining leaves the app
                        // unlaunched.
                        if (buttonIndex == 3) {
                            // 点击了确定按钮 - 索引为3
                            AppPackageManager.launchApp(this@MainEventBusActivity, packageName)
                        }
                    }
                }).show()
    }

    /**
     * 添加或恢复下载任务
     */
    protected fun addDownloadTask(context: Context, appEntity: AppEntity?, androidPackage: AppPackageEntity?) {
        // If the cache already holds an AppInfo for this id, that object is passed on unchanged;
        // otherwise a new one is filled from the entity and the package.
        var appinfo: AppInfo? = null
        // A null appEntity falls back to AppConstants.pendingIndex, which then serves as both the
        // cache key and the appid.
        val appId = appEntity?.id ?: AppConstants.pendingIndex
        if (!AppInfoCache.containsAppId(appId)) {
            appinfo = AppInfo()
            // sign is "4" when either startMode or supportSecondPlay equals 1, otherwise "0". For
            // example, startMode 0 with supportSecondPlay 1 gives "4", and a null entity gives
            // "0".
            if (appEntity?.startMode == 1 || appEntity?.supportSecondPlay == 1) appinfo.sign = "4"
            else appinfo.sign = "0"
            appinfo.downloadUrl = androidPackage?.downloadUrl
            appinfo.appname = appEntity?.name
            // The save path is derived from the app name, the numeric id and the download URL, so
            // the same three inputs give the same path.
            appinfo.apksavedpath =
                    DownloadManager.buildSavePath(appEntity?.name, appId.toLong(), androidPackage?.downloadUrl)
            appinfo.icon = appEntity?.icon
            appinfo.appid = appId.toLong()
            appinfo.apppackagename = androidPackage?.packageName
            // The version code arrives as a string and is parsed with 0 given as the fallback.
            appinfo.versioncode = TextFormatter.parseIntOrDefault(androidPackage?.versionCode, 0)
            // A null entity or a null flag stores 0 here.
            appinfo.secondPlay = appEntity?.supportSecondPlay ?: 0
        } else {
            appinfo = AppInfoCache.getByAppId(appId)
        }

        // Both the cached and the newly built AppInfo go through the same download entry point,
        // with false as the third argument.
        DownloadFlowHelper.onStartDownloadClicked(context, appinfo, false)
    }

    /**
     * eventBus 检查新手礼包是否到期，刷新列表
     * @param event
     */
    @Subscribe
    fun checkNewbieExpireWelfareEvent(event: NewbieExpireEvent?) {
        // Any NewbieExpireEvent, including null, just asks the subclass to refresh its welfare
        // data.
        refreshWelfare()
    }

    /**
     * 刷新福利
     */
    abstract fun refreshWelfare()

    /**
     * 安装APK到本地
     */
    @Subscribe
    fun installAppToLocality(event: GameInstallEvent) {
        // The sandbox entity is looked up once here and then captured by both launch paths in the
        // age-gate callbacks below.
        val appEntity = SandboxAppDbUtils.getEntity(event.packageName)

        // Everything runs against the second activity on the stack; if there is none, the event is
        // ignored.
        ActivityStack.getSecondActivity()?.let { activity ->
            if (!NetworkUtils.isNetworkAvailable()) {
                // The real-name check below applies only while offline. When the network is
                // available, the flow goes straight to the age gate.
                val adult = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                // Any stored value other than 1, including null, shows the real-name dialog and
                // ends the handler without installing.
                if (adult != 1) {
                    val dialog = AntiAddictionDialog.create(activity, 1)
                        .setTitleText(getString(R.string.apk_real_name_prompt))
                        .setContentText(getString(R.string.apk_small_purchase_real_content))
                        .setRealNameText(getString(R.string.apk_go_real_name_authentication))

                    // The callback opens RealNameActivity by class name. The stored real-name type
                    // must exist, because it is unwrapped with !!.
                    dialog.realNameCallback = {
                        val bundle = Bundle()
                        bundle.putString("moduleCode", "common_real_name_type")
                        bundle.putInt(
                            "authentication_type",
                            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")!!
                        )
                        bundle.putBoolean("stand_alone_game_real_name", true)
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                            activity
                        )
                    }
                    dialog.show()
                    // This leaves only the let block, so the age gate and launchSandboxApp are
                    // skipped for this event.
                    return@let
                }
            }
            // When ageChange is true, launchSandboxApp runs only from checkModuleAuthentication's callback;
            // when false it runs at once.
            AgeGateHelper.checkAntiAddictionSwitch(activity) { ageChange ->
                if (ageChange) {
                    // The entity's age rating, its appId as a Long and the constant 1 are passed
                    // to the module check.
                    AgeGateHelper.checkModuleAuthentication(
                        activity
                        , appEntity.gameAgeAppropriate, appEntity.appId.toLong(), 1
                    ) {
                        launchSandboxApp(activity, appEntity)
                    }
                } else {
                    launchSandboxApp(activity, appEntity)
                }
            }
        }
    }

    /**
     * 跳转到转区游戏的Activity
     */
    @Subscribe
    fun jumpToTransferGame(transferEvent: TransferEvent?) {
        // A null event or an empty url is ignored.
        if (transferEvent != null && !TextUtils.isEmpty(transferEvent.url)) {
            val bundle = Bundle()
            // The jump type comes from the event, while name and title are always sent as empty
            // strings.
            bundle.putInt("jumpType", transferEvent.jumpType)
            bundle.putString("name", "")
            bundle.putString("title", "")
            PageJumpUtil.openPage(this, transferEvent.url, bundle)
        }
    }

    /**
     * eventBus 登录或注册失败
     * @param failEvent
     */
    @Subscribe(sticky = true)
    fun loginOrRegisterFail(failEvent: LoginOrRegisterFailEvent) {
        // The sticky event is removed before handling, so a later registration of this subscriber
        // does not replay the same failure.
        EventBus.getDefault().removeStickyEvent(failEvent)
        // A true flag opens the login page. A false flag shows a toast and opens
        // RegisterByTelActivity by class name.
        if (failEvent.isFlag) {
            showLoginPage()
        } else {
            ToastUtils.showToast(getString(R.string.register_fail_try_manual))
            ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity", this)
        }
    }

    /**
     * eventbus 切换到社区标签
     */
    @Subscribe
    fun menuShow(treasureBus: TreasureEvent?) {

        homeTabActive = false
        // This switches to page 3 with only the community flag set, but unlike the game-video
        // handler it leaves currentTab unchanged.
        switchTab(false, false, false, false, true, false, 3, false)
    }

    /**
     * eventbus更新管理显示的小红点
     *
     * @param redPointEvent 红点信息
     */
    @Subscribe
    fun onEvent(redPointEvent: StateHolder) {
        // A negative count keeps the previous value, but the view is still refreshed; for example,
        // a stored 5 followed by an event of -1 stays 5.
        if (redPointEvent.count >= 0) {
            redPointCount = redPointEvent.count
        }
        updateRedPointView()
    }

    /**
     * eventbus 事件，fragment界面切换
     *
     * @param message 要显示fragment的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFragmentShow(message: Message) {

        // message.what chooses the action, and each branch casts message.obj to the type it
        // expects; unknown codes are ignored.
        when (message.what) {
            -1000 -> {
                // The guard makes a repeated -1000 a no-op once tab 2 is current.
                if (currentTab != 2) {
                    currentTab = 2
                    homeTabActive = false
                    // Unlike the ModEvent handler, this sets both mod and modLogo to true.
                    switchTab(false, false, true,  true,false, false, 2, false)
                }
            }
            -1009 -> {
                // obj must be a String here, or the cast throws.
                loadUrl(message.obj as String)
            }
            -2000 -> {
                // obj must be an AppInfo. The sandbox install state of its package decides between
                // launching and resuming the install.
                if (SandboxManager.isSandboxAppInstalled((message.obj as AppInfo).apppackagename)) {
                    val appInfo = message.obj as AppInfo
                    val instance = ActivityStack
                    // When both the start screen and the detail screen are already on the stack,
                    // only the detail activity is finished and nothing new is started.
                    if (instance.containsActivity(SandboxAppStartActivity::class.java) && instance.containsActivity(
                            BmAppDetailActivity::class.java
                        )
                    ) {
                        instance.finishActivity(BmAppDetailActivity::class.java)
                    } else {
                        // A secondPlay value of 1 starts the second-play sandbox with appid as a
                        // string; a null package name means nothing starts.
                        if  (appInfo.secondPlay == 1){
                            appInfo.apppackagename?.let {
                                SandboxManager.startSecondPlaySandbox(this,appInfo.appid.toString(),it,appInfo.appname)
                            }
                        }else{
                            // Any other secondPlay value opens SandboxAppStartActivity by class
                            // name, with the AppInfo passed under "apk_info".
                            val bundle = Bundle()
                            bundle.putSerializable("apk_info", appInfo)
                            ActivityLauncher.startActivityWithBundle(
                                bundle,
                                "com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity",
                                this
                            )
                        }

                    }
                } else {
                    // The package is not yet installed in the sandbox, so the installer resumes
                    // with this AppInfo.
                    val appInfo = message.obj as AppInfo
                    AppInstaller.getInstance().resumeInstall(this, appInfo)
                }
            }
            else -> {}
        }
    }

    /**
     * 处理登录完成事件。
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        // Only complete == true reaches onLoginSuccess; an event with false is ignored.
        if (event.complete) {
            onLoginSuccess()
        }
    }

    abstract fun onLoginSuccess()

    /**
     * 处理游戏视频事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameVideo(bus: GameIntentMainBus) {
        // Status 0 moves the pager to item 3 without animation and records the tab, but does not
        // call switchTab. Status 1 opens BindTelActivity, and other values are ignored.
        when (bus.getStauts()) {
            0 -> if (currentTab != 3) {
                currentTab = 3
                binding?.bannerViewPager?.setCurrentItem(3, false)
            }
            1 -> {
                val intent = Intent(this@MainEventBusActivity, BindTelActivity::class.java)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * 处理游戏详情Activity跳转事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventIntentDetails(bus: IntentMainBus) {
        // Status 0 opens the detail screen for bus.appId, status 1 opens BindTelActivity, and
        // other values are ignored.
        when (bus.status) {
            0 -> {
                val intentGame = Intent(this@MainEventBusActivity, BmAppDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("appId", bus.appId)
                intentGame.putExtras(bundle)
                startActivity(intentGame)
            }
            1 -> {
                val intent = Intent(this@MainEventBusActivity, BindTelActivity::class.java)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * 处理推送服务事件。
     */
    @Subscribe
    fun onEventPushService(pushInfo: PushInfo) {

        // A userId of -1 is treated the same as no user, so nothing is uploaded in that case
        // either.
        val userId = SystemUserCache.getSystemUserCache()?.userId
        // A null cache gives a null userId, and then nothing is uploaded.
        if (userId != null && userId != -1L) {

            val mapGetui = PublicParamsUtils.buildRequestParams(this)
            SystemUserCache.getSystemUserCache()?.token?.let { mapGetui["token"] = it }
            // The cache is read again here, so the uploaded id comes from this read rather than
            // from the checked value above.
            mapGetui["userId"] = SystemUserCache.getSystemUserCache()?.userId.toString()
            // The client id is added only when present, so the map may have no getuiClientId
            // entry.
            if (pushInfo.pushClientId != null) mapGetui["getuiClientId"] = pushInfo.pushClientId!!
            val pkgName = AppUtils.getPackageName(this)
            // An empty package name leaves the packageName key out of the map.
            if (!TextUtils.isEmpty(pkgName)) mapGetui["packageName"] = pkgName
            uploadPushInfo(mapGetui)
        }
    }

    abstract fun uploadPushInfo(mapGetui: Map<String, String>)

    /**
     * 处理主页滚动事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScroll(event: HomeScollEvent) {
        // Flag 1 plays the second animation file and sets header state 2. Flag 2 plays the first
        // file and sets header state 1. Other flags change nothing.
        when (event.flag) {
            1 -> {
                binding?.animationRadioTabFour?.setAnimation(tabAnimationFiles[1])
                setHeaderState(2)
            }
            2 -> {
                binding?.animationRadioTabFour?.setAnimation(tabAnimationFiles[0])
                setHeaderState(1)
            }
            else -> {}
        }
    }

    /**
     * 处理一键登录事件。
     */
    @Subscribe
    fun oneKeyLogin(event: OneKeyLoginEvent) {
        // The event's contents are not read; every OneKeyLoginEvent just asks the subclass to show
        // its login page.
        showLoginPage()
    }

    /**
     * 处理注册成功事件。
     */
    @Subscribe(sticky = true)
    fun registerSuccess(registerEntity: OnekeyRegisterEntity) {
        // The sticky event is cleared first, so a re-registered subscriber does not replay the
        // same registration and build a second OnekeyRegisterDialog.
        EventBus.getDefault().removeStickyEvent(registerEntity)
        // An empty registerType goes straight home; otherwise the returned username and password
        // are handed to a new OnekeyRegisterDialog.
        if (TextUtils.isEmpty(registerEntity.registerType)) {
            goToHome()
        } else {
            val loginBundle = Bundle()
            loginBundle.putString("key_username", registerEntity.username)
            loginBundle.putString("key_password", registerEntity.password)
            // The dialog is shown straight away and kept in registerHelper, replacing any earlier
            // reference.
            registerHelper = OnekeyRegisterDialog(this, loginBundle).also { it.show() }
        }
    }

    abstract fun goToHome()

    abstract fun setHeaderState(state: Int)

    /**
     * 处理直接下载事件。
     */
    @Subscribe
    fun upGameDownload(event: UpGameDownloadEvent) {
        // The download is started against the second activity on the stack; if there is none, the
        // event is dropped.
        val activity = ActivityStack.getSecondActivity()

        if (activity != null) {
            addDownloadTask(
                activity,
                event.app, event.androidPackage
            );
        }
    }

    /**
     * 处理登录事件。
     */
    abstract fun showLoginPage()

    /**
     * 更新消息。
     */
    @Subscribe
    fun updateMessageCount(messageCountEntity: MessageCountEntity?) {
        // Any event, even a null one, sets the flag; nothing in this class sets it back to false.
        hasNewMessage = true
    }

    /*==================================== fragment相关方法 开始 =====================================*/
    /**
     * 切换底部标签
     */
    abstract fun switchTab(home: Boolean,
                           gameLibrary: Boolean,
                           mod: Boolean,
                           modLogo: Boolean,
                           community: Boolean,
                           my: Boolean,
                           current: Int,
                           smoothScroll: Boolean)

    abstract fun loadUrl(url: String)

    /**
     * 处理主页菜单显示事件。
     */
    @Subscribe
    fun menuShow(mainBean: EmptyModelE?) {

        // The event carries no data that is read here; it only triggers the subclass refresh.
        refreshMainData()
    }

    /**
     * 处理主页管理菜单显示事件。
     */
    @Subscribe
    fun menuShow(modEvent: ModEvent?) {


        homeTabActive = false
        // This switches to page 2 with only the mod flag set, and, unlike the -1000 message, it
        // does so without checking or updating currentTab.
        switchTab(false, false, true, false, false, false, 2, false)
    }

    abstract fun updateRedPointView()

}
