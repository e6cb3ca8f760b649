/*
 * Drives the screen that downloads, installs and then launches one mod-sandbox game described by
 * an AppInfo passed in the intent under "apk_info". initView picks a feed-ad slot by game size and
 * takes one of three paths: launch at once if the package is already installed, start installing
 * if a finished file is on disk, or show pause/resume download controls. The base class then feeds
 * download state into updateProgress, and state 5 starts the install exactly once, guarded by
 * mIsAutoInstall. EventBus messages report install completion (-6000), cloud-archive sync and
 * Google-services results, and each of them ends in launching the game through FloatCommonStart
 * and finishing. AppConstants.lastSyncTime holds this app's id while the page is in front and is
 * reset to 0 on pause and destroy.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.gf.p.bean.CloudArchiveShareVosBean
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.SandboxErrorReportVM
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.CarouselTextBean
import com.torvenix.pellanix.sandbox.bean.DanmuEntity
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent
import com.torvenix.pellanix.sandbox.bean.event.GoogleInstallEvent
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent
import com.torvenix.pellanix.sandbox.databinding.ActivityModDownloadInstallStartBinding
import com.torvenix.pellanix.sandbox.dialog.AdrewardDialog
import com.torvenix.pellanix.sandbox.dialog.SecondCloudDialog
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileActivity
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.SecondPlayVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallSandboxEvent
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.qq.e.ads.cfg.VideoOption
import app.common.ApkUtils
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.MmkvStore
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common2.StatusBarUtils
import app.constants.AppConstants
import app.floatview.FloatLoadingView
import app.install.DownloadFlowHelper
import model.ConnectEvent
import app.util3.SystemUserCache
import app.cache.AppInfoCache
import app.utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * The screen state lives in plain fields that the lifecycle callbacks, updateProgress and the
 * EventBus handlers all read and write on the main thread, so the order of those callbacks decides
 * which branch runs.
 */
class ModDownloadInstallStartActivity :
    BaseObserverFragmentActivity<ActivityModDownloadInstallStartBinding>() {

    /**
     * Set only in initViewModel; every later use goes through ?. so, while it is null, ad reports,
     * config text and cloud lookups do nothing.
     */
    private var mSecondPlayVM: SecondPlayVM? = null

    var gamePackage: String? = null  // 游戏包名
    var gamePath: String? = null  // 游戏文件路径
    lateinit var mAppInfo: AppInfo
    /**
     * Becomes true only when a -6000 message names this game's package; startShowLoadProgress
     * reads it to stop the fake progress and to choose between the launch tip and a retry.
     */
    private var mIsInstallFinish:Boolean =false

    private var mCurrentAppId: Long? = null
    private var mCurrentAppPkgName: String? = null
    var mCurrentAppName: String? = null
    private var mCurrentIConUrl: String? = null

    /**
     * Mirrors the label on the download button so that updateProgress rewrites the label and icon
     * only when the state actually changes.
     */
    private var isAppDownloading = false //标识当前是否正在下载
    /**
     * cloudSize, shareVosBean and localArchivePath are filled by the cloudHttp observer; initStart
     * shows the cloud-archive dialog only when shareVosBean is non-null.
     */
    private var cloudSize = 0
    /**
     * Set by remoteInstallSuccessEvent and consumed once in onResume, which clears it before
     * installing again.
     */
    private var modAloneInstallSuccess = false
    private var downloadCall: Call? = null
    /**
     * Starts from frameworkSign in initView and is then overwritten with the inverse of
     * modHostInstall at install time; SecondCloudDialog receives the final value.
     */
    private var isRemotApk = false
    /**
     * Stops the state-5 branch of updateProgress from starting a second install. onPause also sets
     * it to true so no install begins while the page is hidden, and onResume clears it after such
     * a pause.
     */
    private var mIsAutoInstall = false
    private var shareVosBean: CloudArchiveShareVosBean? = null
    private var localArchivePath: String? = null
    /**
     * Only an ad that was actually shown earns a reward report when the download finishes.
     */
    private var adIsShow = false
    /**
     * True when the game is smaller than AppConstants.pageSize in whole megabytes. It selects the
     * image or the video ad code, the image width requested, advertisingSpace "7" or "8", and the
     * flag sent with reportAdWatch.
     */
    private var picture = true

    /**
     * Set by onPause only when no install is running; a -6000 message that arrives while it is set
     * finishes the page instead of launching the game.
     */
    var isOnPause = false
    var isPkgError = false
    /**
     * Counts retryInstall rounds; the third round gives up and finishes.
     */
    private var retryNumber = 0

    var installFlag = -1
    var installPath = ""
    var installPkg = ""

    /**
     * Length in seconds of the simulated install progress, and also the progress bar maximum while
     * it runs. It keeps 5 until initView recomputes it from fakeDownload.
     */
    private var mMaxProgressTime =  5 // 进度条多少秒走完正常流程

    /**
     * The observers in initView and loadData go through this view model, so if it is missing they
     * are silently skipped.
     */
    override fun initViewModel() {
        mSecondPlayVM = getActivityViewModel(SecondPlayVM::class.java)
    }

    override fun initView() {
        // Registers the text-config observer before anything else, so the scrolling texts fill in
        // as soon as the config arrives.
        test()
        setStatusBar()
        FloatLoadingView.getInstance(this).hideView()
        // The extra must be present and must be an AppInfo; a plain `as` cast throws on null or on
        // any other type.
        mAppInfo = intent.getSerializableExtra("apk_info") as AppInfo
        // A cached AppInfo with the same appid replaces the intent copy, so state, progress and
        // paths come from the latest known record.
        val appInfo = AppInfoCache.getAppInfo(mAppInfo.appid)
        if (appInfo != null) {
            mAppInfo = appInfo
        }
        gamePackage = mAppInfo.apppackagename
        gamePath = mAppInfo.apksavedpath
        isPkgError = false

        val size = AppConstants.pageSize
        // Integer division truncates to whole MB; for example, if pageSize is 200, a 199.9 MB game
        // counts as 199 and gets the image ad, while 200 MB gets the video ad.
        picture = mAppInfo.gameSize / 1024 / 1024 < size
        // A configured code from AppConstants is preferred, and the string resource is used only
        // when that value is empty.
        val codeId: String = if (mAppInfo.gameSize / 1024 / 1024 < size) {
            if (TextUtils.isEmpty(AppConstants.emptyText6)) {
                BaseApplication.getAppInstance().getString(R.string.gro_secondPlay_adId)
            } else {
                AppConstants.emptyText6
            }
        } else {  // 视频广告
            if (TextUtils.isEmpty(AppConstants.emptyText7)) {
                BaseApplication.getAppInstance().getString(R.string.gro_secondPlayVideo_adId)
            } else {
                AppConstants.emptyText7
            }
        }
        loadAd(codeId)
        // Marks this app as the one in front; onPause and onDestroy set it back to 0 and onResume
        // restores it.
        AppConstants.lastSyncTime = mAppInfo.appid
        // Only sign 2 marks the APK as remote. 0, 1 and 3 clear the flag, and any other value
        // leaves it unchanged, which is false at this point.
        when (mAppInfo.frameworkSign) {
            0, 1 -> {
                isRemotApk = false
            }

            2 -> {
                isRemotApk = true
            }

            3 -> {
                isRemotApk = false
            }
        }
        mCurrentAppId = mAppInfo.appid
        // Takes the app off the floating loading view because this page now shows its progress;
        // onBackPressed hands it back.
        FloatLoadingView.getInstance(this).removeApp(
            mAppInfo.appid
        )
        mCurrentAppPkgName = mAppInfo.apppackagename
        mCurrentAppName = mAppInfo.appname
        mCurrentIConUrl = mAppInfo.icon
        // fakeDownload is divided down to MB before the lookup; for example, 250 MB maps through
        // getMaxTime to 30 seconds of simulated progress.
        mMaxProgressTime =   getMaxTime(mAppInfo.fakeDownload / (1024 * 1024))
        Log.w("lxy","isRemotApk:$isRemotApk")

        setAppNameIcon(mCurrentAppName, mCurrentIConUrl)
        setAgeAppropriateIcon(mAppInfo.gameAgeAppropriate)
        initDownloadView()
        showStopLoadingView()
        // The hint banner appears only for remote APKs, and its clear button just hides it for
        // this visit.
        if (isRemotApk) {
            binding?.gameHint?.visibility = View.VISIBLE
            binding?.gameloadHintClear?.setOnClickListener {
                binding?.gameHint?.visibility = View.GONE
            }
        }

        // 用于判断是否是 .xapk 后缀名的 apk
        val apkFileName: String = ApkUtils.getFileExtension(mAppInfo.downloadUrl)
        if (apkFileName.endsWith(".xapk", ignoreCase = true)) {
            // Records in MMKV, per package, that the download is an .xapk; nothing here reads it
            // back.
            MmkvStore.instance.put("xapk_" + mAppInfo.apppackagename, true)
        }

        // Installed-or-not is checked by package name; an installed game skips download and
        // install and goes straight to launch in the else branch.
        if (!MODInstalledAppUtils.isAppInstalled(mCurrentAppPkgName)) {
            val fileName = mAppInfo.apksavedpath ?: ""
            val file = File(fileName)
            // A partial .tmp file counts as an existing download, so an interrupted download is
            // resumed and not restarted.
            val fileNameTmp = mAppInfo.apksavedpath + ".tmp"
            val fileTmp = File(fileNameTmp)
            when {
                // apk 文件是否已存在
                file.exists() || fileTmp.exists() -> {
                    // States other than 0, 2, 3 and 4 are treated as a finished file and go straight
                    // to installing. 0, 2, 3 and 4 only show the download controls.
                    if (mAppInfo.state != 2 && mAppInfo.state != 0 && mAppInfo.state != 4 && mAppInfo.state != 3) {
                        binding?.tvBgLoad?.text = "退出"
                        binding?.tvProgress?.text = getString(R.string.install_up_ing)
                        // modHostInstall returning false marks the APK as remote.
                        val mIsAlone = !ModAloneUtils.getInstance().modHostInstall(mAppInfo.apksavedpath)
                        isRemotApk = mIsAlone
                        Log.w("lxy","走这里了11111111")
                        // Of the two callbacks, the first finishes the page and the second starts
                        // the simulated progress.
                        SandboxCommonHint.getInstance().autoInstallApk(
                            this, mAppInfo, false, {
                                finish()
                            }, {
                                startShowLoadProgress()
                            }
                        )
                    } else {
                        binding?.tvBgLoad?.text = "后台加载"
                        // States 4 and 3 are paused downloads: the saved progress is restored and
                        // the button offers to resume.
                        if (mAppInfo.state == 4 || mAppInfo.state == 3) {
                            binding?.progressBar?.progress = mAppInfo.progress
                            binding?.tvProgress?.text = "${mAppInfo.progress}%"
                            binding?.gameDownload?.text = "继续加载"
                            binding?.gameDownload?.visibility = View.VISIBLE
                            binding?.gameDownload?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mod_secondplay_start, 0, 0, 0)
                        }
                    }
                }

                // apk文件不存在的情况
                else -> { // 重新下载
                    // With no file on disk, only state 5, a record that claims to be complete,
                    // triggers a fresh download; other states wait for the user's button.
                    if (mAppInfo.state == 5) {
                        DownloadFlowHelper.checkAndStartDownload(this, mAppInfo, null)
                    }
                }
            }
        } else {
            // Whether the game is remote is found by looking up the app name, not the package, in
            // the standalone install list, and the page then launches the game and closes.
            isRemotApk = ModAloneUtils.getInstance().appInstallApk.contains(mCurrentAppName)
            binding?.tvProgress?.text = getString(R.string.start_up_ing)
            mCurrentAppPkgName?.let {
                FloatCommonStart.getInstance().gameStart(
                    this,
                    mAppInfo.appid.toString(),
                    it,
                    mAppInfo.appname
                )
            }
            finish()
        }
    }

    /**
     * Shows the reward dialog only for a positive rewardNum; a null entity counts as 0 and shows
     * nothing.
     */
    override fun loadData() {
        mSecondPlayVM?.mSecondPlayAdWatch?.observe(this) { entity ->
            val num = entity?.rewardNum ?: 0
            if (num > 0) {
                AdrewardDialog(this, num).show()
            }
        }
    }

    /**
     * Status 3 dismisses the progress dialog even while a cloud file page is active. After that
     * the event is ignored if one of those pages is in front, so they handle their own sync
     * results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mod64CloudEvent(event: Mod64CloudEvent) {
        if(event.stauts==3){
            dismissProgressDialog()
        }
        if(CloudFileListActivity.isAction || MyCloudFileActivity.isAction)return
            // Success (3) and failure (4) differ only in the toast; both launch the game and
            // finish.
            when (event.stauts) {
                3 -> {
                    dismissProgressDialog()
                    ToastUtils.showToast(
                        BaseApplication.getAppInstance(),
                        getString(R.string.archive_sync_success)
                    )
                    modCloundLaunch()
                    finish()
                }
            4 -> {
                dismissProgressDialog()
                ToastUtils.showToast(
                    BaseApplication.getAppInstance(),
                    "云存档同步失败"
                )
                modCloundLaunch()
                finish()
            }
        }
    }

    /**
     * Relays cloud-file dialog statuses unless a cloud file page is active: 1004 shows a progress
     * dialog with the message, 1005 hides it, and 1006 toasts the message, launches and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloudFileDialogEvent) {
        if (CloudFileListActivity.isAction || MyCloudFileActivity.isAction) return
        when (event.status) {
            1004 -> showProgressDialog(event.msg)
            1005 -> dismissProgressDialog()
            1006 -> {
                ToastUtils.showToast(BaseApplication.getAppInstance(), event.msg)
                modCloundLaunch()
                finish()
            }
        }
    }

    /**
     * Maps a size in MB to seconds of simulated progress using upper bounds that exclude the
     * limit; for example, 50 falls through to the second case and gives 15, 999 gives 120, and
     * 1500 or more gives 200.
     */
    private fun getMaxTime(appSize:Long):Int{
        return when{
            appSize<50 -> 5
            appSize<100 -> 15
            appSize<200 -> 20
            appSize<300 -> 30
            appSize<400 -> 40
            appSize<500 -> 50
            appSize<600 -> 70
            appSize<800 -> 90
            appSize<1000 -> 120
            appSize<1500 -> 150
            else -> 200
        }
    }

    /**
     * Called only after install completion. Overseas games (overseasGame 2) go through the Google
     * services check. Other games show the cloud-archive dialog if cloudHttp found an archive, and
     * otherwise launch directly.
     */
    private fun initStart(packageName: String?) {
        Log.i("Better.Tan", "initStart -> start app : $packageName")
        if(mAppInfo.overseasGame==2){
            googleSupprot(packageName)
        }else{
            if (shareVosBean != null) {
                SecondCloudDialog.createNewDialog(
                    this,
                    cloudSize,
                    shareVosBean!!,
                    mAppInfo.appname,
                    mAppInfo.appid.toString(),
                    mAppInfo.apppackagename,
                    isRemotApk,
                    localArchivePath,
                    object : InitStartDialogInterface {
                        override fun cloudTrace() {
                            Log.w("lxy", "cloudTrace")
                        }

                        override fun exitDownload() {
                        }

                        override fun startModClick() {
                            packageName?.let {
                                FloatCommonStart.getInstance().gameStart(
                                    this@ModDownloadInstallStartActivity, mAppInfo.appid.toString(), it,
                                    mCurrentAppName
                                )
                            }
                            finish()
                        }
                    }
                ).show()
            } else {
                packageName?.let {
                    FloatCommonStart.getInstance().gameStart(
                        this, mAppInfo.appid.toString(), it,
                        mCurrentAppName
                    )
                }
                // Going through onBackPressed both closes the page and refreshes the floating
                // loading view, because the label at this point is no longer the background-load
                // text.
                onBackPressed()
            }
        }

    }

    /**
     * Wires the two buttons. The background-load button leaves through onBackPressed, and the
     * download button switches between the two helper calls according to isAppDownloading.
     */
    private fun initDownloadView() {
        Log.i("Download_M", "initDownloadView: ")
        binding?.tvBgLoad?.setOnClickListener { onBackPressed() }
        binding?.gameDownload?.setThrottledClickListener {
            Log.i("Download_M", "initDownloadView: gameDownload")
            // While downloading, a tap shows the resume label and calls handleAntiAddictionStart;
            // otherwise it shows the pause label and calls checkAndStartDownload.
            if (isAppDownloading) {
                binding?.gameDownload?.text = "继续加载"
                binding?.gameDownload?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mod_secondplay_start, 0, 0, 0)
                DownloadFlowHelper.handleAntiAddictionStart(this, mAppInfo, null)
                isAppDownloading = false
            } else {
                isAppDownloading = true
                binding?.gameDownload?.text = "暂停加载"
                binding?.gameDownload?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mod_secondplay_stop, 0, 0, 0)
                DownloadFlowHelper.checkAndStartDownload(this, mAppInfo, null)
            }
        }
    }

    private fun showStopLoadingView() {
    }

    /**
     * Chooses a rating badge by age ranges; for example, 10 gives the eight badge, 18 or above
     * gives the eighteen badge, and anything below 3, including 0, hides the badge.
     */
    private fun setAgeAppropriateIcon(gameAgeAppropriate: Int) {
        binding?.ivAgeAppropriate?.visibility = View.VISIBLE
        when (gameAgeAppropriate) {
            in 3..7 -> binding?.ivAgeAppropriate?.setImageResource(R.drawable.ic_age_appropriate_three)
            in 8..11 -> binding?.ivAgeAppropriate?.setImageResource(R.drawable.ic_age_appropriate_eight)
            in 12..15 -> binding?.ivAgeAppropriate?.setImageResource(R.drawable.ic_age_appropriate_twelve)
            in 16..17 -> binding?.ivAgeAppropriate?.setImageResource(R.drawable.ic_age_appropriate_sixteen)
            else -> {
                if (gameAgeAppropriate >= 18) {
                    binding?.ivAgeAppropriate?.setImageResource(R.drawable.ic_age_appropriate_eighteen)
                } else {
                    binding?.ivAgeAppropriate?.visibility = View.GONE
                }
            }
        }

        // The click listener is set even when the badge is hidden, and it opens the age
        // description page.
        binding?.ivAgeAppropriate?.setThrottledClickListener {
            PageJumpUtil.instance.openJumpUrl(this, AppConstants.APPLICABLE_AGE_DESCRIPTION, 1, "")
        }
    }

    /**
     * A null icon URL skips image loading, and an empty name keeps whatever text the layout
     * already shows.
     */
    private fun setAppNameIcon(appName: String?, appIcon: String?) {
        val iconView = binding?.ivAppIcon
        if (appIcon != null) {
            ImageLoader.instance.display(this, appIcon, iconView, 16)
        }
        val nameView = binding?.tvAppName
        if (!TextUtils.isEmpty(appName) && nameView != null) {
            nameView.text = appName
        }
    }

    /**
     * Only express (template) ads are rendered here; other kinds are dropped without a report.
     */
    private fun showAd(mTTFeedAd: TTFeedAd) {
        val mediationManager = mTTFeedAd.mediationManager
        if (mediationManager != null && mediationManager.isExpress) {
            mTTFeedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdClick() {}
                // Showing the ad arms the reward report in updateProgress and sends a SUCCESS
                // display report.
                override fun onAdShow() {
                    EventTracker.helper.onEvent(this@ModDownloadInstallStartActivity, "秒玩广告展现")
                    adIsShow = true
                    advReport("SUCCESS")
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    advReport("FAIL")
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    // Wider-than-tall ads go to the horizontal container; square or taller ones go
                    // to the vertical container.
                    if (width > height) {
                        binding?.adLayoutHor?.visibility = View.VISIBLE
                        val adView = mTTFeedAd.adView
                        val parent = adView?.parent
                        // An Android view can have only one parent, so the ad view is detached
                        // from any previous container before it is added.
                        if (parent is ViewGroup) {
                            parent.removeAllViews()
                        }
                        binding?.adContainerHor?.removeAllViews()
                        binding?.adContainerHor?.addView(adView)
                    } else {
                        binding?.adLayoutVer?.visibility = View.VISIBLE
                        val adView = mTTFeedAd.adView
                        val parent = adView?.parent
                        if (parent is ViewGroup) {
                            parent.removeAllViews()
                        }
                        binding?.adContainerVer?.removeAllViews()
                        binding?.adContainerVer?.addView(adView)
                    }
                }
            })
            mTTFeedAd.render()
        }
    }

    /**
     * Called by the base class with download updates for any app; records with another appid are
     * ignored. It always returns 0.
     */
    override fun updateProgress(obj: Any?): Int {
        Log.i("Download_M", "updateProgress: ")
        val info = obj as AppInfo?
        if (info != null) {
            if (info.appid == mCurrentAppId) {
                // Every state except 5 counts as active or paused: 4 and 3 show the resume label,
                // all others show the pause label, and the label changes only when
                // isAppDownloading flips.
                if (info.state != 5) { // 下载中
                    // 每次设置信息前先判断当前状态
                    if (info.state == 4 || info.state == 3) {
                        if (isAppDownloading) { //刷新过一次就不用再重复刷新了
                            runOnUiThread {
                                binding?.gameDownload?.text = "继续加载"
                                binding?.gameDownload?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mod_secondplay_start, 0, 0, 0)
                            }
                        }
                        isAppDownloading = false
                    } else {
                        if (!isAppDownloading) { //刷新过一次就不用再重复刷新了
                            runOnUiThread {
                                binding?.gameDownload?.text = "暂停加载"
                                binding?.gameDownload?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mod_secondplay_stop, 0, 0, 0)
                            }
                        }
                        isAppDownloading = true
                    }
                    binding?.gameDownload?.visibility = View.VISIBLE
                    val nameView = binding?.tvAppName
                    if (!TextUtils.isEmpty(info.appname) && nameView != null) {
                        nameView.text = info.appname
                    }
                    binding?.progressBar?.progress = info.progress
                    binding?.tvProgress?.text = "${info.progress}%"
                }

                // A finished download installs once: mIsAutoInstall blocks repeats, and appstatus
                // 2 is excluded.
                if (info.state == 5
                    && !mIsAutoInstall
                    && info.appstatus != 2
                ) { //下载完成，进入安装模式
                    isAppDownloading = false
                    mIsAutoInstall = true
                    binding?.tvProgress?.text = getString(R.string.install_up_ing)
                    binding?.progressBar?.progress = 0
                    binding?.gameDownload?.visibility = View.GONE
                    binding?.tvBgLoad?.text = "退出"
                    Log.i("Better.Tan", "下载完成, 准备安装 " + info.apksavedpath)
                    isRemotApk = !ModAloneUtils.getInstance().modHostInstall(info.apksavedpath)
                    // The cloud archive lookup starts before installing so that its result is
                    // ready when initStart runs after install completion.
                    cloudHttp()
                    Log.w("lxy","走这里了")
                    SandboxCommonHint.getInstance().autoInstallApk(this, mAppInfo, false, {
                        finish()
                    }, {
                        startShowLoadProgress()
                    })
                    // The reward is reported only for a shown ad, and not on a device flagged as a
                    // sandbox environment or when SystemUserCache limits rewards; each of those
                    // returns 0 early.
                    if (adIsShow) {
                        if (SharedPrefsHelper.getCommonBoolean("sandbox_environment")) {
                            ToastUtils.showToast("设备异常，请更换设备领取")
                            return 0
                        }
                        if (SystemUserCache.isAdRewardLimited()) {
                            return 0
                        }
                        mSecondPlayVM?.reportAdWatch(mAppInfo.appid, picture)
                    }
                }
            }
        }
        return 0
    }

    /**
     * Install results come as android.os.Message objects on EventBus. -6001 waits through a
     * countdown and then closes with a toast, and -6000 is an install-finished notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventSuccess(msg: Message) {
        when (msg.what) {
             -6001 -> {
                 // A total of 2 emits 0, 1 and 2 with a one-second delay after each, so the toast
                 // comes after about three seconds.
                 countDownCoroutines(
                     2,
                     {}, {
                         ToastUtils.showToast("该游戏不支持添加到变速沙箱,建议添加到手机本地")
                         finish()
                     })
            }
            -6000 -> {
                val packageName = mAppInfo.apppackagename
                Log.i("Better.Tan", "install finish 111111 " + msg.obj)
                // A paused page does not launch the game; it just closes.
                if (isOnPause) {
                    finish()
                    return
                }
                // 安装完成
                if (packageName == msg.obj) {
                    mIsInstallFinish = true
                    initStart(packageName)
                }
            }
        }
    }

    /**
     * Runs when the simulated progress ends without an install-finished message. After 5 seconds
     * it reports the error, posts a -1006 message with the package name, and counts the attempt.
     */
    private fun retryInstall() {
        lifecycleScope.launch {
            delay(5000)
              val sandboxErrorReportVM = SandboxErrorReportVM()
              sandboxErrorReportVM.reportError(mAppInfo)
              val message = Message().apply {
                  what = -1006
                  obj = mAppInfo.apppackagename
              }
              EventBus.getDefault().post(message)
              ++retryNumber
              // With retryNumber starting at 0, rounds one and two reinstall, and round three
              // shows the toast and finishes without reinstalling.
              if (retryNumber == 3) {
                  ToastUtils.showToast("安装出错，请重新安装或者安装到本地")
                  finish()
                  return@launch
              }
              SandboxCommonHint.getInstance().autoInstallApk(this@ModDownloadInstallStartActivity,mAppInfo,false,{
                  finish()
              },{
                  startShowLoadProgress()
              })
        }

    }

    // 连接远程产生的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectRemoteEvent(connt: ConnectEvent) {
    }

    /**
     * Builds the ad display report on top of the shared public parameters; a null package
     * signature is sent as an empty string.
     */
    private fun advReport(displayStatus: String) {
        val params = PublicParamsUtils.getPublicParams(this)
        params["packageName"] = ChannelUtils.getProcessName(this)
        val sign = AppUtils.instance.getPackageSign(this)
        params["packageSign"] = sign ?: ""
        // The ad space code follows the same picture flag that chose the ad code in initView: "7"
        // for image, "8" for video.
        if (picture) {
            params["advertisingSpace"] = "7"
        } else {
            params["advertisingSpace"] = "8"
        }
        params["advertiser"] = "GroMore广告"
        params["advDisplayStatus"] = displayStatus
        mSecondPlayVM?.advReport(params)
    }

    /**
     * Sizes the spacer view to the system status bar height and paints it white.
     */
    private fun setStatusBar() {
        binding?.statusBarFix?.apply {
            this.setBackgroundColor(ContextCompat.getColor(this@ModDownloadInstallStartActivity, R.color.color_white))
            this.layoutParams = this@ModDownloadInstallStartActivity.getLayoutParams()
        }
    }

    private fun getLayoutParams(): ConstraintLayout.LayoutParams {
      return   ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(this)
        )
    }

    /**
     * The observer is registered before modTextConfig is requested, so the reply fills both the
     * scrolling texts and the headline flipper.
     */
    private fun test() {
        mSecondPlayVM?.mSecondPlayDatas?.observe(this) {
            addDanmuView(it?.highlightTextList)
            hendHinet(it?.carouselTextList)
        }
        mSecondPlayVM?.modTextConfig()
    }

    /**
     * Requests one feed ad for the given code. Image ads ask for a width of the screen width minus
     * intToPx(40), and video ads a fixed intToPx(216).
     */
    private fun loadAd(codeId: String) {
        // 创建广告请求参数AdSlot,具体参数含义参考文档
        val img_size = if (picture) ScreenUtils.getScreenWidth(this) - intToPx(40) else intToPx(216)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(img_size, 0)
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder().setExtraObject(
                    "key_gdt_video_option",
                    VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build()
                ).build()
            )
            .build()

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            //加载失败回调展示
            override fun onError(errorCode: Int, errorMsg: String?) {
                BmLog.logger.log("秒玩ad:errorCode=$errorCode,errorMsg=$errorMsg")
                advReport("FAIL")
            }

            //加载成功回调展示
            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                // Only the first ad in the list is used, and a null or empty list does nothing.
                val mTTFeedAd = list?.firstOrNull()
                if (mTTFeedAd != null) {
                    val mediationManager = mTTFeedAd.mediationManager
                    if (mediationManager != null && mediationManager.isExpress) {
                        BmLog.logger.log("秒玩ad:codeId=$codeId,picture=$picture")
                        showAd(mTTFeedAd)
                    }
                }
            }
        })
    }

    /**
     * Shows install progress driven by time, not real progress, over mMaxProgressTime seconds, and
     * stops updating once mIsInstallFinish is set.
     */
    fun startShowLoadProgress() {
        binding?.progressBar?.max = mMaxProgressTime
        countDownCoroutines(mMaxProgressTime, {

            if(!mIsInstallFinish){
                // Percent is tick times 100 over the maximum, rounded half-even to two places. For
                // example, with a maximum of 5 and tick 3, 3.00/5 = 0.60, which gives 60%; the
                // last tick reaches 100 and shows 99% instead.
                val progress = (BigDecimal.valueOf(it.toLong()).setScale(2).divide(
                    BigDecimal.valueOf(mMaxProgressTime.toLong()), RoundingMode.HALF_EVEN
                )) * (BigDecimal.valueOf(100))
                    Log.w("lxy_error", "progress:$progress")
                if (progress.toInt() < 100){
                    binding?.tvProgress?.text = "${progress.toInt()}%"
                    binding?.progressBar?.progress = it
                } else {
                    binding?.tvProgress?.text = "99%"
                }
            }
        }, {
                // If install completion has not arrived when the countdown ends, the page stays at
                // 99% and starts retryInstall.
                if (mIsInstallFinish) {
                    binding?.tvProgress?.text = getString(R.string.start_up_ing_tips)
                } else {
                    binding?.tvProgress?.text = "99%"
                    lifecycleScope.launch {
                        retryInstall()
                    }                }

        })
    }

    /**
     * Uses the server list when it has entries; a null or empty list falls back to five built-in
     * entries. It then configures and starts the danmu layout.
     */
    private fun addDanmuView(dates: List<DanmuEntity>?) {

        val mData = if (dates != null && dates.size > 0) dates
        else mutableListOf(
            DanmuEntity("https://public4.pellanix.com/formal/images/app/168603412674334.png", "免安装即点即玩", 0),
            DanmuEntity("https://public4.pellanix.com/formal/images/app/168611975663737.png", "再也不用担心安装拦截了", 0),
            DanmuEntity("https://public4.pellanix.com/formal/images/app/168552387781617.png", "没有那么多权限请求", 1),
            DanmuEntity("https://public4.pellanix.com/formal/images/app/168560292280557.jpg", "体验丝滑", 0),
            DanmuEntity("https://public4.pellanix.com/formal/images/app/168566989996608.png", "初次加载时间较长，请稍等片刻", 1)
        )
        binding?.layoutDanmu?.setData(mData)

        binding?.layoutDanmu?.setCount(4)
        binding?.layoutDanmu?.setInterval(500)
        binding?.layoutDanmu?.setDuration(4000)
        binding?.layoutDanmu?.start()
    }

    private fun hendHinet(textList: List<CarouselTextBean>?) {
        // Fills the flipper's child TextViews in order from the server list and hides any children
        // beyond the list length; every child must be a TextView or the cast throws.
        if(textList!=null&&textList.isNotEmpty()){
            val count: Int = binding?.vfHeadlines?.childCount ?: 0
            for (i in 0 until count) {
                val headline: TextView = binding?.vfHeadlines?.getChildAt(i) as TextView
                if (i < textList.size) {
                    headline.visibility = View.VISIBLE
                    headline.text = textList[i].carouselText
                } else {
                    headline.visibility = View.INVISIBLE
                }
            }
        }else{
            // Fallback headlines used when the config has no carousel text.
            val hintList: MutableList<String> = mutableListOf(
                "初次加载时间较长，下次可直接秒玩启动",
                "玩过的游戏，可从“变速沙箱”启动",
                "单机游戏删除后游戏存档可能会丢失",
                "游戏玩不了，可在悬浮球内反馈给我们"
            )
            val count: Int = binding?.vfHeadlines?.childCount ?: 0
            for (i in 0 until count) {
                val headline: TextView = binding?.vfHeadlines?.getChildAt(i) as TextView
                if (i < hintList.size) {
                    headline.visibility = View.VISIBLE
                    headline.text = hintList[i]
                } else {
                    headline.visibility = View.INVISIBLE
                }
            }
        }
        // Moves the flipper one step forward after the texts are set.
        binding?.vfHeadlines?.showNext()
    }

    /**
     * Emits 0 through total, which is total+1 values, with a one-second delay after each, so
     * onFinish runs after about total+1 seconds. The emitting runs on Default, while onTick and
     * onFinish run on Main because the second flowOn covers them. onCompletion also fires when the
     * scope is cancelled.
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = lifecycleScope
    ): Job {
        // 每秒发射一次已经过去的秒数
        return flow {
            for (i in 0..total) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default) // 指定协程执行在异步线程
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .flowOn(Dispatchers.Main) // 指定协程执行在主线程
            .launchIn(scope)
    }

    /**
     * googleStatus 2 launches directly. Any other status opens the Google install dialog: its
     * success callback launches, and every path through the dialog finishes the page.
     */
    fun googleSupprot(packageName: String?) {
        if(GoogleAppsTool.getInstance().googleStatus==2){
           if (packageName != null) {
               FloatCommonStart.getInstance().gameStart(
                   this, mAppInfo.appid.toString(), packageName,
                   mCurrentAppName
               )
           }
           finish()
       }else{
               GoogleAppsTool.getInstance().googleDilogInstall(
                   this,
                   AppConstants.minVersion,
                   object : GoogleAppsToolInterface {
                       override fun onSuccessStart(type: Int) {
                           if (packageName != null) {
                               FloatCommonStart.getInstance().gameStart(
                                   this@ModDownloadInstallStartActivity, mAppInfo.appid.toString(), packageName,
                                   mCurrentAppName
                               )
                           }
                           finish()
                       }

                       override fun onFailStart() {
                           finish()
                       }

                       override fun onErrorStart() {
                           finish()
                       }
                   }
               )
          }
    }

    /**
     * Launches unless the event type equals AppConstants.currentMode, and finishes in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun googleInstallEvent(event: GoogleInstallEvent) {

        if(event.type!=AppConstants.currentMode){
            mCurrentAppPkgName?.let {
                FloatCommonStart.getInstance().gameStart(
                    this,
                    mAppInfo.appid.toString(),
                    it,
                    mCurrentAppName
                )
            }
        }
        finish()

    }

    /**
     * Only records the success here; onResume does the install, so the work happens once the page
     * is in front again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun remoteInstallSuccessEvent(event: InstallSandboxEvent) {
        if (event.isInstallStatus) {
            modAloneInstallSuccess = true
        }
    }

    /**
     * Returning after a pause restores lastSyncTime and clears mIsAutoInstall, so a later state-5
     * update can start the install.
     */
    override fun onResume() {
        super.onResume()
        if (isOnPause) {
            AppConstants.lastSyncTime = mAppInfo.appid
            isOnPause = false
            mIsAutoInstall = false
        }

        if (modAloneInstallSuccess) {
            modAloneInstallSuccess = false
            Log.w("lxy","onResume")
            SandboxCommonHint.getInstance().autoInstallApk(this, mAppInfo, false) {
                startShowLoadProgress()
            }
        }

        // On devices whose manufacturer name contains XIAOMI or REDMI, an install is started again
        // on resume when ModAloneUtils is not connected and isXiaomiPhoneBind is true.
        if (Build.MANUFACTURER.uppercase(Locale.getDefault()).contains("XIAOMI") ||
            Build.MANUFACTURER.uppercase(Locale.getDefault()).contains("REDMI")){
            if (!ModAloneUtils.getInstance().isConnect()) {
                if (SandboxCommonHint.getInstance().isXiaomiPhoneBind()) {
                    Log.w("lxy","onResume isXiaomiPhoneBind")
                    SandboxCommonHint.getInstance().autoInstallApk(this, mAppInfo, false) {
                        startShowLoadProgress()
                    }
                }
            }
        }

    }

    /**
     * Only pauses with no install running count: the page is marked paused, lastSyncTime is
     * cleared, and mIsAutoInstall is set to true so updateProgress cannot start an install in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        if (!mIsAutoInstall) {
            isOnPause = true
            AppConstants.lastSyncTime = 0
            mIsAutoInstall = true
        }
    }

    /**
     * Every call adds another observer on mCloudDatas. Only a non-empty archive list updates the
     * count, the first entry and the local path; a null or empty result keeps the earlier values.
     */
    private fun cloudHttp() {
        mSecondPlayVM?.getCloudFileList(mAppInfo.appid.toString(), -1, 1, 10)
        mSecondPlayVM?.mCloudDatas?.observe(this) {
            val mDatas = it?.cloudArchiveShareVos
            if (it?.cloudArchiveShareVos != null && it.cloudArchiveShareVos!!.isNotEmpty()) {
                cloudSize = mDatas!!.size
                shareVosBean = mDatas[0]
                localArchivePath = it.localArchivePath
            }
        }
    }

    /**
     * lastSyncTime goes back to 0 so this app is no longer marked as the one in front.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppConstants.lastSyncTime = 0
        val call = downloadCall
        if (call != null && !call.isCanceled()) {
            call.cancel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mod_download_install_start
    }

    override fun getClassName(): String {
        return "MOD管理器-启动中页"
    }

    /**
     * super runs first and closes the page; the label then decides what the floating view does.
     * The background-load text means the download is still running, so the floating view takes
     * over this AppInfo, and any other label just refreshes its visibility.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val loadType = binding?.tvBgLoad?.text

        if ("后台加载" == loadType) {
            val floatLoadingView = FloatLoadingView.getInstance(this)
            floatLoadingView.setAppInfo(mAppInfo)
        } else {
            FloatLoadingView.getInstance(this).refreshVisibility()
        }
    }

    /**
     * Does nothing when the package name is null; callers finish the page themselves afterwards.
     */
    fun modCloundLaunch() {
        mCurrentAppPkgName?.let {
            FloatCommonStart.getInstance().gameStart(
                this, mAppInfo.appid.toString(),
                it, mCurrentAppName
            )
        }
    }

    /**
     * After 5 seconds, if the progress text is still "安装中" and the package name is not empty, it
     * posts a -1006 message with the package and starts the install again.
     */
    fun delayLoad(){
        lifecycleScope.launch{
            delay(5000)
            binding?.tvProgress?.text?.let {
                if("安装中"==it.toString()){
                    if(!TextUtils.isEmpty(mAppInfo.apppackagename)){
                        Log.w("lxy", "走这里了,重新走了")
                        val message = Message().apply {
                            what = -1006
                            obj = mAppInfo.apppackagename
                        }
                        EventBus.getDefault().post(message)
                        SandboxCommonHint.getInstance().autoInstallApk(this@ModDownloadInstallStartActivity,mAppInfo,false,{
                            startShowLoadProgress()
                        },{
                            finish()
                        })
                    }
                }
            }
        }
    }
}
