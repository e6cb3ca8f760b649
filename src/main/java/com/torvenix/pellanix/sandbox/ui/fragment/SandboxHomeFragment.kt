package com.torvenix.pellanix.sandbox.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.adapter.MODRecommendAdapter
import com.torvenix.pellanix.sandbox.adapter.ModCategoryAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.bean.StartedAppInfo
import com.torvenix.pellanix.sandbox.broadcast.StartStatusBroadCast
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModDesktopShortcut
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.ModApkUninstallReportEvent
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.common.ChannelUtils
import app.common.AgeGateHelper
import app.common.ToastUtils
import app.common.SharedPrefsHelper
import app.common.ShortcutHelper
import app.common.BitmapUtils
import app.cache.AppInfoCache
import app.util3.AppConfigHolder
import app.util3.parseLongOrDefault
import app.info.ProgressEvent
import permission.StoragePermissionHelper
import app.sandbox.info.ModAppData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.video.VideoTitleComponent
import app.controller.GameVideoController
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvenix.pellanix.sandbox.dialog.CustomModUnInstallDialog
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxListAppsActivity
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import app.common.MmkvStore
import app.common.ShortcutHelper2
import app.common.EventTracker
import app.common2.StatusBarUtils
import app.dialog2.DialogFactory
import app.constants.AppConstants
import apps.repository.ApkRepository
import app.install.DownloadFlowHelper
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.sandbox.bean.ModMorePopBean
import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveAuditActivity
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModTimerTask
import com.torvenix.pellanix.sandbox.utils.PopWindowShowUtils
import com.torvenix.pellanix.sandbox.widget.ModActionBar
import app.common.DimenUtils
import app.common.MainAppHolder
import app.model.EmptyModelE
import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ActivityLauncher
import com.syvimex.script.utils.DensityUtil
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity
import com.torvenix.pellanix.weight.GridSpacingItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PageJumpUtil
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import android.widget.FrameLayout
import androidx.recyclerview.widget.PagerSnapHelper
import app.common.PublicParamsUtils
import display.DimensionUtils
import app.util3.NetworkUtils
import app.util3.TextFormatter
import app.video.ViewDetacher
import app.component.ErrorComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import android.content.pm.ActivityInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.sandbox.dialog.DescriptionCommonDialog
import com.torvenix.pellanix.sandbox.dialog.SanboxUpdateDialog
import app.header.HeaderMaps
import app.util3.SystemUserCache
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoViewManager
import androidx.lifecycle.Observer
import app.sandbox.info.InstallBoxResult
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.basecommons.eventbus.app.AppCacheDeleteEvent
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent
import common.LoadingDialogUtils
import app.sandbox.info.SandboxAppInfo
import app.install.PackageScanner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.downframework.data.entity.MODLocalAddAppEvent
import com.torvenix.downframework.data.entity.UpdateSandboxEvent
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.downframework.data.entity.InstallSandboxEvent
import com.torvenix.downframework.data.entity.UnSandboxEvent
import app.common.ActivityStack
import common.CacheManager
import android.content.BroadcastReceiver
import android.widget.Toast
import app.common.ImageLoader2
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.sandbox.utils.OldSandboxUtils
import kotlinx.coroutines.delay

/** Preference holding the page the "add MOD game" entry opens (a bm:// route); empty means the default list. */
private const val SPEK_SANDBOX_PAGE = "spek_sandbox_page"

/**
 * Implements HomeView so that ModAloneUtils, which receives this fragment through
 * setSandboxHomeView, can report adds, deletes and full lists. Those callbacks take aloneMod true
 * for the separate MOD sandbox list (mModDataRemote) and false for the fragment's own sandbox list
 * (mModDataSelf).
 */
class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(),
    HomeView {

    /**
     * State kept here belongs to the class rather than to one fragment instance: the two app
     * lists, the Google download list and the AppsViewModel reference. RefreshReceiver, a nested
     * class with no fragment reference, works only through this state.
     */
    companion object {
        // 用于Assets内安装apk成功后 存储安装包的包名
        private var assetesInstallPackageName: String? = null

        /**
         * Assigned in initViewModel, so each new fragment replaces the reference for every user,
         * RefreshReceiver included. While it is null, every ?. call on it silently does nothing.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var mMagicBoxVM: AppsViewModel? = null

        /**
         * Apps reported by the fragment's own sandbox (aloneMod false). loadVirtualBoxFinsh
         * replaces its contents wholesale, addAppVirtualBox inserts new apps at index 0, and
         * delAppVirtualBox or delListAppVirtualBox remove them by package name.
         */
        val mModDataSelf = ArrayList<ModAppData>()
        /**
         * Apps reported by the separate MOD sandbox (aloneMod true). UnSandboxEvent clears it, and
         * so does loadVirtualBoxFinsh with an empty list when the MOD sandbox is not installed.
         */
        val mModDataRemote = ArrayList<ModAppData>()

        /**
         * Rebuilt from each mGoogleUrlDatas emission in initData and passed to
         * GoogleAppsTool.googleStatus, which sets the status that the more menu and
         * typeInstallClick read.
         */
        val googleDnloads = arrayListOf<DownloadInfo>()    //谷歌下载

        /**
         * The lists' own getters compile to these names, so these functions get other JVM names.
         */
        @JvmName("mModDataSelfList")
        fun getMModDataSelf(): ArrayList<ModAppData> {
            return mModDataSelf
        }

        @JvmName("mModDataRemoteList")
        fun getMModDataRemote(): ArrayList<ModAppData> {
            return mModDataRemote
        }

        @JvmName("googleDnloadsList")
        fun getGoogleDnloads(): ArrayList<DownloadInfo> {
            return googleDnloads
        }
    }

    /**
     * Counts the packages reported deleted during a batch uninstall started from the delete bar.
     * delAppVirtualBox and delListAppVirtualBox compare it with the size of prepareDel, rebuild
     * the list once it reaches that size, and reset it to 0.
     */
    private var intDelInt = 0
    /**
     * Maps a banner position to the player offset saved for it. releaseVideoView and the idle
     * listener write it, and startPlay reads it to resume. It is cleared whenever new banner data
     * arrives, because the same positions then refer to other items.
     */
    private val videoState: MutableMap<Int, Int> = mutableMapOf()
    var mController: GameVideoController? = null
    /**
     * 系统启动监听广播
     */
    private var startBroadCast: StartStatusBroadCast? = null
    /**
     * Size of the batch announced by eventAddApplist. addAppVirtualBox counts results in appSize
     * and dismisses the loading dialog once appSize reaches this value. For example, a batch of 3
     * dismisses on the third result. With no batch pending the value is 0, so any single result
     * dismisses at once.
     */
    private var addAppListSize: Int = 0
    /**
     * True when the reported updateType is 1 or 3. It drives the red dot on the action bar and
     * makes the about item open showBm32Update instead of showModUpdate.
     */
    var mFlag: Boolean = false
    /**
     * Banner position most recently started by startPlay; -1 means no offset is to be saved.
     * releaseVideoView stores the current offset under this key.
     */
    var lastPosition = -1
    /**
     * Set when the sandboxHome callback in lazyInit reports false. onResume then calls sandboxHome
     * once more, without a callback, and clears the flag.
     */
    var xiaoMiBoolean = false
    var appSize = 0
    /**
     * Set in lazyInit; aloneFirst queries the MOD sandbox only after this becomes true.
     */
    var loadFirstAlone = false
    /**
     * Makes sure sandboxOneInstall starts the pending automatic install at most once per fragment
     * instance.
     */
    private var isFirstAutoApk: Boolean = false
    /**
     * Set at the start of a pull refresh. While it is true, virtualBoxVm does not append stored
     * remote rows to MODInstalledAppUtils.mLists, and the next banner data schedules playback of
     * position 0 and then clears it.
     */
    private var isRefresh: Boolean = false // 当前页面是否进行下拉刷新
    /**
     * Banner title from mTitleData, used as the prefix of the tracked event names for the banner
     * and the category list.
     */
    private var advTitleMod: String = ""
    /**
     * Counts taps on the action bar title for countTitleTap; it goes back to 0 on the sixth tap.
     */
    var countTitle = 0
    /**
     * Entries are added by -3000 messages and by state-5 progress updates, and removed by
     * appStateNotify, by -1006 messages and by failed adds. A package that is already present is
     * not installed again from a -3000 message.
     */
    private val mInstallAppIng: HashMap<String, Long> =
            HashMap<String, Long>() // 正在安装的应用 key值为包名，Long 表示下载中游戏的id
    var mTitleView: VideoTitleComponent? = null
    private var isDel: Boolean = false
    /**
     * Every StartedAppInfo posted on EventBus is appended here and never removed in this class.
     * The whole list goes to the start page as a Serializable extra.
     */
    var startedApps = arrayListOf<StartedAppInfo>()
    /**
     * Backing list of the grid adapter. Click and long-click handlers index into it by adapter
     * position, so it is rebuilt only inside refreshModAdapter, which passes it to setList at the
     * end.
     */
    val mModDatas = ArrayList<ModAppData>()
    /**
     * banner广告适配器
     */
    var mBannerAdapter: SandBoxRecommendAdapter? = null
    /**
     * 模块推荐的adapter
     */
    var recommendAdapter: MODRecommendAdapter? = null
    /**
     * 分类广告适配器
     */
    var categoryAdapter: ModCategoryAdapter? = null
    private var mSandboxHomeVM: SandboxHomeVM? = null
    /**
     * 版本升级实体
     */
    var bmUpdate: ModUpdateVersion? = null
    /**
     * VIDEO
     */
    var mVideoView: BmVideoView? = null // 视频组件
    var flag: Boolean = false
    var mModAdapter: MODAppAdapter? = null
    /**
     * 视频播放位置
     */
    var mCurPos = -1
    /**
     * Position that was playing when the player last went idle; -1 means there is nothing to
     * resume. onResume restarts playback at this position.
     */
    var mLastPos = -1
    /**
     * Listener attached by the last successful startPlay. The next startPlay removes it before
     * attaching its own, so the player carries at most one position-saving listener.
     */
    private var playStateListener: BaseVideoView.OnStateChangeListener? = null
    /**
     * Kept as a field so that onDestroyView can remove the same instance that virtualBoxVm passed
     * to observeForever. Adds on this path always count as own-sandbox adds (aloneMod false).
     */
    private val addAppObserver = Observer<ModAppData?> { data: ModAppData? ->
        Log.w("lxy_home", "运行到此处7")
        addAppVirtualBox(data,false)
    }
    /**
     * Also passed to observeForever in virtualBoxVm and removed in onDestroyView by this same
     * reference.
     */
    private val gmsObserver = Observer<InstallBoxResult?> { VirtualBoxVmCallback(it) }
    /**
     * Set to AppConstants.maxCount when a one-click sandbox install reports success, and forwarded
     * to Mod64Utils.
     */
    var modApkExist = 0
    var mCategoryTitle = ""
    /**
     * Records whether the recommend strip has data, so that hideDelete restores the strip only
     * when there is something to show.
     */
    var isShowModLayout = false

    /**
     * Adds the two add entries, MOD add (type 2) followed by local add (type 1), before the grid
     * adapter is created. onItemClick sends type 1 to the local picker and type 2 to the MOD
     * catalogue. Nothing is added without a context.
     */
    private fun addButtonToEnd() {
        context?.let{
            val localApp = ModAppData("")
            localApp.name = getString(R.string.add_local_app)
            localApp.drawable = ContextCompat.getDrawable(it, R.drawable.icon_local_add_game)
            localApp.type = 1

            var modApp  = ModAppData("")
            modApp.name = getString(R.string.add_mod_app)
            modApp.drawable = ContextCompat.getDrawable(it, R.drawable.icon_mod_add_game)
            modApp.type = 2
            mModDatas.add(modApp)
            mModDatas.add(localApp)
        }
    }

    /**
     * Runs once the sandbox reports an app as added. It fills appData's name, icon, id and flags
     * from the cached AppInfo, posts -6000, saves and redraws the row, and then marks the cached
     * download as installed. The AppInfo is found through mInstallAppIng when this page started
     * the install, and otherwise through the app id that MODInstalledAppUtils holds. The id rule
     * is that historyId wins when it is non-zero. For example, historyId 17 with appid 42 gives
     * 17, and historyId 0 gives 42.
     */
    private fun appStateNotify(packageName: String?, appData: ModAppData, modUpload: Boolean) {
        val installAppId = mInstallAppIng[packageName]
        var appInfo: AppInfo? = null
        if (mInstallAppIng.containsKey(packageName)) {
            val appId = mInstallAppIng[packageName]
            Log.w("lxy_install", "appId = $appId")
            mInstallAppIng.remove(packageName)
             appInfo = appId?.let { AppInfoCache.getById(it) }
            if (appInfo != null) {
                appData.name = appInfo.appname
                appData.iconUrl = appInfo.icon
                if (appInfo.historyId != 0L) {
                    appData.appId = appInfo.historyId
                } else {
                    appData.appId = appInfo.appid
                }
                appData.secondPlay = appInfo.secondPlay
                appData.overseasGame = appInfo.overseasGame
                appData.needNetwork = appInfo.needNetwork
                Log.i("lxy", "appData.needNetwork 1 = ${appData.needNetwork}")
                appData.gameAgeAppropriate = appInfo.gameAgeAppropriate
                appData.antiAddiction = appInfo.antiAddictionGameFlag
            }
        } else {
            // Install not started from this page: the id is stored as text, and parseLongOrDefault
            // gets 0 as its fallback before the cache lookup.
            val appId = MODInstalledAppUtils.getAppId(packageName)
            if(appId != null){
                appInfo = AppInfoCache.getById(appId.parseLongOrDefault(0L))
                if (appInfo != null) {
                    appData.name = appInfo.appname
                    appData.iconUrl = appInfo.icon
                    if (appInfo.historyId != 0L) {
                        appData.appId = appInfo.historyId
                    } else {
                        appData.appId = appInfo.appid
                    }
                    appData.secondPlay = appInfo.secondPlay
                    appData.overseasGame = appInfo.overseasGame
                    appData.needNetwork = appInfo.needNetwork
                    Log.i("lxy", "appData.needNetwork 2 = ${appData.needNetwork}")
                    appData.gameAgeAppropriate = appInfo.gameAgeAppropriate
                    appData.antiAddiction = appInfo.antiAddictionGameFlag
                }
            }

        }

        val m = Message()
        m.what = -6000
        m.obj = packageName
        // The id is read before the first branch above drops the key; arg1 stays 0 when the
        // package was not listed.
        if (installAppId != null) {
            m.arg1 = installAppId.toInt()
        }
        EventBus.getDefault().post(m)


        // The app's row is saved (SandboxAppEntity, with the game's id), then the list row is refreshed on
        // the main thread. The refresh is skipped when appData is not in the adapter's data.
        lifecycleScope.launch(Dispatchers.IO) {
            appStateNotify3(appInfo, appData, packageName ?: "")
            withContext(Dispatchers.Main) {
                // 刷新安装完成的应用
                val position = mModAdapter?.data?.indexOf(appData) ?: -1
                if (position >= 0) {
                    mModAdapter?.notifyItemChanged(position)
                }
            }
        }
        // Without a cached AppInfo, only the saved row, the row refresh and the -6000 message happen.
        if (null == appInfo) return;

        // -1009 carries the icon URL of the game that was just installed.
        val msg = Message()
        msg.obj = appInfo.icon
        msg.what = -1009
        EventBus.getDefault().post(msg)

        // The downloaded APK file is deleted once the app is in the sandbox.
        val file = File(appInfo.apksavedpath ?: "")
        if (file.exists()) {
            file.delete()
        }
        Log.i("Better.Tan", "isAutoResume = ${if (appInfo != null) appInfo.isAutoResume.toString() else null}")
        // A record with appstatus 3 or state 7 that is not set to auto-resume stops here, and its
        // cache entry keeps its current values.
        if ((appInfo.appstatus == 3 || appInfo.state == 7) && !appInfo.isAutoResume) {
            return
        }
        // Otherwise the record is rewritten with appstatus 2, state 5, the current time in
        // milliseconds as iconUrl text and modListId 0. timeseconds is 7 when modUpload is true,
        // as addAppVirtualBox passes for a package already listed, and 6 for a first add. The
        // event is posted sticky, so subscribers that register later still receive it.
        appInfo.appstatus = 2
        appInfo.state = 5
        appInfo.iconUrl = "" + System.currentTimeMillis()
        appInfo.modListId = 0
        if (modUpload) {
            appInfo.timeseconds = 7
        } else {
            appInfo.timeseconds = 6
        }
        AppInfoCache.saveFull(appInfo)
        AppInfoCache.update(appInfo)
        EventBus.getDefault().postSticky(ProgressEvent(appInfo))
    }

    /**
     * 清除app点击数、游戏时长时间数据
     */
    internal fun clearData(pkg: String?) {
        // Cleans stored data for an uninstalled package. The app id gives the second_play key; for
        // example, id "42" gives "42second_play". delAppCachedata clears the cached download
        // records, and the package is dropped from the anti-addiction exemption list. A null or
        // empty package does nothing.
        if (!TextUtils.isEmpty(pkg)) {
            pkg?.let {
                val appId = MODInstalledAppUtils.getAppId(it)
                appId?.let {
                    SharedPrefsHelper.removeCommonKey(appId + "second_play")
                }
                //清除缓存的下载信息
                delAppCachedata(it)
                if (TextUtils.equals("com.google.android.gms", it)) {
                    ToastUtils.show("已卸载")
                }
                val packages = AgeGateHelper.getNoAntiAddictionList()
                if (packages.contains(it)) {
                    packages.remove(it)
                    AgeGateHelper.saveNoAntiAddictionList(packages)
                }
            }
        }
    }

    /**
     * 创建启动图标
     */
    private fun createDesktopShortcut(isClick: Boolean) {
        // Builds the launcher shortcut image from up to four game icons. An automatic call
        // (isClick false) only goes ahead when a pinned shortcut with the id bm_ followed by the
        // channel already exists; a tap on the shortcut button always goes ahead.
        context?.let { context ->
            if (!isClick) {
                val channel = ChannelUtils.getChannel(context)
                if (!ShortcutHelper.hasPinnedShortcut(
                                context,
                                "bm_$channel")
                ) {
                    return@let
                }
            }
            // The adapter list is copied on the main thread, so changes to the grid while the IO
            // work runs do not affect the loop.
            val modItems = mModAdapter?.data?.toList()
            lifecycleScope.launch(Dispatchers.IO) {
            val bitmaps: MutableList<Bitmap> = ArrayList()
            val urls: MutableList<String> = ArrayList()
            modItems?.let {
                for (info in it) {
                    // Only game entries (type 0) that have a drawable or an icon URL count. Once
                    // four bitmaps are collected, the remaining items are skipped.
                    if (info.type == 0 && (info.drawable != null || info.iconUrl != null)) {
                        if (bitmaps.size == 4) {
                            continue
                        }
                        // Each remote icon is fetched on a new thread while this coroutine waits
                        // on the latch, so icons are added one at a time in list order. A failed
                        // connection or a null decode adds nothing, and the finally block still
                        // releases the latch.
                        val countDownLatch = CountDownLatch(1)
                        if (info.iconUrl != null) {
                            try {
                                Thread {
                                    try {
                                        val url =
                                                URL(info.iconUrl)
                                        val connection: HttpURLConnection =
                                                url.openConnection() as HttpURLConnection
                                        connection.doInput = true
                                        connection.connect()
                                        val `is` = connection.inputStream
                                        val bitmap = try {
                                            `is`.use { BitmapFactory.decodeStream(it) }
                                        } finally {
                                            connection.disconnect()
                                        }
                                        bitmaps.add(bitmap!!)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    } finally {
                                        // 无论成功与否都放行等待中的线程
                                        countDownLatch.countDown()
                                    }
                                }.start()
                            } catch (ignored: Exception) {
                            }
                            try {
                                countDownLatch.await()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        } else {
                            val bitmap = BitmapUtils.drawableToBitmap(info.drawable)
                            bitmaps.add(bitmap!!)
                        }
                    }
                }
            }
            // Back on the main thread, one to three bitmaps are padded to four with the ic_occupy
            // placeholder; for example, two fetched icons get two placeholder copies. With no
            // bitmaps at all, up to four icon URLs are taken from the banner list, or from the
            // category list when the banner list is empty.
            withContext(Dispatchers.Main) {
            val app = BitmapFactory.decodeResource(
                    this@SandboxHomeFragment.resources,
                    R.drawable.ic_occupy
            )
            when (bitmaps.size) {
                0 -> {
                    if (mBannerAdapter?.data != null && mBannerAdapter?.data?.size!! > 0) {
                        mBannerAdapter?.data?.let {
                            for (j in it) {
                                if (urls.size == 4) {
                                    continue
                                }
                                j.icon?.let { urls.add(it) }
                            }
                        }

                    } else {
                        categoryAdapter?.data?.let {
                            for (j in it) {
                                if (urls.size == 4) {
                                    continue
                                }
                                j.icon?.let { urls.add(it) }
                            }
                        }

                    }
                }
                1 -> {
                    bitmaps.add(app!!)
                    bitmaps.add(app)
                    bitmaps.add(app)
                }
                2 -> {
                    bitmaps.add(app!!)
                    bitmaps.add(app)
                }
                3 -> bitmaps.add(app!!)
            }
            // At most one of the two arrays is non-empty: URLs are collected only when no bitmap
            // was found.
            ModDesktopShortcut.loadDingBitmap(
                    context,
                    bitmaps.toTypedArray(),
                    urls.toTypedArray()
            )
            }
            }
        }

    }

    /**
     * Every cached record whose package name equals pkg is matched. Each matched record is saved
     * with state -1.
     */
    private fun delAppCachedata(pkg: String) {
        // Walks a copy of the cache values, so saving records inside the loop does not change the
        // collection being iterated.
        val waitDownloadInfoArrayList = AppInfoCache.getAll()?.let { ArrayList(it.values) }
        val size: Int = waitDownloadInfoArrayList?.size ?: 0
        for (i in 0 until size) {
            var appInfo: AppInfo? = waitDownloadInfoArrayList?.get(i)
            if (appInfo == null) appInfo =
                    AppInfo()
            if (ObjectUtils.isEmpty(appInfo)) {
                continue
            }
            if (TextUtils.isEmpty(appInfo.apppackagename)) continue
            if (TextUtils.isEmpty(pkg)) continue
            if (appInfo.apppackagename == pkg) {
                AppInfoCache.save(appInfo)
                appInfo.state = -1
                AppInfoCache.save(appInfo)
            }
        }

        // 上报mod卸载
        if (StoragePermissionHelper.hasStorageAccess(BaseApplication.getAppInstance())) {
            // The config file in the APK directory maps package names to a uid. An uninstall
            // report is posted only when storage access is granted, the directory exists and a
            // non-empty uid is stored for the package.
            val file =  File(AppInfoCache.apkDir)
            if (file.exists() && !TextUtils.isEmpty(pkg)) {
                val uid = AppConfigHolder.open(file).getValue(pkg)
                if (!TextUtils.isEmpty(uid)) {
                    Log.i("lxy", "mod卸载:$uid")
                    EventBus.getDefault()
                            .post(ModApkUninstallReportEvent(uid ?: "0", pkg))
                }
            }
        }
    }

    /**
     * Opens SandboxAppStartActivity for one game. The icon goes into
     * MODInstalledAppUtils.SANDBOXAPPICON under the package name rather than into the Intent. The
     * list of started apps and the mod_second flag travel in a Bundle.
     */
    private fun gotoModDetailPage(
        is64apk: Boolean,
        packageName: String?,
        appName: String,
        icon: Drawable?,
        isIntentAdv: Boolean
    ) {
        if (icon != null) {
            MODInstalledAppUtils.SANDBOXAPPICON[packageName] = icon
        }
        val intent = Intent(activity, SandboxAppStartActivity::class.java)
        activity?.let {
            EventTracker.instance.onEventWithValue(
                it,
                getClassName() + " 跳转MOD启动页",
                appName
            )
        }
        intent.putExtra("apk_packageName", packageName)
        intent.putExtra("apk_name", appName)
        intent.putExtra("is64apk", is64apk)

        val bundle = Bundle()
        bundle.putBoolean("mod_second", isIntentAdv)
        bundle.putSerializable("startedApps", startedApps)
        intent.putExtras(bundle)
        startActivity(intent)

    }

    /**
     * Any exception in the whole add flow is caught; the package then leaves the installing map
     * and -6001 is posted.
     */
    private fun hasPackage(appInfo: AppInfo) {
        // Starts installing a downloaded game into a sandbox. The caller has already put the
        // package into mInstallAppIng; the outcome comes back as addAppVirtualBox, directly or
        // through addAppLiveData.
        try {
            // Without a package name or a saved APK path, the method returns and the package stays
            // in mInstallAppIng.
            val apppackagename = appInfo.apppackagename ?: return
            mSandboxHomeVM?.getModSpeedList(apppackagename)
            Log.w("lxy_home","准备进行添加")
            val apksavedpath = appInfo.getApksavedpath() ?: return
            // APKs that ApkRepository does not treat as main APKs are added to the MOD sandbox
            // through ModAloneUtils. Main APKs are installed by AppsViewModel, whose result
            // arrives through addAppLiveData.
            if (!ApkRepository.instance.isMainApk(apksavedpath)) {
                Log.w("lxy_home","远程包进行添加$apppackagename,$apksavedpath")
                ModAloneUtils.instance.addApp(
                        apppackagename,
                        apksavedpath,
                        context, false
                )
            }else{
                Log.w("lxy_home","主包进行添加")
                mMagicBoxVM?.install(apksavedpath, apppackagename)
                Log.w("lxy_home","主包进行添加执行完")

            }
        } catch (e: java.lang.Exception) {
            appInfo.apppackagename?.let { mInstallAppIng.remove(it) }
            EventBus.getDefault().post(Message().apply {
                what = -6001
            })
        }
    }

    /**
     * Long-press menu for an installed game. The dialog's flags come from the item: isTop,
     * readPoint when the package is not marked under mod_upload_, and isUpdate mapped from status.
     * The dialog then reports an action code and the position it was opened for.
     */
    private fun dialogHintShow(position: Int) {
        context?.let { safeContext ->
            val data = Bundle()
            val appData = mModDatas[position]
            if (appData.isTop == true) {
                data.putBoolean("isTop", true)
            }
            else {
                data.putBoolean("isTop", false)
            }
            if (!ignoreModUploda(appData.packageName)) {
                data.putBoolean("readPoint", true)
            }

            // The dialog gets a different mode from the item status: one status maps to
            // maxRetries, maxRetries maps to fourMode3, currentMode passes through unchanged, and
            // anything else maps to ZERO (no update: the row is hidden).
            when (appData.status) {
                AppConstants.minVersion -> {
                    data.putInt("isUpdate", AppConstants.maxRetries)
                }
                AppConstants.maxRetries -> {
                    data.putInt("isUpdate", AppConstants.fourMode3)
                }
                AppConstants.currentMode ->{
                    data.putInt("isUpdate", appData.status)

                }
                else ->{
                    data.putInt("isUpdate", AppConstants.ZERO)
                }
            }
            // Action codes from the dialog, reusing AppConstants values with other meanings:
            // fiveMode2 and sixMode2 download the game, sevenMode2 asks before clearing its data,
            // minVersion adds a desktop shortcut, maxRetries unpins, fourMode3 pins, currentMode
            // removes the game, and ZERO opens the game's start page without launching it.
            CustomModUnInstallDialog(data,position,safeContext,{index,pos->
                when(index){
                    AppConstants.fiveMode2-> {
                        gameClickDownApp(appData)
                    }
                    AppConstants.sixMode2->{
                        gameClickDownApp(appData)
                    }
                    AppConstants.sevenMode2->{
                       DialogFactory.createConfirm(
                            safeContext,
                            getString(R.string.clean_game_data),
                            getString(R.string.cancel), getString(R.string.confirm), ClearGameDataListener(appData)
                        )
                            .show()
                    }
                    AppConstants.minVersion->{
                        safeContext.let { safeContext->
                            val bitmapDrawable = appData.icon
                            val appName = appData.appName
                            val pkgName = appData.packageName
                            var bitmap: Bitmap? = null
                            val iconUrl = appData.iconUrl
                            // A remote icon is downloaded on a new thread, and the shortcut is
                            // requested from that thread. Any exception on that path is swallowed,
                            // so no toast appears. A local drawable is used only together with a
                            // package name; when neither source is usable, a toast is shown.
                            if (iconUrl != null) {
                                // load the icon from the network before creating the shortcut
                                Thread {
                                    try {
                                        val url = URL(iconUrl)
                                        val conn = url
                                            .openConnection() as java.net.HttpURLConnection
                                        conn.setDoInput(true)
                                        conn.connect()
                                        val `is` = conn.inputStream
                                        bitmap = try {
                                            `is`.use { BitmapFactory.decodeStream(it) }
                                        } finally {
                                            conn.disconnect()
                                        }
                                        ShortcutHelper2.requestGameShortcut(
                                            safeContext,
                                            bitmap,
                                            appName,
                                            pkgName!!,
                                            appData.isAdaptive,
                                            null
                                        )
                                    } catch (e: java.lang.Exception) {
                                    }
                                }.start()
                            } else if (bitmapDrawable != null && pkgName != null) {
                                ShortcutHelper2.requestDrawableShortcut(
                                    safeContext,
                                    bitmapDrawable,
                                    appName,
                                    pkgName,
                                    appData.isAdaptive,
                                    null
                                )
                            } else
                                safeContext.let {
                                    ToastUtils.show(
                                        "Abnormal Status, Can not be added to the desktop."
                                    )
                                }
                        }
                    }
                    // Unpinning also sets topTime to 0, so the item sorts among the unpinned ones.
                    // The save runs on IO while the list is re-sorted at once.
                    AppConstants.maxRetries->{
                        appData.isTop=false
                        appData.topTime=0
                        lifecycleScope.launch(Dispatchers.IO){
                            dialogHintShowSave2(appData)
                        }
                        refreshModAdapter()
                    }
                    // Pinning stamps the current time. refreshModAdapter sorts pinned items by
                    // topTime in descending order, so the newest pin comes first.
                    AppConstants.fourMode3->{
                        appData.isTop=true
                        appData.topTime=System.currentTimeMillis()
                        refreshModAdapter()
                        Log.w("lxy_top","是否包含这个游戏："+mModDataSelf.contains(appData))
                        lifecycleScope.launch(Dispatchers.IO){
                            dialogHintShowSave3(appData)
                        }
                    }
                    // The row is first redrawn with isRemoved set, and then removeItem starts the
                    // uninstall for the package.
                    AppConstants.currentMode->{
                       //游戏移除
                       appData?.isRemoved=true
                       mModAdapter?.notifyItemChanged(position)
                       removeItem(appData)
                    }
                    AppConstants.ZERO->{
                        onItemClick(pos,false)
                    }
                }

            }, {
            }).show()
        }
    }

    /**
     * With a cached download record for the item's appId, the details flow opens and starts the
     * download. Otherwise the game is launched through FloatCommonStart with the list's id and
     * name, which requires a package name.
     */
    private fun gameClickDownApp(data:ModAppData){
        val appInfo = AppInfoCache.get(data.appId)
        if (appInfo != null) {
            context?.let { ctx ->
                DownloadFlowHelper.openDetailsAndStart(ctx, appInfo, null, null)
            }
        } else {
            context?.let { ctx -> FloatCommonStart.getInstance().gameStart(ctx, data.appId.toString(),data.packageName!!,data.appName) }
        }
    }

    /**
     * Reads the mod_upload_ flag for the package from MMKV; a null package reads the key
     * mod_upload_null. When the flag is true, updateDialogShow starts the game instead of
     * downloading, and dialogHintShow leaves out readPoint.
     */
    private fun ignoreModUploda(packageName: String?): Boolean {
        return MmkvStore.instance
            .getBoolean("mod_upload_$packageName")
    }

    private fun getClassName(): String {
        return "MOD管理器_首页"
    }

    /**
     * Opens the local app picker with request code 5. allAdd true is set only on the long-press
     * path for an item with state 1.
     */
    private fun gotoAddLocalAppPage(sdCard:Boolean) {
        context?.let {
            EventTracker.instance.onEvent(it, "沙箱_导入本地页")
        }
        val intent = Intent(activity, SandboxListAppsActivity::class.java)
        val bundle = Bundle()
        if (sdCard){
            bundle.putBoolean("allAdd",true)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, 5)
    }

    /**
     * Full-width parameters with the height of the status bar, which setStatusBar applies to the
     * statusBarFix spacer.
     */
    private fun getLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    /**
     * True while any grid item has deleteType 0. removeItem and the delete bar use it to leave
     * delete mode once nothing deletable is left.
     */
    private fun hasCanDelete() :Boolean{
        mModDatas.forEach {
            if (it.deleteType==0){
                return true
            }
        }
        return false
    }

    /**
     * Leaves delete mode: the recommend strip is restored only when it has data, the delete bar is
     * hidden and every row is redrawn. prepareDel is not cleared here; the batch counters in
     * delAppVirtualBox still compare against its size. Outside delete mode the method does
     * nothing.
     */
    private fun hideDelete(){
        if (isDel){
            baseBinding?.modLayout?.visibility=  if (isShowModLayout) View.VISIBLE else View.GONE
            baseBinding?.uninstallLayout?.visibility=View.GONE
            isDel=false
            mModAdapter?.isDel=isDel
            mModAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets up the start-status receiver and the observers for the archive count, the speed lists
     * and the Google download list, then requests the Google data.
     */
    private fun initData() {

        ModTimerTask.StatusMap.clear()
        //监听mod app启动状态
        val filter = IntentFilter("mod.game.start.status")
        // Any receiver from an earlier call is unregistered first, so repeated calls keep a single
        // registration.
        startBroadCast?.let { activity?.unregisterReceiver(it) }
        startBroadCast= StartStatusBroadCast()
        // Above API level 29 the receiver is registered with RECEIVER_EXPORTED; older releases use
        // the two-argument overload.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity?.registerReceiver(startBroadCast, filter, Context.RECEIVER_EXPORTED)
        }else{
            activity?.registerReceiver(startBroadCast, filter)
        }

        mSandboxHomeVM?.mAuditArchive?.observe(viewLifecycleOwner) {
            baseBinding?.mbActionbar?.setUnreadCount(it ?: 0)
        }

        // The full speed list replaces LocalCanSpeedDo's data, while the per-package list only
        // adds entries, and only when it is non-empty. Both refresh with false, so
        // MODInstalledAppUtils.mLists is left as it is.
        mSandboxHomeVM?.mCanSpeedLD?.observe(viewLifecycleOwner) {
            it?.let {
                LocalCanSpeedDo.initAccelerateAbleDataList(it.toMutableList())
                refreshModAdapter(false)
            }
        }

        mSandboxHomeVM?.mCanSpeedLDOne?.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isNotEmpty()) {
                    LocalCanSpeedDo.addAccelerateAbleDataList(it.toMutableList())
                    refreshModAdapter(false)
                }
            }
        }
        requestGoogleAndCloudData()

        // Each server entry becomes a DownloadInfo. startMode is kept only while
        // AppConstants.isUpdating or defaultOn is set, and is 0 otherwise. A googleStatus of 3
        // after the check turns on the red update dot.
        mSandboxHomeVM?.mGoogleUrlDatas?.observe(viewLifecycleOwner) {
            it?.let {
                googleDnloads.clear()
                for (valuesBean in it){
                    val downloadInfo = DownloadInfo()
                    val appEntity = AppInfoConverter.toAppEntity(valuesBean, downloadInfo)
                    downloadInfo.appName = appEntity?.name
                    downloadInfo.packageName = valuesBean.androidPackage?.packageName
                    downloadInfo.downloadUrl = valuesBean.androidPackage?.downloadUrl
                    downloadInfo.masterName = valuesBean.app?.masterName
                    downloadInfo.nameSuffix=valuesBean.app?.nameSuffix
                    downloadInfo.icon=valuesBean.app?.icon
                    // Markers are wrapped in double quotes and joined with commas; for example,
                    // markers a and b give "a","b".
                    downloadInfo.gameCornerMarkers= valuesBean.appCornerMarks?.joinToString(",") { "\"" + it + "\"" }
                    downloadInfo.startMode=if (AppConstants.isUpdating || AppConstants.defaultOn) { valuesBean.app?.startMode?: 0 }else 0
                    downloadInfo.size=valuesBean.androidPackage?.size ?: 0
                    downloadInfo.categoryId=valuesBean.app?.categoryId?:0
                    downloadInfo.antiAddictionGameFlag=valuesBean.app?.antiAddictionGameFlag ?: 0
                    downloadInfo.sign="6"
                    downloadInfo.secondPlay=0
                    downloadInfo.appId=valuesBean.app?.id?.toLong()?:0.toLong()
                    downloadInfo.frameworkSign= valuesBean.appDetail?.frameworkSign ?: 0
                    downloadInfo.gameAgeAppropriate=valuesBean.app?.ageRating ?: 0
                    googleDnloads.add(downloadInfo)
                }
                context?.let { context->
                    GoogleAppsTool.instance.googleStatus(context, googleDnloads)
                    if (GoogleAppsTool.instance.googleStatus==3) {
                        baseBinding?.mbActionbar?.setIvUpdateRed(true)
                    }
                }
            } ?: run {
                // No new list (or no context yet): recheck with the current downloads
                context?.let { context->
                    GoogleAppsTool.instance.googleStatus(context, googleDnloads)
                }
            }
        }
    }

    /**
     * Shows the guide for the shortcut button unless the shortcut_mod_home flag is set. The
     * highlight page is added only when MainAppHolder reports active; otherwise the builder is
     * shown with no page.
     */
    private fun initGuide(context: Context) {
        val done = MmkvStore.instance.getBoolean("shortcut_mod_home")
        if (done) {
            return
        }

        val holder = GuidePage.newInstance()
        if (MainAppHolder.instance.isActive()) {
            val radius = DimenUtils.instance.dpToPxFromContext(context, 10f)
            holder.addHighLight(
                baseBinding?.mbActionbar?.ib_mod_shortcut,
                HighLight.Shape.ROUND_RECTANGLE,
                12,
                radius,
                null
            )
            holder.setLayoutRes(R.layout.layout_mod_user_guide)
        }

        val builder = Builder(activity)
        builder.setLabel("sandbox_home_cre")
        builder.alwaysShow(true)
        // Only a page that actually received the highlight is added. The highlight uses a rounded
        // rectangle with padding 12 and a corner radius of 10 dp in pixels.
        if (holder.highLights.size > 0) {
            builder.addGuidePage(holder)
        }
        builder.setOnGuideChangedListener(ShortcutGuideListener())
        builder.show()
    }

    private fun openArchiveAudit(fragment: SandboxHomeFragment,actionBar: ModActionBar,view: View){
        fragment.startActivity(Intent(actionBar.context, ArchiveAuditActivity::class.java))
    }

    private fun postEmptyModel(view: View){
        EventBus.getDefault().post(EmptyModelE())
    }

    /**
     * Counts taps on the title. The sixth tap resets the count to 0, sets ApkRepository.googleFlag
     * and calls googleShow. The taps are not timed, so six taps spread over any span trigger this.
     */
    private fun countTitleTap(fragment: SandboxHomeFragment,view: View){
        countTitle++
        if (countTitle == 6) {
            countTitle=0
            ApkRepository.instance.googleFlag = true
            ModAloneUtils.instance.googleShow()
        }
    }

    /**
     * Builds the more menu from the current state. The uninstall manager is always first. The
     * 64-bit sandbox item comes next, with its label and colour chosen by ABI support, install
     * state and version check. A Google item follows only for status 1 to 3, then the
     * localisation, help and about items.
     */
    private fun  showMoreMenu(actionBar: ModActionBar,fragment: SandboxHomeFragment,view: View) {
        if (actionBar.context == null) return
        fragment.baseBinding?.mbActionbar?.setIvUpdateRed(false)
        val is64PhoneAbi = Mod64Utils.getInstance().is64PhoneAbi(actionBar.context)
        val checkAppInstalled = ModAloneUtils.instance.checkAppInstalled(actionBar.context)
        val checkBMVirtualVersion = ModAloneUtils.instance.checkBMVirtualVersion(actionBar.context)
        val googleStatus = GoogleAppsTool.instance.googleStatus
        val modMoreData: MutableList<ModMorePopBean> = java.util.ArrayList()
        modMoreData.add(ModMorePopBean(R.drawable.icon_mod_manage, actionBar.context.getString(R.string.app_uninstall_manage)))
        if (!is64PhoneAbi) {
            modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,  fragment.getString(R.string.install_manager), -0x6f6f70))
        } else {
            if (checkAppInstalled) {
                if (!checkBMVirtualVersion) {
                    modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,  fragment.getString(R.string.upgrade_manager), -0x6f6f70))
                } else {
                    modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,  fragment.getString(R.string.update_manager),   ContextCompat.getColor(actionBar.context, R.color.main_color)))
                }
            } else {
                modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,   fragment.getString(R.string.install_manager), ContextCompat.getColor(actionBar.context, R.color.main_color)))
            }
        }
        // Status 1 offers install, 2 offers uninstall and 3 offers update. Any other status adds
        // no item, and initHeaderViewMorePopupSelected shifts the later indexes to account for
        // that.
        when (googleStatus) {
            1 ->                 modMoreData.add(ModMorePopBean(R.drawable.icon_google_service,  fragment.getString(R.string.install_google_service), ContextCompat.getColor(actionBar.context, R.color.main_color)))
            2 -> modMoreData.add(ModMorePopBean(R.drawable.icon_google_service, fragment.getString(R.string.uninstall_google_service), false))
            3 -> {
                val modMorePopBean3 = ModMorePopBean(R.drawable.icon_google_service,  fragment.getString(R.string.update_google_service), true)
                modMorePopBean3.textColor = ContextCompat.getColor(actionBar.context, R.color.main_color)
                modMoreData.add(modMorePopBean3)
            }
        }
        modMoreData.add(ModMorePopBean(R.drawable.icon_be_sinicized,  fragment.getString(R.string.han_hua_center)))
        modMoreData.add(ModMorePopBean(R.drawable.icon_mod_help, fragment.getString(R.string.user_help)))
        modMoreData.add(ModMorePopBean(R.drawable.icon_about_version, fragment.getString(R.string.about_version), fragment.mFlag))
        // Delete mode is left before the popup opens. The checks above are captured here, so the
        // tap handler uses the state the menu was built with.
        fragment.hideDelete()
        val finalCheckAppInstalled = checkAppInstalled
        PopWindowShowUtils.showpopup(actionBar.modMoreView, actionBar.context, modMoreData) { index ->
            initHeaderViewMorePopupSelected(
                fragment,
                is64PhoneAbi,
                finalCheckAppInstalled,
                actionBar,
                checkBMVirtualVersion,
                googleStatus,
                index
            )
        }
    }

    /**
     * Sets up the game grid with four columns and 24 dp spacing, plus the confirm and cancel
     * buttons of the delete bar. addButtonToEnd runs first, so the adapter starts with the two add
     * entries.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initLaunchpad() {
        addButtonToEnd()
        baseBinding?.virtualRecyclerView?.run {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(activity, 4)
            val spacingPixels = DensityUtil.dp2px(activity, 24f)
            addItemDecoration(GridSpacingItemDecoration(4, spacingPixels, false))
            mModAdapter = MODAppAdapter(mModDatas).also {
                // In delete mode a tap toggles the item in prepareDel and redraws it; otherwise
                // the item opens through onItemClick.
                it.setOnItemClickListener { _, _, position ->
                    val data = mModDatas[position]
                    if (isDel) {
                        if (mModAdapter?.prepareDel?.contains(data) == true) {
                            mModAdapter?.prepareDel?.remove(data)
                        } else {
                            mModAdapter?.prepareDel?.add(data)
                        }
                        mModAdapter?.notifyItemChanged(position)

                    } else {
                        onItemClick(position)
                    }
                }

            }
            mModAdapter?.run {
                // Tapping the open-state label of a state-3 item sets the list-wide
                // LocalCanSpeedDo.showState: STATE_CLOSE for russia items, STATE_SHOW_ALL
                // otherwise. The list is then rebuilt.
                addChildClickViewIds(R.id.tv_open_state)
                setOnItemChildClickListener { _, view, postion ->
                    if (view.id == R.id.tv_open_state) {
                        val data = mModDatas[postion]
                        if (data.state == 3) {
                            data.openState = 0
                            if (data.russia) {
                                LocalCanSpeedDo.showState = LocalCanSpeedDo.STATE_CLOSE
                            } else {
                                LocalCanSpeedDo.showState = LocalCanSpeedDo.STATE_SHOW_ALL
                            }
                            refreshModAdapter()
                        }
                    }
                }
            }
            // A long press opens the action dialog for state 0 and the local picker (allAdd) for
            // state 1. It is consumed in every case, so no click follows.
            mModAdapter?.setOnItemLongClickListener { _, _, position ->
                if (!isDel && mModDatas[position].state == 0) {
                    dialogHintShow(position)

                    return@setOnItemLongClickListener true
                }
                if (!isDel && mModDatas[position].state == 1) {
                    gotoAddLocalAppPage(true)
                }
                true
            }
            adapter = mModAdapter
        }


        // Handles every selected item: each one is flagged prepareDel and redrawn. Own-sandbox
        // items go to unListDataInstall in one call. MOD items go through removeItem one at a time
        // when aloneVersion is at most 3809000, and otherwise through one delAppList call. When
        // the MOD sandbox is not installed, they are simply dropped from mModDataRemote.
        baseBinding?.confirmInstall?.apply {
            setOnClickListener {
                val iterator = mModAdapter?.prepareDel?.iterator()
                val delRemoteApks = arrayListOf<String>()
                val delAPks = arrayListOf<String>()
                iterator?.run {
                    while (iterator.hasNext()) {
                        val data = iterator.next()
                        data.prepareDel = true
                        val position = mModAdapter?.getItemPosition(data)
                        position?.let {
                            mModAdapter?.notifyItemChanged(position)
                        }
                        if (data.isModApp) {
                            if (Mod64Utils.getInstance().aloneVersion <= 3809000) {
                                removeItem(data)
                            } else {
                                delRemoteApks.add(data.packageName!!)
                            }
                        } else {
                            delAPks.add(data.packageName!!)
                        }
                    }
                    mMagicBoxVM?.unListDataInstall(delAPks)
                    if (delRemoteApks.size != 0) {
                        val checkResult =
                            ModAloneUtils.getInstance()
                                .checkAppInstalled(this@SandboxHomeFragment.context)
                        if (checkResult) {
                            ModAloneUtils.getInstance().delAppList(delRemoteApks, this@SandboxHomeFragment.context)
                        } else {
                            mModDataRemote.removeAll { delRemoteApks.contains(it.packageName) }
                            refreshModAdapter()
                            if (!hasCanDelete()) {
                                hideDelete()
                                isDel = false
                                mModAdapter?.isDel = false
                            }
                        }
                    }
                }
                // prepareDel keeps its contents after hideDelete, so the delete callbacks can
                // count results against its size.
                hideDelete()
            }
        }
        // Cancelling empties the selection before leaving delete mode.
        baseBinding?.cancelInstall?.setOnClickListener {
            Log.w("kzm", "取消")
            mModAdapter?.prepareDel?.clear()
            hideDelete()
        }
    }

    /**
     * The more menu's item at [index] as the action code [onHeaderAction] takes: 0 uninstall
     * manager, 1 the 64-bit sandbox, 2 the Google services, 3 the localisation centre, 4 help,
     * 5 about. The Google item is listed only for status 1 to 3, so without it the later items
     * sit one place earlier.
     */
    private fun initHeaderViewMorePopupSelected(
        fragment: SandboxHomeFragment,
        is64PhoneAbi: Boolean,
        checkAppInstalled: Boolean,
        actionBar: ModActionBar,
        checkBMVirtualVersion: Boolean,
        googleStatus: Int,
        index: Int
    ) {
        val hasGoogleItem = googleStatus in 1..3
        // Example: with googleStatus 0 the menu has no Google item, so the localisation centre is
        // shown at index 2 and becomes action 3. With googleStatus 2, index 2 stays 2.
        val action = if (!hasGoogleItem && index >= 2) index + 1 else index
        fragment.onHeaderAction(
            is64PhoneAbi,
            checkAppInstalled,
            actionBar,
            !checkBMVirtualVersion,
            googleStatus,
            action
        )
    }

    /**
     * Runs one more-menu action. As passed by initHeaderViewMorePopupSelected, checkok is the
     * 64-bit ABI check, checkSuccess whether the MOD sandbox is installed, mobile the inverse of
     * the version check, and bit the googleStatus.
     */
    private fun onHeaderAction(
        checkok: Boolean,
        checkSuccess: Boolean,
        modView2: ModActionBar,
        mobile: Boolean,
        bit: Int,
        integer: Int?
    ) {
        when (integer) {

            // Enters delete mode: the recommend strip gives way to the delete bar and every row
            // redraws with its selection state.
            0 -> {
                baseBinding?.run {
                    modLayout.visibility = View.GONE
                    uninstallLayout.visibility = View.VISIBLE
                }
                isDel = true
                mModAdapter?.isDel = true
                mModAdapter?.notifyDataSetChanged()
            }
            // Without 64-bit ABI support only a toast is shown. Otherwise the sandbox is
            // downloaded when missing, an update is offered when the version check failed, and a
            // toast confirms the install in the remaining case.
            AppConstants.currentMode -> {
                //32位
                if (checkok) {
                    if (!checkSuccess) {
                        SandboxCommonHint.getInstance().downloadAlone(modView2.context!!, null)
                    } else if(mobile){
                        SandboxCommonHint.getInstance().showMod64Update(modView2.context!!, null)
                    }else{
                        ToastUtils.show(modView2.context!!, "您已安装了32位变速沙箱")
                    }
                } else {
                    ToastUtils.show(modView2.context!!, "当前设备不支持32位变速沙箱")
                }
            }

            // Status 2 uninstalls the Google services from both sandboxes. Every other status
            // opens the install dialog.
            AppConstants.minVersion -> {
                //卸载
                when (bit) {

                    2 -> {
                        ToastUtils.showText("谷歌三件套卸载中...")
                        mMagicBoxVM?.uninstallGms()
                        ModAloneUtils.getInstance()
                            .unInstallGms()
                        lifecycleScope.launch(Dispatchers.IO) {
                        }
                    }

                    else -> {
                        GoogleAppsTool.getInstance().googleDilogInstall(modView2.context, 0)
                    }
                }

            }

            AppConstants.maxRetries -> {
                startActivity(
                    Intent(
                        modView2.context, HanHuaCenterActivity::class.java
                    )
                )
            }

            AppConstants.fourMode3 -> {
                val bundle = Bundle()
                bundle.putString("url", AppConstants.sandboxHelpUrl)
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    modView2.context!!
                )

            }

            // The about item shows the received version's dialog when an update is flagged
            // (mFlag), and the stored feature notes otherwise.
            AppConstants.fiveMode2 -> {
                if (mFlag) {
                    showBm32Update()
                } else {
                    showModUpdate(1)
                }
            }

        }
    }

    /**
     * 初始化模块游戏
     */
    private fun initModGms() {
        // Builds the horizontal recommend strip. Each mHotData emission ends the pull refresh,
        // shows or hides the strip, and creates a new adapter with its own click handlers, using
        // orderStyle or 3 when that is unset. The same method also binds the title and more-link
        // observers.
        val activity = activity ?: return
        baseBinding?.modRecyclerView?.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        mSandboxHomeVM?.mHotData?.observe(viewLifecycleOwner) {
            Log.w("dbg" ,"orderStyle${mSandboxHomeVM?.orderStyle?.value}")
            baseBinding?.modRefreshLayout?.q()
            if (it.isNullOrEmpty()) {
                isShowModLayout = false
                baseBinding?.modLayout?.visibility = View.GONE
            } else {
                isShowModLayout = true
                baseBinding?.modLayout?.visibility = View.VISIBLE
            }
            // The item handler reads the emitted list captured with this adapter, so a tap indexes
            // the list that adapter is showing.
            recommendAdapter = MODRecommendAdapter(R.layout.item_mod_recommend, it?.toMutableList(), mSandboxHomeVM?.orderStyle?.value ?: 3).apply {
                setOnItemClickListener { _, _, position ->
                    val appInfoBean = it?.get(position)
                    appInfoBean?.let { infoBean ->
                        this@SandboxHomeFragment.context?.let { context ->
                            EventTracker.helper.sendEventWithValue(
                                context,
                                "${mCategoryTitle}_进入应用详情",
                                infoBean.app?.name
                            )
                        }
                        val bundle = Bundle().apply {
                            putString("appId", infoBean.app?.id.toString())
                            putString("mod_t", "mod_t")
                        }
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                            this@SandboxHomeFragment.context
                        )
                    }
                }
            }
            recommendAdapter?.addChildClickViewIds(R.id.common_item_down)
            // The download button builds a DownloadInfo from the item and hands it to the
            // anti-addiction start flow. Tracking uses mCategoryTitle as the event prefix.
            recommendAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.common_item_down -> {
                        val data = recommendAdapter?.getItem(position)
                        val downloadInfo = DownloadInfo().apply {
                            listInfo = data?.androidPackage
                            appName = data?.app?.name
                            context?.let { ctx ->
                                EventTracker.helper.sendEventWithValue(
                                    ctx,
                                    "${mCategoryTitle}_游戏下载",
                                    data?.app?.name
                                )
                            }
                            masterName = data?.app?.masterName
                            nameSuffix = data?.app?.nameSuffix
                            icon = data?.app?.icon
                            gameCornerMarkers = data?.appCornerMarks?.joinToString(",") { it.AppCornerMarkText() }
                            startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) {
                                if (data?.app != null) {
                                    data.app!!.startMode
                                } else 0
                            } else {
                                0
                            }
                            categoryId = data?.app?.categoryId ?: 0
                            antiAddictionGameFlag = data?.app?.antiAddictionGameFlag ?: 0
                            // Example: an app whose speedMode or startMode equals
                            // AppConstants.currentMode gets sign "4". Any other app, or a missing
                            // item, gets "0".
                            val sign =
                                if (data != null && data.app != null && data.app!!.speedMode == AppConstants.currentMode) {
                                    "4"
                                } else if (data != null && data.app != null && data.app!!.startMode == AppConstants.currentMode) {
                                    "4"
                                } else {
                                    "0"
                                }
                            this.sign = sign
                            secondPlay = data?.app?.supportSecondPlay ?: 0
                            frameworkSign = data?.appDetail?.frameworkSign ?: 0
                        }
                        // The speed fields are added when the DownloadInfo becomes an AppInfo, and
                        // handleAntiAddictionStart then decides whether the download starts.
                        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
                        context?.let { ctx ->
                            DownloadFlowHelper.handleAntiAddictionStart(ctx, appInfo, null)
                        }
                    }
                }
            }
            baseBinding?.modRecyclerView?.adapter = recommendAdapter
        }
        // 小标题,banner
        mSandboxHomeVM?.mTitleData?.observe(viewLifecycleOwner) {
            if (it != null) {
                advTitleMod = it
                mBannerAdapter?.statisticsType = it
            }
        }
        mSandboxHomeVM?.mCategoryTitleData?.observe(viewLifecycleOwner) {
            if (it != null) {
                mCategoryTitle = it
            }
        }
        // A null value hides the section title and the more link. Otherwise both are shown, and
        // the link opens jumpUrl with the title, the data id as an Int and the filter.
        mSandboxHomeVM?.mMoreJump?.observe(viewLifecycleOwner) {
            if (it != null) {
                baseBinding?.tvModDataMore?.visibility = View.VISIBLE
                baseBinding?.modDataTitle?.visibility = View.VISIBLE
                baseBinding?.modDataTitle?.text = it.leftTitle
                baseBinding?.tvModDataMore?.setOnClickListener {view ->
                    val jumpUrl = it.jumpUrl
                    val dataId = it.dataId
                    val filter = it.filter

                    val leftTitle = it.leftTitle
                    EventTracker.helper.onEvent(context, "沙箱_秒玩专区_更多")
                    val bundle = Bundle().apply {
                        putString("title", leftTitle)
                        putInt("manage_dataid", dataId)
                        putString("jump_common_list_filter", filter)
                    }
                    PageJumpUtil.openPage(context, jumpUrl, bundle)
                }
            } else {
                baseBinding?.tvModDataMore?.visibility = View.GONE
                baseBinding?.modDataTitle?.visibility = View.GONE
            }
        }
        // Unlike the section above, the banner link passes the data id as a String and adds
        // orderStyle 65. A null value leaves the earlier binding in place.
        mSandboxHomeVM?.mBannerMoreJump?.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                baseBinding?.tvModBannerTitle?.text = it.leftTitle
                baseBinding?.llModTitleContainer?.setOnClickListener{ _ ->
                    val jumpUrl = it.jumpUrl
                    val dataId = it.dataId
                    EventTracker.helper.onEvent(context, "${advTitleMod}_更多")
                    val bundle = Bundle().apply {
                        putString("title", it.leftTitle)
                        putString("manage_dataid", dataId.toString())
                        putString("jump_common_list_filter", it.filter)
                        putString("orderStyle", "65")
                    }
                    PageJumpUtil.openPage(context, jumpUrl, bundle)
                }
            }
        }
    }

    /**
     * 游戏图标添加提示引导页
     */
    private fun initModNewbieGuide(context: Context) {
        // Picks the first game item that is not in the last of the four columns. For example, with
        // games at positions 3 and 5, position 3 has (3+1)%4 == 0 and is skipped, so index is 5.
        // Without such an item no hint is shown.
        var index = -1
        for (modData in mModAdapter?.data ?: return) {
            if (modData.type == 0) {
                val position = mModAdapter?.getItemPosition(modData) ?: 0
                Log.w("lxy", "index = $position")
                if ((position + 1) % 4 != 0) {
                    index = position
                    break
                }
            }
        }
        if (index == -1) return

        val layoutParams =
            getBaseBinding()?.flModUserGuide?.layoutParams as FrameLayout.LayoutParams?

        when {
            // Rows are placed 110 dp apart and columns 95 dp apart. Index 2 gives top 110 dp and
            // left 190 dp; index 5 gives top 220 dp and left 95 dp. Column 0 uses a fixed 6 dp
            // margin, and every index from 4 up uses the 220 dp top.
            index < 4 -> {
                val top = DimensionUtils.dpToPx(context, 110f)
                val left = DimensionUtils.dpToPx(context, 95f) * index
                layoutParams?.topMargin = top
                if (index == 0) {
                    layoutParams?.leftMargin = DimensionUtils.dpToPx(context, 6f)
                } else {
                    layoutParams?.leftMargin = left
                }

            }
            else -> {
                val top = DimensionUtils.dpToPx(context, 110f) * 2
                val left = DimensionUtils.dpToPx(context, 95f) * (index - 4)
                layoutParams?.topMargin = top
                if (index - 4 == 0) {
                    layoutParams?.leftMargin = DimensionUtils.dpToPx(context, 6f)
                } else {
                    layoutParams?.leftMargin = left
                }
            }
        }
        // Closing the hint sets mod_update_isShow_414, which showOne64Mod checks before showing
        // the hint again.
        getBaseBinding()?.clearHinde?.setOnClickListener {
            getBaseBinding()?.flModUserGuide?.visibility = View.GONE
            SharedPrefsHelper.putCommonBoolean("mod_update_isShow_414", true)
        }
        getBaseBinding()?.flModUserGuide?.visibility = View.VISIBLE
        getBaseBinding()?.flModUserGuide?.layoutParams = layoutParams

    }

    /**
     * 推荐游戏 视频容器控件
     */
    private fun initRecommendRecyclerView() {
        // Two horizontal lists share the banner slot: recyclerViewTwo holds the category adapter
        // and recyclerView the paged video banner. observe() shows whichever list received data
        // and hides the other.
        getBaseBinding()?.recyclerViewTwo?.apply {
            // 布局
            layoutManager = LinearLayoutManager(this@SandboxHomeFragment.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // 适配器
            categoryAdapter = ModCategoryAdapter(null).also {
                adapter = it
            }
        }

        getBaseBinding()?.recyclerView?.apply {

            // 布局
            layoutManager = LinearLayoutManager(this@SandboxHomeFragment.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // 让RecyclerView支持类似于ViewPager的分页滑动效果
            PagerSnapHelper().attachToRecyclerView(this)

            // 适配器
            mBannerAdapter = SandBoxRecommendAdapter(null).also {
                adapter = it
            }
        }
        getBaseBinding()?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // When the banner item holding the player scrolls away, the video is released unless
            // it is in fullscreen.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val playerContainer =
                        view.findViewById<FrameLayout>(R.id.player_container)
                    val orientedPlayer = playerContainer?.getChildAt(0)
                    if (orientedPlayer != null && orientedPlayer == mVideoView) {
                        val videoView = mVideoView
                        if (videoView != null && !videoView.isFullScreen) {
                            releaseVideoView()
                        }
                    }
                }
            }
        })



        getBaseBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, the first fully visible page is played.
                // RecyclerView.NO_POSITION is -1, and startPlay ignores it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val child: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    startPlay(child)
                }
            }
        })
    }

    /**
     * 下拉刷新
     */
    private fun initRefreshLayout() {
        getBaseBinding()?.modRefreshLayout?.apply {
            setOnRefreshListener {
                if (!NetworkUtils.isNetworkConnected()) {
                    // With no network, the refresh is ended at once instead of firing requests
                    // that would fail; a later pull tries again.
                    q()
                    ToastUtils.show(this.context, getString(R.string.network_err))
                } else {
                    // Flags this round, then re-requests every data source; each observer ends the
                    // refresh animation when its data arrives.
                    isRefresh = true
                    mSandboxHomeVM?.getModSpeedList()
                    mMagicBoxVM?.getInstalledApps()
                    ModAloneUtils.getInstance().getInstallApps(false)
                    mSandboxHomeVM?.getHomeBannerAndModData()
                    requestGoogleAndCloudData()
                    mSandboxHomeVM?.getCountUnAuditArchive() // 尚未审核的存档数
                    mSandboxHomeVM?.getCommonSingleConfig()
                }
            }
        }
    }

    /**
     * 初始化 视频播放器
     */
    private fun initVideoView() {

        // Creates one muted player for the whole view, which startPlay moves between banner items.
        // Going idle removes it from its parent and moves mCurPos into mLastPos for onResume.
        context?.let {
            mVideoView = BmVideoView(it).apply {

                // 监听播放状态
                setOnStateChangeListener(object :
                    BaseVideoView.SimpleOnStateChangeListener() {
                    override fun onPlayStateChanged(playState: Int) {
                        if (playState == BaseVideoView.STATE_IDLE) {
                            ViewDetacher.removeFromParent(mVideoView)
                            mLastPos = mCurPos
                            mCurPos = -1
                        }
                    }
                })
                setMute(true)
            }

            mController = GameVideoController(it)
            val errorComponent = ErrorComponent(it,null)
            mController?.addControlComponent(errorComponent)
            mVideoView?.setVideoController(
                mController
            )
            mVideoView?.setScreenScaleType(1)
        }
    }

    /**
     * virtualBoxVm runs last, after initLaunchpad has created the grid adapter, so the first lists
     * it loads reach setList. FloatCommonStart gets this fragment's scope and context before any
     * game can be started from here.
     */
    private fun initView() {
        FloatCommonStart.getInstance().lifecycleScope = lifecycleScope
        FloatCommonStart.getInstance().content = context
        initData()

        // 谷歌
        initModGms()

        // 下拉刷新
        initRefreshLayout()

        // 九宫格
        initLaunchpad()

        // 猜你喜欢
        initRecommendRecyclerView()
        mSandboxHomeVM?.getModSpeedList()

        // The update check sends the common parameters plus baseVersionName, the app's version
        // code and type 5; the answer arrives through modUpdateVersion in observe().
        context?.let {
            val map = PublicParamsUtils.getPublicParamsObject(it)
            map["baseVersionName"] = "bmsq64"
            map["packageVersionCode"] = ChannelUtils.getVersionCode(it)
            map["type"] = 5
            mSandboxHomeVM?.checkForUpdates(map)
        }

        virtualBoxVm()
    }

    private fun onAddAppButtonClickMod() {
        context?.let {
            EventTracker.helper.onEvent(it, "\u6c99\u7bb1_\u9009\u62e9\u6e38\u620f\u9875")
            val bundle = Bundle().apply {
                putBoolean("installToSandbox", true)
            }
            // With no stored page, the default classification route opens. Both routes receive
            // installToSandbox true in the bundle.
            if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty(SPEK_SANDBOX_PAGE))) {
                PageJumpUtil.openPage(
                    it,
                    "bm://page.classification?customCategoryId=2&title=\u4eba\u6c14\u5355\u673a&filterRule=1",
                    bundle
                )
            } else {
                PageJumpUtil.openPage(
                    it,
                    SharedPrefsHelper.getStringOrEmpty(SPEK_SANDBOX_PAGE),
                    bundle
                )
            }

        }
    }

    /**
     * Handles a grid tap by item type: 0 opens or starts the game, 1 opens the local picker, 2
     * opens the MOD catalogue, and 3 installs the item's APK. atOnce false comes from the
     * long-press dialog and opens the start page instead of launching. In delete mode nothing
     * happens.
     */
    private fun onItemClick(position: Int, atOnce: Boolean = true) {
        val data = mModDatas[position]
        if (!isDel) {
            when (data.type) {
                0 -> {
                    typeInstallClick(data, atOnce)
                }
                1 -> {
                    gotoAddLocalAppPage(false)
                }
                2 -> {
                    onAddAppButtonClickMod()
                }
                // A valid APK goes to AppsViewModel with its package name; anything else goes to
                // the MOD sandbox. The loading dialog stays up until addAppVirtualBox dismisses
                // it.
                3 -> {
                    activity?.let { act ->
                        LoadingDialogUtils.create(act, getString(R.string.addapploading)).show()
                    }
                    if (ApkRepository.getInstance().isValidApk(data.apkPath)) {
                        mMagicBoxVM?.install(data.apkPath!!, data.packageName!!)
                    } else {
                        ModAloneUtils.getInstance().addModApp(data.packageName, data.apkPath, false, null)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Called when MODLocalAddAppEvent names a package that ApkRepository no longer has. The
     * package is uninstalled from whichever sandbox ModAloneUtils says installed it.
     */
    private fun pkgDelModApp(pkg: String) {
        context?.let {
            val modUtil = ModAloneUtils.getInstance()
            if (modUtil.modInstallApkType(pkg)) {
                modUtil.delApp(pkg,it)
            } else {
                mMagicBoxVM?.unInstall(pkg)
            }
        }

        // The cached download record for the app id is removed and then posted with state -1. An
        // id that does not parse falls back to -10 as the lookup key.
        val id: String = MODInstalledAppUtils.getAppId(pkg)
        if (!TextUtils.isEmpty(id)) {
            val downId = TextFormatter.parseLong(id, -10)
            val downInfo: AppInfo? = AppInfoCache.getAppInfo(downId)
            if (downInfo == null) {
                return
            }
            AppInfoCache.remove(downInfo)
            downInfo.setState(-1)
            val progressEvent: ProgressEvent = ProgressEvent(downInfo)
            EventBus.getDefault().post(progressEvent)
        }
    }

    /**
     * Rebuilds the grid from mModDataSelf and mModDataRemote and is the point where their changes
     * reach the screen. Without a context it does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshModAdapter(
        isListsNooClear: Boolean = true,
    ) {
        val ctx = context
        if (ctx == null) return
        val tmpModArray: MutableList<ModAppData> = ArrayList<ModAppData>()
        tmpModArray.addAll(mModDataSelf)
        tmpModArray.addAll(mModDataRemote)
        // True, the default, also replaces MODInstalledAppUtils.mLists with the merged list; the
        // speed-list observers pass false.
        if (isListsNooClear) {
            MODInstalledAppUtils.mLists.clear()
            MODInstalledAppUtils.mLists.addAll(tmpModArray)
            Log.w("lxy_install", "isRefresh = 没有数据 ")
        }
        // The list is ordered with pinned entries first (the latest pin first), then isBm32, then
        // canSpeed, then itemType, then appName, each in descending order. Null entries or fields sort last.
        tmpModArray.sortWith(
            compareByDescending<ModAppData?> { it?.isTop }.thenByDescending { o -> o?.topTime }
                .thenByDescending { o -> o?.isBm32 }
                .thenByDescending { o -> o?.canSpeed }
                .thenByDescending { o -> o?.itemType }
                .thenByDescending { o -> o?.appName }
        )


        // canSpeed is only ever set to true here, never reset.
        tmpModArray.forEach {
            if (LocalCanSpeedDo.allSpeedPackageName.contains(it.packageName)) {
                it.canSpeed = true
            }
        }
        //本地mod显示更新
        getChacheUpdate(tmpModArray)
        // Items whose package also appears in sanboxAllUnInstall are filtered by showSpeed under
        // the current showState. They go in front of the full sorted list and are not removed from
        // it.
        val modAppData = ArrayList<ModAppData>()
        for (it in tmpModArray) {
            if (LocalCanSpeedDo.sanboxAllUnInstall.isEmpty()) {
                continue
            }
            for (modAppDataTmp in LocalCanSpeedDo.sanboxAllUnInstall) {
                if (modAppDataTmp.packageName == it.packageName) {
                    modAppData.add(it)
                    break
                }
            }
        }
        mModDatas.clear()
        val showArray = LocalCanSpeedDo.showSpeed(LocalCanSpeedDo.showState, modAppData)
        mModDatas.addAll(showArray)
        mModDatas.addAll(tmpModArray)

        // 增加一条本地mod选项
        val modAppData1 = ModAppData("")
        modAppData1.appName = this.getString(R.string.add_mod_app)
        modAppData1.icon = ContextCompat.getDrawable(ctx, R.drawable.icon_mod_add_game)
        modAppData1.itemType = 2
        mModDatas.add(modAppData1)

        // 增加一条本地选项
        val modAppData2 = ModAppData("")
        modAppData2.appName = this.getString(R.string.add_local_app)
        modAppData2.icon = ContextCompat.getDrawable(ctx, R.drawable.icon_local_add_game)
        modAppData2.itemType = 1
        mModDatas.add(modAppData2)

        // The MOD add entry is appended before the local add entry, so the two add entries always
        // close the list and do not shift game positions.
        mModAdapter?.setList(mModDatas)
    }

    /**
     * The unread dot shows only for a logged-in user without a phone number; being logged out or
     * having a non-empty tel hides it.
     */
    private fun refreshUnreadPoint() {
        val loginR = SystemUserCache.getCurrentInstance()
        if (loginR == null || !loginR.loginStatus || !TextUtils.isEmpty(
                SystemUserCache.getCurrentInstance()?.tel
            )
        ) {
            baseBinding?.mbActionbar?.hideUnreadPoint()
        } else {
            baseBinding?.mbActionbar?.showUnreadPoint()
        }
    }

    /**
     * Saves the current offset under lastPosition, releases the player, leaves fullscreen, and
     * unlocks the orientation unless it is portrait. mCurPos becomes -1, so the next startPlay
     * plays again even for the same position.
     */
    private fun releaseVideoView() {
        if (lastPosition != -1) {
            videoState[lastPosition] = mVideoView?.currentPosition?.toInt() ?: 0
        }
        mVideoView?.release()
        if (mVideoView != null && mVideoView!!.isFullScreen) {
            mVideoView?.stopFullScreen()
        }
        // Only the requested orientation is reset to unspecified; a portrait request is kept.
        if (activity != null && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    /**
     * Uninstalls one game and clears its stored data. An isBm32 item goes to ModAloneUtils when
     * the MOD sandbox is installed; without that sandbox it is only dropped from mModDataRemote.
     * Other items are uninstalled by AppsViewModel, whose result returns through delAppLiveData.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun removeItem(modAppData: ModAppData) {
        val packageName = modAppData.packageName
        if (modAppData.isBm32) {
            if (ModAloneUtils.getInstance().checkAppInstalled(context)) {
                ModAloneUtils.getInstance().delApp(packageName!!, context)
            } else {
                // Every entry with the package is removed, and delete mode ends when nothing
                // deletable is left.
                val iterator = mModDataRemote.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.packageName == packageName) {
                        iterator.remove()
                    }
                }
                refreshModAdapter()
                if (!hasCanDelete()) {
                    isDel = false
                    mModAdapter?.setDel(false)
                }
            }
        } else {
            mMagicBoxVM?.unInstall(packageName!!)
        }
        // The same cleanup as clearData, except that the second_play key is removed through
        // removeKey and the Google services toast uses showToast.
        if (!TextUtils.isEmpty(packageName)) {
            val appId = MODInstalledAppUtils.getAppId(packageName)
            if (appId != null) {
                SharedPrefsHelper.removeKey(appId + "second_play")
            }
            delAppCachedata(packageName!!)
            //判断是否卸载谷歌
            if (TextUtils.equals("com.google.android.gms", packageName)) ToastUtils.showToast("已卸载")
            val ageGates = AgeGateHelper.getNoAntiAddictionList()
            if (ageGates.contains(packageName)) {
                ageGates.remove(packageName)
                AgeGateHelper.saveNoAntiAddictionList(ageGates)
            }
        }
    }

    private fun requestGoogleAndCloudData() {
        mSandboxHomeVM?.googleFrameworkUrl(1)
    }

    /**
     * Colours the statusBarFix view white and sizes it to the status bar, so the page content
     * starts below the bar.
     */
    private fun setStatusBar() {
        val context: Context? = context
        if (context == null) return

        val statusBarFix = baseBinding?.statusBarFix
        statusBarFix?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        statusBarFix?.layoutParams = getLayoutParams()
    }

    /**
     * Marks mod_update_isShow_410 and shows the description dialog only when a version entity was
     * received.
     */
    private fun showBm32Update() {
        SharedPrefsHelper.putCommonBoolean("mod_update_isShow_410", true)
        context?.let { ctx ->
            bmUpdate?.let {
                DescriptionCommonDialog.createNewDialog(ctx, it, false, 1003, { }).show()
            }
        }
    }

    /**
     * Content stored under mod_update_content_410 is shown as HTML. When it is empty, the built-in
     * mod_update_content string is shown instead.
     */
    private fun showModUpdate(staus: Int) {
        context?.let { ctx ->
            val content = SharedPrefsHelper.getStringOrEmpty("mod_update_content_410")
            if (TextUtils.isEmpty(content)) {
                SanboxUpdateDialog.createNewDialog(ctx)
                    .setTitle(getString(R.string.mod_user_guide_features_title))
                    .setOnClickResult {  }
                    .setContent(getString(R.string.mod_update_content))
                    .show()
            } else {
                SanboxUpdateDialog.createNewDialog(ctx)
                    .setTitle(getString(R.string.mod_user_guide_features_title))
                    .setOnClickResult {  }
                    .setContentHtml(content)
                    .show()
            }
        }
    }

    /**
     * The newbie hint appears only until it is closed once, which sets mod_update_isShow_414.
     */
    private fun showOne64Mod() {
        val isShow = SharedPrefsHelper.getCommonBoolean("mod_update_isShow_414")
        if (isShow) return
        activity?.let { initModNewbieGuide(it) }
    }

    /**
     * An isBm32 game for which ModAloneUtils returns MOD 64 info first shows the update hint, and
     * the game starts only when the callback receives true. Every other game starts directly. Both
     * paths require a package name.
     */
    private fun startGame(viewHolderCtx: Context, modApp: ModAppData) {
        val bm64info = ModAloneUtils.getInstance().getMod64Info(viewHolderCtx)
        if (modApp.isBm32 && bm64info != null) {
            SandboxCommonHint.getInstance().showBm32Update(viewHolderCtx, bm64info,
                StartGameHintCallback@{ cancel: Boolean ->
                    if (!cancel) return@StartGameHintCallback
                    FloatCommonStart.getInstance()
                        .gameStart(viewHolderCtx, modApp.appId.toString(), modApp.packageName!!, modApp.appName)
                })
        } else {
            FloatCommonStart.getInstance()
                .gameStart(viewHolderCtx, modApp.appId.toString(), modApp.packageName!!, modApp.appName)
        }
    }

    /**
     * Plays the banner video for position inside that item's player_container. It returns early
     * for empty data, for the position already playing, for -1 and for an item without a video
     * URL.
     */
    private fun startPlay(position: Int) {
        if (mBannerAdapter?.data == null || mBannerAdapter != null && mBannerAdapter!!.data.size == 0) return

        if (mCurPos == position || position == -1) return // 播放的视频正在播放.

        val appInfoEntity: AppInfoEntity? = mBannerAdapter?.getItem(position)
        val appVideoEntity: AppVideoEntity? = appInfoEntity?.appVideo
        val videoUrl = appVideoEntity?.url
        if (videoUrl.isNullOrEmpty()) {
            return
        }
        // The previous position listener is detached before the player is reused.
        playStateListener?.let { mVideoView?.removeOnStateChangeListener(it) }
        if (mCurPos != -1) {
            releaseVideoView()
        }
        // 添加请求头.
        val headers = HeaderMaps.create("Referer", "app.example")
        mVideoView?.setUrl(appVideoEntity?.url, headers)
        mVideoView?.setLooping(true)
        mTitleView?.setTitle(mBannerAdapter?.getItem(position)?.app?.name)
        // If the holder for position is not laid out, startPlay stops here, after the URL and
        // title have already been set on the player.
        val viewHolder: BaseViewHolder =
            baseBinding?.recyclerView?.findViewHolderForAdapterPosition(
                position
            ) as BaseViewHolder? ?: return // play用来播放的容器.
        mController?.addControlComponent(
            viewHolder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?,
            true
        ) //设置播放布局
        // The player is detached from its old container first, because a View can have only one
        // parent. It is then inserted at index 0, below the prepare view.
        ViewDetacher.detach(mVideoView)
        viewHolder.getViewOrNull<FrameLayout>(R.id.player_container)?.addView(mVideoView, 0)
        // 移动视频窗口.
        VideoViewManager.instance().add(mVideoView, "new_game")
        //开始播放
        var playPostion = 0
        // Example: an offset of 12000 saved for this position is passed to skipPositionWhenPlay; a
        // missing or 0 entry starts from the beginning.
        if (videoState[position] != null) {
            playPostion = videoState[position]!!
        }
        if (playPostion > 0) {
            mVideoView?.skipPositionWhenPlay(playPostion)
        }
        mVideoView?.start()
        mCurPos = position
        lastPosition = position
        // A new listener replaces the previous one on every successful start, and it captures its
        // own position. When the player goes idle, it records the offset under that position.
        val listener = object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_IDLE) {
                    videoState[position] =
                        mVideoView?.currentPosition?.toInt() ?: 0
                }
            }
        }
        playStateListener = listener
        mVideoView?.addOnStateChangeListener(listener)
    }

    /**
     * Decides what tapping a game does. With atOnce true the checks run in this order, and the
     * first match ends the method: deleting (toast), replaced-package check, Google Play
     * requirement, pending update (currentMode), download needed (minVersion or maxRetries), and
     * otherwise start. With atOnce false only the deleting check applies, and the start page
     * opens.
     */
    internal fun typeInstallClick(data: ModAppData,atOnce:Boolean = true){
        if (data.isDeleting) {
            ToastUtils.showToast("游戏删除中...")
            return
        }
        Log.w("lxy","twoOpen-3")
        // An appId of 0 skips this check. When checkReplacedGamePackageWithCallback returns true,
        // it has taken over: its callback either starts the game or marks the item cancelled.
        if(atOnce){
            val appInfo = if(data.appId == 0L) null else AppInfoCache.getAppInfo(data.appId)
            if (appInfo != null && context?.let {
                    DownloadFlowHelper.checkReplacedGamePackageWithCallback(it,
                        appInfo
                    ) { b ->
                        if(b){
                            startGame(it,data)
                        }else{
                            data.cancelled = true
                        }
                    }
                } == true) {
                return
            }
        }

        if (atOnce) {
            val sandboxAppEntity = SandboxAppDbUtils.getEntity(data.packageName!!)
            // A stored row with neddGooglPlay 2 routes through the Google install dialog unless
            // googleStatus is 2; the dialog's callback starts the game.
            if (sandboxAppEntity != null && !TextUtils.isEmpty(sandboxAppEntity.packageName) && sandboxAppEntity.neddGooglPlay == 2) {
                //先处理谷歌下载的需求
                if (GoogleAppsTool.instance.googleStatus != 2) {
                    context?.let { itContext ->
                        GoogleAppsTool.instance.googleDilogInstall(itContext,0
                        ) {
                            startGame(itContext, data)
                        }
                    }
                    return
                }
            }
        }

        //判断应用是否需要更新
        if(atOnce&&data.mode == AppConstants.currentMode){
            // The update decision goes through updateDialogShow, which starts the game when
            // updates are ignored and downloads otherwise.
            Log.w("lxy","twoOpen-4")
            updateDialogShow(data.packageName, data)
            return
        }


        if(atOnce){
            if (data.mode == AppConstants.minVersion) {
                gameClickDownApp(data)
                return
            }

            if(data.mode == AppConstants.maxRetries){
                gameClickDownApp(data)
                return
            }
        }



        //判断是32还是64
        if (!data.is64apk) {
            // 32-bit and 64-bit games take the same route: start at once, or open the start page
            // when atOnce is false.
            if(atOnce){
                if(context!=null){
                    startGame(context!!, data)
                }
            }else{
                gotoModDetailPage(data.is64apk, data.packageName, data.appName ?: "", data.icon, false)
            }
        }else{
            if(atOnce){
                if(context!=null){
                    startGame(context!!, data)
                }
            }else{
                gotoModDetailPage(data.is64apk, data.packageName, data.appName ?: "", data.icon, false)
            }
        }


    }

    /**
     * When the mod_upload_ flag is set for the package, the installed copy starts; otherwise the
     * download flow runs.
     */
    private fun updateDialogShow(packageName: String?, data: ModAppData) {
        if (ignoreModUploda(packageName)) {
            context?.let {
                FloatCommonStart.instance.gameStart(
                    it, data.appId.toString(),
                    data.packageName!!,
                    data.appName,
                )
            }
        } else {
            gameClickDownApp(data)
        }
    }

    /**
     * Connects the fragment to both sandboxes: ModAloneUtils receives the context and this
     * HomeView, and the AppsViewModel LiveData feed the list callbacks. The installed-app request
     * goes out before the observer is attached.
     */
    private fun virtualBoxVm() {
        context?.let { ModAloneUtils.getInstance().setMainContext(it) }
        mMagicBoxVM?.getInstalledApps()
        ModAloneUtils.getInstance().setSandboxHomeView(this)
        mMagicBoxVM?.appsLiveData?.observe(
            viewLifecycleOwner
        ) { appInfos: List<ModAppData> ->
            val sandboxList = SandboxAppDbUtils.getSandboxList()
            // When both lists have entries, a 32-bit app that has a stored row is replaced by that
            // row's entity, keeping the live icon. 64-bit apps and unknown packages stay as
            // reported.
            val list = mutableListOf<ModAppData>()
            if (sandboxList.isNotEmpty() && appInfos.isNotEmpty()) {
                //虚拟列表与数据库列表不为空
                for (virtualApp in appInfos) {

                    val sandboxAppEntity = if (virtualApp.is64apk) null else sandboxList.firstOrNull { it.packageName == virtualApp.packageName }
                    val localData = if( sandboxAppEntity != null){
                        val entity = SandboxAppDbUtils.getEntity(sandboxAppEntity)
                        entity.is64apk = false
                        entity.icon = virtualApp.icon
                        entity
                    } else {
                        virtualApp
                    }

                    list.add(localData)
                }
                loadVirtualBoxFinsh(list, false)
            } else{
                loadVirtualBoxFinsh(appInfos, false)
            }

            // Without the MOD sandbox installed, the remote list is emptied. Otherwise, except
            // during a pull refresh, the stored remote rows are appended to
            // MODInstalledAppUtils.mLists.
            context?.let { itContext ->
                if (!ModAloneUtils.getInstance().checkAppInstalled(itContext)) {
                    loadVirtualBoxFinsh(mutableListOf(), true)
                } else {
                    Log.w("lxy_install","isRefresh = $isRefresh ")
                    if(!isRefresh){
                        val sandboxList = SandboxAppDbUtils.getSandboxList()
                        val remotApk = sandboxList.filter { it.isRemotApk }

                        val remotApkData: List<ModAppData> = remotApk.map { SandboxAppDbUtils.getEntity(it) }
                        Log.w("lxy_install","isRefresh = $sandboxList ")
                        MODInstalledAppUtils.mLists.addAll(remotApkData)
                    }


                }
            }


        }
        // observeForever keeps add results coming while another page (the install progress)
        // covers this one; the observer is removed in onDestroyView.
        mMagicBoxVM?.addAppLiveData?.observeForever(addAppObserver)
        mMagicBoxVM?.delAppLiveData?.observe(
            viewLifecycleOwner
        ) { data: InstallBoxResult? ->
            Log.w("lxy","delAppLiveData  "+data?.packageName)
            // A result without a package name only rebuilds the list.
            data?.packageName?.let {
                delAppVirtualBox(
                    it,
                    false
                )
            }?:run { refreshModAdapter() }
        }
        // A null list only rebuilds; a list removes those packages from the own-sandbox list and
        // counts them toward the batch.
        mMagicBoxVM?.delListAppLiveData?.observe(
            viewLifecycleOwner
        ) { data: List<String>? ->
            if(data != null){
                Log.w("lxy","delListAppLiveData1")
                data.let { delListAppVirtualBox(it, false) }
            }else{
                Log.w("lxy","delListAppLiveData2")
                refreshModAdapter()
            }
        }

        // gms是否安装的结果
        mMagicBoxVM?.gmsLiveData?.observeForever(gmsObserver)
    }

    /**
     * Handles the result of one add. The batch counter runs first for every result, Google
     * packages included. A Google package only toasts, and only for the own sandbox. A null result
     * means the add failed without details: the installing map is cleared and -6001 is posted.
     */
    override fun addAppVirtualBox(appData: ModAppData?, aloneMod: Boolean) {
        appSize++
        Log.w("devlog", "添加游戏：$appSize ， $addAppListSize")
        // Example: with a batch of 2 announced, the first result leaves appSize at 1, and the
        // second dismisses the dialog and resets both counters.
        if (appSize >= addAppListSize) {
            LoadingDialogUtils.dismiss()
            appSize = 0
            addAppListSize = 0
        }
        activity?.let {
            EventTracker.onEventWithValue(
                it, getClassName() + "添加应用", appData?.mAppName
            )
        }

        if (appData?.mPackageName != null && PackageScanner.isGooglePackage(appData.mPackageName)) {
            if (!aloneMod) ToastUtils.show("谷歌服务安装成功")
            return
        }
        if (appData == null) {
            mInstallAppIng.clear()

            EventBus.getDefault().post(Message().apply {
                what = -6001
            })
        } else if (appData.mStatus) {
            var modAppData: ModAppData?
            val msg: String
            val isUpdate: Boolean
            // A new package is inserted at the top of its list. A package that is already listed
            // has its progress and downloading marker reset, a replaced or updated toast is shown,
            // and isUpdate is set so appStateNotify records it as an update.
            if (aloneMod) {
                modAppData = mModDataRemote.firstOrNull { it.mPackageName == appData.mPackageName }
                if (modAppData == null) {
                    mModDataRemote.add(0, appData)
                    modAppData = appData
                    isUpdate = false
                } else {
                    modAppData.progress = 0
                    modAppData.visibleDownLoading = 0
                    msg = if (modAppData.v64AloneMod) {
                        "替换完成"
                    } else {
                        "更新成功"
                    }
                    ToastUtils.show("${modAppData.mAppName}$msg")

                    isUpdate = true
                }
            } else {
                // Before an own-sandbox add, a copy of the same package that ModAloneUtils reports
                // is removed through removeItem.
                val removePack = ModAloneUtils.getInstance().modInstallApkData(appData.mPackageName)
                if (removePack != null) {
                    removeItem(removePack)
                }
                modAppData = mModDataSelf.firstOrNull { it.mPackageName == appData.mPackageName }
                if (modAppData == null) {
                    mModDataSelf.add(0, appData)
                    modAppData = appData
                    isUpdate = false
                } else {
                    modAppData.progress = 0
                    modAppData.visibleDownLoading = 0
                    msg = if (modAppData.v64AloneMod) {
                        "替换完成"
                    } else {
                        "更新成功"
                    }
                    ToastUtils.show("${modAppData.mAppName}$msg")
                    isUpdate = true
                }
            }
            // Both time fields get the same stamp.
            modAppData.createTime = System.currentTimeMillis()
            modAppData.appOpenTime = modAppData.createTime
            appStateNotify(modAppData.mPackageName, modAppData, isUpdate)
            refreshModAdapter()

            // The package that RefreshReceiver copied in is launched once its add completes, and
            // the marker is cleared so this happens only once.
            if (assetesInstallPackageName != null && appData.mPackageName == assetesInstallPackageName) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val bmApplication = context
                    if (bmApplication != null) {
                        ModAloneUtils.getInstance()
                            .start64ShaheDefaultActivity(
                                bmApplication,
                                bmApplication.getPackageName(),
                                appData.mPackageName,
                                "",
                                false,
                                "1"
                            )
                    }
                }
                assetesInstallPackageName = null
            }
            // Rebuilds the shortcut image only when a pinned shortcut already exists.
            createDesktopShortcut(false)

        } else {
            mInstallAppIng.remove(appData.mPackageName)
            EventBus.getDefault().post(Message().apply {
                what = -6001
            })
            ToastUtils.show(appData.ramdomStr)
        }
    }

    /**
     * 进来的时候判断数据是否已经查询，没查询则查询
     * */
    fun aloneFirst(){
        Log.w("devlog_alone", "123")
        // The MOD sandbox is queried only when ModAloneUtils has not yet loaded its first data and
        // lazyInit has already run.
        if (!ModAloneUtils.getInstance().isFirstAloneData && loadFirstAlone) {
            Log.w("devlog_alone", "123获取数据")
            ModAloneUtils.getInstance().getInstallApps(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkCacheDeleteEvent(event: AppCacheDeleteEvent) {
        refreshModAdapter()
    }

    /**
     * 监听应用静默卸载成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ApkUninstallReportEvent) {
        // The list is rebuilt only when LocalCanSpeedDo.removeApp reports that it removed
        // something.
        Log.w("devlog", "apkUnInstallEvent:${event.pkg}")
        if (!TextUtils.isEmpty(event.pkg)) {
            val packageName = event.pkg
            if (LocalCanSpeedDo.removeApp(packageName)) {
                refreshModAdapter()
            }
        }
    }

    /**
     * Rebuilds the grid for every event. For a package that is not empty, the open-time work then
     * runs on Default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun appStartOpenTimeEvent(appData: ModAppData) {
        refreshModAdapter()
        if (TextUtils.isEmpty(appData.mPackageName)) {
            Log.w("devlog", "12345678999999999999")
            return
        }
        // Fully qualified because the member of the same name and parameter type would otherwise
        // be chosen, calling this handler again.
        lifecycleScope.launch(Dispatchers.Default) {
            com.torvenix.pellanix.sandbox.ui.fragment.appStartOpenTimeEvent(appData)
        }
    }

    /**
     * Removes every entry with the package from the matching list, and removes the package's speed
     * data.
     */
    override fun delAppVirtualBox(packageName: String, aloneMod: Boolean) {
        var modAppName: ModAppData? = null
        var appName = ""
        if (aloneMod) {
            val iterator = mModDataRemote.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.mPackageName == packageName) {
                    appName = item.mAppName ?: ""
                    modAppName = item
                    iterator.remove()
                }
            }
        } else {
            val iterator = mModDataSelf.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.mPackageName == packageName) {
                    appName = item.mAppName ?: ""
                    modAppName = item
                    iterator.remove()
                }
            }
        }
        LocalCanSpeedDo.sandboxDel(packageName)
        Log.w("devlog", "删除====intDelInt = $intDelInt , mModAdapter?.prepareDel?.size = ${mModAdapter?.prepareDel?.size}")

        // With nothing selected, the row is removed from the adapter directly, or the list is
        // rebuilt when no entry matched, and the name is toasted. In a batch, each result is
        // counted; for example, with three selected, the third result clears the selection,
        // rebuilds and toasts once.
        if (mModAdapter?.prepareDel.isNullOrEmpty()) {
            if (modAppName != null) {
                MODInstalledAppUtils.mLists.remove(modAppName)
                mModAdapter?.remove(modAppName)
            } else {
                refreshModAdapter()
            }
            ToastUtils.show("${appName}" + "游戏已卸载")
        } else {
            //批量卸载：累计已删除数量，全部删除后再刷新
            intDelInt++
            if (intDelInt == mModAdapter?.prepareDel?.size) {
                mModAdapter?.prepareDel?.clear()
                refreshModAdapter()
                intDelInt = 0
                ToastUtils.show("批量卸载成功")
            }
        }
        // Further work for the package runs on Default. The shortcut image is then refreshed, and
        // the twoOpen flag from startSdkTwoOpen is dropped, with any error ignored.
        lifecycleScope.launch(Dispatchers.Default) {
            delAppVirtualBox(packageName)
        }

        createDesktopShortcut(false)
        try {
            MmkvStore.instance.remove("twoOpen_${packageName}")
        } catch (e: Exception) {
        }
    }

    /**
     * Handles a list of deleted packages at once. The count grows by the list size, so >= is used.
     * For example, with 5 selected, lists of 3 and then 2 give 3 and then 5, and the batch
     * completes on the second list. With nothing selected the count to reach is 0, so every list
     * completes at once.
     */
    override fun delListAppVirtualBox(packageNames: List<String>, aloneMod: Boolean) {
        if(aloneMod){
            mModDataRemote.removeAll { packageNames.contains(it.mPackageName) }
        }else{
            mModDataSelf.removeAll { packageNames.contains(it.mPackageName) }
        }

        LocalCanSpeedDo.sandboxDelList(packageNames.toMutableList())
        //累计已删除数量
        intDelInt += packageNames.size
        val deleteCount = mModAdapter?.prepareDel?.size ?: 0
        if (intDelInt >= deleteCount) {
            mModAdapter?.prepareDel?.clear()
            refreshModAdapter()
            intDelInt = 0
            ToastUtils.show("批量卸载成功")
        }
        lifecycleScope.launch(Dispatchers.Default) {
            delListAppVirtualBox3(packageNames, this@SandboxHomeFragment)
        }
        createDesktopShortcut(false)
    }

    /**
     * Starts a batch add: the batch size is recorded for addAppVirtualBox's counter, the loading
     * dialog is shown, and the work runs on IO with the current exemption list. A null or empty
     * list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAddApplist(lists: ArrayList<SandboxAppInfo>?) {
        if (lists != null && lists.size > 0) {
            addAppListSize = lists.size
            activity?.let {
                LoadingDialogUtils.create(it, getString(R.string.addapploading))
                LoadingDialogUtils.dialog.show()
            }
            val list = AgeGateHelper.getNoAntiAddictionList()
            lifecycleScope.launch(Dispatchers.IO) {
                eventAddApplistCoroutine(lists, list)
            }
            AgeGateHelper.saveNoAntiAddictionList(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAutoAddApp(message: Message) {
        // Message codes: -4000 installs a file path, -3000 installs a downloaded AppInfo, -1006
        // drops a package from mInstallAppIng, and -1008 installs Google services or a file tied
        // to a download.
        when (message.what) {
            -4000 -> {
                // arg1 1 sends the file to the MOD sandbox. Otherwise AppsViewModel installs it,
                // with the path also given as the package name.
                val filePath = message.obj as String
                if (message.arg1 == 1) {
                    ModAloneUtils.getInstance().addModApp(filePath, "", false, null)
                } else {
                    mMagicBoxVM?.install(filePath, filePath)
                }
            }

            -3000 -> {
                val appInfo = message.obj as AppInfo
                Log.w("lxy", "appinfo.apppackagename == ${appInfo.apppackagename} , ${!mInstallAppIng.containsKey(appInfo.apppackagename)}")
                // Example: a second -3000 for a package whose first install is still in
                // mInstallAppIng is only logged, so one package is never installed twice at the
                // same time.
                if (appInfo.apppackagename != null && !mInstallAppIng.containsKey(appInfo.apppackagename)) {
                    mInstallAppIng[appInfo.apppackagename!!] = appInfo.appid
                    hasPackage(appInfo)
                } else {
                    Log.w("SandboxHome", "appinfo.apppackagename == ${appInfo.apppackagename}")
                }
            }

            -1006 -> {
                val str = message.obj as String
                if (!TextUtils.isEmpty(str)) {
                    mInstallAppIng.remove(str)
                }
            }

            -1008 -> {
                // A download with a scriptUrl and an empty gameType gets gameType "1", and the
                // scriptUrl is installed in both sandboxes. With aloneVersion below 3809000, a
                // value without "/" goes through addModApp instead. Without a scriptUrl, both
                // sandboxes install their default Google set.
                val downloadInfo = message.obj as DownloadInfo
                if (!TextUtils.isEmpty(downloadInfo.scriptUrl) && TextUtils.isEmpty(downloadInfo.gameType)) {
                    //如果下载的是关联到游戏的文件 强制安装游戏
                    Log.w("lxy", "走这里安装游戏")
                    downloadInfo.setGameType("1")
                    mMagicBoxVM?.installGms(0, downloadInfo.scriptUrl)

                    if (Mod64Utils.getInstance().aloneVersion < 3809000) {
                        if (downloadInfo.scriptUrl.contains("/")) {
                            ModAloneUtils.getInstance().installGms(downloadInfo.scriptUrl)
                        } else {
                            ModAloneUtils.getInstance().addModApp(downloadInfo.scriptUrl, null, false, null)
                        }
                    } else {
                        ModAloneUtils.getInstance().installGms(downloadInfo.scriptUrl)
                    }
                } else {
                    mMagicBoxVM?.installGms()
                    ModAloneUtils.getInstance().installGms()
                }
                FloatCommonStart.isGoogleInstall = true
            }
        }
    }

    /**
     * Marks items that have a matching auto-resume cache record with modListId 1, 2 or 3. A record
     * in state 2 sets isLock and copies the progress, state 7 sets DOWN_FINISH, and any other
     * state sets SERVICE; each of these takes the record's appid. Items without a match keep their
     * status.
     */
    fun getChacheUpdate(datas: List<ModAppData>) {
        val list = AppInfoCache.getCache()?.values?.filter {
            val modListId = it?.modListId ?: 0L
            (modListId == 1L || modListId == 2L || modListId == 3L) && it != null && it.isAutoResume
        }
        if (list.isNullOrEmpty()) return
        for (data in datas) {
            val result = list.find { data.packageName == (it?.apppackagename ?: "") }
            result?.let {
                when (it.state) {
                    2 -> {
                        data.status = AppConstants.isLock
                        data.progress = it.progress
                        data.appId = it.appid
                    }

                    7 -> {
                        data.status = AppConstants.DOWN_FINISH
                        data.appId = it.appid
                    }

                    else -> {
                        data.status = AppConstants.SERVICE
                        data.appId = it.appid
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sandbox_home_fragment
    }

    /**
     * Redraws the first recommend row and the first banner row whose app id equals the record's,
     * passing the record as payload. orderStyle 6 skips the recommend strip.
     */
    override fun handleAppDelete(data: Any?) {
        val app = data as AppInfo?
        if (app != null) {
            if (recommendAdapter?.orderStyle != 6) {
                val list = recommendAdapter?.data ?: arrayListOf()
                for (i in list.indices) {
                    if (app.appid == list[i].app?.id?.toLong()) {
                        recommendAdapter?.notifyItemChanged(i, data)
                        break
                    }
                }
            }

            val list = mBannerAdapter?.data ?: arrayListOf()
            for (i in list.indices) {
                if (app.appid == list[i].app?.id?.toLong()) {
                    mBannerAdapter?.notifyItemChanged(i, data)
                    break
                }
            }
        }
    }

    /**
     * Runs each time modUpdateVersion emits. EventBus registration happens only once, while the
     * action bar listeners are set again on each call.
     */
    @SuppressLint("ResourceAsColor")
    fun initHeaderView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        baseBinding?.run {
            mbActionbar?.apply {
                setExamineListener { view -> openArchiveAudit(this@SandboxHomeFragment, this, view) }

                setHead(SystemUserCache.getCurrentInstance()?.headUrl)
                setHeadListener { view -> postEmptyModel(view) }
                setTitleClicckListener { view -> countTitleTap(this@SandboxHomeFragment, view) }

                ib_mod_shortcut.setThrottledClickListener {
                    createDesktopShortcut(true)
                }

                setModMoreListener { view -> showMoreMenu(this, this@SandboxHomeFragment, view) }
            }
        }
    }

    /**
     * Because mMagicBoxVM lives in the companion, a new fragment replaces the reference that
     * RefreshReceiver uses. The view model also receives this fragment as its lifecycleScope.
     */
    override fun initViewModel() {
        mSandboxHomeVM = getFragmentViewModel(SandboxHomeVM::class.java)
        mMagicBoxVM = getFragmentViewModel(AppsViewModel::class.java)
        mMagicBoxVM?.lifecycleScope = this
    }

    override fun lazyInit() {
        setStatusBar()

        showOne64Mod()

        // From this point aloneFirst may query the MOD sandbox.
        loadFirstAlone = true

        context?.let { context ->
            // 判断引导
            initGuide(context)
            // 判断小米提示
            ModAloneUtils.getInstance().sandboxHome(context) {
                // A false answer is remembered, so that onResume can repeat the check once.
                if (!it) {
                    xiaoMiBoolean = true
                }
            }
        }

        // aloneFirst runs after 500 ms through the list's own post queue; if the list is
        // not there yet, nothing is scheduled.
        baseBinding?.recyclerView?.postDelayed({
            aloneFirst()
        }, 500)

        // The storage entry shows when web_desk_switch equals DOWN_FINISH as text. isShowZalroRen
        // in observe() can change this later.
        baseBinding?.tvZalroRenStorage?.visibility =
            if (MmkvStore.instance.getString("web_desk_switch") == AppConstants.DOWN_FINISH.toString()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //沙箱-记录网页点击
        baseBinding?.tvZalroRenStorage?.setThrottledClickListener {
            EventTracker.helper.onEvent(context,"沙箱_up网盘点击")
            ActivityLauncher.startActivity2("com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity",context)
        }
    }

    /**
     * Replaces the whole list for the reporting sandbox, rebuilds the grid, refreshes the archive
     * count and resets MODInstalledAppUtils' install state.
     */
    override fun loadVirtualBoxFinsh(appInfos: List<ModAppData>, aloneMod: Boolean) {
        if (aloneMod) {
            mModDataRemote.clear()
            mModDataRemote.addAll(appInfos)
        } else {
            mModDataSelf.clear()
            mModDataSelf.addAll(appInfos)
        }
        refreshModAdapter()
        mSandboxHomeVM?.getCountUnAuditArchive()
        MODInstalledAppUtils.resetModInstall()
    }

    /**
     * Uninstalls a package only when ApkRepository no longer has an APK for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modLocaladdApk(addAppEvent: MODLocalAddAppEvent) {
        if (!ApkRepository.getInstance().hasApk(addAppEvent.packageName)) {
            Log.w("lxy", "modLocaladdApk:${addAppEvent.packageName}")
            pkgDelModApp(addAppEvent.packageName)
        }
    }

    /**
     * Any sandbox update re-reads the MOD sandbox's installed apps; the list arrives through
     * loadVirtualBoxFinsh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modUpdateApk(updateSandboxEvent: UpdateSandboxEvent) {
        ModAloneUtils.getInstance().getInstallApps(false)
    }

    override fun observe() {

        mSandboxHomeVM?.apply {//更新版本号
            // This observer uses the fragment as owner, so it survives view recreation; the others
            // stop with the view.
            modUpdateVersion?.observe(this@SandboxHomeFragment, {
                if (it != null) {
                    mFlag = it.updateType == 1 || it.updateType == 3
                    bmUpdate = it
                } else {
                    mFlag = false
                }
                baseBinding?.mbActionbar?.setIvUpdateRed(mFlag)
                initHeaderView()
            })

            mBannerRecommendLD?.observe(viewLifecycleOwner) {
                baseBinding?.modRefreshLayout?.q()
                // Banner positions are reset, because the new list replaces the old items.
                lastPosition = -1
                videoState.clear()
                if (it != null && it.size > 0) {
                    //获取到广告banner数据
                    mBannerAdapter?.setNewInstance(it.toMutableList())
                    baseBinding?.recyclerView?.visibility = View.VISIBLE
                    baseBinding?.recyclerViewTwo?.visibility = View.GONE
                    baseBinding?.linearBanner?.visibility = View.VISIBLE
                    // After a pull refresh, playback of position 0 waits 500 ms for its holder to
                    // be laid out; startPlay returns if the holder is still missing.
                    if (isRefresh) {
                        //延迟播放第一个条目
                        baseBinding?.recyclerView?.postDelayed({ startPlay(0) }, 500)
                        isRefresh = false
                    }

                } else {
                    baseBinding?.linearBanner?.visibility = View.GONE
                }
            }

            mCategoryRecommendLD?.observe(viewLifecycleOwner) {
                baseBinding?.modRefreshLayout?.q()
                if (it != null && it.size > 0) {
                    //获取到广告分类数据
                    categoryAdapter?.setNewInstance(it.toMutableList())
                    baseBinding?.recyclerView?.visibility = View.GONE
                    baseBinding?.recyclerViewTwo?.visibility = View.VISIBLE
                    baseBinding?.linearBanner?.visibility = View.VISIBLE

                    // The handler reads the list captured in this emission, so taps open the app
                    // shown at that position.
                    categoryAdapter?.setOnItemClickListener { _, _, position ->
                        val bean = it[position]
                        EventTracker.helper.onEvent(context, "${advTitleMod}_进入应用详情")
                        ActivityLauncher.startActivityWithBundle(Bundle().apply {
                            putString("appId", bean.app?.id.toString())
                            putString("mod_t", "mod_t")
                        }, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                    }
                } else {
                    baseBinding?.linearBanner?.visibility = View.GONE
                }
            }
            isShowZalroRen?.observe(viewLifecycleOwner, {
                baseBinding?.tvZalroRenStorage?.visibility = if (it == true) View.VISIBLE else View.GONE
            })

        }

    }

    /**
     * The start-status receiver registered in initData and the EventBus registration end with the
     * fragment, not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        startBroadCast?.let {
            activity?.unregisterReceiver(it)
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both observeForever observers are removed here. Until this point they keep receiving results
     * even while the view is covered.
     */
    override fun onDestroyView() {
        CacheManager.clear()
        mMagicBoxVM?.addAppLiveData?.removeObserver(addAppObserver)
        mMagicBoxVM?.gmsLiveData?.removeObserver(gmsObserver)
        super.onDestroyView()
    }

    /**
     * Sticky, so a login posted before this fragment registered is still delivered on
     * registration. Without a thread mode, the handler runs on the posting thread.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            //获取未审核的档案
            mSandboxHomeVM?.getCountUnAuditArchive()
            baseBinding?.mbActionbar?.setHead(SystemUserCache.getSystemUserCache()?.headUrl)
        }

        refreshUnreadPoint()
    }

    /**
     * Pausing stores the offset and releases the player, so the video does not keep playing in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        //在Activity回调onPause时调用
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        context?.let { context ->
            ModAloneUtils.getInstance().setMainContext(context)
            if (xiaoMiBoolean) {
                xiaoMiBoolean = false
                ModAloneUtils.getInstance().sandboxHome(context, null)
            }
        }
        refreshUnreadPoint()
        // Resumes the banner position that was playing before the pause.
        if (mLastPos == -1) {
            return
        }
        startPlay(mLastPos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Banner and MOD data are requested only with a network connection; without one, a toast
        // is shown and the page waits for a pull refresh.
        if (NetworkUtils.isConnected()) {
            mSandboxHomeVM?.getHomeBannerAndModData()
        } else {
            ToastUtils.show(context, getString(R.string.network_err))
        }

        // The player must exist before initView, because the observers set up there can call
        // startPlay.
        initVideoView()

        initView()
    }

    /**
     * 单机一键安装之后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallSandboxEvent) {
        // On a successful install, the MOD sandbox is recorded as present and its version is read,
        // with 3905001 used as the default when there is no context.
        if (event.isInstallStatus) {
            modApkExist = AppConstants.maxCount
            Mod64Utils.getInstance().setModApkExist(modApkExist)
            //读取mod启动器版本号，没有上下文时使用默认版本号
            val context = context
            if (context != null) {
                Mod64Utils.getInstance().getModApkVersionCode(context)
            } else {
                Mod64Utils.getInstance().aloneVersion = 3905001
            }

            // Only while lastSyncTime is 0 and not yet done in this instance: the pending
            // appInfoTeml is installed automatically through the second activity in the stack.
            if (AppConstants.lastSyncTime == 0L && !isFirstAutoApk) {
                if (SandboxCommonHint.getInstance().appInfoTeml != null) {
                    isFirstAutoApk = true
                    ActivityStack.getSecondActivity()?.let {
                        SandboxCommonHint.getInstance().autoInstallApk(it, SandboxCommonHint.getInstance().appInfoTeml!!, false, null)
                    }
                }
            }
        }
    }

    /**
     * 游戏打开消息
     */
    @Subscribe
    fun sandboxStartedEvent(startedAppInfo: StartedAppInfo) {
        // Without a thread mode, this runs on the posting thread; the list is only read when a
        // start page is opened.
        startedApps.add(startedAppInfo)
    }

    /**
     * 沙盒卸载后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxUnInstallEvent(event: UnSandboxEvent) {

        // When the MOD sandbox is removed, its list is cleared and the grid rebuilt, if there was
        // anything to clear. The MOD sandbox update check runs in every case.
        if (mModDataRemote.size != 0) {
            mModDataRemote.clear()
            refreshModAdapter()
            MODInstalledAppUtils.resetModInstall()
            lifecycleScope.launch(Dispatchers.IO) {
            }
        }
        context?.let {
            mSandboxHomeVM?.checkForUpdatesAloneMod(it)
        }
    }

    /**
     * 延迟一秒后重新检查MOD状态
     */
    fun showRemoteModData(){
        lifecycleScope.launch {
            delay(1000L)
            context?.let {
                ModAloneUtils.getInstance().judge(it)
            }
        }
    }

    /**
     * Opens a game by package. When it is installed, an entry from the own sandbox is preferred,
     * then one from the MOD sandbox, and otherwise the package is started with an empty id. When
     * it is not installed, the install progress page opens with isTwoOpenMod. isdelay true runs
     * the same work in a coroutine on the lifecycle scope.
     */
    fun startSdkTwoOpen(packageNames: String, path: String, appName: String?, isdelay: Boolean) {
        if (isdelay) {
            lifecycleScope.launch {
                startSdkTwoOpen(packageNames, path, appName)
            }
        } else {
            // 立即执行操作
            if (MODInstalledAppUtils.isAppInstalled(packageNames)) {
                // 优先查找自编译的mod
                val modAppData = mModDataSelf.find {
                    it.packageName == packageNames
                } ?: mModDataRemote.find {
                    it.packageName == packageNames
                }
                if (modAppData != null) {
                    typeInstallClick(modAppData)
                } else {
                    activity?.let { FloatCommonStart.getInstance().gameStart(it, "", packageNames, appName) }
                }
            } else {
                ActivityLauncher.startActivityWithBundle(Bundle().apply {
                    putString("packageName", packageNames)
                    putString("appPath", path)
                    putString("appName", appName)
                    putBoolean("isTwoOpenMod", true)
                }, "com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity",
                    context)
            }
        }
        // The twoOpen flag is written at once in both cases, before any delayed work runs;
        // delAppVirtualBox removes it.
        MmkvStore.instance.put("twoOpen_$packageNames", true)
    }

    /**
     * Handles download progress: redraws the matching recommend and banner rows, then updates the
     * first grid item with the same app id when the record auto-resumes. It always returns 0.
     */
    override fun updateProgress(obj: Any?): Int {
        if (obj != null) {
            obj as AppInfo
            if ((recommendAdapter?.orderStyle ?: 0) != 6) {
                (recommendAdapter?.data ?: ArrayList<AppInfoEntity>()).run {
                    for ((i, info) in this.withIndex()) {
                        if (obj.getAppid() == info.app?.id?.toLong()) {
                            recommendAdapter?.notifyItemChanged(i, obj)
                            break
                        }
                    }
                }
            }
            (mBannerAdapter?.data ?: arrayListOf<AppInfoEntity>()).run {
                for ((i, info) in this.withIndex()) {
                    if (obj.appid == info.app?.id?.toLong()) {
                        mBannerAdapter?.notifyItemChanged(i, obj)
                        break
                    }
                }
            }

            // 进行中的
            mModDatas.find {
                // States 0 to 2 mean downloading, -1 and 7 mean installed, and any other state
                // except 5 means paused. State 5 starts the install through hasPackage.
                it.appId == obj.appid
            }?.run {
                if (obj.isAutoResume) {
                    when (obj.state) {
                        2, 0, 1 -> {
                            modState = AppConstants.modStateDownloading
                        }

                        5 -> {
                            Log.w("lxy" , "$packageName ==== ${obj.apppackagename}")
                            // The modState guard keeps repeated state-5 updates from starting a
                            // second install or adding a second map entry.
                            if (modState != AppConstants.modStateInstall) {
                                modState = AppConstants.modStateInstall
                                mInstallAppIng[packageName!!] = obj.appid.toLong()
                                hasPackage(obj)
                            }

                        }

                        -1, 7 -> {
                            modState = AppConstants.modStateInstall
                        }

                        else -> {
                            modState = AppConstants.modStatePaused
                        }
                    }
                    progress = obj.progress
                    mModAdapter?.notifyItemChanged(mModDatas.indexOf(this), this)
                }
            }
        }
        return 0
    }

    /**
     *  更新用户信息
     */
    @Subscribe
    fun updateUserInfo(updateInfo: UpdateInfo) {
        // Shows the cached head image with the logged-out placeholder while it loads. Without a
        // URL, the default header_1 image is set.
        if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.headUrl)) {
            ImageLoader2.loadImageWithPlaceholder(
                context, SystemUserCache.loadCache()?.headUrl,baseBinding?.mbActionbar?.headIcon,R.drawable.weidenglu_touxiang)
        } else {
            baseBinding?.mbActionbar?.headIcon?.setImageResource(R.drawable.header_1)
        }
    }

    /**
     * Nested class without a fragment reference, so it works only through the companion state. It
     * copies the APK named in the nested bm_main_intent to obb.apk in bm_download, uninstalls any
     * named package from the own sandbox, and remembers the archive's package so that
     * addAppVirtualBox launches it. It then adds the copy to the MOD sandbox.
     */
    class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.w("lxy", "安装包RefreshReceiver")
            val mainIntent = intent.getParcelableExtra<Intent>("bm_main_intent")
            val path = mainIntent?.getStringExtra("apkPath")
            if (path != null) {
                // 复制安装包到下载目录后作为MOD应用添加
                val target = "${context.getExternalFilesDir("bm_download")?.absolutePath}/obb.apk"
                // Nothing after the copy runs unless copyFile reports success; a missing apkPath
                // only logs.
                if (OldSandboxUtils.copyFile(path, target)) {
                    Toast.makeText(BaseApplication.getApplication(),"正在安装游戏中...",Toast.LENGTH_LONG).show()
                    val pkg = mainIntent?.getStringExtra("apkPackageName")
                    if (pkg != null){
                        mMagicBoxVM?.unInstall(pkg)
                    }
                    // The archive's package name, rather than the apkPackageName extra, is stored
                    // as the launch marker; an unreadable archive leaves the marker unchanged.
                    val packageInfo = PackageScanner.getArchivePackageInfo(context, target)
                    if (packageInfo != null) {
                        assetesInstallPackageName = packageInfo.packageName
                    }
                    ModAloneUtils.getInstance().addModApp("", target, false, null)
                }
            }
            Log.w("lxy", "安装包RefreshReceiver:${mainIntent?.getStringExtra("apkPath")}")
        }
    }
}
