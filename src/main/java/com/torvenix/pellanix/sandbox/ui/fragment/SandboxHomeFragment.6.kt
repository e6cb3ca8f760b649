package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.adapter.ModCategoryAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.common.ChannelUtils
import app.common.EventTracker
import common.LoadingUtils
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.cache.AppInfoCache
import display.DimensionUtils
import app.info.ProgressEvent
import org.greenrobot.eventbus.EventBus
import app.sandbox.info.ModAppData
import app.util3.NetworkUtils
import app.util3.TextFormatter
import app.video.ViewDetacher
import app.controller.GameVideoController
import app.component.ErrorComponent
import apps.repository.ApkRepository
import xyz.doikki.videoplayer.player.BaseVideoView

const val SPEK_SANDBOX_PAGE = "speed_sandbox_page"

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(), HomeView {

    private var isDel: Boolean = false
    private var categoryAdapter: ModCategoryAdapter? = null // 游戏类型分类
    private var mBannerAdapter: SandBoxRecommendAdapter? = null  // 猜你喜欢
    private var mModAdapter: MODAppAdapter? = null // 修改器列表
    private val mModDatas = ArrayList<ModAppData>() // 修改器列表数据
    var mVideoView: BmVideoView? = null // 视频组件
    private var mController: GameVideoController? = null  // 视频控制类
    private var isRefresh: Boolean = false // 当前页面是否进行下拉刷新
    private var mSandboxHomeVM: SandboxHomeVM? = null
    
    /**
     * 游戏图标添加提示引导页
     */
    private fun initModNewbieGuide(context: Context) {
        var index = -1
        for (modData in mModAdapter?.data ?: return) {
            if (modData.type == 0) {
                val position = mModAdapter?.getItemPosition(modData) ?: 0
                Log.w("lxy", "index = $position")
                // Picks the first type-0 item whose position is not the last slot of a row of
                // four, so the guide never points at the right-hand cell. Example: positions 3 and
                // 7 are skipped, while 0, 1, 2, 4 and 5 qualify.
                if ((position + 1) % 4 != 0) {
                    index = position
                    break
                }
            }
        }
        // No qualifying item means the guide stays hidden and no click listener is set.
        if (index == -1) return

        val layoutParams =
            getBaseBinding()?.flModUserGuide?.layoutParams as FrameLayout.LayoutParams?

        when {
            // Positions 0 to 3 sit in the first row and use one 110dp top margin. Later positions
            // use two, because index - 4 assumes the guide only ever targets the first two rows.
            index < 4 -> {
                val top = DimensionUtils.dpToPx(context, 110f)
                // Each column is 95dp wide, so index 2 gives a left margin of 190dp converted to
                // pixels.
                val left = DimensionUtils.dpToPx(context, 95f) * index
                layoutParams?.topMargin = top
                // The first column gets a fixed 6dp inset instead of 0, so the guide is not flush
                // against the edge.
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
        getBaseBinding()?.clearHinde?.setOnClickListener {
            getBaseBinding()?.flModUserGuide?.visibility = View.GONE
            // Sets the flag under this key once the user closes the guide.
            SharedPrefsHelper.putCommonBoolean("mod_update_isShow_414", true)
        }
        getBaseBinding()?.flModUserGuide?.visibility = View.VISIBLE
        // The margins were changed on the params object, and reassigning it here makes the new
        // position take effect.
        getBaseBinding()?.flModUserGuide?.layoutParams = layoutParams

    }

    /**
     * 推荐游戏 视频容器控件
     */
    private fun initRecommendRecyclerView() {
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

            override fun onChildViewDetachedFromWindow(view: View) {
                // Only item roots that are ConstraintLayout can hold the shared player, so other
                // detached views are ignored.
                if (view is ConstraintLayout) {
                    val playerContainer =
                        view.findViewById<FrameLayout>(R.id.player_container)
                    val orientedPlayer = playerContainer?.getChildAt(0)
                    // The player is one shared instance, so it is released only when it is the
                    // view inside the item being detached, not any other item's content.
                    if (orientedPlayer != null && orientedPlayer == mVideoView) {
                        val videoView = mVideoView
                        // A full-screen player has been moved out of the list, and releasing it
                        // here would stop playback the user is watching.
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Can be RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                    // startPlay receives that value unchanged.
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
                    // With no network, refresh is turned off instead of firing requests that would
                    // fail. Nothing in this listener turns it back on.
                    setEnableRefresh(false)
                    ToastUtils.show(this.context, getString(R.string.network_err))
                } else {
                    // Marks that the data arriving next comes from a pull-to-refresh and not the
                    // first load.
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

        context?.let {
            mVideoView = BmVideoView(it).apply {

                // 监听播放状态
                setOnStateChangeListener(object :
                    BaseVideoView.SimpleOnStateChangeListener() {
                    override fun onPlayStateChanged(playState: Int) {
                        if (playState == BaseVideoView.STATE_IDLE) {
                            // When playback goes idle, the player is detached from its item and
                            // the current position moves to mLastPos. This means a detach later
                            // never sees a stale owner.
                            ViewDetacher.removeFromParent(mVideoView)
                            mLastPos = mCurPos
                            mCurPos = -1
                        }
                    }
                })
                // Recommendation videos autoplay while the list scrolls, so they start muted.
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

    private fun initView() {
        FloatCommonStart.getInstance().setLifecycleScope(lifecycleScope)
        FloatCommonStart.getInstance().setContent(context)
        // Data setup runs before the launchpad and list adapters are created, so observers that
        // fire early may find those adapters still null.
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

        context?.let {
            val map = PublicParamsUtils.getPublicParams(it)
            // Update checks are identified by this fixed base name together with type 5. The
            // installed version code decides whether an update is offered.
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
            // When no page has been saved under SPEK_SANDBOX_PAGE, a built-in category route is
            // opened. Otherwise the saved route wins.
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

    private fun onItemClick(position: Int, atOnce: Boolean = true) {
        // position must be a valid index into mModDatas, otherwise this throws.
        val data = mModDatas[position]
        // In delete mode, taps do nothing, so deleting cannot trigger an install or launch.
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
                3 -> {
                    activity?.let { act ->
                        LoadingUtils.show(act, getString(R.string.addapploading))
                    }
                    // A valid APK on disk is installed through the view model. Otherwise the
                    // package is added as a mod app directly from its path.
                    if (ApkRepository.getInstance().isValidApk(data.apkPath)) {
                        mMagicBoxVM?.install(data.apkPath, data.packageName)
                    } else {
                        ModAloneUtils.getInstance().addModApp(data.packageName, data.apkPath, false, null)
                    }
                }
                else -> {}
            }
        }
    }

    private fun pkgDelModApp(pkg: String) {
        context?.let {
            val modUtil = ModAloneUtils.getInstance()
            // Apps installed in mod mode are removed through ModAloneUtils, and the rest are
            // uninstalled through the view model.
            if (modUtil.modInstallApkType(pkg)) {
                modUtil.delApp(pkg,it)
            } else {
                mMagicBoxVM?.unInstall(pkg)
            }
        }

        val id: String = MODInstalledAppUtils.getAppId(pkg)
        if (!TextUtils.isEmpty(id)) {
            // An id that cannot be parsed becomes -10, which is then looked up as an ordinary id.
            val downId = TextFormatter.parseLong(id, -10)
            val downInfo: AppInfo? = AppInfoCache.getAppInfo(downId)
            if (downInfo == null) {
                return
            }
            AppInfoCache.remove(downInfo)
            // Removing the record from the cache and posting state -1 lets download views reset
            // the app's status after removal.
            downInfo.setState(-1)
            val progressEvent: ProgressEvent = ProgressEvent(downInfo)
            EventBus.getDefault().post(progressEvent)
        }
    }


    companion object {
        /**
         * Stored in the companion, so it is shared by every fragment instance and lives beyond any
         * single view.
         */
        private var mMagicBoxVM: AppsViewModel? = null
        val mModDataSelf = ArrayList<ModAppData>()
        val mModDataRemote = ArrayList<ModAppData>()
        val googleDnloads = ArrayList<DownloadInfo>()
    }
}
