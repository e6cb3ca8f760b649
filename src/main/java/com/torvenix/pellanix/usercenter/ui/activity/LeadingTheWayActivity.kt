/*
 * Shows the achievement screen, which has a list of monthly tasks and a list of accumulated tasks,
 * both filled from LiveData on LeadingTheWayVM. Tapping a row either opens a page or submits a
 * claim. The claim's row index is saved, so the claim result updates that same row and may open a
 * reward dialog. A switch map from the view model can start a timed double-reward event. The event
 * changes the header image, starts a countdown and sets isDoubleAchievement and rateValue. The
 * claim observer reads those two fields. resetHeader undoes the event. Scrolling fades the title
 * bar in over the height of the header image.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.GradationScrollView
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.AccumulatedAchievementAdapter
import com.torvenix.pellanix.usercenter.adapter.MonthlyAchievementAdapter
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.databinding.ActivityLeadingTheWayBinding
import com.torvenix.pellanix.usercenter.vm.LeadingTheWayVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common2.StatusBarUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.constants.AppConstants
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import com.torvenix.pellanix.sandbox.BR
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import listener.CriticalHitClickListener
import listener.SpringHitClickListener
import app.handler.ClickHandler
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import usercenter.dialog.AchievementDialog
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 引领之路界面
 */
class LeadingTheWayActivity : BmBaseActivity<ActivityLeadingTheWayBinding>() ,OnRefreshListener,
    OnItemChildClickListener ,GradationScrollView.OnScrollViewListener,ClickHandler{

    /**
     * LoadSir wrapper around the scroll view. It shows loading, error or no-network pages until
     * the leadingTheWay observer shows the content. Its retry callback runs reloadData.
     */
    private var loadService: LoadService<*>? = null

    /**
     * Set in initViewModel and nullable, so every use goes through a safe call and does nothing
     * while it is null.
     */
    private var leadingTheWayVM: LeadingTheWayVM? = null

    private var allPrivilegeViewModel: VipAllPrivilegeViewModel? = null

    private val monthlyAdapter: MonthlyAchievementAdapter = MonthlyAchievementAdapter()

    private val accumulatedAdapter: AccumulatedAchievementAdapter = AccumulatedAchievementAdapter()

    /**
     * Updated by every row tap and child tap in both lists. The claim observers use the two claim
     * positions below instead.
     */
    private var clickedPosition = 0

    // 月度任务领取请求对应的行
    private var monthlyClaimPosition = 0

    // 累计任务领取请求对应的行
    private var accumulatedClaimPosition = 0

    /**
     * Height of the header background image, read in initView. It is the scroll distance over
     * which the title bar goes from transparent to opaque, and it is 0 until it is read.
     */
    private var headerHeight = 0

    // 是否开启双倍活动中
    private var isDoubleAchievement = false

    /**
     * Link from the switch map. The header tap opens it only while isJumpAuthority is true.
     */
    private var jumpUrl: String? = null
    /**
     * Reward multiplier string from the switch map's "multiple" entry. It is kept only while the
     * double event is running.
     */
    private var rateValue: String? = null
    private var isJumpAuthority = false  // 是否允许点击跳转的限制

    /**
     * Created at most once by startCountDown. onDestroy cancels it and nulls it, and resetHeader
     * nulls it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int { return R.layout.activity_leading_the_way }

    override fun getClassName(): String { return getString(R.string.bm_leading_the_way_page) }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Hands the layout the view model and this activity as its clickHandler. The click ids are
        // handled in onClick below.
        val config = DataBindingConfig(R.layout.activity_leading_the_way,  leadingTheWayVM)
        config.addBindingVariable(BR.viewModel, leadingTheWayVM)
        config.addBindingVariable(BR.clickHandler, this)
        return config
    }

    override fun initViewModel() {
        leadingTheWayVM = getActivityViewModel(LeadingTheWayVM::class.java)
        allPrivilegeViewModel = getActivityViewModel(VipAllPrivilegeViewModel::class.java)
    }

    /**
     * Empty. The first requests are made at the end of initView, and onResume makes more requests
     * each time the screen comes back.
     */
    override fun loadData() {}

    override fun initView() {
        // Makes the status bar transparent only above API 22. Older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.setStatusBarTransparent(this, 0, 0) //设置状态栏
        }

        binding?.refreshLayout?.J(false)
        binding?.refreshLayout?.i(this)

        initMonthlyAdapter()
        initAccumulatedAdapter()

        // The lambda is the retry callback. It shows loading again and then runs reloadData, so a
        // retry behaves like a pull-to-refresh.
        loadService = LoadSir.getDefault().register(binding?.scrollView) { loadService?.showCallback(LoadingCallback::class.java)
            reloadData()
        }
        // The screen starts in the loading state. It leaves that state only when the leadingTheWay
        // observer calls showSuccess.
        loadService?.showCallback(LoadingCallback::class.java)

        // No bounds-only flag is set, so the whole image is decoded just to fill options.outHeight
        // for headerHeight.
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(this.resources, R.drawable.achievement_head_bg, options)
        headerHeight = options.outHeight// 获取头部背景图的高度
        binding?.scrollView?.setScrollViewListener(this)
        // 获取特权列表
        allPrivilegeViewModel?.fetchAllPrivilege()
        leadingTheWayVM?.getAchievementActivity()
    }

    private fun initMonthlyAdapter() {
        // Taps on iv_doubt go to onItemChildClick and open the explanation dialog, not this row's
        // item click handler.
        monthlyAdapter.addChildClickViewIds(R.id.iv_doubt)
        binding?.rvMonthly?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(false)
            // Nested scrolling is turned off so that the list moves with the outer
            // GradationScrollView. That scroll view drives onScrolled.
            it.isNestedScrollingEnabled = false
            it.adapter = monthlyAdapter
        }

        monthlyAdapter.setOnItemChildClickListener(this)
        // 点击month项的处理逻辑
        monthlyAdapter.setOnItemClickListener { adapter, view, position ->
            clickedPosition = position
            val data = monthlyAdapter.getItem(position)
            // A taskStatus of 1 opens the task's page and 2 submits a claim. Any other status does
            // nothing here, but the daily_game_one_hour check below still runs.
            when (data.taskStatus) {
                1 -> {
                    var jumpUrl = data.jumpUrl
                    val bundle = Bundle()
                    // The title is put in the bundle only when a column name is given. Otherwise
                    // the page opens with an empty bundle.
                    if (!TextUtils.isEmpty(data.jumpColumnName)){
                        bundle.putString("title", data.jumpColumnName)
                    }
                    PageJumpUtil.openPage(this, jumpUrl, bundle)
                }

                2 -> {
                    val paramsMap = PublicParamsUtils.buildParams(this)
                    paramsMap["id"] = data.taskId
                    // The row is saved before the request. The monthlyAchievement observer then
                    // refreshes the claimed row, even if another row is tapped first.
                    monthlyClaimPosition = position
                    leadingTheWayVM?.monthlyTask(paramsMap)
                }
            }

            // On the first tap of the daily_game_one_hour row, whatever its status, a stored flag
            // is set and the row's new-achievement badge is hidden. If that row's holder is not
            // laid out, findViewHolderForAdapterPosition returns null and only the flag is saved.
            val code = data.code
            if (!TextUtils.isEmpty(code) && TextUtils.equals("daily_game_one_hour", code)) {
                val hasOneHour = SharedPrefsHelper.getCommonBoolean("daily_game_one_hour")
                if (!hasOneHour){
                    SharedPrefsHelper.putCommonBoolean("daily_game_one_hour", true)
                    val holder = binding?.rvMonthly?.findViewHolderForAdapterPosition(position)
                    if (holder is BaseViewHolder) holder.setGone(R.id.iv_new_achievement, true)
                }
            }
        }
    }

    private fun initAccumulatedAdapter() {
        accumulatedAdapter.addChildClickViewIds(R.id.tv_go_achievement_way)
        binding?.rvAccumulated?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
            it.adapter = accumulatedAdapter
        }

        accumulatedAdapter.setOnItemChildClickListener(this)
        // 点击accumulated项的处理逻辑
        accumulatedAdapter.setOnItemClickListener { adapter, view, position ->
            clickedPosition = position
            // Reads the row from the adapter's data list by position. The monthly handler uses
            // getItem instead.
            val data = adapter.data[position] as AccumulatedAchievementEntity
            // For status 1 the code picks the action. "total_sign" opens its page at once.
            // "total_recharge" shows a dialog with only an acknowledge button. Any other non-empty
            // code shows a dialog whose confirm button opens the page. An empty code does nothing.
            when (data.taskStatus) {
                1 -> {
                    val code = data.code
                    val android_url = data.jumpUrl
                    if (!TextUtils.isEmpty(code)){
                        if (TextUtils.equals("total_sign", code)){
                            PageJumpUtil.openPage(this, android_url, null)
                        }else if (TextUtils.equals("total_recharge", code)){//总充值
                            val title = getString(R.string.warm_prompt)
                            val content = data.introduction ?: ""
                            val defaultText = getString(R.string.task_reset_prompt)
                            val color = ContextCompat.getColor(this, R.color.color_FF9800)
                            val confirmText = getString(R.string.is_know)
                            DialogFactory.showTaskResetDialog(this, title, content,defaultText,color,confirmText,
                                createConfirmListener { dialog, which ->
                                    if (which == 3) {
                                        dialog?.dismiss()
                                    }
                                }
                            ).show()
                        } else {// 其他任务
                            val content = data.introduction ?: ""
                            val defaultText = getString(R.string.task_reset_prompt)
                            val color = ContextCompat.getColor(this, R.color.color_FF9800)
                            val cancelText = getString(R.string.is_know)
                            val confirmText = getString(R.string.go_to_participate)
                            DialogFactory.showGoDialog(this, content, defaultText, color,cancelText, confirmText,
                                createConfirmListener { dialog, which ->
                                    if (which == 3) {
                                        // 去参与的按钮点击事件
                                        PageJumpUtil.openPage(this, android_url, null)
                                    }
                                }
                            ).show()
                        }
                    }
                }

                2 -> {
                    val paramsMap = PublicParamsUtils.buildParams(this)
                    paramsMap["id"] = data.taskId
                    // Same rule as the monthly list: the accumulatedAchievement observer updates
                    // this row.
                    accumulatedClaimPosition = position
                    leadingTheWayVM?.accumulatedTask(paramsMap)
                }
            }
        }
    }

    override fun observe() {
        // showSuccess runs before the null check. If the entity is null, the error or no-network
        // page then covers the content, chosen by the current connection state.
        leadingTheWayVM?.leadingTheWay?.observe(this){ leadingTheWayEntity ->
            if (binding != null) {
                loadService?.showSuccess()
                if (leadingTheWayEntity == null) {
                    binding?.refreshLayout?.Q(false)
                    if (!NetworkUtils.isConnected()) {
                        loadService?.showCallback(NoNetworkCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback2::class.java)
                    }
                } else {
                    binding?.refreshLayout?.Q(true)
                    // The lists are copied with toMutableList before they go to the adapter.
                    monthlyAdapter.setNewInstance(leadingTheWayEntity.monthlyAchievement?.toMutableList())
                    // Set before setNewInstance so that the new rows bind with the flag. It is
                    // true only when vipLevel is above 0.
                    accumulatedAdapter.showAchievementWay = leadingTheWayEntity.vipLevel > 0
                    accumulatedAdapter.setNewInstance(leadingTheWayEntity.accumulatedAchievement?.toMutableList())
                }
            }
        }

        leadingTheWayVM?.monthlyAchievement?.observe(this){ taskEntity ->
            if (ObjectUtils.isNotEmpty(taskEntity)){
                // The result is applied to the monthly row whose claim was submitted, so taps on
                // other rows before the response arrives do not move it.
                monthlyAdapter.notifyItemChanged(monthlyClaimPosition, taskEntity)
                // 开启了双倍活动和暴击机会
                if (isDoubleAchievement && taskEntity!!.doubleState == 1) {
                    // Double event reward: rateValue times actualDrawAchievement, shown with at
                    // most one decimal. For example, rate "1.5" and 5 give 7.5, shown as "+7.5";
                    // rate "2" and 15 give "+30". parseDoubleOr is given 1.0 as its fallback.
                    val format = DecimalFormat("#.#")
                    val realAchievement =
                        TextFormatter.parseDoubleOr(rateValue, 1.0).toBigDecimal()
                            .multiply(taskEntity.actualDrawAchievement.toBigDecimal())
                    val builder = AchievementDialog.Builder(this@LeadingTheWayActivity)
                    builder.setAchievementValue("+" + format.format(realAchievement))
                    builder.setCriticalHitRate(TextFormatter.normalizeText(getString(R.string.spring_hit_rate, rateValue)).toString())
                    builder.setClickListener(SpringHitClickListener())
                    builder.create().show()
                } else {
                    // 弹出领取暴击奖励金额弹窗
                    if (taskEntity!!.multipleState > 0 && taskEntity.currentInMultiplePeriods > 0) {
                        val format = DecimalFormat("#.#")
                        val realAchievement =
                            TextFormatter.parseDoubleOr(taskEntity.multipleRateStr, 1.0).toBigDecimal()
                                .multiply(taskEntity.actualDrawAchievement.toBigDecimal())

                        val builder = AchievementDialog.Builder(this@LeadingTheWayActivity)
                        builder.setAchievementValue("+" + format.format(realAchievement))
                        builder.setCriticalHitRate(TextFormatter.normalizeText(getString(R.string.critical_hit_rate,taskEntity.multipleRateStr)).toString())
                        builder.setClickListener(CriticalHitClickListener())
                        builder.create().show()
                    }
                }
                // Refreshes the achievement totals after every non-empty claim result, whether or
                // not a dialog was shown.
                leadingTheWayVM?.myAchievement()
            }
        }

        leadingTheWayVM?.accumulatedAchievement?.observe(this){ taskEntity ->
            if (ObjectUtils.isNotEmpty(taskEntity)){
                // The result goes as a payload to the row saved when the claim was sent.
                accumulatedAdapter.notifyItemChanged(accumulatedClaimPosition, taskEntity)
                leadingTheWayVM?.myAchievement()
                // 累计任务弹出弹窗
                if (taskEntity!!.resetType == 1) {
                    val title = getString(R.string.warm_prompt)
                    val content = getString(R.string.task_draw_success, taskEntity.achievementReward, taskEntity.name)
                    val confirmText = getString(R.string.is_know)
                    DialogFactory.showRewardDialog(this, title, content,confirmText,
                        createConfirmListener { dialog, which ->
                            if (which == 3) {
                                dialog?.dismiss()
                            }
                        }
                    ).show()
                }
            }
        }

        // Nothing happens unless activitySwitch is "on". Times are compared with the server time.
        // Example with server time 1000: startTime 2000 shows the unlock image only. startTime 500
        // with endTime 4000 starts the event with a 3000 ms countdown. endTime 800 resets the
        // header. A missing startTime parses to 0 and so takes the started path.
        leadingTheWayVM?.getCommonSwitch()?.observe(this){switch->
            if (switch != null) {
                val activitySwitch = switch["activitySwitch"]
                if (activitySwitch == "on") {
                    // Set as soon as the switch is on, before the time checks. So the header link
                    // works even before the event starts, until resetHeader clears it.
                    isJumpAuthority = true
                    jumpUrl = switch["jumpUrl"]
                    val startTime = TextFormatter.parseLongOr(switch["startTime"], 0L)
                    val endTime = TextFormatter.parseLongOr(switch["endTime"], 0L)
                    val serviceTime = leadingTheWayVM?.getServerTime() ?: 0L
                    if (startTime - serviceTime > 0) {
                        val unlockImage = switch["topUnlockImage"]
                        if (!TextUtils.isEmpty(unlockImage)) {
                            ImageLoader2.loadCircleImage(this, unlockImage,binding?.ivHeader)
                        }
                    } else {
                        val preDoubleTime = endTime - serviceTime
                        if (preDoubleTime > 0) {
                            isDoubleAchievement = true
                            // 获取暴击率
                            rateValue = switch["multiple"]
                            // 显示加锁的头部图片
                            val lockImage = switch["topLockImage"]
                            if (!TextUtils.isEmpty(lockImage)) {
                                ImageLoader2.loadCircleImage(this, lockImage,binding?.ivHeader)
                            }
                            // 显示活动文案
                            binding?.tvCountdownLabel?.text = "福利结束倒计时："
                            // Has no effect if a timer already exists, so a repeat switch emission
                            // does not restart the countdown.
                            startCountDown(preDoubleTime)
                            leadingTheWayVM?.setEnabled(false)

                            // Gives the monthly list the multiplier, button colour and tag image
                            // used while the event runs. resetHeader passes false and empty
                            // strings.
                            monthlyAdapter.updateActivityStyle(true, switch["multiple"],switch["buttonColor"],switch["taskTagImage"])

                            // 显示双倍活动标题
                            if (!TextUtils.isEmpty(switch["taskTitleImage"])) {
                                ImageLoader2.loadCircleImage(this, switch["taskTitleImage"],binding?.ivTaskTitle)
                                // The event title layout is shown only when a title image is
                                // given.
                                binding?.layoutActivityTitle?.visibility = View.VISIBLE
                            }
                        } else {
                            resetHeader()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by the LoadSir retry and by pull-to-refresh. Unlike onResume, it does not call
     * myAchievement.
     */
    private fun reloadData() {
        leadingTheWayVM?.achievementTaskList()
        // 获取特权列表
        allPrivilegeViewModel?.fetchAllPrivilege()
    }

    /**
     * Shared by both adapters, and the view id picks the branch. iv_doubt is registered only on
     * the monthly adapter, which is why that branch reads monthlyAdapter and casts to
     * MonthlyAchievementEntity. tv_go_achievement_way is registered only on the accumulated
     * adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clickedPosition = position
        when (view.id) {
            R.id.iv_doubt -> {
                val title = getString(R.string.warm_prompt)
                // A missing introduction becomes an empty string, so the dialog still opens.
                val content = monthlyAdapter.getItem(position).introduction ?: ""
                val detailText = getString(R.string.fine)
                DialogFactory.showDoubtDialog(this, title, content,detailText,
                    createConfirmListener { dialog, which ->
                        if (which == 3) {
                            dialog?.dismiss()
                        }
                    }
                ).show()
                // Same first-tap rule as the row click: the daily_game_one_hour flag is stored and
                // the visible badge is hidden.
                val item = adapter.data[position] as MonthlyAchievementEntity
                val code = item.code
                if (!TextUtils.isEmpty(code) && TextUtils.equals("daily_game_one_hour", code)){
                    val hasOneHour = SharedPrefsHelper.getCommonBoolean("daily_game_one_hour")
                    if (!hasOneHour){
                        SharedPrefsHelper.putCommonBoolean("daily_game_one_hour", true)
                        val holder = binding?.rvMonthly?.findViewHolderForAdapterPosition(position)
                        if (holder is BaseViewHolder) holder.setGone(R.id.iv_new_achievement, true)
                    }
                }
            }

            R.id.tv_go_achievement_way -> {// 跳转全部成就
                // Starts the all-achievements screen by its class name string instead of a class
                // reference.
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.AllAchievementActivity", this)
            }
        }
    }

    /**
     * Wraps a lambda as a MessageDialog.ConfirmDialogListener. crossinline is needed because the
     * lambda is called from inside an object expression, where a non-local return is not allowed.
     */
    inline fun createConfirmListener(
        crossinline onClick: (dialog: MessageDialog?, which: Int) -> Unit
    ): MessageDialog.ConfirmDialogListener {
        return object : MessageDialog.ConfirmDialogListener {
            override fun onViewClick(dialog: MessageDialog?, which: Int) {
                onClick(dialog, which)
            }
        }
    }

    /**
     * Counts down from the given milliseconds, ticking once a second. When it finishes,
     * resetHeader nulls the field so that a later event can start a new timer.
     */
    private fun startCountDown(time: Long) {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(time, 1000) {
                override fun onFinish() {
                    resetHeader()
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into days, hours, minutes and seconds. Example:
                    // 90061000 ms is 1 day (86400000), leaving 3661000, which is 1 hour, 1 minute
                    // and 1 second, shown as "1天 01:01:01". Hours, minutes and seconds are padded
                    // to two digits, but days are not.
                    var millisUntilFinishedTemp = millisUntilFinished
                    val day = millisUntilFinishedTemp / (24 * 60 * 60 * 1000)
                    millisUntilFinishedTemp -= day * (24 * 60 * 60 * 1000)
                    var hour = millisUntilFinishedTemp / (60 * 60 * 1000)
                    val rhour = hour
                    val hourStr: String = if (hour < 10) {
                        "0$hour"
                    } else {
                        rhour.toString()
                    }
                    hour *= 60 * 60 * 1000
                    millisUntilFinishedTemp -= hour
                    var mimutue = millisUntilFinishedTemp / (60 * 1000)
                    val rmimutue = mimutue
                    val mimutueStr: String = if (mimutue < 10) {
                        "0$mimutue"
                    } else {
                        rmimutue.toString()
                    }
                    mimutue *= 60 * 1000
                    millisUntilFinishedTemp -= mimutue
                    val second = millisUntilFinishedTemp / 1000
                    val rsecond = second
                    val secondStr: String = if (second < 10) {
                        "0$second"
                    } else {
                        rsecond.toString()
                    }
                    binding?.tvCountdown?.text = "$day" + "天 " + hourStr + ":" + mimutueStr + ":" + secondStr
                }
            }.start()
        }
    }

    /**
     * Ends the event on this screen. It drops the timer reference, stops the header link, clears
     * the double flag, brings back the normal title and default header image, and turns off the
     * monthly list's event style.
     */
    private fun resetHeader() {
        countDownTimer = null
        isJumpAuthority = false
        isDoubleAchievement = false
        leadingTheWayVM?.setEnabled(true)
        binding?.layoutNormalTitle?.visibility = View.VISIBLE
        binding?.layoutActivityTitle?.visibility = View.GONE

        // Loads the default header drawable with a corner radius of 0.
        ImageLoader2.loadResourceImageWithRadius(this,R.drawable.achievement_head_bg,binding?.ivHeader,0)

        // 不显示开启双倍活动和暴击机会
        monthlyAdapter.updateActivityStyle(false,"","","")
    }

    /**
     * Cancels the countdown so that onTick no longer writes to tvCountdown after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onRefresh(refreshLayout: RefreshEvent) {
        reloadData()
    }

    /**
     * Each time the screen comes back it requests the task list, the achievement totals and the
     * privilege list again.
     */
    override fun onResume() {
        super.onResume()
        leadingTheWayVM?.achievementTaskList()
        leadingTheWayVM?.myAchievement()
        // 获取特权列表
        allPrivilegeViewModel?.fetchAllPrivilege()
    }

    /**
     * Three scroll bands. At y of 0 or less the bar is transparent with white text. Between 1 and
     * headerHeight the alpha grows with y; for example, y 300 over a height of 600 gives alpha
     * 127. Beyond that the bar is opaque white with black text. If headerHeight is 0, any positive
     * y goes straight to the opaque band.
     */
    override fun onScrolled(scrollView: GradationScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
        binding?.apply {
            if (y <= 0) {
                titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
                tvSubTitle.setTextColor(Color.argb(255,255,255,255))
                ivBack.setBackgroundResource(R.drawable.ic_back)
            } else if (y in 1..headerHeight) {            // 按滑动距离渐变标题栏
                val scale = y.toFloat() / headerHeight
                val alpha = (255 * scale).toInt()
                titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                tvTitle.setTextColor(Color.argb(alpha,0,0,0))
                tvSubTitle.setTextColor(Color.argb(alpha,0,0,0))
                ivBack.setBackgroundResource(R.drawable.back_black_shadow)
            } else {
                titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                tvTitle.setTextColor(Color.argb(255,0,0,0))
                tvSubTitle.setTextColor(Color.argb(255,0,0,0))
                ivBack.setBackgroundResource(R.drawable.back_black_shadow)
            }
        }
    }

    /**
     * Returns the current countdown timer, which is null if none was started or it was reset.
     */
    fun showUnLockHeader(): CountDownTimer? {
        return countDownTimer
    }

    /**
     * Only replaces the stored reference. It neither starts nor cancels any timer.
     */
    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_back -> {
                finish()
            }
            //跳转到详情页面
            R.id.tv_view_details -> {
                // Guest users stay on this screen instead of opening the details page.
                if (SystemUserCache.isGuestUser()) return
                startActivity(Intent(this, AchievementValueDetailsActivity::class.java))
            }
            //跳转成就商城
            R.id.tv_card_exchange_center -> {
                PageJumpUtil.openPage(this,AppConstants.exchangeListUrl,null)
            }
            //跳转成就规则页面
            R.id.tv_check_the_details -> {
                PageJumpUtil.openPage(this,AppConstants.achievementRuleUrl,null)
            }
            //开通会员
            R.id.button_become_vip -> {
                // Copies the field into a local value so a null view model simply skips the
                // recharge dialog.
                val allPrivilegeViewModel = allPrivilegeViewModel ?: return
                allPrivilegeViewModel.showRechargeDialog(this)
            }
            //跳转到会员中心
            R.id.tv_vip_center -> {
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity", this)
            }
            R.id.iv_achievement_head -> {// 头部点击
                // Opens jumpUrl only after the switch map turned the activity on and before
                // resetHeader turned it off.
                if(isJumpAuthority) PageJumpUtil.openPage(this, jumpUrl, null)
            }
        }
    }

}
