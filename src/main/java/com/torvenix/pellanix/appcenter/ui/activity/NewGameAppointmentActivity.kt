/*
 * Shows a paged, pull-to-refresh list of games that can be reserved, with one muted video player
 * that moves into whichever row is playing. Scroll-idle, refresh and resume all call playVideoAt,
 * which pulls the single BmVideoView out of its old row, loads the new row's video and inserts the
 * player into that row's container. releaseVideoPlayer and the player's idle state undo this,
 * while playingPosition and resumePosition record where playback is and where it should restart. A
 * reserve tap either cancels a reservation right away or opens the subscribe dialog, which checks
 * calendar access before sending the request. Both replies end in updateAppointmentButton, which
 * flips the stored state of the row at clickedPosition, restyles its button and adds or removes a
 * calendar reminder.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CalendarHelper
import app.common.NetworkChecker
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import popup.SubscribeDialog
import event.SubscriptionEvent
import app.util3.SystemUserCache
import app.video.ViewDetacher
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityNewGameAppointmentBinding
import com.torvenix.pellanix.appcenter.ui.adapter.NewTourReservationAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameAppointmentVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.basecommons.weight.StickyDecoration
import com.torvenix.pellanix.basecommons.weight.StickyWithPointerDecoration
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import org.greenrobot.eventbus.Subscribe
import app.controller.GameVideoController
import app.component.CompletionComponent
import app.component.ErrorComponent
import app.component.GestureComponent
import app.video.VideoTitleComponent
import app.component.VolumeComponent
import app.header.HeaderMaps
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * The page-load base class gets its refresh layout, recycler view, adapter and view model from the
 * overrides below, and sends download delete, error and progress callbacks to the handlers that
 * refresh single rows.
 */
class NewGameAppointmentActivity : BaseObserverPageLoadActivity<AppInfoEntity, ActivityNewGameAppointmentBinding>() {

    /**
     * Set in initViewModel. Every network call goes through it with a safe call, so nothing is
     * sent while it is still null.
     */
    var viewModel: NewGameAppointmentVM? = null
    /**
     * One player instance is shared by all rows. playVideoAt moves it between row containers
     * instead of creating a new one for each row.
     */
    var videoView: BmVideoView? = null
    var videoController: GameVideoController? = null
    /**
     * Kept as a field so playVideoAt can put the current row's app name on the title overlay.
     */
    var titleComponent: VideoTitleComponent? = null
    override fun getRefreshLayoutId(): Int =
        R.id.refreshLayout
    override fun getRecyclerViewId(): Int =
        R.id.recycler_view

    /**
     * The same instance is returned from createAdapter, so the base class and this activity work
     * on one data list.
     */
    private var adapter: NewTourReservationAdapter? = null
    /**
     * appId, appName and subscriptionEndTime are copied from the last reserve tap. They are read
     * later by the dialog callbacks and by updateAppointmentButton, after the network reply.
     */
    private var appId = 0
    private var appName: String? = null
    private var subscriptionEndTime: String? = null
    /**
     * Index of the row whose button and stored state updateAppointmentButton changes. It must
     * still be a valid index into adapter.data when that method runs.
     */
    private var clickedPosition = 0
    private var subscribeTypeThreeEnabled = true
    private var subscribeTypeFourEnabled = false
    /**
     * Mirrors the view model's appointmentStatus. onResume reads it, and the subscribe dialog
     * captures its value once, when the dialog is first created.
     */
    private var isSubscribed = false

    companion object {
        /**
         * Read and write access are requested together in one permission request.
         */
        private val CALENDAR_PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_CALENDAR,
            android.Manifest.permission.WRITE_CALENDAR
        )
    }

    /**
     * playingPosition is the adapter position that holds the player, or -1 if none does.
     * resumePosition is the position saved when the player goes idle, and onResume plays it again.
     */
    var playingPosition = -1
    var resumePosition = -1

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameAppointmentVM::class.java)
    }

    /**
     * The object is cast to AppInfo, and the adapter finds and redraws the matching row.
     */
    override fun handleAppDelete(obj: Any?) {
        val appInfo: AppInfo? = obj as AppInfo?
        adapter?.refreshItemByAppInfo(appInfo)
    }

    override fun handleExcption(obj: Any?) {
        val appInfo: AppInfo? = obj as AppInfo?
        adapter?.refreshItemByAppInfo(appInfo)
    }

    /**
     * The progress object goes to the adapter, which updates its row. The return value is 0 for
     * every input.
     */
    override fun updateProgress(obj: Any?): Int {
        adapter?.updateProgress(obj as AppInfo?)
        return 0
    }

    override fun getLayoutId(): Int = R.layout.activity_new_game_appointment

    override fun getClassName(): String = getString(R.string.new_game_appointment)

    /**
     * The adapter is created here and kept in the field, so later calls reach the adapter the base
     * class installs.
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        adapter = NewTourReservationAdapter()
        return adapter
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    /**
     * super.initView runs first so that binding and the recycler view exist. The player is built
     * before any listener that refers to videoView is added.
     */
    override fun initView() {
        super.initView()
        initActionBar()
        initVideoPlayer()

        // Null values are ignored, so the last known state is kept.
        viewModel?.appointmentStatus?.observe(this) { isSubscribed ->
            Log.w("dev", "预约：$isSubscribed")
            if (isSubscribed != null) {
                this.isSubscribed = isSubscribed
            }
        }
        // data_id is passed to the view model only when the launching intent carries it.
        val dataId = intent.getStringExtra("data_id")
        dataId?.let {
            viewModel?.dataId = it
        }

        val abis = getSupportedAbis() // 获取设备支持的所有 ABI
        // The two branches differ only in the decoration class. The pointer-less StickyDecoration
        // is used only when the device lists both x86 and armeabi-v7a.
        if (abis.isNotEmpty() && "x86" in abis && "armeabi-v7a" in abis){
            binding?.recyclerView?.addItemDecoration(object : StickyDecoration(this) {
                // Header text, in order: a hot value of 2 gives the hot label; a date equal to the
                // literal gives the coming-soon label; any other non-empty date gives its last
                // five characters, so "yyyy-MM-dd" becomes "MM-dd". Shorter dates are returned
                // whole, and positions past the data give "".
                override fun getStickyHeaderName(position: Int): String {
                    return if (adapter != null && position < adapter!!.data.size) {
                        val appInfo: AppInfoEntity? = adapter!!.data[position]
                        val subscriptionDate = appInfo?.subscriptionDate
                        if (appInfo != null && appInfo.hotSubscription == 2) getString(R.string.hot_appointments)
                        else if ("2099-01-01" == subscriptionDate) getString(R.string.coming_soon)
                        else if (!TextUtils.isEmpty(subscriptionDate)) {
                            if (subscriptionDate != null && subscriptionDate.length >= 5) {
                                subscriptionDate.substring(subscriptionDate.length - 5)
                            } else subscriptionDate ?: ""
                        } else ""
                    } else ""
                }
            })
        }else{
            binding?.recyclerView?.addItemDecoration(object : StickyWithPointerDecoration(this) {
                override fun getStickyHeaderName(position: Int): String {
                    return if (adapter != null && position < adapter!!.data.size) {
                        val appInfo: AppInfoEntity? = adapter!!.data[position]
                        val subscriptionDate = appInfo?.subscriptionDate
                        if (appInfo != null && appInfo.hotSubscription == 2) getString(R.string.hot_appointments)
                        else if ("2099-01-01" == subscriptionDate) getString(R.string.coming_soon)
                        else if (!TextUtils.isEmpty(subscriptionDate)) {
                            if (subscriptionDate != null && subscriptionDate.length >= 5) {
                                subscriptionDate.substring(subscriptionDate.length - 5)
                            } else subscriptionDate ?: ""
                        } else ""
                    } else ""
                }
            })
        }

        // When a row leaves the window while it still holds the player, the player is released.
        // Full-screen playback is left running even though its row is gone.
        binding?.recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val playerContainer = view.findViewById<FrameLayout>(R.id.player_container)
                    val orientedPlayer = playerContainer?.getChildAt(0)
                    // Only the child at index 0 is compared, because playVideoAt inserts the
                    // player at index 0 of the container.
                    if (orientedPlayer != null && orientedPlayer == videoView) {
                        val vp = videoView ?: return
                        if (!vp.isFullScreen) {
                            releaseVideoPlayer()
                        }
                    }
                }
            }
        })

        // Autoplay happens only when scrolling stops. If no row is fully visible,
        // findFirstCompletelyVisibleItemPosition gives -1 and row 0 is played instead.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    playVideoAt(if (firstCompletelyVisibleItemPosition < 0) 0 else firstCompletelyVisibleItemPosition)
                }
            }
        })


        // The 200 ms delay lets row 0 be laid out before playVideoAt looks up its holder; that
        // method returns without playing when no holder is found.
        setRefreshCallback { isNetworkAvailable ->
            binding?.recyclerView?.postDelayed({
                playVideoAt(0)
            }, 200)
        }

        // The tapped row's values are saved first, because later callbacks read them. A null
        // subscription shows a "reservation has ended" toast, state 1 sends a cancel request, and
        // any other state opens the subscribe dialog.
        adapter?.reserveCallback = { appIdValue, appNameValue, subscriptionInfo, position ->
            clickedPosition = position
            appId = appIdValue
            appName = appNameValue

            if (subscriptionInfo != null) {
                subscriptionEndTime = subscriptionInfo.subscriptionEndTime
                if (subscriptionInfo.state == 1) {
                    val params = PublicParamsUtils.getCommonStringParams(this@NewGameAppointmentActivity).apply {
                        put("appId", appId.toString())
                    }
                    viewModel?.cancelNewGameAppointment(params)?.observe(this@NewGameAppointmentActivity){
                        updateAppointmentButton()
                    }
                } else {
                    subscribeDialog.show()
                }
            } else {
                ToastUtils.showShortToast(this@NewGameAppointmentActivity, "该游戏已结束预约")
            }
        }
    }

    /**
     * Created lazily on first show. The first lambda handles the user's confirmed choice; the
     * second runs when the user is not logged in and opens the binding page.
     */
    private val subscribeDialog: SubscribeDialog by lazy {
        SubscribeDialog(this, isSubscribed, true, { isSubscribeTypeThreeEnabled, isSubscribeTypeFourEnabled ->
            subscribeTypeFourEnabled = isSubscribeTypeFourEnabled
            // With calendar permission the request is sent at once. Without it, permission is
            // asked first, and the request is sent from onGranted only if the network is
            // available.
            if (CalendarHelper.hasCalendarPermission(this@NewGameAppointmentActivity)) {
                subscribeTypeThreeEnabled = isSubscribeTypeThreeEnabled
                val map = PublicParamsUtils.getCommonParams(this)
                map["appId"] = appId.toString()
                // subscriptionTypes always starts with "1", and "3" and "4" are added by the two
                // switches. Both on gives "1,3,4", and only the second on gives "1,4".
                val stringBuilder = StringBuffer("1")
                if (isSubscribeTypeThreeEnabled) stringBuilder.append(",3")
                if (isSubscribeTypeFourEnabled) stringBuilder.append(",4")
                map["subscriptionTypes"] = stringBuilder.toString()
                // On reply the row is toggled and reminded through updateAppointmentButton, then
                // the dialog closes.
                viewModel?.getNewGameAppointment(map)?.observe(this@NewGameAppointmentActivity) {
                    updateAppointmentButton()
                    subscribeDialog.dismiss()
                }
            } else {
                val permissionUtils = XXPermissions.with(this@NewGameAppointmentActivity)
                permissionUtils.permission(*CALENDAR_PERMISSIONS).request(object : OnPermissionCallback {
                    // The request is built the same way as in the permitted branch, whatever the
                    // all flag says.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (NetworkChecker.isNetworkAvailable(this@NewGameAppointmentActivity)){
                            val map = PublicParamsUtils.getCommonParams(this@NewGameAppointmentActivity)
                            map["appId"] = appId.toString()
                            val stringBuilder = StringBuffer("1")
                            if (isSubscribeTypeThreeEnabled) stringBuilder.append(",3")
                            if (isSubscribeTypeFourEnabled) stringBuilder.append(",4")
                            map["subscriptionTypes"] = stringBuilder.toString()
                            viewModel?.getNewGameAppointment(map)?.observe(this@NewGameAppointmentActivity) {
                                updateAppointmentButton()
                                subscribeDialog.dismiss()
                            }
                        }
                    }

                    // A refusal shows a confirm dialog only when the network is up. Only when the
                    // dialog reports 3 does it open this app's system settings page.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (NetworkChecker.isNetworkAvailable(this@NewGameAppointmentActivity)) {
                            DialogFactory.createConfirmDialog(this@NewGameAppointmentActivity,
                                    getString(R.string.permission_refusal_reminder),
                                    getString(R.string.permission_tips_content),
                                    getString(R.string.cancel), getString(R.string.go_to_authorize),
                                    object : MessageDialog.ConfirmDialogListener {
                                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                            if (which == 3) {
                                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                val uri = Uri.parse("package:$packageName")
                                                intent.data = uri
                                                startActivity(intent)
                                            }
                                        }
                                    }
                            ).show()
                        }
                    }
                })
            }
            },
            {
                // Runs the login check: a user who is not logged in is sent to the binding page.
                if (!SystemUserCache.isLoggedIn()) {
                    PageJumpUtil.openPage(this@NewGameAppointmentActivity, AppConstants.wxBindUrl, null)
                }
            }
        )
    }

    /**
     * The player is muted, and the error, completion, title, volume and gesture overlays are
     * attached before the controller is set on the view.
     */
    private fun initVideoPlayer() {
        videoView = BmVideoView(this)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener(){
            override fun onPlayStateChanged(playState: Int) {
                // On idle, the player is taken out of whatever row holds it, and its position
                // moves into resumePosition, so onResume can restart that row.
                if (playState == BaseVideoView.STATE_IDLE) {
                    ViewDetacher.detach(videoView)
                    resumePosition = playingPosition
                    playingPosition = -1
                }
            }

        })
        videoView?.setMute(true)
        videoController = GameVideoController(this)
        val errorView = ErrorComponent(this, null)
        videoController?.addControlComponent(errorView)
        val completeView = CompletionComponent(this)
        videoController?.addControlComponent(completeView)
        titleComponent = VideoTitleComponent(this).also { videoController?.addControlComponent(it) }
        val volumeComponent = VolumeComponent(this)
        videoController?.addControlComponent(volumeComponent)
        videoController?.addControlComponent(GestureComponent(this))
        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    /**
     * Releases playback, leaves full screen if needed, and unlocks orientation unless it is
     * portrait. Clearing playingPosition means a later playVideoAt at the same position is not
     * skipped.
     */
    private fun releaseVideoPlayer() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }
    /** 主动播放指定位置的视频 */
    private fun playVideoAt(position: Int) {
        // An empty list does nothing. Asking for the row that is already playing also does
        // nothing, so playback is not restarted.
        if (adapter?.data == null || adapter?.data?.size == 0) return
        // 判断播放位置是否改变，如果不变，不做任何处理
        if (playingPosition == position) return

        // 释放之前的视频
        if (playingPosition != -1) releaseVideoPlayer()

        /* 开始播放新的 */
        val dataBean = adapter?.getItem(position)
        // 设置视频地址
        val headers: MutableMap<String?, String?> = HeaderMaps.of("Referer", "referer.example")
        // The URL comes from the row's appVideo and is sent with a Referer header.
        videoView?.setUrl(dataBean?.appVideo?.url, headers)
        // 设置视频标题
        if (titleComponent != null) titleComponent?.setTitle(adapter?.getItem(position)?.app?.name)

        // 获取列表中每个 item 布局
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder? ?: return
        // 将预览图控制添加到视频控制器中
        val previewView : IControlComponent? = holder.getViewOrNull(R.id.prepare_view)
        // The row's preview view becomes a controller overlay for this playback.
        videoController?.addControlComponent(previewView, true)
        // 将视频播放 View 添加到对应位置
        ViewDetacher.detach(videoView)
        // The player is inserted at index 0 of the row container, which the detach listener
        // checks.
        val playerContainer = holder.getViewOrNull<FrameLayout>(R.id.player_container)
        playerContainer?.addView(videoView, 0)
        // Registered under the "new_game" tag, which onDestroy removes.
        VideoViewManager.instance().add(videoView, "new_game")
        videoView?.start()
        // Set only after start, and only when the row's holder was found. An earlier return leaves
        // the old value in place.
        playingPosition = position
    }

    /**
     * The right title opens MyGameActivity with an "index" extra of 2.
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.new_game_appointment, "#000000")
        binding?.actionBar?.setRightTitle(getString(R.string.my_appointment))
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        binding?.actionBar?.rightTitle?.setOnClickListener {
            startActivity(Intent(this, MyGameActivity::class.java).putExtra("index", 2))
        }
    }

    /**
     * onAppointmentChanged and refreshAppointmentState both just call updateAppointmentButton for
     * the row at clickedPosition.
     */
    fun onAppointmentChanged() {
        updateAppointmentButton()
    }

    fun refreshAppointmentState() {
        updateAppointmentButton()
    }

    /** 根据当前预约状态切换按钮并同步日历提醒 */
    private fun updateAppointmentButton() {
        // The holder is looked up by the stored position; if that row is off screen there is no
        // holder and only the button's look is skipped.
        val btn = binding?.recyclerView?.findViewHolderForAdapterPosition(clickedPosition) as BaseViewHolder?
        val bmDetailProgressNewButton = btn?.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)
        // The state flips based on what the row currently stores, not on the server reply. State 1
        // becomes 2, the button gets status 5 and the calendar event is removed. Any other state
        // becomes 1, the button gets status 6 and a reminder is scheduled.
        if (adapter != null) {
            val appInfo = AppInfo()
            // adapter.data is indexed directly, so clickedPosition must be in range here.
            val entity: AppInfoEntity? = adapter!!.data[clickedPosition]
            if (entity != null && entity.newAppSubscription != null) {
                if (entity.newAppSubscription?.state == 1) {
                    appInfo.appstatus = 5
                    bmDetailProgressNewButton?.bindAppInfo(appInfo)
                    entity.newAppSubscription?.state = 2
                    appName?.let {
                        // The event is matched by a title built from name and id. For example, app
                        // "Foo" with id 12 gives a title starting "Foo12 - ".
                        CalendarHelper.deleteEventIfPermitted(
                            this@NewGameAppointmentActivity,
                            it,
                            "$appName$appId - 30分钟后即将首发上线"
                        )
                    }
                    // The toast is shown only when the network is available, and the same holds
                    // for the success toast below.
                    if (NetworkChecker.isNetworkAvailable(this@NewGameAppointmentActivity)) {
                        ToastUtils.showToast(this@NewGameAppointmentActivity, "已取消预约")
                    }
                } else {
                    appInfo.appstatus = 6
                    bmDetailProgressNewButton?.bindAppInfo(appInfo)
                    entity.newAppSubscription?.state = 1
                    // The reminder is scheduled only on API 26 and above, from subscriptionEndTime
                    // with the value 30.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CalendarHelper.scheduleReminder(
                            this@NewGameAppointmentActivity,
                            appName,
                            "$appName$appId - 30分钟后即将首发上线",
                            subscriptionEndTime,
                            30
                        )
                    }
                    if (NetworkChecker.isNetworkAvailable(this@NewGameAppointmentActivity)) {
                        ToastUtils.showToast(this@NewGameAppointmentActivity, "预约成功")
                    }
                }
            }
        }
    }

    /**
     * Event-bus handler for a cancellation made elsewhere. The first row whose app id string
     * equals event.appId is marked state 2 and redrawn through a payload update.
     */
    @Subscribe
    fun unSubscription(event: SubscriptionEvent) {
        val matches = adapter?.data?.filter { it?.app?.id.toString() == event.appId}
        if (matches.isNullOrEmpty()) return
        val new = matches.firstOrNull()?.apply {
            newAppSubscription?.state = 2
        } ?: return
        adapter?.run {
            val index = getItemPosition(new)
            notifyItemChanged(index, new)
        }
    }

    /**
     * Pausing releases the player. The idle listener has already stored the row in resumePosition
     * so onResume can play it again.
     */
    override fun onPause() {
        super.onPause()
        /* 界面不可见的时候，释放播放器 */
        releaseVideoPlayer()
    }

    override fun onResume() {
        super.onResume()

        // While not subscribed, every resume asks the view model for the official-account status.
        // It sends the user's token, or an empty string when logged out, and a fixed package name.
        if (!isSubscribed) {
            val map = PublicParamsUtils.getCommonParams(this@NewGameAppointmentActivity)
            val token = SystemUserCache.currentUser()?.token ?: ""
            map["token"] = token
            map["packageName"] = AppConstants.WXCHAT_OFFICIAL_PKG
            viewModel?.getWechatOfficial(map)
        }

        /* 继续播放之前的位置 */
        if (resumePosition == -1) return
        // Restarts the row that was playing before the player went idle.
        playVideoAt(resumePosition)
    }

    /**
     * The tagged player is removed from the manager before the activity's own teardown.
     */
    override fun onDestroy() {
        VideoViewManager.instance().remove("new_game")
        super.onDestroy()
    }

    /**
     * On API 21 and above this returns SUPPORTED_ABIS. Older devices return CPU_ABI and CPU_ABI2,
     * with the second dropped when it is null or the same as the first. If the primary value is
     * null, the array is empty.
     */
    fun getSupportedAbis(): Array<String> {
        val abilist: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abilist = Build.SUPPORTED_ABIS // 直接获取所有支持的ABI
        } else {
            // 兼容旧版本：通过Build.CPU_ABI和Build.CPU_ABI2获取
            val primaryAbi = Build.CPU_ABI
            val secondaryAbi = Build.CPU_ABI2
            abilist = if (primaryAbi != null && secondaryAbi != null && primaryAbi != secondaryAbi) {
                arrayOf(primaryAbi, secondaryAbi)
            } else if (primaryAbi != null) {
                arrayOf(primaryAbi)
            } else {
                emptyArray()
            }
        }
        return abilist
    }
}
