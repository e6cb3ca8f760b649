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
import ads.TitleComponent
import app.controller.GameVideoController
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(),
        HomeView {

    companion object {
        private var assetesInstallPackageName: String? = null
        private var mMagicBoxVM: AppsViewModel? = null
        val mModDataSelf = ArrayList<ModAppData>()
        val mModDataRemote = ArrayList<ModAppData>()
        val googleDnloads = ArrayList<DownloadInfo>()
    }

    private var intDelInt = 0
    private val videoState: MutableMap<Int, Int> = mutableMapOf()


    private var mController: GameVideoController? = null
    /**
     * 系统启动监听广播
     */
    private var startBroadCast: StartStatusBroadCast? = null
    private var addAppListSize = 0
    private var mFlag = false
    var lastPosition = -1
    var xiaoMiBoolean = false
    var appSize = 0
    var loadFirstAlone = false

    private var isFirstAutoApk = false

    private var isRefresh = false

    private var advTitleMod = ""


    var countTitle = 0
    private val mInstallAppIng: HashMap<String, Long> =
            HashMap<String, Long>() // 正在安装的应用 key值为包名，Long 表示下载中游戏的id
    private var mTitleView: TitleComponent? = null//原生标题布局

    private var isDel = false

    private var startedApps = ArrayList<StartedAppInfo>()
    private val mModDatas = ArrayList<ModAppData>()

    private var mBannerAdapter: SandBoxRecommendAdapter? = null
    private var recommendAdapter: MODRecommendAdapter? = null
    private var categoryAdapter: ModCategoryAdapter? = null
    private var mSandboxHomeVM: SandboxHomeVM? = null
    private var bmUpdate: ModUpdateVersion? = null
    /**
     * VIDEO
     */
    private var mVideoView: BmVideoView? = null
    private var flag = false

    private var mModAdapter: MODAppAdapter? = null

    private var mCurPos = -1
    var mLastPos = -1
    private var modApkExist = 0

    var mCategoryTitle = ""
    var isShowModLayout = false

    private fun addButtonToEnd() {
        context?.let{
            // The two action entries are added after the app entries, the mod entry first and then
            // the local entry. Type 1 is the local entry and type 2 is the mod entry, while
            // createDesktopShortcut only uses type 0 entries. Nothing is added when the fragment
            // has no context.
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
     * Fills appData from the cached AppInfo. The id comes from the pending-install map when the
     * package is listed there, otherwise from MODInstalledAppUtils. It then posts the install
     * events, refreshes the list row and marks the cached record as installed.
     */
    private fun appStateNotify(packageName: String, appData: ModAppData, modUpload: Boolean) {
        var appInfo: AppInfo? = null
        if (mInstallAppIng.containsKey(packageName)) {
            val appId = mInstallAppIng[packageName]
            Log.w("lxy_install", "appId = $appId")
            mInstallAppIng.remove(packageName)
             appInfo = appId?.let { AppInfoCache.getById(it) }
            if (appInfo != null) {
                appData.name = appInfo.appname
                appData.iconUrl = appInfo.icon
                // A non-zero historyId takes priority over appid as the id shown for the entry.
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
        // mInstallAppIng always loses this key in the first branch above, and the second branch
        // never adds it, so this check is false and arg1 stays 0.
        if (mInstallAppIng.containsKey(packageName)) {
            m.arg1 = (mInstallAppIng[packageName]?.toInt()?:0)
        }
        EventBus.getDefault().post(m)


        // The list row is refreshed on the main thread. The refresh is skipped when appData is not
        // in the adapter's data.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // 刷新安装完成的应用
                val position = mModAdapter?.data?.indexOf(appData) ?: -1
                if (position >= 0) {
                    mModAdapter?.notifyItemChanged(position)
                }
            }
        }
        // Without a cached AppInfo, only the row refresh and the -6000 message happen.
        if (null == appInfo) return;

        val msg = Message()
        msg.obj = appInfo.icon
        msg.what = -1009
        EventBus.getDefault().post(msg)

        // The downloaded apk file is deleted once the install is reported. A null path becomes an
        // empty path.
        val file = File(appInfo.apksavedpath ?: "")
        if (file.exists()) {
            file.delete()
        }
        Log.i("Better.Tan", "isAutoResume = ${if (appInfo != null) appInfo.isAutoResume.toString() else null}")
        // A record that is in status 3 or state 7 keeps its status unless isAutoResume is set.
        if ((appInfo.appstatus == 3 || appInfo.state == 7) && !appInfo.isAutoResume) {
            return
        }
        appInfo.appstatus = 2
        appInfo.state = 5
        // The current time in milliseconds is written here as a string, so each save carries a
        // different value.
        appInfo.iconUrl = "" + System.currentTimeMillis()
        appInfo.modListId = 0
        // timeseconds records which path reported the install: 7 when modUpload is true, otherwise
        // 6.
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
        // Does nothing for a null or empty package name. Otherwise it drops the play record, the
        // cached download records and the age-gate entry for the package.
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
                // The age-gate list is written back only when it actually contained the package.
                val packages = AgeGateHelper.getAgeGatePackages()
                if (packages.contains(it)) {
                    packages.remove(it)
                    AgeGateHelper.setAgeGatePackages(packages)
                }
            }
        }
    }

    /**
     * 创建启动图标
     */
    private fun createDesktopShortcut(isClick: Boolean) {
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
            val bitmaps: MutableList<Bitmap> = ArrayList()
            val urls: MutableList<String> = ArrayList()
            mModAdapter?.data?.let {
                for (info in it) {
                    if (info.type == 0 && (info.drawable != null || info.iconUrl != null)) {
                        // At most four icons are gathered. Once four are collected, later entries
                        // are skipped but the loop still runs to the end.
                        if (bitmaps.size == 4) {
                            continue
                        }
                        // The latch is counted down in the finally block, so the await below
                        // returns even when the download or decode fails. The caller thread blocks
                        // until each icon fetch ends, and only one fetch runs at a time.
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
                                        val bitmap = BitmapFactory.decodeStream(`is`)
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
            val app = BitmapFactory.decodeResource(
                    this.resources,
                    R.drawable.ic_occupy
            )
            // Whatever number of app icons were found, the list is padded to four with the
            // placeholder. For example, 1 icon plus 3 placeholders. With 0 icons, up to four icon
            // URLs from the banner list are passed instead, or from the category list when the
            // banner list is empty.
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
            ModDesktopShortcut.loadDingBitmap(
                    context,
                    bitmaps.toTypedArray(),
                    urls.toTypedArray()
            )
        }

    }

    /**
     * Every cached record whose package name contains pkg as a substring is matched, not only
     * exact matches. Each matched record is saved with state -1.
     */
    private fun delAppCachedata(pkg: String) {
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
            if (appInfo.apppackagename.contains(pkg)) {
                AppInfoCache.save(appInfo)
                appInfo.state = -1
                AppInfoCache.save(appInfo)
            }
        }

        // 上报mod卸载
        if (StoragePermissionHelper.hasStorageAccess(BaseApplication.getAppInstance())) {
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
}
