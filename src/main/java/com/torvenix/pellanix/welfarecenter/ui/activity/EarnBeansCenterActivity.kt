/*
 * Runs a rewards screen where the user signs in daily, completes novice, accumulated and daily
 * tasks, and watches rewarded video ads for extra beans. EarnBeansCenterViewModel loads the data,
 * and observe() passes each LiveData result into showSignInfo, showNoviceTasks,
 * showAccumulateTasks and showDailyTasks, which fill the sign header and three RecyclerView
 * adapters. Item clicks go through onItemChildClick to one handler per list, which either claims
 * through the view model, starts a video reward, or opens the task's jumpUrl. Video flows share
 * rewardState with the view model's collarId and taskCount: the caller sets them, showRewardAd
 * shows or loads the ad, and the reward callback set up in loadRewardAd claims and reports. A
 * promotion payload sets doubleRewardOpen and rewardMultiplier, which change the sign points and
 * the daily reward amounts.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import ads.RewardAdController
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.sandbox.BR
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.Result
import cn.wh.auth.bean.WParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.pellanix.usercenter.databinding.ActivityEarnBeansCenterBinding
import com.torvenix.pellanix.welfarecenter.bean.DateNodeListInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskDailyListInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskNewUserListInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskSignInfo
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.CommentTaskAdapter
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.DateTaskAdapter
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.NoviceTaskAdapter
import com.torvenix.pellanix.welfarecenter.viewmodel.EarnBeansCenterViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.util3.AppConfigHolder
import app.util3.PreferenceStore
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.constants.AppConstants
import dialog.HintDialog
import app.handler.ClickHandler
import app.common2.DateUtils
import app.common.ActivityLauncher
import app.common.ActivityUtils
import app.common.ChannelUtils
import utils.DateFormatUtils
import app.common.DimenUtils
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.RealNameUtils
import app.common.SharedPrefsHelper
import app.common.AppUtils
import app.common.Statistics
import app.common.ToastUtils
import dialogs.UserSignDialog

/**
 * 赚麦豆中心
 */
class EarnBeansCenterActivity : BmBaseActivity<ActivityEarnBeansCenterBinding>(), OnItemChildClickListener, ClickHandler {
    internal var viewModel: EarnBeansCenterViewModel? = null
    /**
     * Set by showRewardAd when an ad is actually shown; onResume reads it to skip one data reload
     * and then clears it.
     */
    private var adPlayed = false
    /**
     * Wraps the scroll view and switches between the loading, success, no-network and error
     * states; its retry action reloads the data.
     */
    private var loadService: LoadService<*>? = null
    /**
     * True only while the promotion payload says the activity has started and not yet ended. It
     * gates the reward multiplier on daily tasks, the sign point display and the promotion banner
     * click.
     */
    internal var doubleRewardOpen = false
    /**
     * Set when the promotion has not started yet; either this flag or doubleRewardOpen lets the
     * banner click open activityJumpUrl.
     */
    internal var activityActive = false
    private var activityJumpUrl: String? = null
    /**
     * Keeps the automatic sign prompt in showSignInfo to one showing per activity instance, even
     * though showSignInfo runs again after every reload.
     */
    private var signDialogShown = false
    /** The sign dialog showing, dismissed with the screen. */
    private var signDialog: UserSignDialog? = null
    /**
     * Copied from taskSign.doubleState on each load. A value of 1 together with a non-empty
     * signActivityLabel shows the promotion icon, and it is passed to each date node in
     * showSignPoints.
     */
    private var doubleState = 0
    /**
     * Kept from the promotion payload so the earn-beans observer can still show the icon when its
     * data arrives after the promotion data.
     */
    private var signActivityLabel: String? = null
    private var rewardAd: RewardAdController? = null
    private var bannerJumpUrl: String? = null
    /**
     * One of the REWARD_STATE_* constants. It is set before showRewardAd, and both the reward
     * callback and showClaimResultDialog read it to pick the claim path and the dialog.
     */
    internal var rewardState = 0
    /**
     * completeTimes, totalTimes, taskId and taskAmount are copied from the "task_watch_video"
     * entry in showDailyTasks. Until that entry arrives, all four stay 0, so completeTimes <
     * totalTimes is false and the watch button only shows the exhausted toast.
     */
    private var completeTimes = 0
    private var totalTimes = 0
    private var taskId = 0
    private var taskAmount = 0
    /**
     * At most one timer runs: startCountDown ignores later calls while this is set, and onDestroy
     * cancels it and clears it.
     */
    var countDownTimer: CountDownTimer? = null
    internal val dateTaskAdapter = DateTaskAdapter()
    private val noviceTaskAdapter = NoviceTaskAdapter()
    /**
     * Created on first use through commentAdapter(); every access in this class goes through that
     * accessor.
     */
    private val commentAdapter by lazy { CommentTaskAdapter() }
    /**
     * Multiplies daily video rewards while the promotion runs. It stays 1.0 unless
     * rewardIncreaseProportion parses, and it falls back to 1.0 when parsing fails.
     */
    private var rewardMultiplier = 1.0

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleWithColor(getString(R.string.earn_beans_center), R.color.black_000000)
            backBtn?.setOnClickListener { finish() }
        }
    }


    /**
     * Used by startCountDownOrPost. The callback type from RealNameUtils decides the outcome: 1
     * opens page b, 2 shows an in-progress toast, and any other value does nothing.
     */
    private fun showRealNameAuth(b: String?) {
        RealNameUtils.clickRealName(this) { type ->
            when (type) {
                1 -> {
                    PageJumpUtil.openPage(this, b, null)
                }

                2 -> {
                    ToastUtils.show(this, "您提交的实名在认证中，完成实名认证后方可进行发帖，需耐心等待认证结果！")
                }
            }
        }
    }

    /**
     * Runs whenever signResultLiveData emits. It returns early on a destroyed activity so no
     * dialog is attached to a dead window. It refreshes task data before showing the dialog and
     * user beans after it. Both the sign-video and task-video states show the same plain
     * "+taskCount" dialog. The NONE state, reached from the watch button or from the
     * keep-making-beans button, shows the icon dialog, whose positive button can start another ad
     * through onKeepMakingBeans.
     */
    fun showClaimResultDialog() {
        if (ActivityUtils.isDestroyed(this)) return
        viewModel?.getEarnBeansInfo()
        if (rewardState == REWARD_STATE_SIGN_VIDEO) {
            val builder = HintDialog.Builder(this)
            builder.title = getString(R.string.additional_claim_is_successful)
            builder.cancelable = true
            builder.message = "+${viewModel?.taskCount}"
            builder.showButtons = true
            builder.addButton(getString(R.string.str_i_konw)) { dialog, _ -> dialog.dismiss() }.create().show()
        } else if (rewardState != REWARD_STATE_NONE) {
            val b = HintDialog.Builder(this)
            b.title = getString(R.string.additional_claim_is_successful)
            b.cancelable = true
            b.message = "+${viewModel?.taskCount}"
            b.showButtons = true
            b.addButton(getString(R.string.str_i_konw)) { dialog, _ -> dialog.dismiss() }.create().show()
        } else {
            val claim = HintDialog.Builder(this)
            claim.iconRes = R.drawable.ic_reward_bean
            claim.showIcon = true
            claim.title = getString(R.string.congratulations)
            claim.cancelable = true
            claim.contentText = "+${viewModel?.taskCount}"
            claim.showContent = true
            claim.addNegativeButton(getString(R.string.stop_playing)) { dialog, _ -> dialog.dismiss() }
                .addPositiveButton(getString(R.string.keep_making_beans)) { dialog, which -> onKeepMakingBeans(this, dialog, which) }
                .create().show()
        }
        viewModel?.getSyvimexPeas()
    }

    /**
     * The guard makes the first countdown win. A second promotion update while a timer exists does
     * not restart it with the new duration.
     */
    private fun startCountDown(countdown: Long) {
        if (countDownTimer != null) return
        countDownTimer = EarnBeansCountDownTimer(countdown, this)
        countDownTimer?.start()
    }

    /**
     * A null result is ignored. A non-empty idCardAuthData is sent to the view model together with
     * the same bizSeq used for the request; bindResultLiveData then marks the user as real-name
     * verified and reloads. The single result code checked here shows a toast and opens the fixed
     * guide page through a browser chooser, but only if some activity can handle the intent. Every
     * other outcome shows a failure toast.
     */
    private fun onIdCardAuthResult(bizSeq: String, result: Result?) {
        if (result == null) return
        val resultCode = result.resultCode
        val idCardAuthData = result.resultData.idCardAuthData
        if (!TextUtils.isEmpty(idCardAuthData)) {
            viewModel?.countryIdentityBind(bizSeq, idCardAuthData)
        } else if (resultCode == "C0412002") {
            ToastUtils.showShort("请先安装国家网络身份认证APP")
            val intent = Intent().apply {
                this.action = Intent.ACTION_VIEW
                this.data = Uri.parse("https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html")
            }
            if (intent.resolveActivity(packageManager) != null) {
                intent.resolveActivity(packageManager)
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.showShort("链接错误或无浏览器")
            }
        } else {
            ToastUtils.showShort("授权失败~")
        }
    }

    /**
     * On a null or empty list, the section is hidden and the adapter keeps whatever data it had
     * before.
     */
    fun showAccumulateTasks(taskAccumulateList: MutableList<TaskDailyListInfo>?) {
        binding?.let {
            if (!taskAccumulateList.isNullOrEmpty()) {
                it.linearComment.visibility = View.VISIBLE
                commentAdapter().setNewInstance(taskAccumulateList)
            } else {
                it.linearComment.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showDailyTasks(taskDailyList: MutableList<TaskDailyListInfo>?) {
        // Nothing is updated if the view model or its observable is null.
        viewModel?.observable?.let { observable ->
            observable.ruleVisible = (taskDailyList != null && taskDailyList.size > 0)
            if (taskDailyList != null && taskDailyList.size > 0) {
                for (info in taskDailyList) {
                    if (TextUtils.equals("task_watch_video", info.code)) {
                        observable.taskListVisible = true
                        completeTimes = info.completeTimes
                        totalTimes = info.times
                        observable.progressText = (
                            TextFormatter.fromHtml(
                                resources.getString(
                                    R.string.task_today,
                                    info.completeTimes.toString(),
                                    info.times.toString()
                                )
                            )
                        )
                        taskAmount = info.taskReward?.amount ?: 0
                        observable.rewardText = "+$taskAmount/次"
                        taskId = info.taskId
                    }
                }
                // For these two channels, share-app tasks are dropped from the list before it is
                // displayed.
                if (TextUtils.equals("myapp", ChannelUtils.getChannel(this)) ||
                    TextUtils.equals("bmmyapp", ChannelUtils.getChannel(this))
                ) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that calling remove inside a for-each loop would throw.
                    val shareIterator = taskDailyList.iterator()
                    while (shareIterator.hasNext()) {
                        if ("task_share_app" == shareIterator.next().code) {
                            shareIterator.remove()
                        }
                    }
                }
                // The video task has already been moved into the header, so it is removed here to
                // avoid showing it twice.
                val videoIterator = taskDailyList.iterator()
                while (videoIterator.hasNext()) {
                    if ("task_watch_video" == videoIterator.next().code) {
                        videoIterator.remove()
                    }
                }
                dateTaskAdapter.setNewInstance(taskDailyList)
            }
        }
    }

    fun showNoviceTasks(taskNoviceList: List<TaskNewUserListInfo>?) {
        binding?.let {
            if (!taskNoviceList.isNullOrEmpty()) {
                it.linearNovice.visibility = View.VISIBLE
                // Builds "code,amount#" for each task and stores it under task_userInfo without
                // the final '#'. For example, tasks a (5) and b (no reward) give "a,5#b,0#", which
                // is stored as "a,5#b,0".
                val builder = StringBuilder()
                for (info in taskNoviceList) {
                    builder.append(info.code)
                    builder.append(",")
                    builder.append(info.taskReward?.amount ?: 0)
                    builder.append("#")
                }
                val taskInfo = builder.toString()
                if (!TextUtils.isEmpty(taskInfo) && taskInfo.length > 2) {
                    // 去掉末尾的分隔符
                    val userInfo = taskInfo.substring(0, taskInfo.length - 1)
                    PreferenceStore.getInstance(this).putString("task_userInfo", userInfo)
                }
                noviceTaskAdapter.setNewInstance(taskNoviceList.toMutableList())
            } else {
                it.linearNovice.visibility = View.GONE
            }
        }
    }

    /**
     * Points collarId at this task so the later claim goes to it. applyRewardRule then sets
     * taskCount and picks which dialog to show: "+extra" for the add rule or "x times" for the
     * multiply rule. The positive button marks the task-video state and starts the ad. For any
     * other rule value, no dialog appears and taskCount is left unchanged.
     */
    fun startVideoReward(taskRefIncentiveVideo: TaskRefIncentiveVideo, amount: Int, taskId: Int) {
        val builder = HintDialog.Builder(this)
        viewModel?.collarId = taskId
        applyRewardRule(taskRefIncentiveVideo, amount, { extra ->
            builder.title = getString(R.string.congratulations)
            builder.cancelable = true
            builder.message = "+$amount"
            builder.showButtons = true
            builder.addNegativeButton(getString(R.string.str_i_konw)) { dialog, _ -> dialog.dismiss() }
                .addPositiveButton("+$extra") { dialog, _ ->
                    rewardState = REWARD_STATE_TASK_VIDEO
                    showRewardAd(dialog)
                }.create().show()
        }, { times ->
            builder.title = getString(R.string.congratulations)
            builder.cancelable = true
            builder.message = "+$amount"
            builder.showButtons = true
            builder.addNegativeButton(getString(R.string.str_i_konw)) { dialog, _ -> dialog.dismiss() }
                .addPositiveButton("x$times") { dialog, _ ->
                    rewardState = REWARD_STATE_TASK_VIDEO
                    showRewardAd(dialog)
                }.create().show()
        })
    }

    /**
     * The three status buttons are registered in initView. Each branch drops the click when
     * checkNotLogin reports true, then resolves the item from its own adapter by position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.task_center_status -> {
                if (SystemUserCache.checkNotLogin()) return
                onDailyListStatusClick(dateTaskAdapter.getItem(position), view)
            }

            R.id.task_center_novice_status -> {
                if (SystemUserCache.checkNotLogin()) return
                onNoviceStatusClick(noviceTaskAdapter.getItem(position), view, R.id.task_center_novice_status)
            }

            R.id.task_center_comment_status -> {
                if (SystemUserCache.checkNotLogin()) return
                onCommentStatusClick(commentAdapter().getItem(position), view)
            }
        }
    }

    /**
     * Date nodes are rendered only when dateNodeList is present. showSignPoints writes
     * viewModel.signedToday, and the prompt condition reads it right after, so this order matters.
     * If dateNodeList is null, signedToday keeps its previous value. The automatic prompt needs:
     * not signed today, not yet shown on this screen, and autoSign off. Dismissing the prompt by
     * any means calls reportAndSign.
     */
    fun showSignInfo(taskSign: TaskSignInfo?) {
        if (taskSign == null) return
        taskSign.dateNodeList?.let {
            showSignDates(it)
            showSignPoints(taskSign.taskStatus, it)
        }
        viewModel?.observable?.streakText =
            getString(R.string.continuous_sign, taskSign.continueSignDay.toString())
        if (viewModel?.signedToday == false && !signDialogShown && viewModel?.autoSign == false) {
            signDialog = UserSignDialog(this)
                .bindSubtitle(viewModel?.observable?.streakText)
                .bindSignInStatus(
                    0,
                    viewModel?.observable?.hintText?.replace("+", "") ?: "0",
                    viewModel?.userCardLiveData?.value?.receiveStatus ?: 0
                )
                .bindDateNodes(taskSign.dateNodeList)
                .bindCard(viewModel?.userCardLiveData?.value)
                .setOnDismissListener { viewModel?.reportAndSign() }
                .apply { show() }
            signDialogShown = true
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSignPoints(taskStatus: Int, dateNodeList: List<DateNodeListInfo>) {
        val size = dateNodeList.size
        binding?.taskCenterHead?.linearReward?.let { container ->
            for (i in 0 until container.childCount) {
                if (i < size) {
                    dateNodeList[i].setSpringSkinOpen(doubleRewardOpen, doubleState, rewardMultiplier)
                    binding?.taskCenterHead?.let { head ->
                        when (i) {
                            0 -> head.tvPointNumOne.text = "+${dateNodeList[0].point}"
                            1 -> {
                                if (taskStatus == 1) {
                                    viewModel?.signedToday = true
                                    head.contentView.visibility = View.VISIBLE
                                    head.hintInput.visibility = View.GONE
                                    head.signButton.visibility = View.VISIBLE
                                    head.linearSignBg.visibility = View.GONE
                                    head.signButton.text = getString(R.string.str_already_signed)
                                } else {
                                    viewModel?.signedToday = false
                                    head.contentView.visibility = View.GONE
                                    head.hintInput.visibility = View.VISIBLE
                                    head.signButton.visibility = View.GONE
                                    head.linearSignBg.visibility = View.VISIBLE
                                    head.signButton.text = getString(R.string.sign_immediately)
                                }
                                head.hintInput.text = "+${dateNodeList[1].point}"
                            }

                            2 -> head.actionInput.text = "+${dateNodeList[2].point}"
                            3 -> head.tvPointNumFour.text = "+${dateNodeList[3].point}"
                            4 -> head.tvPointNumFive.text = "+${dateNodeList[4].point}"
                            5 -> head.tvPointNumSix.text = "+${dateNodeList[5].point}"
                            6 -> head.tvPointNumSevern.text = "+${dateNodeList[6].point}"
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 1 is always labelled as today instead of a formatted date. Children that are not
     * TextViews are skipped by the safe cast, and positions with no matching node keep their old
     * text.
     */
    fun showSignDates(dateNodeList: List<DateNodeListInfo>) {
        val size = dateNodeList.size
        binding?.taskCenterHead?.linearTvDate?.let { container ->
            for (i in 0 until container.childCount) {
                val view = container.getChildAt(i) as? TextView
                if (i < size) {
                    if (i == 1) {
                        view?.text = "今日"
                    } else {
                        view?.text = DateFormatUtils.formatDate(dateNodeList[i].date)
                    }
                }
            }
        }
    }

    /**
     * Adds package name, signature (empty if null), ad space "3", the ad controller's advertiser
     * (empty if there is no controller) and the display status to the shared public params.
     * loadRewardAd passes "SUCCESS" or "FAIL" as the status.
     */
    fun advReport(displayStatus: String) {
        val map = PublicParamsUtils.getPublicParams(this)
        map["packageName"] = AppUtils.getPackageName(this)
        val sign = AppUtils.getSignature(this)
        map["packageSign"] = sign ?: ""
        map["advertisingSpace"] = "3"
        map["advertiser"] = rewardAd?.getAdvertiser() ?: ""
        map["advDisplayStatus"] = displayStatus
        viewModel?.advReport(map)
    }

    /**
     * Sets the view model's taskCount from the rule: "add" gives amount + base, and "multiply"
     * gives amount × base. For example, with amount 10 and base 3, "add" gives 13 and a "+3"
     * button, while "multiply" gives 30 and an "x3" button. Each callback receives the base. Any
     * other rule does nothing. loadRewardAd calls this without callbacks, only to set taskCount.
     */
    fun applyRewardRule(
        taskRefIncentiveVideo: TaskRefIncentiveVideo,
        amount: Int,
        onAdd: ((Int) -> Unit)? = null,
        onMultiply: ((Int) -> Unit)? = null,
    ) {
        if (TextUtils.equals("add", taskRefIncentiveVideo.videoRewardRule)) {
            val number = taskRefIncentiveVideo.ruleCardinalNumber.toInt()
            viewModel?.taskCount = amount + number
            onAdd?.invoke(number)
        } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.videoRewardRule)) {
            val number = taskRefIncentiveVideo.ruleCardinalNumber.toInt()
            onMultiply?.invoke(number)
            viewModel?.taskCount = amount * number
        }
    }

    override fun getClassName(): String {
        return getString(R.string.earn_beans_center)
    }

    /**
     * Binds the observable and this activity as handler, so layout clicks reach onClick. If
     * viewModel is still null here, null is passed for both the model and the observable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_earn_beans_center, viewModel)
        config.addBindingParam(BR.observable, viewModel?.observable)
        config.addBindingParam(BR.handler, this)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_earn_beans_center
    }

    /**
     * autoSign is read from the launching intent before initData so the view model sees it. The
     * child click ids are registered before the adapters are attached. The load service starts in
     * the loading state and stays there until the earn-beans observer shows success or an error.
     */
    override fun initView() {
        rewardAd = AdManager.rewardVideoAd
        viewModel?.autoSign = intent?.getBooleanExtra("autoCheckIn", false) == true
        viewModel?.initData()
        initActionBar()

        // 点击事件
        commentAdapter().addChildClickViewIds(R.id.task_center_comment_status)
        dateTaskAdapter.addChildClickViewIds(R.id.task_center_status)
        noviceTaskAdapter.addChildClickViewIds(R.id.task_center_novice_status)
        setupDateRecycler()
        setupCommentRecycler()
        setupNoviceRecycler()
        loadRewardAd()
        loadService = LoadSir.getDefault().register(binding?.scrollView) { onRetryLoad(this, it) }
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel?.getAnniversaryInfo()
    }

    /**
     * Uses the counters copied in showDailyTasks. rewardState is set to NONE right after
     * showRewardAd returns, and the ad result arrives later, so the claim sees NONE. collarId and
     * taskCount keep whatever values the view model already holds.
     */
    private fun onKeepMakingBeans(activity: EarnBeansCenterActivity, di: DialogInterface, i1: Int) {
        di.dismiss()
        if (activity.completeTimes < activity.totalTimes) {
            activity.showRewardAd(null)
            activity.rewardState = REWARD_STATE_NONE
        } else ToastUtils.show(activity, activity.getString(R.string.the_opportunity_is_exhausted))
    }

    /**
     * Shows loading again and refetches; the outcome arrives through earnBeansInfoLiveData.
     */
    private fun onRetryLoad(this0: EarnBeansCenterActivity, view: View) {
        this0.loadService?.showCallback(LoadingCallback::class.java)
        this0.viewModel?.getEarnBeansInfo()
    }

    /**
     * taskStatus 0 claims the reward, either through a video when the task has videoReward 1 and a
     * reward, or directly through accumulateReceive. For any other status, the click only acts
     * when the button currently reads the to-finish string; in that case it logs the event and
     * opens jumpUrl. Any other label makes the click do nothing.
     */
    private fun onCommentStatusClick(
        item: TaskDailyListInfo,
        view: View,
    ) {
        if (item.taskStatus == 0) {
            val videoReward = item.taskRefIncentiveVideo
            if (videoReward != null && videoReward.videoReward == 1) {
                val reward = item.taskReward
                if (reward != null) {
                    startVideoReward(videoReward, reward.amount, item.taskId)
                }
            } else {
                viewModel?.accumulateReceive(item.taskId)
            }
        } else {
            val jumpUrl = item.jumpUrl
            val tvTaskStatus = view.findViewById<TextView>(R.id.task_center_comment_status)
            if (TextUtils.equals(
                    getString(R.string.to_finish),
                    tvTaskStatus.text.toString()
                )
            ) {
                Statistics.onEvent(
                    this,
                    "福利中心_去完成",
                    item.description ?: ""
                )

                PageJumpUtil.openPage(this, jumpUrl, null)
            }
        }
    }

    /**
     * Same flow as the comment list, except that direct claims use receivePoint and a jumpUrl
     * containing "identity.authentication" starts the identity SDK flow instead of opening a page.
     */
    private fun onNoviceStatusClick(
        item: TaskNewUserListInfo,
        view: View,
        id: Int,
    ) {
        if (item.taskStatus == 0) {
            val videoReward = item.taskRefIncentiveVideo
            if (videoReward != null && videoReward.videoReward == 1) {
                val reward = item.taskReward
                if (reward != null) {
                    startVideoReward(videoReward, reward.amount, item.taskId)
                }
            } else {
                viewModel?.receivePoint(item.taskId)
            }
        } else {
            val jumpUrl = item.jumpUrl
            val tvTaskStatus = view.findViewById<TextView>(id)
            if (TextUtils.equals(
                    getString(R.string.to_finish),
                    tvTaskStatus.text.toString()
                )
            ) {
                Statistics.onEvent(
                    this,
                    "福利中心_去完成",
                    item.description ?: ""
                )

                when {
                    jumpUrl?.contains("identity.authentication") == true -> {
                        //点击了前往实名认证的任务
                        startIdentityAuth()
                    }

                    else -> PageJumpUtil.openPage(this, jumpUrl, null)
                }
            }
        }
    }

    /**
     * Chooses by unclaimedTimes rather than taskStatus. During the promotion, items with
     * doubleState 1 get a scaled amount, truncated by toInt: for example, 10 × 1.25 = 12.5 becomes
     * 12. In the to-finish branch, game tasks open with a category title, release_post goes
     * through the posting checks, and any code containing "sign" posts false to signedLiveData.
     * The observer turns that false into the unsigned state of the sign dialog.
     */
    private fun onDailyListStatusClick(
        item: TaskDailyListInfo,
        view: View,
    ) {
        val videoReward = item.taskRefIncentiveVideo
        if (item.unclaimedTimes > 0) {
            //有未领取的奖励
            if (videoReward != null && videoReward.videoReward == 1) {
                val reward = item.taskReward
                if (reward != null) {
                    var amount = reward.amount
                    if (doubleRewardOpen && item.doubleState == 1) {
                        amount = (amount.toDouble() * rewardMultiplier).toInt()
                    }
                    startVideoReward(videoReward, amount, item.taskId)
                }
            } else {
                viewModel?.receivePoint(item.taskId)
            }
        } else {
            val jumpUrl = item.jumpUrl
            val tvTaskStatus = view.findViewById<TextView>(R.id.task_center_status)
            if (TextUtils.equals(getString(R.string.to_finish), tvTaskStatus.text.toString())) {
                Statistics.onEvent(
                    this,
                    "福利中心_去完成",
                    item.description ?: ""
                )

                when (item.code) {
                    "task_experience_app", "task_daily_login_game" -> {
                        val bundle = Bundle()
                        bundle.putString("title", "游戏分类")
                        PageJumpUtil.openPage(this, jumpUrl, bundle)
                    }

                    "release_post" -> {
                        startCountDownOrPost(jumpUrl)
                    }

                    else -> {
                        if (item.code?.contains("sign") == true) {
                            viewModel?.signedLiveData?.postValue(false)
                        } else {
                            PageJumpUtil.openPage(this, jumpUrl, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * task_sign_immediately reuses the same path, posting false. Before the ad, the watch button
     * checks login, the sandbox_environment preference flag and the remaining plays. It then
     * points collarId and taskCount at the daily video task so that the claim after the ad uses
     * them.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.linear_sign_immediately -> {
                viewModel?.reportAndSign()
            }

            R.id.task_sign_immediately -> viewModel?.signedLiveData?.postValue(false)
            R.id.linear_details_bean -> {
                ActivityLauncher.start("com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity", this)
            }


            R.id.rl_spring_festival_activities -> {
                if (doubleRewardOpen || activityActive) PageJumpUtil.openPage(
                    this, activityJumpUrl, null
                )
            }


            R.id.tv_watch_immediately -> {
                if (SystemUserCache.checkNotLogin()) return
                if (SharedPrefsHelper.getBoolean("sandbox_environment")) {
                    ToastUtils.showShort("设备异常，请更换设备")
                    return
                }
                if (completeTimes < totalTimes) {
                    rewardState = REWARD_STATE_NONE
                    viewModel?.collarId = taskId
                    viewModel?.taskCount = taskAmount
                    showRewardAd(null)
                } else {
                    ToastUtils.show(this, "今日机会已用完，请明日再来吧~")
                }
            }

            R.id.task_exchange_mall -> {
                Statistics.onEvent(
                    this, "福利中心_去完成", "兑换商城"
                )
                val bundle = Bundle()
                bundle.putString(
                    "title", resources.getString(R.string.syvimex_mall)
                )
                // An empty mallPath falls back to the default mall URL; otherwise mallPath is
                // appended to the mall host.
                if (TextUtils.isEmpty(AppConstants.mallPath)) {
                    bundle.putString("url", AppConstants.DEFAULT_MALL_URL)
                } else {
                    bundle.putString("url", AppConstants.MALL_HOST + AppConstants.mallPath)
                }
                ActivityLauncher.startWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    this
                )
            }
        }
    }

    override fun loadData() {
        // bannerJumpUrl is filled in later by the bmdCenterLiveData observer; it stays null until
        // that data arrives.
        binding?.tvEvaluateBenefits?.setThrottledClickListener { PageJumpUtil.openPage(this, bannerJumpUrl, null) }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(EarnBeansCenterViewModel::class.java)
    }

    override fun observe() {
        // Every sign or claim result shows the claim dialog, which in turn refreshes the task
        // data.
        viewModel?.signResultLiveData?.observe(this) { showClaimResultDialog() }
        // true shows the dialog in state 1, with a video option whose listener switches to the
        // sign-video state and starts the ad. false shows state 2 with no video listener. In both
        // cases the extra reward comes from actionText with its '+' removed.
        viewModel?.signedLiveData?.observe(this) {
            val extraReward = viewModel?.observable?.actionText?.replace("+", "") ?: "0"
            if (it!!) {
                signDialog = UserSignDialog(this)
                    .bindSubtitle(viewModel?.observable?.streakText)
                    .bindSignInStatus(1, extraReward, viewModel?.userCardLiveData?.value?.receiveStatus ?: 0)
                    .bindTitleAndPoints(
                        viewModel?.observable?.hintText,
                        TextFormatter.parseInt(viewModel?.userCardLiveData?.value?.amountStr, 0),
                        viewModel?.userCardLiveData?.value?.receiveStatus ?: 0
                    )
                    .bindVideoReward(viewModel?.taskSign?.taskRefIncentiveVideo)
                    .setListener { dialog ->
                        rewardState = REWARD_STATE_SIGN_VIDEO
                        showRewardAd(dialog)
                    }
                    .apply { show() }
            } else {
                signDialog = UserSignDialog(this)
                    .bindSubtitle(viewModel?.observable?.streakText)
                    .bindSignInStatus(2, extraReward, viewModel?.userCardLiveData?.value?.receiveStatus ?: 0)
                    .bindTitleAndPoints(
                        viewModel?.observable?.hintText,
                        TextFormatter.parseInt(viewModel?.userCardLiveData?.value?.amountStr, 0),
                        viewModel?.userCardLiveData?.value?.receiveStatus ?: 0
                    )
                    .apply { show() }
            }
        }
        // A non-null result reveals the content and fills the sign header first, then the novice,
        // accumulated and daily sections. A null result picks the no-network or error page based
        // on current connectivity.
        viewModel?.earnBeansInfoLiveData?.observe(this) {
            if (it != null) {
                loadService?.showSuccess()
                doubleState = it.taskSign?.doubleState ?: 0
                if (!TextUtils.isEmpty(signActivityLabel) && doubleState == 1) {
                    binding?.taskCenterHead?.ivSpringActivity?.visibility = View.VISIBLE
                }
                showSignInfo(it.taskSign)
                showNoviceTasks(it.taskNewUserList)
                showAccumulateTasks(it.taskAccumulateList)
                showDailyTasks(it.taskDailyList?.toMutableList())
            } else {
                if (!AppConfigHolder.isNetworkConnected()) loadService?.showCallback(NoNetworkCallback::class.java)
                else loadService?.showCallback(ErrorCallback2::class.java)
            }
        }
        // Times are compared against server time, and each missing value parses as 0. For example,
        // start 1000, end 5000 and now 3000 give beforeActivity -2000, so the promotion is running
        // and the countdown is 2000 ms. If start is still ahead, only the pre-start banner is
        // shown; once end has passed, the banner is hidden. Any payload whose "ongoing" is not
        // "true" changes nothing. Sign points drawn before this observer runs keep the old flags
        // until the next reload.
        viewModel?.taskRewardLiveData?.observe(this) {
            if (it != null) {
                if (it["ongoing"] == "true") {
                    val end = TextFormatter.parseLong(it["activityEndTime"], 0L)
                    val start = TextFormatter.parseLong(it["activityStartTime"], 0L)
                    val now = viewModel?.serverTimeMillis ?: 0L
                    val beforeActivity = start - now
                    if (beforeActivity > 0) {
                        // 显示活动开始
                        activityActive = true
                        val countdown = TextFormatter.parseLong(it["activityStartTime"], 0L) - now
                        val h = TextFormatter.parseFloatOrDefault(it["beforeActivityBannerHeight"], 0f)
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(this, h))
                        binding?.taskCenterHead?.tvActivityTitle?.text = "活动开始倒计时："
                        binding?.taskCenterHead?.taskListButton?.layoutParams = params
                        ImageLoader2.loadImage(
                            this, it["beforeActivityBannerUrl"], binding?.taskCenterHead?.ivAnniversaryFestival
                        )
                        startCountDown(countdown)
                        if (!TextUtils.isEmpty(it["beforeActivityBannerUrl"])) {
                            binding?.taskCenterHead?.taskListButton?.visibility = View.VISIBLE
                        }

                    } else {
                        val countdown = end - now
                        // 显示活动结束
                        if (countdown > 0) {
                            doubleRewardOpen = true
                            rewardMultiplier = TextFormatter.parseDouble(it["rewardIncreaseProportion"], 1.0)
                            val h = TextFormatter.parseFloatOrDefault(it["activityBannerHeight"], 0f)
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(this, h))
                            binding?.taskCenterHead?.tvActivityTitle?.text = "活动结束倒计时："
                            binding?.taskCenterHead?.taskListButton?.layoutParams = params
                            ImageLoader2.loadImage(this, it["activityBannerUrl"], binding?.taskCenterHead?.ivAnniversaryFestival)
                            startCountDown(countdown)
                            signActivityLabel = it["signActivityLable"]
                            if (!TextUtils.isEmpty(it["signActivityLable"]) && doubleState == 1) {
                                binding?.taskCenterHead?.ivSpringActivity?.visibility = View.VISIBLE
                            }
                            dateTaskAdapter.updateActivityInfo(
                                true,
                                it["taskActivityLable"],
                                it["activityTheme"],
                                it["rewardIncreaseProportion"],
                            )
                            if (!TextUtils.isEmpty(it["activityBannerUrl"])) binding?.taskCenterHead?.taskListButton?.visibility =
                                View.VISIBLE
                        } else {
                            binding?.taskCenterHead?.taskListButton?.visibility = View.GONE
                        }
                    }
                    activityJumpUrl = it["activityJumpUrl"]

                    ImageLoader2.loadImage(
                        this, it["signActivityLable"], binding?.taskCenterHead?.ivSpringActivity
                    )
                }
            } else binding?.taskCenterHead?.taskListButton?.visibility = View.GONE
        }
        // The banner and its icon are visible only when both times are present and start <= server
        // now < end; otherwise both are hidden.
        viewModel?.bmdCenterLiveData?.observe(this) {
            if (it != null) {
                if (!TextUtils.isEmpty(it["startTime"]) && !TextUtils.isEmpty(it["endTime"])) {
                    bannerJumpUrl = it["jumpUrl"]
                    val startTime = DateUtils.parseDateTime(it["startTime"]).time
                    val endTime = DateUtils.parseDateTime(it["endTime"]).time
                    val now = viewModel?.serverTimeMillis ?: 0L
                    if (startTime <= now && now < endTime) {
                        binding?.tvEvaluateBenefits?.visibility = View.VISIBLE
                        binding?.ivMoreActivity?.visibility = View.VISIBLE
                    } else {
                        binding?.tvEvaluateBenefits?.visibility = View.GONE
                        binding?.ivMoreActivity?.visibility = View.GONE
                    }
                } else {
                    binding?.tvEvaluateBenefits?.visibility = View.GONE
                    binding?.ivMoreActivity?.visibility = View.GONE
                }
            } else {
                binding?.tvEvaluateBenefits?.visibility = View.GONE
                binding?.ivMoreActivity?.visibility = View.GONE
            }
        }
        // A successful identity bind marks the user as real-name verified and reloads the task
        // data, so the affected task statuses refresh.
        viewModel?.bindResultLiveData?.observe(this) {
            SystemUserCache.setRealNameAuth(1)
            viewModel?.getEarnBeansInfo()
        }
    }

    override fun onDestroy() {
        // The ad and the dialog are released before super.onDestroy; the timer is cancelled
        // afterwards and cleared so no later tick can run.
        rewardAd?.destroy()
        signDialog?.dismiss()
        super.onDestroy()
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
    }

    /**
     * Task data is reloaded on every resume but the one that returns from a reward ad shown from
     * this screen: showRewardAd sets adPlayed, that reload is skipped (the claim result path
     * triggers it instead) and adPlayed is cleared. User beans are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!adPlayed) {
            viewModel?.getEarnBeansInfo()
        }
        adPlayed = false
        viewModel?.getSyvimexPeas()
    }

    companion object {

        // 默认，初始化时状态
        private const val REWARD_STATE_NONE = 0

        // 任务看视频领取额外奖励
        private const val REWARD_STATE_TASK_VIDEO = 1

        // 签到看视频领取额外奖励
        private const val REWARD_STATE_SIGN_VIDEO = 2
    }

    /**
     * Forces the lazy adapter; the first call creates it.
     */
    fun commentAdapter(): CommentTaskAdapter {
        return commentAdapter

    }

    fun startIdentityAuth() {
        // The sequence is 19 random characters followed by the current millis. The same value goes
        // into WParams and onIdCardAuthResult, so the bind request carries the sequence used for
        // authorization.
        val seq = TextFormatter.randomString(19) + System.currentTimeMillis()
        val wParams = WParams("YOUR_APP_ID", "0001", seq, 0)
        WAuthService(this, wParams).getAuthResult { result ->
            onIdCardAuthResult(seq, result)
        }
    }

    /**
     * All three lists sit inside the scroll view with nested scrolling turned off, so the outer
     * scroll view handles scrolling. Each list's adapter reports child clicks to onItemChildClick.
     */
    fun setupDateRecycler() {
        val dateLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.recyclerDate?.apply {
            layoutManager = dateLayoutManager
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = dateTaskAdapter
        }
        dateTaskAdapter.setOnItemChildClickListener(this)
    }

    fun setupCommentRecycler() {
        val commentLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.recyclerComment?.apply {
            layoutManager = commentLayoutManager
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = commentAdapter()
        }
        commentAdapter().setOnItemChildClickListener(this)
    }

    fun setupNoviceRecycler() {
        val noviceLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.recyclerNovice?.apply {
            layoutManager = noviceLayoutManager
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = noviceTaskAdapter
        }
        noviceTaskAdapter.setOnItemChildClickListener(this)
    }

    /**
     * A valid ad is shown immediately: the passed dialog is dismissed, adPlayed is set and the
     * progress dialog is hidden. Otherwise a progress dialog appears and the ad starts loading.
     * The load listener from loadRewardAd then shows the ad, but that path neither sets adPlayed
     * nor dismisses the passed dialog. With no ad controller, nothing happens.
     */
    fun showRewardAd(dialog: DialogInterface? = null) {
        rewardAd?.let { ad ->
            if (ad.isValid()) {
                dialog?.dismiss()
                ad.show()
                adPlayed = true
                dismissProgressDialog()
            } else {
                showProgressDialog(getString(R.string.video_loading_please_watch_later))
                ad.load()
            }
        }
    }

    /**
     * Registers three callbacks: loaded, reward result and failure. A reward is claimed only when
     * the user earned it and the screen is not finishing. In the sign-video state, taskCount is
     * first recomputed from the parsed hintText, which defaults to -1. For example, hint 5 with
     * the add rule and base 2 gives 7. "SUCCESS" is reported whenever the result callback fires,
     * rewarded or not.
     */
    fun loadRewardAd() {
        rewardAd?.setListener(
            this, {
                dismissProgressDialog()
                val ad = rewardAd
                if (ad != null && ad.isValid()) {
                    rewardAd?.show()
                }
            }, { rewarded ->
                if (rewarded && !isFinishing) {
                    if (rewardState == REWARD_STATE_SIGN_VIDEO) {
                        viewModel?.let { model ->
                            val taskRefIncentiveVideo = model.taskSign?.taskRefIncentiveVideo
                            if (taskRefIncentiveVideo != null) {
                                applyRewardRule(
                                    taskRefIncentiveVideo,
                                    TextFormatter.parseInt(model.observable.hintText, -1)
                                )
                                model.collarReceipt()
                            }
                        }

                    } else {
                        viewModel?.collarReceipt()
                    }
                }
                advReport("SUCCESS")
            }, {
                dismissProgressDialog()
                advReport("FAIL")
            })

    }

    /**
     * Does nothing for an empty URL or a user who is not logged in. Post check type 1 verifies the
     * phone and then opens the page; 2 runs the real-name check; 3 verifies the phone and then
     * runs the real-name check. Any other type does nothing.
     */
    fun startCountDownOrPost(b: String?) {
        if (TextUtils.isEmpty(b)) return
        if (SystemUserCache.checkNotLogin()) return
        when (TextFormatter.getPostCheckType()) {
            1 -> {
                val string = getString(R.string.post_verify_phone)
                RealNameUtils.checkPhone(this, string) {
                    PageJumpUtil.openPage(this, b, null)
                }
            }

            2 -> {
                showRealNameAuth(b)
            }

            3 -> {
                val string = getString(R.string.post_verify_phone)
                RealNameUtils.checkPhone(this, string) {
                    showRealNameAuth(b)
                }
            }
        }
    }

}
