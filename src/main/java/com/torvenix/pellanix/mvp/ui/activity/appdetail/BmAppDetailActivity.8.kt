package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.sandbox.SandboxManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity
import com.torvenix.pellanix.appcenter.ui.dialog.AbnormalWelfareDialog
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.utils.setIntervalClickListener
import com.torvenix.pellanix.basecommons.utils.setSingleClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.common.ActivityLauncher
import app.common.AgeGateHelper
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ShortcutHelper2
import app.dialog2.BmCommonDialog
import app.dialog2.InstallationMethodDialog
import app.cache.AppInfoCache
import app.constants.AppConstants
import app.download2.DownloadManager
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    private var isLocalGame = false

    private var isNewGameDetail = false

    private var isDetailExpanded = false

    private var isCollected = false

    private var commentFragment: AppDetailsCommentFragment? = null

    private var currentTab = 0

    private var viewModel: AppDetailVM? = null

    private var appInfoEntity: AppInfoEntity? = null

    private var peripheralInformation: PeripheralInformationEntity? = null

    /**
     * 当前应用
     */
    private var appEntity: AppEntity? = null

    /**
     * 应用包
     */
    private var appPackage: AppPackageEntity? = null

    /**
     * 应用包H
     */
    private var appPackageH: AppPackageHEntity? = null

    private var qqGame: AppQqGameEntity? = null

    private var discountInfo: DiscountAndAmountInfo? = null

    private var dataSource: DetailPagerAdapter? = null

    private var appId: String? = null

    private var startTime = 0L

    private var gameType: String? = null

    private var subscriptionUsers = 0

    private var detailType = 0

    private var pageType: String? = null

    private val commentLazy by lazy { mutableListOf<String>() }

    private val contentLazy by lazy { mutableListOf<Fragment>() }

    private var appointmentState: Int? = 0

    private var actionType: Int? = 0

    private var appointmentChecked = true

    companion object {
        fun getPermissions(): Array<String> = PERMISSIONS
    }

    @SuppressLint("SdCardPath")
    fun bindClickListeners(binding: ActivityAppDetailsBinding) {
        // 分享
        setThrottledClickListener(binding.bottomBinding.tvDetailShare) {
            showProgressDialog(resources.getString(R.string.loading))
            val map: MutableMap<String, Any> = PublicParamsUtils.getPublicParams(this)
            val type = 2
            map["type"] = type
            // Local games and H5 game pages share through the H5 target, and all other pages use
            // the new app share.
            if (!isLocalGame && "h5_game_page" != pageType) {
                map["target"] = "appNewShare"
            } else {
                map["target"] = "h5AppShare"
            }
            // A null appId is sent as the literal string "null", because toString is called on the
            // nullable value.
            map["appId"] = appId.toString()
            map["random"] = true

            viewModel?.getShareInfo(map)
        }

        // 写评论
        setThrottledClickListener(binding.bottomBinding.btnDetailsBottomComment) {
            // No comment action is taken until the app package has loaded.
            appPackage?.let {
                // actionType selects the comment gate. 1 requires login, 2 requires the app to be
                // installed (locally or in the sandbox) unless it is a local or H5 game, 3
                // requires login plus a bound phone, and 4 and 5 are like 1 and 3 but open the
                // comment dialog. Any other value, including null, does nothing.
                when (actionType) {
                    1 -> {
                        // The user counts as bound only when the cached user reports logged in and
                        // has a non-empty token. A null user fails both tests.
                        val bindSucc = SystemUserCache.getCachedUser()?.loginStatus == true &&
                            !TextUtils.isEmpty(SystemUserCache.getCachedUser()?.token)
                        if (bindSucc) {
                            openCommentPage()
                        } else {
                            SystemUserCache.isNotLogin()
                        }
                    }
                    2 -> {
                        if (isLocalGame || "h5_game_page" == pageType) {
                            openCommentPage()
                        } else {
                            // Either a normal install or a sandbox install of the package name
                            // counts.
                            val isInstalled = DownloadManager.isAppInstalled(this@BmAppDetailActivity, it.packageName) ||
                                SandboxManager.isSandboxInstalled(it.packageName)
                            if (isInstalled) {
                                openCommentPage()
                            } else {
                                BmCommonDialog.createDialog(
                                    this@BmAppDetailActivity,
                                    this@BmAppDetailActivity.getString(R.string.comment_install),
                                    this@BmAppDetailActivity.getString(R.string.cancel),
                                    this@BmAppDetailActivity.getString(R.string.install_now),
                                    AppPackageClickListener(this@BmAppDetailActivity, it),
                                ).show()
                            }
                        }
                    }
                    3 -> {
                        val bindSucc = SystemUserCache.getCachedUser()?.loginStatus == true &&
                            !TextUtils.isEmpty(SystemUserCache.getCachedUser()?.token)
                        if (bindSucc) {
                            val tel = SystemUserCache.getCachedUser()?.tel ?: ""
                            if (TextUtils.isEmpty(tel)) {
                                BmCommonDialog.createDialog(
                                    this@BmAppDetailActivity,
                                    this@BmAppDetailActivity.getString(R.string.comment_bind_phone),
                                    this@BmAppDetailActivity.getString(R.string.cancel),
                                    this@BmAppDetailActivity.getString(R.string.bind_now),
                                    BindTelClickListener(this@BmAppDetailActivity),
                                ).show()
                            } else {
                                openCommentPage()
                            }
                        } else {
                            SystemUserCache.isNotLogin()
                        }
                    }
                    4 -> {
                        // isNotLogin returns true when the user is not logged in. Negating it
                        // gates the dialog on being logged in.
                        if (!SystemUserCache.isNotLogin()) {
                            showCommentDialog()
                        }
                    }
                    5 -> {
                        if (!SystemUserCache.isNotLogin()) {
                            val tel = SystemUserCache.getCachedUser()?.tel ?: ""
                            if (TextUtils.isEmpty(tel)) {
                                BmCommonDialog.createDialog(
                                    this@BmAppDetailActivity,
                                    this@BmAppDetailActivity.getString(R.string.comment_bind_phone),
                                    this@BmAppDetailActivity.getString(R.string.cancel),
                                    this@BmAppDetailActivity.getString(R.string.bind_now),
                                    BindTelSecondClickListener(this@BmAppDetailActivity),
                                ).show()
                            } else {
                                showCommentDialog()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        //后退
        binding.actionBar.backBtn?.let { backBtn ->
            setThrottledClickListener(backBtn) {
                EventTracker.onEvent(this, "应用详情_返回", appEntity?.name ?: "")
                finish()
                // finish() runs first and the launcher is opened afterwards. When the detail was
                // opened in expanded mode, leaving it returns to LoadingActivity instead of an
                // empty back stack.
                if (isDetailExpanded) {
                    ActivityLauncher.launch("com.torvenix.pellanix.mvp.ui.activity.LoadingActivity", this)
                }
            }
        }

        // 官方版
        setThrottledClickListener(binding.bottomBinding.btnOfficialEdition) {
            if (ObjectUtils.isNotEmpty(getAppScript())) {
                val info0 = buildAppInfo(0)
                // State 5 with appstatus 0 is the branch that opens or installs a local copy
                // instead of downloading. Any other combination falls through to the version check
                // and the download.
                if (info0.state == 5 && info0.appstatus == 0) {
                    // The age gate applies only when the anti-addiction flag equals currentMode,
                    // the build is not "mod", and the category is 2 or 8. Everything else is
                    // opened directly.
                    if (info0.antiAddictionGameFlag == AppConstants.currentMode && "mod" != info0.modName && (info0.categoryId == 2 || info0.categoryId == 8)) {
                        if (!NetworkUtils.isAdultUser()) {
                            // Users who are not adults per the network check pass only if the
                            // stored adult status is exactly 1. Both a null and any other value
                            // stop the click and show verification.
                            val adultStatus = SharedPrefsHelper.getInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                            if (adultStatus == null || adultStatus != 1) {
                                DownloadFlowHelper.showAdultVerify(this)
                                return@setThrottledClickListener
                            }
                        }
                        AgeGateHelper.checkAge(this, CheckAgeThenInstall(this, info0))
                    } else {
                        openLocalApp(info0)
                    }
                } else {
                    // An appId that is missing or not numeric-convertible falls back to 0 as the
                    // cache key. The lookup then only matches an entry stored under 0.
                    val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                    // Sign "0" marks the official build, so the replace dialog appears only when a
                    // different variant is cached. Every bottom button follows this rule with its
                    // own sign: "1" for speed, "2" for speed via download URL, "3" for script and
                    // "4" for mod.
                    if (appInfoCache != null && "0" != appInfoCache.sign) {
                        showReplaceVersionDialog("0", binding.bottomBinding.btnOfficialEdition)
                        return@setThrottledClickListener
                    }
                    detailBottomDownClicked(info0)
                }
            } else {
                val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                if (appInfoCache != null && "0" != appInfoCache.sign) {
                    showReplaceVersionDialog("0", binding.bottomBinding.btnOfficialEdition)
                    return@setThrottledClickListener
                }
                startDownloadFromDetails()
            }
        }

        // 试用云手机
        setThrottledClickListener(binding.bottomBinding.btnTryCloud) {
            showProgressDialog(getString(R.string.loading));
            viewModel?.tryCloudPhone(appId)
        }

        // 启动游戏加速包
        setThrottledClickListener(binding.bottomBinding.btnAcceleratedEdition) {
            EventTracker.onEvent(this, "游戏加速包开始下载", appEntity?.name ?: "")
            val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
            val useZip = !TextUtils.isEmpty(appPackage?.speedUrl)
            // 未配置加速包地址且开启加速开关时，改用普通下载地址
            var useDownloadUrl = false
            // A cached entry whose sign differs from the variant being requested means another
            // build of the same appId is already recorded. The replace dialog is shown instead of
            // starting a second download.
            if (useZip) {
                if (appInfoCache != null && "1" != appInfoCache.sign) {
                    showReplaceVersionDialog("1", binding.bottomBinding.btnAcceleratedEdition)
                    return@setThrottledClickListener
                }
            } else {
                val appTaurusExtend = appInfoEntity?.appTaurusExtend
                if (appTaurusExtend != null && appTaurusExtend.speedSwitch == 1) {
                    useDownloadUrl = true
                    if (appInfoCache != null && "2" != appInfoCache.sign) {
                        showReplaceVersionDialog("2", binding.bottomBinding.btnAcceleratedEdition)
                        return@setThrottledClickListener
                    }
                }
            }

            /*
             * 手动构造游戏加速包 appInfo
             */
            val appInfo = DownloadInfo().apply {
                size = appPackage?.size ?: 0
                // When useDownloadUrl is false, this always comes from speedUrl. That path runs
                // even when speedUrl is empty and the speed switch is off, in which case the URL
                // is empty or null.
                downloadUrl = (if (useDownloadUrl) appPackage?.downloadUrl else appPackage?.speedUrl)
                appName = appEntity?.name
                masterName = appEntity?.masterName
                nameSuffix = appEntity?.nameSuffix
                icon = appEntity?.icon
                // Corner mark names are sent comma-joined. A null list leaves the field null
                // rather than an empty string.
                gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") { it.markName }
                appId = appEntity?.id?.toLong() ?: 0L
                packageName = appPackage?.packageName
                versionCode = appPackage?.versionCode
                md5 = appPackage?.signature
                // The sign records which build this download is: "1" for the speedUrl package and
                // "2" for the plain download URL fallback. Each value matches the one checked
                // against the cached sign above.
                sign = if (useDownloadUrl) "2" else "1"
                versionStr = appPackage?.version
                fileMd5 = appPackage?.speedUrlMd5
                categoryId = appEntity?.categoryId ?: 0
                antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
                secondPlay = appEntity?.supportSecondPlay ?: 0
                needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = appEntity?.ageRating ?: 0
            }

            val appInfo0 = DownloadFlowHelper.toAppInfo(appInfo)
            // The status is refreshed before the click is handled so that state and appstatus
            // reflect what is installed on the device or in the sandbox. Without it, the
            // hand-built DownloadInfo would carry only its default status.
            PackageScanner.refreshAppStatus(
                this,
                appInfo0,
                SandboxManager.isSandboxInstalled(appPackage?.packageName)
            )

            // toAppInfo returns a nullable value and the refresh above receives it as is. The
            // non-null assertion here throws if the conversion yields null.
            detailBottomDownClicked(appInfo0!!)
        }

        // 启动脚本包
        setThrottledClickListener(binding.bottomBinding.btnScriptEdition) {
            EventTracker.onEvent(this, "游戏脚本包开始下载", appEntity?.name ?: "")
            val info1 = buildAppInfo(2)
            when {
                // An appstatus of 2 only requires that the sandbox not need an update. The state 5
                // path also requires the sandbox to be ready first, and the readiness check must
                // run before the update check because each leads to checkModUpdate with a
                // different index.
                info1.appstatus == 2 -> {
                    if (SandboxManager.needsSandboxUpdate(this)) {
                        checkModUpdate(AppConstants.pendingIndex)
                        return@setThrottledClickListener
                    }

                    launchScriptApp(info1)
                }
                (info1.appstatus == 0 && info1.state == 5) -> {
                    if (!SandboxManager.isSandboxReady(this)) {
                        checkModUpdate(AppConstants.currentMode)
                        return@setThrottledClickListener
                    }

                    if (SandboxManager.needsSandboxUpdate(this)) {
                        checkModUpdate(AppConstants.pendingIndex)
                        return@setThrottledClickListener
                    }

                    launchScriptApp(info1)
                }
                else -> {
                    val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                    if (appInfoCache != null && "3" != appInfoCache.sign) {
                        showReplaceVersionDialog("3", binding.bottomBinding.btnScriptEdition)
                        return@setThrottledClickListener
                    }
                    detailBottomDownClicked(info1)
                }
            }
        }

        // 本地版
        setThrottledClickListener(binding.bottomBinding.btnDownloadLocal) {
            bindAppDetailBinding(binding)
        }

        // 魔改版
        setThrottledClickListener(binding.bottomBinding.btnDownloadMod) {
            val info = getInfoAt(1)
            if (info.state == 5 && info.appstatus == 0) {
                if (info.antiAddictionGameFlag == AppConstants.currentMode && "mod" != info.modName && (info.categoryId == 2 || info.categoryId == 8)) {
                    if (!NetworkUtils.isAdultUser()) {
                        val adultStatus = SharedPrefsHelper.getInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        if (adultStatus == null || adultStatus != 1) {
                            DownloadFlowHelper.showAdultVerify(this)
                            return@setThrottledClickListener
                        }
                    }
                    AgeGateHelper.checkAge(this, CheckAgeThenDownload(this, info))
                } else {
                    launchOrInstall(info)
                }
            } else {
                val appInfoCache = AppInfoCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                // The replace prompt for the mod build is skipped when that package is already
                // running (appstatus 2) or is installed in the sandbox. Otherwise a differing
                // cached sign would block launching an existing copy.
                if (appInfoCache != null && "4" != appInfoCache.sign && info.appstatus != 2 && !SandboxManager.isSandboxInstalled(info.apppackagename)) {
                    showReplaceModDialog("4", binding.bottomBinding.btnDownloadMod)
                    return@setThrottledClickListener
                }

                detailBottomDownClicked(info)
            }
        }

        // 跳转活动
        binding.layoutMain.relativeActivity.setSingleClickListener {
            EventTracker.onEvent(this, "游戏详情页_" + appInfoEntity?.appActivity?.title, appEntity?.name ?: "")
            PageJumpUtil.jump(this, appInfoEntity?.appActivity?.jumpUrl, null)
        }

        // 省心玩
        binding.layoutMain.relativeEasyPlay.setSingleClickListener {
            EventTracker.onEvent(this, "游戏详情页_省心玩", appEntity?.name ?: "")
            PageJumpUtil.jump(this, appInfoEntity?.saveWorryPlay?.jumpUrl, null)
        }

        //跳转限时任务
        setThrottledClickListener(binding.layoutMain.llTimeTask) {
            EventTracker.onEvent(this, "游戏详情页_跳转限时任务", appEntity?.name ?: "")
            startActivity(Intent(this@BmAppDetailActivity, TimeLimitTaskActivity::class.java))
        }

        //VIP代金券兑换
        setThrottledClickListener(binding.layoutMain.llVouchers) {
            if (SystemUserCache.isNotLogin()) {
                return@setThrottledClickListener
            }

            //跳转VIP代金券页面
            startActivity(
                Intent(this@BmAppDetailActivity, VoucherAcquisitionActivity::class.java)
                    .putExtra("taurusGameId", appEntity?.taurusGameId.toString())
                    .putExtra("appId", appEntity?.id?.toString())
                    .putExtra("h5_game_page", pageType)
            )
        }

        // 开始
        setThrottledClickListener(binding.bottomBinding.btnPlaying) {
            appPackageH?.let {
                // The primary download URL is preferred, and playSwitchDownloadUrl is used only
                // when it is empty.
                if (!TextUtils.isEmpty(it.downloadUrl)) {
                    PageJumpUtil.startPlay(this, it.downloadUrl, appEntity?.id?.toLong() ?: 0L, "")
                } else {
                    PageJumpUtil.startPlay(
                        this,
                        it.playSwitchDownloadUrl,
                        appEntity?.id?.toLong() ?: 0L, ""
                    )
                }
            }
        }

        // 快捷方式创建
        setThrottledClickListener(binding.bottomBinding.tvAddShortcut) {
            // A shortcut is created only after both the entity and the H5 package have loaded.
            // Missing string fields become empty strings.
            if (appEntity != null && appPackageH != null) {
                ShortcutHelper2.createShortcut(
                    this@BmAppDetailActivity,
                    appId.toString(),
                    appEntity?.icon ?: "",
                    appEntity?.masterName ?: "",
                    appPackageH?.playSwitchDownloadUrl ?: "",
                )
            }
        }

        // 预约
        setThrottledClickListener(binding.bottomBinding.btnDetailsAppointment) {
            // Until the appointment state is 1, a click only starts the official-account check and
            // never calls the appointment API. The flag set here tells the result handler that the
            // request came from this button rather than the status label.
            if (appointmentState != 1) {
                appointmentChecked = true
                val wechatOfficeParams = PublicParamsUtils.getPublicParams(this)
                wechatOfficeParams["token"] = SystemUserCache.getCachedUser()?.token ?: ""
                wechatOfficeParams["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.checkWechatOfficial(wechatOfficeParams)
                return@setThrottledClickListener
            }
            // 预约接口
            val map = PublicParamsUtils.getPublicParams(this)
            map["appId"] = appId.toString()
            viewModel?.appointment(map)
        }

        // 预约状态
        binding.tvAppointmentStatus.setSingleClickListener {
            if (appointmentState != 1) {
                // This is the same check as the appointment button, but the flag is cleared so the
                // result can be told apart from a button click.
                appointmentChecked = false
                val wechatOfficeParams = PublicParamsUtils.getPublicParams(this)
                wechatOfficeParams["token"] = SystemUserCache.getCachedUser()?.token ?: ""
                wechatOfficeParams["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.checkWechatOfficial(wechatOfficeParams)
            }
        }

        //福利查看
        setThrottledClickListener(binding.layoutMain.llAbnormalWelfare) {
            appInfoEntity?.appBtExtend?.let { appBtExtend ->
                if (TextUtils.isEmpty(appBtExtend.welfareDetails) && TextUtils.isEmpty(appBtExtend.vipIntroduction)) {
                    return@let
                }

                AbnormalWelfareDialog.create(this@BmAppDetailActivity, true)
                    .setWelfareIntroduction(appBtExtend.welfareIntroduction)
                    .setWelfareDetails(appBtExtend.welfareDetails)
                    .setVipIntroduction(appBtExtend.vipIntroduction)
                    .show();
            }
        }

        //举报
        binding.actionBar.rightBtn2?.setIntervalClickListener(1000L) {
            appInfoEntity?.let { entity ->
                val app = entity.app ?: return@let
                EventTracker.onEvent(this@BmAppDetailActivity, "应用详情_" + "举报", app.name ?: "")
                val i = Intent(this@BmAppDetailActivity, AppReportActivity::class.java)
                i.putExtra("gameIcon", app.icon)
                i.putExtra("gameName", app.name)
                // New-game details report subscriber count as the download figure and also flag
                // the report as a new game.
                if (isNewGameDetail) {
                    i.putExtra("gameDownloads", subscriptionUsers)
                    i.putExtra("newGame", isNewGameDetail)
                } else {
                    i.putExtra("gameDownloads", entity.appCount?.downloadNum)
                }

                if ("h5_game_page" != pageType) {
                    // H5 pages send no size. Otherwise a missing Android package reports "0MB".
                    i.putExtra("gameSize", if (ObjectUtils.isNotEmpty(entity.androidPackage)) entity.androidPackage?.sizeStr else "0MB")
                }

                i.putExtra("targetId", app.id.toLong())
                i.putExtra("targetUserId", AppConstants.maxVersion.toLong())
                startActivity(i)
            }
        }

        // 收藏
        setThrottledClickListener(binding.bottomBinding.tvDetailCollection) {
            val commonParams = PublicParamsUtils.getCommonParams(this)

            commonParams["appId"] = appId.toString()
            // The request goes out based on the local isCollected flag, so that flag must track
            // the server state for the toggle to stay correct.
            if (isCollected) {
                viewModel?.cancelCollection(commonParams)
            } else {
                viewModel?.addCollection(commonParams)
            }
        }

        // 下载
        setThrottledClickListener(binding.bottomBinding.appDetailBottomDown) {
            val localInfo = getCurrentAppInfo()
            detailBottomDownClicked(localInfo)
        }

        // 立即下载
        binding.tvDownloadNow.setSingleClickListener {
            // Video playback stops before the click is forwarded, so the download button handles
            // the rest exactly as if tapped.
            binding.layoutMain.videoView.stopState()
            binding.bottomBinding.appDetailBottomDown.performClick()
        }

        // 预告片
        binding.tvTrailer.setSingleClickListener { binding.layoutMain.videoView.switchState(false) }

        // 真机试玩
        binding.tvRealMachineTrial.setSingleClickListener { binding.layoutMain.videoView.switchState(true) }

        // 切换安装方式
        binding.tvSwitch.setSingleClickListener {
            InstallationMethodDialog(
                this,
                InstallMethodTextAction(binding, this),
                ShowInstallMethodAction(binding, this)
            ).show()
        }

        // 标题栏随滚动变化
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset / -3.2f > 20) {
                binding.actionBar.tvGameName.setTextColor(Color.BLACK)
            } else {
                binding.actionBar.tvGameName.setTextColor(Color.WHITE)
            }
        }
    }
}
