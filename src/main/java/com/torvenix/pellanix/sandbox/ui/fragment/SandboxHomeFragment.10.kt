package com.torvenix.pellanix.sandbox.ui.fragment

import android.annotation.SuppressLint
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.cache.AppInfoCache
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.adapter.MODRecommendAdapter
import com.torvenix.pellanix.sandbox.adapter.ModCategoryAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.bean.StartedAppInfo
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.MODLocalAddAppEvent
import com.torvenix.downframework.data.entity.UpdateSandboxEvent
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.MmkvStore
import ads.TitleComponent
import app.constants.AppConstants
import app.controller.GameVideoController
import app.sandbox.info.ModAppData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import apps.repository.ApkRepository
import app.util3.SystemUserCache

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding?>(), HomeView {
    /**
     * Keyed by package name, the value is the app id; an entry is added on -3000 and removed on
     * -1006.
     */
    private val mInstallAppIng = HashMap<String?, Long?>()
    private var mSandboxHomeVM: SandboxHomeVM? = null

    var recommendAdapter: MODRecommendAdapter? = null
    var mBannerAdapter: SandBoxRecommendAdapter? = null
    var mModAdapter: MODAppAdapter? = null
    var categoryAdapter: ModCategoryAdapter? = null

    var mFlag = false
    var mCurPos = -1
    var mLastPos = -1

    var mVideoView: BmVideoView? = null
    var mController: GameVideoController? = null
    var mTitleView: TitleComponent? = null
    var bmUpdate: ModUpdateVersion? = null
    var startedApps = arrayListOf<StartedAppInfo>()
    var loadFirstAlone = false
    var modApkExist = 0
    var xiaoMiBoolean = false

    /**
     * Event codes handled here: -4000 adds or installs a local file, -3000 starts an app install,
     * -1006 ends one, -1008 installs Google services. The cast of obj is not checked, so each code
     * must be posted with the matching type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAutoAddApp(message: Message) {
        when (message.what) {
            -4000 -> {
                val filePath = message.obj as String
                // arg1 == 1 sends the file to the alone mod; any other value installs it through
                // the view model, using the path as both arguments.
                if (message.arg1 == 1) {
                    ModAloneUtils.getInstance().addModApp(filePath, "", false, null)
                } else {
                    mMagicBoxVM?.install(filePath, filePath)
                }
            }

            -3000 -> {
                val appInfo = message.obj as AppInfo
                Log.w("lxy", "appinfo.apppackagename == ${appInfo.apppackagename} , ${!mInstallAppIng.containsKey(appInfo.apppackagename)}")
                // An entry in mInstallAppIng marks a package install as in progress, so a repeated
                // -3000 event for the same package is dropped until -1006 removes the entry.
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
                    // Removing the entry lets a later -3000 event for this package start a new
                    // install.
                    mInstallAppIng.remove(str)
                }
            }

            -1008 -> {
                val downloadInfo = message.obj as DownloadInfo
                // A download with a scriptUrl but no gameType is a file tied to a game, so the
                // game install is forced; gameType is set to "1" so the same DownloadInfo is not
                // treated this way again.
                if (!TextUtils.isEmpty(downloadInfo.scriptUrl) && TextUtils.isEmpty(downloadInfo.gameType)) {
                    //如果下载的是关联到游戏的文件 强制安装游戏
                    Log.w("lxy", "走这里安装游戏")
                    downloadInfo.setGameType("1")
                    mMagicBoxVM?.installGms(0, downloadInfo.scriptUrl)

                    // Alone version below 3809000: a scriptUrl containing "/" is handed over as a
                    // path for installGms, otherwise it goes through addModApp; from 3809000 on it
                    // always goes to installGms.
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
                // Set in both branches, so any -1008 event marks the Google install as done for
                // FloatCommonStart.
                FloatCommonStart.setGoogleInstall(true)
            }
        }
    }

    /**
     * Copies download state from the cached AppInfo onto each ModAppData with the same package
     * name. Only cached entries with modListId 1, 2 or 3 and isAutoResume set are used; a null
     * modListId counts as 0 and is left out. State 2 maps to isLock with progress, 7 to
     * DOWN_FINISH, and any other state to SERVICE.
     */
    fun getChacheUpdate(datas: List<ModAppData>) {
        val list = AppInfoCache.getCache()?.values?.filter {
            val modListId = it?.modListId ?: 0L
            (modListId == 1L || modListId == 2L || modListId == 3L) && it != null && it.isAutoResume
        }
        // With no matching cache entry, datas is left untouched.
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

    val mModDatas = ArrayList<ModAppData>()

    override fun getLayoutId(): Int {
        return R.layout.sandbox_home_fragment
    }

    override fun handleAppDelete(data: Any?) {
        val app = data as AppInfo?
        if (app != null) {
            // With orderStyle 6 the recommend list is not searched for the deleted app.
            if (recommendAdapter?.orderStyle != 6) {
                val list = recommendAdapter?.data ?: arrayListOf()
                for (i in list.indices) {
                    // Only the first row whose app id matches is refreshed; the AppInfo is passed
                    // as the payload for a partial rebind.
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

    @SuppressLint("ResourceAsColor")
    fun initHeaderView() {
        // Guarded so that building the header again does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        baseBinding?.run {
            mbActionbar?.apply {
                setExamineListener { view -> onExamineClick(this, view) }

                setHead(SystemUserCache.getCurrentInstance()?.headUrl)
                setHeadListener { view -> onHeadClick(view) }
                setTitleClicckListener { view -> onTitleClick(view) }

                ib_mod_shortcut.setThrottledClickListener {
                    createDesktopShortcut(true)
                }

                setModMoreListener { view -> onModMoreClick(this, view) }
            }
        }
    }

    override fun initViewModel() {
        mSandboxHomeVM = getFragmentViewModel(SandboxHomeVM::class.java)
        mMagicBoxVM = getFragmentViewModel(AppsViewModel::class.java)
        mMagicBoxVM?.setLifecycleScope(this)
    }

    var flag = false

    override fun lazyInit() {
        setStatusBar()

        showOne64Mod()

        loadFirstAlone = true

        context?.let { context ->
            // 判断引导
            initGuide(context)
            // 判断小米提示
            ModAloneUtils.getInstance().sandboxHome(context) {
                if (!it) {
                    xiaoMiBoolean = true
                }
            }
        }

        // onRecyclerViewReady runs after 500 ms through the list's own post queue; if the list is
        // not there yet, nothing is scheduled.
        baseBinding?.recyclerView?.postDelayed({
            onRecyclerViewReady()
        }, 500)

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

    override fun loadVirtualBoxFinsh(appInfos: List<ModAppData>, aloneMod: Boolean) {
        // aloneMod picks which list the new apps replace; refreshModAdapter then builds the view
        // from both lists.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modLocaladdApk(addAppEvent: MODLocalAddAppEvent) {
        // A package added locally with no APK in ApkRepository is removed from the mod list.
        if (!ApkRepository.getInstance().hasApk(addAppEvent.packageName)) {
            Log.w("lxy", "modLocaladdApk:${addAppEvent.packageName}")
            pkgDelModApp(addAppEvent.packageName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modUpdateApk(updateSandboxEvent: UpdateSandboxEvent) {
        ModAloneUtils.getInstance().getInstallApps(false)
    }

    companion object {
        /**
         * Static holder, set again in every initViewModel; it keeps the most recently created
         * fragment's view model reachable from elsewhere.
         */
        var mMagicBoxVM: AppsViewModel? = null
        /**
         * These lists live in the companion object, so they are shared by every instance of this
         * fragment and stay filled after the fragment is recreated; the two sources are kept apart
         * so a reload of one does not wipe the other.
         */
        private val mModDataSelf = ArrayList<ModAppData>()
        private val mModDataRemote = ArrayList<ModAppData>()
    }

}
