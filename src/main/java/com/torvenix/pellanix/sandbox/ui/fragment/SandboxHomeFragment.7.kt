package com.torvenix.pellanix.sandbox.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.dialog.DescriptionCommonDialog
import com.torvenix.pellanix.sandbox.dialog.SanboxUpdateDialog
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.common.AgeGateHelper
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.header.HeaderMaps
import app.sandbox.info.ModAppData
import app.util3.SystemUserCache
import app.controller.GameVideoController
import ads.TitleComponent
import app.video.ViewDetacher
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(),
    HomeView {
    private var isDel = false
    private var mModAdapter: MODAppAdapter? = null
    private val mModDatas: ArrayList<ModAppData> = ArrayList<ModAppData>()
    private var mBannerAdapter: SandBoxRecommendAdapter? = null
    private var mVideoView: BmVideoView<*>? = null
    private var mController: GameVideoController? = null
    private var mTitleView: TitleComponent? = null
    private var mSandboxHomeVM: SandboxHomeVM? = null

    private var bmUpdate: ModUpdateVersion? = null
    // listener 数据存储
    private val videoState = mutableMapOf<Int, Int>()
    private var lastPosition: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshModAdapter(
        isListsNooClear: Boolean = true,
    ) {
        val ctx = context
        if (ctx == null) return
        val tmpModArray: MutableList<ModAppData> = ArrayList<ModAppData>()
        tmpModArray.addAll(mModDataSelf)
        tmpModArray.addAll(mModDataRemote)
        // The shared install list is replaced only when asked. Callers that pass false keep
        // MODInstalledAppUtils.mLists as it was.
        if (isListsNooClear) {
            MODInstalledAppUtils.mLists.clear()
            MODInstalledAppUtils.mLists.addAll(tmpModArray)
            Log.w("lxy_install", "isRefresh = 没有数据 ")
        }
        // The list is ordered with isBm32 entries first, then canSpeed, then itemType, then
        // appName, each in descending order. Null entries or fields sort last.
        tmpModArray.sortWith(
            compareByDescending<ModAppData?> { it?.isBm32 }
                .thenByDescending { o -> o?.canSpeed }
                .thenByDescending { o -> o?.itemType }
                .thenByDescending { o -> o?.appName }
        )


        // canSpeed is set after sorting, so entries that are switched on here keep the order they
        // had before.
        tmpModArray.forEach {
            if (LocalCanSpeedDo.allSpeedPackageName.contains(it.packageName)) {
                it.canSpeed = true
            }
        }
        //本地mod显示更新
        getChacheUpdate(tmpModArray)
        // This collects the entries whose package also appears in sanboxAllUnInstall. If that list
        // is empty, nothing is collected.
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
        // The entries chosen by showSpeed come first. The full sorted list follows, so the same
        // app can appear twice.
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

        mModAdapter?.setList(mModDatas)
    }

    companion object {
        val mModDataRemote: ArrayList<ModAppData> = ArrayList<ModAppData>()
        val mModDataSelf: ArrayList<ModAppData> = ArrayList<ModAppData>()
        private var mMagicBoxVM: AppsViewModel? = null
    }

    private fun refreshUnreadPoint() {
        val loginR = SystemUserCache.getCurrentInstance()
        // The dot is hidden when no one is logged in or when a phone number is already set. It is
        // shown only for a logged-in user with no phone number.
        if (loginR == null || !loginR.isLoginStatus || !TextUtils.isEmpty(
                SystemUserCache.getCurrentInstance()?.tel
            )
        ) {
            baseBinding?.mbActionbar?.hideUnreadPoint()
        } else {
            baseBinding?.mbActionbar?.showUnreadPoint()
        }
    }

    /**
     * The offset is saved before release(), because release resets the player and currentPosition
     * would then read as 0.
     */
    private fun releaseVideoView() {
        if (lastPosition != -1) {
            videoState[lastPosition] = mVideoView?.currentPosition?.toInt() ?: 0
        }
        mVideoView?.release()
        if (mVideoView != null && mVideoView!!.isFullScreen) {
            mVideoView?.stopFullScreen()
        }
        // An orientation that is not portrait, for example one left by full screen, is handed back
        // to the system. A requested portrait orientation is kept.
        if (activity != null && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Resetting mCurPos makes the next startPlay for any position, including the same one, go
        // ahead. lastPosition is kept as the key under which the offset was saved.
        mCurPos = -1
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeItem(modAppData: ModAppData) {
        val packageName = modAppData.packageName
        // For isBm32 entries, the app is removed through the separate installer when one is
        // present. Otherwise it is dropped from the remote list in memory, and the grid is
        // rebuilt.
        if (modAppData.isBm32) {
            if (ModAloneUtils.getInstance().checkAppInstalled(context)) {
                ModAloneUtils.getInstance().delApp(packageName!!, context)
            } else {
                val iterator = mModDataRemote.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.packageName == packageName) {
                        iterator.remove()
                    }
                }
                refreshModAdapter()
                // When the last deletable item is gone, the screen leaves delete mode so the
                // adapter stops showing delete controls.
                if (!hasCanDelete()) {
                    isDel = false
                    mModAdapter?.setDel(false)
                }
            }
        } else {
            mMagicBoxVM?.unInstall(packageName)
        }
        // Clean-up keyed by package name runs only for a non-empty package name. This covers the
        // saved second_play flag, cached data, and the age-gate list.
        if (!TextUtils.isEmpty(packageName)) {
            val appId = MODInstalledAppUtils.getAppId(packageName)
            if (appId != null) {
                SharedPrefsHelper.removeKey(appId + "second_play")
            }
            delAppCachedata(packageName!!)
            //判断是否卸载谷歌
            if (TextUtils.equals("com.google.android.gms", packageName)) ToastUtils.showToast("已卸载")
            val ageGates = AgeGateHelper.ageGateList
            // The age-gate list is written back only when it actually contained the package, which
            // avoids needless writes.
            if (ageGates.contains(packageName)) {
                ageGates.remove(packageName)
                AgeGateHelper.putAgeGateList(ageGates)
            }
        }
    }

    private fun requestGoogleAndCloudData() {
        mSandboxHomeVM?.googleFrameworkUrl(1)
    }

    private fun setStatusBar() {
        val context: Context? = context
        if (context == null) return

        val statusBarFix = baseBinding?.statusBarFix
        statusBarFix?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        statusBarFix?.layoutParams = layoutParams
    }

    private fun showBm32Update() {
        // The shown flag is stored before the dialog is built, so it is set even when there is no
        // context or bmUpdate is null.
        SharedPrefsHelper.putCommonBoolean("mod_update_isShow_410", true)
        context?.let { ctx ->
            bmUpdate?.let {
                DescriptionCommonDialog.createNewDialog(ctx, it, false, 1003, { }).show()
            }
        }
    }

    private fun showModUpdate(staus: Int) {
        context?.let { ctx ->
            val content = SharedPrefsHelper.getStringOrEmpty("mod_update_content_410")
            // If no update text is stored, the bundled string resource is used. Otherwise the
            // stored text is rendered as HTML.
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

    private fun showOne64Mod() {
        // The newbie guide is shown only while the flag mod_update_isShow_414 has not been set.
        val isShow = SharedPrefsHelper.getCommonBoolean("mod_update_isShow_414")
        if (isShow) return
        initModNewbieGuide(activity)
    }

    private var mCurPos = -1
    private fun startGame(viewHolderCtx: Context, modApp: ModAppData) {
        val bm64info = ModAloneUtils.getInstance().getMod64Info(viewHolderCtx)
        // When a 64-bit build is available, launching an isBm32 app first shows a hint. The game
        // starts only if the callback reports cancel as true.
        if (modApp.isBm32 && bm64info != null) {
            SandboxCommonHint.getInstance().showBm32Update(viewHolderCtx, bm64info,
                StartGameHintCallback@{ cancel: Boolean ->
                    if (!cancel) return@StartGameHintCallback
                    FloatCommonStart.getInstance()
                        .gameStart(viewHolderCtx, modApp.appId.toString(), modApp.packageName, modApp.appName)
                })
        } else {
            FloatCommonStart.getInstance()
                .gameStart(viewHolderCtx, modApp.appId.toString(), modApp.packageName, modApp.appName)
        }
    }

    private fun startPlay(position: Int) {
        // Returns when the banner adapter is null, or when its data list is empty, because there
        // is nothing to play.
        if (mBannerAdapter?.data == null || mBannerAdapter != null && mBannerAdapter!!.data.size == 0) return

        // A position of -1 is the "nothing playing" marker, and asking again for the current
        // position would restart the same clip, so both are ignored.
        if (mCurPos == position || position == -1) return // 播放的视频正在播放.

        val appInfoEntity: AppInfoEntity? = mBannerAdapter?.getItem(position)
        val appVideoEntity: AppVideoEntity? = appInfoEntity?.appVideo
        val videoUrl = appVideoEntity?.url
        if (videoUrl.isNullOrEmpty()) {
            return
        }
        // Before the shared player is moved to a new row, the old clip's offset is saved into
        // videoState and the player is released.
        if (mCurPos != -1) {
            releaseVideoView()
        }
        // 添加请求头.
        val headers = HeaderMaps.create("Referer", "app.example")
        mVideoView?.setUrl(appVideoEntity?.url, headers)
        mVideoView?.setLooping(true)
        mTitleView?.setTitle(mBannerAdapter?.getItem(position)?.app?.name)
        // If the row is not bound, for example because it has scrolled off screen, the method
        // returns after the URL is set but before mCurPos changes. A later call for the same
        // position can then try again.
        val viewHolder: BaseViewHolder =
            baseBinding?.recyclerView?.findViewHolderForAdapterPosition(
                position
            ) as BaseViewHolder? ?: return // play用来播放的容器.
        mController?.addControlComponent(
            viewHolder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?,
            true
        ) //设置播放布局
        // The single mVideoView is reused across rows, so it is detached from its old parent
        // before being added to the new row's container. A view can have only one parent.
        ViewDetacher.detach(mVideoView)
        viewHolder.getViewOrNull<FrameLayout>(R.id.player_container)?.addView(mVideoView, 0)
        // 移动视频窗口.
        VideoViewManager.instance().add(mVideoView, "new_game")
        //开始播放
        var playPostion = 0
        if (videoState[position] != null) {
            playPostion = videoState[position]!!
        }
        if (playPostion > 0) {
            mVideoView?.skipPositionWhenPlay(playPostion)
        }
        mVideoView?.start()
        mCurPos = position
        lastPosition = position
        // A new listener is added on every successful start, and each one captures its own
        // position. When the player goes idle, it records the offset under that position.
        mVideoView?.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_IDLE) {
                    videoState[position] =
                        mVideoView?.currentPosition?.toInt() ?: 0
                }
            }
        })
    }
}
