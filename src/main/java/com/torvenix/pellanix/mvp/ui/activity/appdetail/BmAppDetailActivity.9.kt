package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.common.CalendarHelper
import app.common.EventTracker
import app.common.ShareUtils
import app.common.ToastUtils
import app.span.CommonActivityDialog
import app.timer.DensityUtils
import app.info.AppDeleteEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import video.GameVideoControl
import xyz.doikki.videoplayer.player.BaseVideoView

class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    private val lazyUserRecord: Lazy<UserRecordManagerAspect> =
        lazy { UserRecordManagerAspect.getInstance() }

    override fun loadData() {
        ensureDetailLoaded()
    }

    private var viewModel: AppDetailVM? = null

    private var commentFragment: AppDetailsCommentFragment? = null

    // 基础信息
    @JvmField
    var appId : String? = null

    @JvmField
    var isJump : Boolean = false

    @JvmField
    var pageType : String? = null

    @JvmField
    var appInfoEntity: AppInfoEntity? = null

    private var appEntity: AppEntity? = null
    private var appQqGameEntity: AppQqGameEntity? = null
    private var peripheralEntity: PeripheralInformationEntity? = null
    private var discountAndAmountInfo: DiscountAndAmountInfo? = null
    /**
     * Held as read-only List over an empty ArrayList; nothing here adds to them, so they stay
     * empty unless cast.
     */
    private val replyList:List<String> by lazy { ArrayList()  }
    private val svipList:List<Fragment> by lazy { ArrayList() }

    private var gameVideoControl : GameVideoControl? = null

    private  var isGameCollect = false
    private var appName: String? = null
    private var packageName: String? = null
    //预约状态 0,未预约，1已预约
    private var appointmentState: Int? = 0
    private var hasTask: Boolean = false
    // 视频是否已播放完成
    private var hasAppVideo: Boolean = false
    private var loadingService: LoadService<*>? = null


    override fun observe() {
        super.observe()
        viewModel?.let { vm ->
            vm.cloudTimeLiveData.observe(this) {

                dismissProgressDialog()

                if (it != null) applyCloudGameTime(it)
            }

            vm.shareInfoLiveData.observe(this){
                dismissProgressDialog()
                if (it != null){
                    val context = this@BmAppDetailActivity
                    try {
                        // The link is linkUrl + app id + ".html"; with linkUrl null it becomes
                        // only the id plus ".html". Any exception while building or opening the
                        // share panel is dropped, so a failure shows nothing.
                        val webUrl: UMWeb = UMWeb( (it.linkUrl ?: "") + getAppId() + ".html")//分享链接
                        webUrl.setTitle(appEntity?.name)//标题
                        webUrl.setThumb(  UMImage(context, appEntity?.icon)  )  //缩略图
                        //描述
                        if (TextUtils.isEmpty(it.content)){
                            webUrl.setDescription(appEntity?.summary)
                        }else{
                            webUrl.setDescription(it.content)
                        }
                        ShareAction(context).withMedia(webUrl).
                        setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA)
                            .setCallback(context).open()
                    } catch (e: Exception) {
                    }

                }
            }
            vm.gameInfoLiveData.observe(
                this,
                GameInfoCallback(vm, this)
            )
            vm.collectLiveData.observe(this) { isCollect ->
                setCollectedState(isCollect)

                val drawable = ContextCompat.getDrawable(
                    this,
                    if (isCollect) R.drawable.app_collected_star else R.drawable.app_collect_star
                )
                // Bounds must be set by hand because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, uses them as given; without them the star is drawn
                // with empty bounds.
                drawable?.setBounds(0, 0, DensityUtils.dp(28F), DensityUtils.dp(28F))
                binding?.bottomBinding?.detailCollectionText?.compoundDrawablePadding = DensityUtils.dp(2F)
                binding?.bottomBinding?.detailCollectionText?.setCompoundDrawables(null, drawable, null, null)
                ToastUtils.showToast(this, if (isCollect) getString(R.string.collected) else getString(R.string.cancelled))
                // Checking name first keeps the later !! from throwing; entity and name are var
                // fields read again, so the check holds only while nothing reassigns them on
                // another thread.
                if (appEntity?.name != null){
                    EventTracker.helper.onEventWithValue(this@BmAppDetailActivity, if (isCollect)"应用详情_收藏" else "应用详情_取消收藏",appEntity!!.name!!)
                }
            }

            vm.appointmentLiveData.observe(this,
                AppointmentLiveDataCallback()
            )


            vm.dialogLiveData.observe(this,DialogCommonCallback())

            vm.activityInfoLiveData.observe(this) { activityInfo ->
                // 显示一个通用的活动对话框
                activityInfo?.let {
                    showCommonActivityDialog(
                        CommonActivityDialog(
                            this, activityInfo,
                            CommonActivityJumpAction(this, activityInfo),
                            NoOpAction()
                        )
                    )
                    // The coroutine is tied to lifecycleScope, so it is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch { DelayedDialogShowCoroutine() }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the share SDK first, so a QQ or Weibo share started from this
        // screen can report back to the UMShareListener callbacks before the page-specific
        // handling below runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Request code 200 with RESULT_OK reloads the whole detail; result code 3003 refreshes
            // comments and the page whatever the request code was.
            RESULT_OK -> if (requestCode == 200) {
                //刷新页面数据
                ensureDetailLoaded()
            }

            3003 -> {
                commentFragment?.refresh()//刷新评论
                refreshAfterSuccess() // 刷新界面
            }
        }
    }


    override fun onCancel(media: SHARE_MEDIA) {
        ShareUtils.showCancelToast(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releasing the player in onDestroy frees the video resources; onPause only pauses, so
        // playback can resume on return.
        binding?.videoView?.release()
    }

    override fun onError(media: SHARE_MEDIA, throwable: Throwable) {
        ShareUtils.checkInstalled(this, media)
    }

    @Subscribe
    override fun onEvent(event: AppDeleteEvent?) {
        (event?.data as? AppInfo)?.let { appInfo ->
            getBottomDownButton(appInfo)?.bind(appInfo)
        }
        // Refreshes the download status even when the event carries no AppInfo, so the button
        // falls back to the general state.
        initDownStatus()
    }

    fun onLoadOnClick() {
        // Each call registers a fresh LoadService on the same layout and replaces the previous
        // reference.
        loadingService = LoadSir.getDefault().register(binding?.layoutRelativeFirst) {
            // 注册重试的事件
            onRetryClick(it)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.videoView?.pause()
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // State 1 logs playback start, state 5 logs completion and marks the video as
            // finished.
            1 -> {
                EventTracker.helper.onEventWithValue(this, "应用详情_视频播放", "游戏Id_${appId}开始播放")
            }
            2 -> {
                // Before a completed play the video is always muted; after one, the mute follows
                // the control's silence setting, unmuted when getSilence() is not true.
                if (hasAppVideo) {
                    binding?.videoView?.setMute(!(gameVideoControl?.getSilence() == true))
                } else {
                    binding?.videoView?.setMute(true)
                }
            }
            5 -> {
                hasAppVideo = true
                EventTracker.helper.onEventWithValue(this, "应用详情_视频播放", "游戏Id_${appId}播放完成")
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onResult(media: SHARE_MEDIA) {
        ShareUtils.showSuccessToast(this)
        // Same guard as for the collect event, so the !! cannot throw unless the fields change
        // between reads.
        if (appEntity?.name != null){
            EventTracker.helper.onEventWithValue(this@BmAppDetailActivity, "应用详情_分享成功",appEntity!!.name!!)
        }

    }


    private inner class DialogCommonCallback : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            // A null value leaves the supported flag unchanged, but the dialog is shown in every
            // case.
            if (value != null) setCloudGameSupported(value)
            cloudGameDialog.show()
        }
    }

    private inner class AppointmentLiveDataCallback : Observer<Unit> {
        override fun onChanged(value: Unit) {
            // A red dot count of 1 is taken as the cancel path; any other value, including unset,
            // is treated as a new reservation.
            if (getRedDotCountValue() != 1) {
                if (getHelper().isShowing) getHelper().dismiss()

                binding?.bottomBinding?.appointmentButton?.text = getString(R.string.reserved)
                binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_button_blue_white)
                binding?.textViewFirst?.text = getString(R.string.reserved)
                binding?.textViewFirst?.setTextColor(ContextCompat.getColor(this@BmAppDetailActivity,R.color.color_909090))
                // appointmentState follows the comment above: 0 not reserved, 1 reserved; it is
                // set here after the UI changes.
                appointmentState = 1
                // 开始写日历
                CalendarHelper.scheduleReminder(
                    this@BmAppDetailActivity, appName, "${appName}$appId - 30分钟后即将首发上线",
                    packageName, 30
                )

                ToastUtils.showShortToast("预约成功~")
            } else {
                binding?.bottomBinding?.appointmentButton?.text = getString(R.string.make_an_appointment)
                binding?.bottomBinding?.appointmentButton?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
                appointmentState = 0
                // 取消写日历
                CalendarHelper.deleteEventIfPermitted(this@BmAppDetailActivity, appName ,"${appName}$appId - 30分钟后即将首发上线")
                ToastUtils.showShortToast("已取消预约~")
            }
        }
    }


}
