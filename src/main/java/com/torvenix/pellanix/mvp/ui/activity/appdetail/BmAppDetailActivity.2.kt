package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.Manifest
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsTailFragment
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.fragment.BmWebViewFragment
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.constants.AppConstants
import dialog3.AppDetailHelper
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import kotlin.math.abs
import app.callback.LoadingCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import app.sandbox.SandboxManager
import app.span.CommonActivityDialog
import app.util3.AppConfigHolder
import app.task.StringUtils
import app.controller.GameVideoController
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 游戏详情页 Activity
 */
open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener, BaseVideoView.OnStateChangeListener {

    companion object {
        /**
         * 日历读写权限
         */
        val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    /**是不是本地游戏*/
    private var isLocalGame: Boolean = false

    //是否是新游戏
    private var isNewGame: Boolean = false

    var checkPackage = false

    private var isDetailExpanded = false
    /**是否已收藏*/
    private var isCollected = false

    var commentFragment: AppDetailsCommentFragment? = null
    private var position = 0

    private var appInfoEntity: AppInfoEntity? = null
    private var speedMode: Int = 0

    var hasAppOpened = false

    var hasStartMode: Boolean = false

    private var archivedSupported = false

    private var hasBeenPopup: Int = 0

    /**是否已缓存*/
    var isLoaded: Boolean = false

    /**是否为32位游戏*/
    private var is32Game = false

    private var isBiu2 = false

    //是不是Apk更新文件
    var isUpdatedApk: Boolean = false

    //游戏详情信息
    private var gameInfo: GameInfoEntity? = null

    private var hasGift = 0

    private var needScrollToGift = false
    private var hasActive = false
    // Web Fragment
    private var webViewFragment: BmWebViewFragment? = null

    // Tail Fragment
    private var tailFragment: AppDetailsTailFragment? = null

    private var isTimeMachine: Boolean = false
    private var isCommentEventFinisher: Boolean = false

    private var isNewGameIn: Boolean = false

    private var isScrollToFragment = false

    var appReservation7 = -1

    private var mMachineType: Int? = 0
    private var amount = 0

    private var mViewModel: AppDetailVM? = null

    private val userRecordTexts by lazy { mutableListOf<String>() }

    private val commentPages by lazy { mutableListOf<String>() }

    private val fragmentList by lazy { mutableListOf<Fragment>() }
    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appVideo: AppVideoEntity? = null
    private var appPackageH: AppPackageHEntity? = null
    private var qqGame: AppQqGameEntity? = null
    private var discountAndAmountInfo: DiscountAndAmountInfo? = null
    private var peripheralInformation: PeripheralInformationEntity? = null
    private var mVideoController: GameVideoController? = null
    private var mAdapterView: DetailPagerAdapter? = null
    private var appId: String? = null
    private var mIsShowDialog = false
    private var isSendField = false
    private var appDetailVersion: Long = 0L
    private var isTaskReceive = false

    private var commonDialogs: CommonActivityDialog? = null
    private var isSubed: Int? = 0

    private var loadService: LoadService<*>? = null

    private var switchFlag = true
    private var isPlayingVideo = false

    private var adBusinessPage: String? = null
    private var adBusinessPos: String? = null

    //切换游戏渠道名称
    private var channelName: String? = null

    private var pageType: String? = null
    private var comeFrom: String? = null

    private var currentTabName: String = "details"
    /**
     * The flag values are read once, when the helper is first used; later changes to
     * archivedSupported or switchFlag do not reach it.
     */
    private val appDetailHelper by lazy {
        AppDetailHelper(
            this,
            archivedSupported,
            switchFlag,
            { checkSubscription() },
            { showNotice() },
        )
    }

    /**
     * 获取应用信息
     */
    private fun getAppInfo(): AppInfo {
        // Without package data an empty AppInfo is returned, so the download flow gets no package,
        // name or status.
        val appPackage = appPackage ?: return AppInfo()

        val downloadInfo = com.torvenix.pellanix.download.bean.DownloadInfo().apply {
            listInfo = appPackage
            appName = this@BmAppDetailActivity.appEntity?.name
            masterName = this@BmAppDetailActivity.appEntity?.masterName
            nameSuffix = this@BmAppDetailActivity.appEntity?.nameSuffix
            icon = this@BmAppDetailActivity.appEntity?.icon
            // Corner mark names are joined with commas, and a null name becomes an empty entry, so
            // two marks with the second unnamed give "a,".
            gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") { mark ->
                mark.name.orEmpty()
            }
            // Each numeric flag falls back to 0 when the entity or field is null, so a missing
            // detail reads the same as a disabled flag.
            startMode = this@BmAppDetailActivity.appEntity?.startMode ?: 0
            categoryId = this@BmAppDetailActivity.appEntity?.categoryId ?: 0
            antiAddictionGameFlag = this@BmAppDetailActivity.appEntity?.antiAddictionGameFlag ?: 0
            secondPlay = this@BmAppDetailActivity.appEntity?.supportSecondPlay ?: 0
            needNetwork = this@BmAppDetailActivity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
            overseasGame = this@BmAppDetailActivity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
            frameworkSign = this@BmAppDetailActivity.appInfoEntity?.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = this@BmAppDetailActivity.appEntity?.ageRating ?: 0
        }

        return DownloadFlowHelper.initAppInfoCommon(downloadInfo).apply {
            setSpeedMode(this@BmAppDetailActivity.speedMode == AppConstants.SPEED_MODE)
            // Only a speedSwitch of exactly 1 turns the global switch on; null or any other value
            // leaves it off.
            isGlobalSpeedSwitch = appInfoEntity?.appTaurusExtend?.speedSwitch == 1
            // The order matters: a non-empty QQ game wins over the H5 page type, and both set
            // status 4 without scanning installed packages; only the remaining case asks the
            // scanner, passing whether the package is installed in the sandbox.
            when {
                ObjectUtils.isNotEmpty(qqGame) -> {
                    appstatus = 4
                    appid = qqGame?.appId ?: 0
                }
                "h5_game_page" == pageType -> {
                    appstatus = 4
                    appid = appEntity?.id ?: 0
                }
                else -> {
                    PackageScanner.refreshAppStatus(
                        this@BmAppDetailActivity,
                        this,
                        SandboxManager.isSandboxAppInstalled(appPackage.packageName)
                    )
                }
            }
        }
    }

    /**
     * AppBarLayout 偏移变化处理
     *
     * - 有视频URL时：折叠超过头部高度且有应用信息则显示游戏名，否则显示"游戏详情"，并在需要时暂停视频
     * - 无视频URL时：折叠到头部高度以下且有应用信息则显示游戏名，否则显示"游戏详情"
     */
    private fun onAppBarOffsetChanged(binding: ActivityAppDetailsBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
        val videoUrl = appVideo
        when {
            // 情况1：有视频且不为空
            !TextUtils.isEmpty(videoUrl?.url) -> {
                // 如果当前是完全展开状态，不处理
                if (verticalOffset == 0) return

                when {
                    // The game name is shown only once the scroll passes beyond the header height;
                    // at exactly the header height the generic title stays.
                    appEntity != null && abs(verticalOffset) > binding.headerView.height -> {
                        binding.actionBar.setMiddleTitleWithColor(appEntity?.masterName,R.color.black)
                    }
                    else -> {
                        binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details),R.color.black)
                    }
                }
                // 暂停视频播放
                if (isPlayerPlaying(binding.dkPlayer)) {
                    binding.dkPlayer.pause()
                }
            }
            // 情况2：无视频且已折叠到头部以下
            verticalOffset <= -binding.headerView.height -> {
                if (appEntity != null) {
                    binding.actionBar.setMiddleTitleWithColor(appEntity?.masterName,R.color.black)
                } else {
                    binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details),R.color.black)
                }
            }
            else -> {
                binding.actionBar.setMiddleTitleWithColor(getString(R.string.game_details),R.color.black)
            }
        }
    }

    /**
     * 处理重试按钮点击
     */
    fun onRetryClick(view: View) {
        // 显示加载中状态
        loadService?.showCallback(LoadingCallback::class.java)
        // 重新加载应用详情
        loadAppDetail()
    }

    /**
     * 加载应用详情
     */
    private fun loadAppDetail() {
        // 构建请求参数1：APP公共参数和应用ID
        val params1 = PublicParamsUtils.getPublicParams(this@BmAppDetailActivity).apply {
            // A missing appId is sent as an empty string rather than leaving the key out.
            this["appId"] = appId ?: ""

        }

        // 获取缓存的版本号
        if (!TextUtils.isEmpty(AppConfigHolder.forContext(this@BmAppDetailActivity).getString("${appId}version"))) {
            // The cached value is read only when the "<appId>version" key holds text, so a
            // previously parsed version is kept if the key is empty; an unparsable string becomes
            // 0.
            appDetailVersion = StringUtils.toLong(AppConfigHolder.forContext(this).getString("${appId}version"), 0L)
        }

        // 根据是否有详情数据和版本号，设置resultVersion参数
        params1["resultVersion"] = if (appInfoEntity != null && appDetailVersion != 0L) {
            appDetailVersion.toString()
        } else {
            System.currentTimeMillis().toString()
        }

        // This page location is set only on the first parameter map, not on the engine or popup
        // requests.
        params1["pageLocation"] = "gameDetails"

        // 构建请求参数2：APP公共参数和引擎参数
        val params2 = PublicParamsUtils.getPublicParams(this@BmAppDetailActivity).apply {
            this["appId"] = appId ?: ""

            // 根据pageType设置不同的includes参数
            this["includes"] = if ("h5_game_page" == pageType) {
                "h5"
            } else {
                "android"
            }

            this["versionCode"] = ChannelUtils.getVersionCode(this@BmAppDetailActivity).toString()
        }

        // 调用ViewModel的请求方法
        mViewModel?.requestDetail(params1, params2)

        // 请求插件更新检查
        val packageInfo = AppPackageManager.getPackageInfo(this, "com.virtual.aibox")
        // A null package info gives 0, which the update check receives as the installed version.
        val packageVersionCode = packageInfo?.versionCode ?: 0
        val updateParams = PublicParamsUtils.getPublicObjectParams(this@BmAppDetailActivity).apply {
            this["baseVersionName"] = AppConstants.JB_BASELIN_INSTALL
            this["packageVersionCode"] = packageVersionCode
            this["type"] = 8
        }
        mViewModel?.checkForUpdates(updateParams)

        // 请求弹窗数据
        val params3 = PublicParamsUtils.getPublicParams(this@BmAppDetailActivity).apply {
            this["positionCode"] = AppConstants.APP_DETAIL_POP_UP
            this["type"] = AppConstants.POP_UP_TYPE.toString()
            this["appId"] = appId ?: ""
        }

        mViewModel?.requestPopUp(params3)
    }
}
