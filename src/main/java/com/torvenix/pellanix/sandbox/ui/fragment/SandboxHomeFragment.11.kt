package com.torvenix.pellanix.sandbox.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.ModCategoryAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.bean.StartedAppInfo
import com.torvenix.pellanix.sandbox.broadcast.StartStatusBroadCast
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.data.entity.InstallSandboxEvent
import com.torvenix.downframework.data.entity.UnSandboxEvent
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.common.ActivityLauncher
import app.common.ActivityStack
import common.CacheManager
import app.common.EventTracker
import app.common.ToastUtils
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sandbox.info.ModAppData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.controller.GameVideoController

class SandboxHomeFragment :
    BaseObserverLazyFragment<SandboxHomeFragmentBinding>(), HomeView {
    companion object {
        /**
         * Held in the companion, so this list is shared by every instance of the fragment and
         * outlives any single view.
         */
        private val mModDataRemote = arrayListOf<ModAppData>()
    }

    private var isFirstAutoApk: Boolean = false

    private var startedApps = arrayListOf<StartedAppInfo>()

    private var isRefresh: Boolean = false

    private var advTitleMod: String = ""

    private var modApkExist: Int = 0

    //马上更新
    var mFlag: Boolean = false

    private var mSandboxHomeVM: SandboxHomeVM? = null


    /**
     * 版本升级实体
     */
    var bmUpdate: ModUpdateVersion? = null


    /**
     * banner广告适配器
     */
    var mBannerAdapter: SandBoxRecommendAdapter? = null

    /**
     * 分类广告适配器
     */
    var categoryAdapter: ModCategoryAdapter? = null


    //回到页面时是否重新进入沙盒首页
    private var xiaoMiBoolean: Boolean = false

    var flag: Boolean = false

    var loadFirstAlone = false

    /**
     * 视频播放位置
     */
    var mCurPos = -1
    private var mLastPos = -1

    private var startBroadCast: StartStatusBroadCast? = null

    private var lastPosition = -1

    private val videoState: MutableMap<Int, Int> = LinkedHashMap()
    var mController: GameVideoController? = null
    override fun observe() {

        mSandboxHomeVM?.apply {//更新版本号
            // This observer is tied to the fragment rather than viewLifecycleOwner, so it can fire
            // while baseBinding is null; the safe calls on baseBinding cover that case.
            modUpdateVersion?.observe(this@SandboxHomeFragment, {
                if (it != null) {
                    // Update types 1 and 3 show the red dot; any other type, or no data, hides it.
                    mFlag = it.updateType == 1 || it.updateType == 3
                    bmUpdate = it
                } else {
                    mFlag = false
                }
                baseBinding?.mbActionbar?.setIvUpdateRed(mFlag)
                initHeaderView()
            })

            mBannerRecommendLD?.observe(viewLifecycleOwner) {
                // Both the banner and category results end the pull-to-refresh, so whichever
                // arrives first stops the spinner.
                baseBinding?.modRefreshLayout?.q()
                // A new banner list invalidates saved playback positions, so tracking restarts
                // from no position.
                lastPosition = -1
                videoState.clear()
                if (it != null && it.size > 0) {
                    //获取到广告banner数据
                    mBannerAdapter?.setNewInstance(it)
                    baseBinding?.recyclerView?.visibility = View.VISIBLE
                    baseBinding?.recyclerViewTwo?.visibility = View.GONE
                    baseBinding?.linearBanner?.visibility = View.VISIBLE
                    // Autoplay of the first item happens only after a refresh that set isRefresh;
                    // the 500 ms delay gives the list time to lay out before playback starts.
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
                    categoryAdapter?.setNewInstance(it)
                    // Banner and category data share the same container, so whichever arrives last
                    // decides which list is visible.
                    baseBinding?.recyclerView?.visibility = View.GONE
                    baseBinding?.recyclerViewTwo?.visibility = View.VISIBLE
                    baseBinding?.linearBanner?.visibility = View.VISIBLE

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
                baseBinding?.tvZalroRenStorage?.visibility = if (it) View.VISIBLE else View.GONE
            })

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        startBroadCast?.let {
            activity?.unregisterReceiver(it)
        }
        // Unregistering happens in onDestroy, so events still reach the fragment while its view is
        // destroyed; handlers guard view access with safe calls.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The cache is cleared before the view is torn down.
        CacheManager.clear()
        super.onDestroyView()
    }

    //登录回调设置头像
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            //获取未审核的档案
            mSandboxHomeVM?.getCountUnAuditArchive()
            baseBinding?.mbActionbar?.setHead(SystemUserCache.getSystemUserCache()?.headUrl)
        }

        // The unread indicator is refreshed even when the login did not complete.
        refreshUnreadPoint()
    }

    override fun onPause() {
        super.onPause()
        //在Activity回调onPause时调用
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        context?.let { context ->
            ModAloneUtils.getInstance().setMainContext(context)
            // One-shot flag: it is reset before re-entering the sandbox home, so that happens at
            // most once per time the flag is set.
            if (xiaoMiBoolean) {
                xiaoMiBoolean = false
                ModAloneUtils.getInstance().sandboxHome(context, null)
            }
        }
        refreshUnreadPoint()
        // -1 means no video was playing when the page was left, so nothing is resumed.
        if (mLastPos == -1) {
            return
        }
        startPlay(mLastPos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Home data is requested only when online; otherwise a toast is shown and the lists stay
        // empty.
        if (NetworkUtils.isConnected()) {
            mSandboxHomeVM?.getHomeBannerAndModData()
        } else {
            ToastUtils.show(context, getString(R.string.network_err))
        }

        initVideoView()

        initView()
    }

    /**
     * 单机一键安装之后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallSandboxEvent) {
        if (event.isInstallStatus) {
            // A successful install marks the mod package as present by storing maxCount, and the
            // same value is copied into Mod64Utils so both hold the same state.
            modApkExist = AppConstants.maxCount
            Mod64Utils.getInstance().modApkExist = modApkExist
            //读取mod启动器版本号，没有上下文时使用默认版本号
            val context = context
            if (context != null) {
                Mod64Utils.getInstance().getModApkVersionCode(context)
            } else {
                // Without a context the installed launcher cannot be queried, so the fixed default
                // version is stored instead.
                Mod64Utils.getInstance().aloneVersion = 3905001
            }

            // The auto-install runs at most once per fragment instance: isFirstAutoApk is set
            // before the call, and only when no sync has happened yet (lastSyncTime 0) and a
            // pending app info exists.
            if (AppConstants.lastSyncTime == 0L && !isFirstAutoApk) {
                if (SandboxCommonHint.getInstance().appInfoTeml != null) {
                    isFirstAutoApk = true
                    ActivityStack.activity?.let {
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
        // Every started-app event is appended with no removal, so the list keeps growing for the
        // fragment's life.
        startedApps.add(startedAppInfo)
    }


    /**
     * 沙盒卸载后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxUnInstallEvent(event: UnSandboxEvent) {

        // Clearing, adapter refresh and install reset run only when remote mod data was loaded;
        // the update check below runs on every uninstall event.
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

}
