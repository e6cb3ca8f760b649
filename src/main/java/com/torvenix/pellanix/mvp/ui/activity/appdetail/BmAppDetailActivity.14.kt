package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.TaskInfosEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.common.ImageLoader2
import app.common.MoneyFormat
import app.controller.GameVideoController
import app.dialog3.CloudGameDialog
import app.event.DownloadEvent
import app.header.HeaderMaps
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.video.SavedProgressManager
import app.video.VideoCacheHelper
import xyz.doikki.videoplayer.player.BaseVideoView
import java.util.concurrent.TimeUnit

/**
 * Desc:app详情
 */
class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {



    //判断是否有福利活动
    internal var hasActivity: Boolean = false

    //判断是否有折扣返利券信息
    internal var hasFaceAmount: Boolean = false

    //app详情数据
    internal var appInfoEntity: AppInfoEntity? = null
    internal var appEntity: AppEntity? = null

    //app相关折扣和返利信息
    internal var discountInfo: DiscountAndAmountInfo? = null

    //游戏视频加载器
    internal var loader: GameVideoController? = null

    //是否有视频
    internal var hasPlayed: Boolean = false
    //是否有新手任务
    internal var hasTaskInfo: Boolean = false
    //是否有实机视频和游戏视频
    internal var hasAppVideo: Boolean = false
    internal  var channelName: String? = null




    @SuppressLint("SetTextI18n")
    fun updateTaskRewards(taskInfoList: List<TaskInfosEntity>?) {
        // When activity, discount and video rows are all present, the task row is left as it is
        // and hasTaskInfo stays false.
        if (hasActivity && hasFaceAmount && hasPlayed) {
            return
        }
        // A null or empty list hides the task container; only the first entry is ever shown.
        if (taskInfoList == null || taskInfoList.size <= 0) {
            binding?.welfareTaskBinding?.taskContainer?.visibility = View.GONE
            return
        }

        val taskInfo = taskInfoList[0]
        // A task with neither name nor description counts as absent. The spacer is kept if
        // something else already made it visible, and hidden otherwise.
        if (TextUtils.isEmpty(taskInfo.name) && TextUtils.isEmpty(taskInfo.description)) {
            binding?.welfareTaskBinding?.taskContainer?.visibility = View.GONE
            if (binding?.welfareTaskBinding?.taskSpacer?.visibility == View.VISIBLE) {
                return
            }
            binding?.welfareTaskBinding?.taskSpacer?.visibility = View.GONE
            return
        }
        hasTaskInfo = true
        //线性布局
        if (hasPlayed) {
            binding?.welfareTaskBinding?.videoDivider?.visibility = View.VISIBLE
        } else if (hasFaceAmount) {
            binding?.welfareTaskBinding?.discountDivider?.visibility = View.VISIBLE
        } else if (hasActivity) {
            binding?.welfareTaskBinding?.activityDivider?.visibility = View.VISIBLE
        }
        //撑高布局
        binding?.welfareTaskBinding?.taskContainer?.visibility = View.VISIBLE
        binding?.welfareTaskBinding?.taskSpacer?.visibility = View.VISIBLE
        binding?.welfareTaskBinding?.taskNameText?.text = taskInfo.name
        // Reward text gets a leading minus and a grey description only when there is no channel
        // name and no positive faceAmountSum; otherwise the reward goes into the description line
        // without the minus.
        if (TextUtils.isEmpty(channelName) && (!ObjectUtils.isNotEmpty(discountInfo) || discountInfo == null || discountInfo?.faceAmountSum!! <= 0)) {
            val taskReward = taskInfo.taskReward
            if (taskReward != null) {
                // A null type becomes "" and matches no branch, so the reward text is left
                // unchanged, as it is for any unknown type.
                when(taskReward.type ?: ""){
                    "point" -> binding?.welfareTaskBinding?.taskRewardText?.text = "-${taskReward.amount}八门豆"
                    "card" -> binding?.welfareTaskBinding?.taskRewardText?.text ="-${MoneyFormat.formatAmount(taskReward.amount)}八门币卡"
                    "voucher" -> binding?.welfareTaskBinding?.taskRewardText?.text ="-${taskReward.voucherName}"
                }
            }
            binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text = taskInfo.description
            binding?.welfareTaskBinding?.taskDescText?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
            return

        }
        val taskReward = taskInfo.taskReward
        if (taskReward != null) {
            when(taskReward.type ?: ""){
                "point" -> binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text = "${taskReward.amount}八门豆"
                "card" -> binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text ="${MoneyFormat.formatAmount(taskReward.amount)}八门币卡"
                "voucher" -> binding?.welfareTaskBinding?.taskDescText?.takeIf { it != null }?.text ="${taskReward.voucherName}"
            }
        }


    }


    fun setupVideoPlayer(appVideo: AppVideoEntity?) {
        if (!ObjectUtils.isNotEmpty(appVideo)) return
        // The player is set up when at least one of the two video URLs is present; the regular url
        // wins over the machine demo url for playback.
        if (!TextUtils.isEmpty(appVideo?.url) || !TextUtils.isEmpty(appVideo?.machineDemoVideoUrl)) {
            binding?.cardView?.visibility = View.VISIBLE

            loader = GameVideoController(this)
            loader?.setGameTitle(appEntity?.name,false)
            // The extra layout and the wider container margins are used only when both videos
            // exist, so the user can switch between them.
            if (!TextUtils.isEmpty(appVideo?.url) && !TextUtils.isEmpty(appVideo?.machineDemoVideoUrl)) {
                loader?.setContainerMargins(true)
                binding?.layoutFifth?.visibility =View.VISIBLE
            }else{
                loader?.setContainerMargins(false)
                binding?.layoutFifth?.visibility =View.GONE
            }
            binding?.videoView?.setVideoController(loader)
            binding?.videoView?.setScreenScaleType(1)
            // Playback starts muted and looping, going through the cache proxy with a Referer
            // header.
            binding?.videoView?.setMute(true)
            val proxy = VideoCacheHelper.getProxy(this)
            val proxyUrl = proxy.k(if (!TextUtils.isEmpty(appVideo?.url)) appVideo?.url else appVideo?.machineDemoVideoUrl)
            val headers = HeaderMaps.of(
                "Referer",
                "app.example"
            )
            binding?.videoView?.setUrl(proxyUrl, headers)
            binding?.videoView?.setLooping(true)
            // Cover priority is thumbnail, then machine demo cover, then the video url itself as a
            // last resort.
            if (!TextUtils.isEmpty(appVideo?.thumbnail)) {

                ImageLoader2.loadImageWithPlaceholder(
                    this,
                    appVideo?.thumbnail,
                    loader?.thumb,
                    R.color.color_f4f4f4
                )
            } else if (!TextUtils.isEmpty(appVideo?.machineDemoVideoCover)) {
                ImageLoader2.loadImageWithPlaceholder(
                    this,
                    appVideo?.machineDemoVideoCover,
                    loader?.thumb,
                    R.color.color_f4f4f4
                )
            } else {
                ImageLoader2.loadImageWithPlaceholder(
                    this,
                    appVideo?.url,
                    loader?.thumb,
                    R.color.color_f4f4f4
                )

            }
            // Portrait mode only when displayWay is exactly "vertical"; null is treated as "" and
            // gives landscape.
            loader?.setPortrait(TextUtils.equals("vertical", appVideo?.displayWay ?: ""))
            binding?.videoView?.setProgressManager(SavedProgressManager())
            // Registers this activity for player state callbacks before start() so the first state
            // change is delivered.
            binding?.videoView?.addOnStateChangeListener(this)
            binding?.videoView?.start()
        }
    }
    /**
     * 显示云游戏弹窗
     */
    fun showCloudGameDialog(time: CloudGameTimeEntity?) {
        CloudGameDialog(
            this, appInfo, time,
            appInfoEntity?.appBtExtend?.cloudGameUrl,
            { initDetailViews(this@BmAppDetailActivity) }
        ).show()
    }

    @SuppressLint("CheckResult")
    fun scheduleStatusRefresh(appStatus: Int) {
        // Waits 1000 ms on the io scheduler, then updates the download status on the main thread.
        // The subscription is not kept, so it is not cancelled when the activity goes away.
        Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setDownAndStatus(this@BmAppDetailActivity, appStatus, Runnable {})
            }
    }

    /**
     * No thread mode is given, so this runs on the posting thread.
     */
    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) {
        refreshAfterReply()
    }

    /**
     * Download events are delivered on the main thread because they update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    companion object {

        /**
         * Returns the same array as getCalendarPermissions().
         */
        fun getNames(): Array<String> {
            return getCalendarPermissions()
        }
    }

}
