/*
 * Shows a reward screen where the current user sends an amount of in-app currency, with a comment,
 * to the author of a shared item. loadData reads the ids, asks the view model for reward info and
 * wires the listeners. observe then fills the preset amount buttons, balance, limit and up to
 * three recent records, and stores rewardAmounts, maxAmount and userBmdAmount, which the click and
 * text handlers read later. Choosing or typing an amount asks for a system comment that becomes
 * the comment field's hint. The send button checks the amount against the stored limits and posts
 * the reward; on success the screen finishes and a RewardSuccessEvent is posted.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import app.model.RewardSuccessEvent
import com.torvenix.pellanix.appcenter.databinding.DialogShareRewardBinding
import com.torvenix.pellanix.appcenter.vm.appsharedetails.ShareRewardVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setSingleClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import de.hdodenhof.circleimageview.CircleImageView
import animation.PropertyAnimator
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.common.ActivityLauncher
import app.event.EventDispatcher
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.text.SimpleTextWatcher

/**
 * Runs as an activity; its ids come from the launching Intent and the user cache in loadData, not
 * from constructor arguments.
 */
class ShareRewardDialog : BmBaseActivity<DialogShareRewardBinding>() {

    private var targetId = 0L                   //分享id
    private var userId = 0L                     //用户id
    /**
     * Compared with userId at send time, so a user can't reward their own share.
     */
    private var targetUserId = 0L               //被打赏id
    val viewModel: ShareRewardVM by viewModels()
    /**
     * Stays null until the first non-empty info response; until then the radio group listener
     * ignores every check change.
     */
    private var rewardAmounts: List<RewardInformationBean.RewardAmountsBean>? = null
    /**
     * Amount of the checked preset button; set to 0 when the user touches the amount field, and
     * used only while that field is empty.
     */
    private var selectedAmount = 0                                            //点击的按钮
    private var inputMethodManager: InputMethodManager? = null
    /**
     * 0 until reward info arrives, so before that any positive amount fails the limit check at
     * send time.
     */
    private var maxAmount = 0                                               //单笔最大送八门豆数量
    private var inputAmount = 0                                             //记录用户输入的八门豆数量
    /**
     * -1 means the balance is not known yet. The text watcher keeps the button enabled in that
     * case, but at send time every positive amount is greater than -1 and fails the balance check.
     */
    private var userBmdAmount: Int = -1

    override fun getClassName(): String = getString(R.string.bm_share_reward_page)

    override fun getLayoutId(): Int = R.layout.dialog_share_reward
    /**
     * Called once from loadData, after initEvent has set up inputMethodManager.
     */
    private fun onClick() {
        binding?.optionLayoutFive?.let {
            //打赏记录
            it.setThrottledClickListener(2_000) {
                // Passes targetId so the record screen lists rewards for this share only.
                startActivity(Intent(this, RewardRecordActivity::class.java).apply {
                    putExtra("targetId", targetId)
                })
            }
        }
        //送八门豆
        binding?.button?.let {
            it.setSingleClickListener {
                //判断网络
                if (!NetworkUtils.instance.isConnected()) {
                    ToastUtils.show(this, getString(R.string.network_connected_timeout))
                    return@setSingleClickListener
                }
                //关闭软键盘
                inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                //检测手机绑定
                if (TextUtils.isEmpty(SystemUserCache.instance.getCurrentInstance()?.tel)) {
                    DialogFactory.buildDialogCancelable(
                        this,
                        getString(R.string.reward_bind_phone),
                        getString(R.string.cancel),
                        getString(R.string.bind_now),
                        BindPhoneCallback(this)
                    ).show()
                    return@setSingleClickListener
                }
                //获取输入的八门豆
                val input = binding?.secondEditText?.text.toString()
                // Rewarding oneself only shows a toast; no amount is read or checked.
                if (targetUserId != userId) {
                    // An empty amount field means a preset is in use. A typed value is parsed with
                    // 0 as fallback, so text that is not a number ends at the "choose or enter"
                    // toast.
                    inputAmount = if (TextUtils.isEmpty(input)) {
                        selectedAmount
                    } else {
                        TextFormatter.parseIntOrDefault(input, 0)
                    }

                    // The when below picks the first failing rule in a fixed order: zero, over the
                    // single limit, then over the balance. Example: maxAmount 100, balance 50,
                    // input 80 is not zero and not over 100, so the balance toast is shown.
                    if (inputAmount > maxAmount || inputAmount == 0 || inputAmount > userBmdAmount) {
                        when {
                            inputAmount == 0 -> ToastUtils.show(this, "请选择或输入八门豆！")
                            inputAmount > maxAmount -> ToastUtils.show(this, "单笔打赏不能超过${maxAmount}八门豆")
                            else -> ToastUtils.show(this, "您没有那么多的八门豆！")
                        }
                    } else {
                        //发送评论
                        val content = binding?.firstEditText?.text.toString()
                        // The hint holds the latest system comment from getRewardCommentData, so
                        // it is sent when the user typed no comment.
                        val hintText = binding?.firstEditText?.hint.toString()
                        // Request fields are added on top of the common parameters from
                        // PublicParamsUtils.
                        val param = PublicParamsUtils.getParams(this@ShareRewardDialog).apply {
                            put("systemModule", "APP_SHARE")
                            put("targetId", targetId.toString())
                            put("userId", userId.toString())
                            put("targetUserId", targetUserId.toString())
                            put("amount", inputAmount.toString())
                            put("imei", SystemUtil.instance.getImei(this@ShareRewardDialog))
                        }
                        when {
                            //input 手动输入的八门豆数量
                            //content 输入框文字
                            //hintText 输入框hint文字
                            TextUtils.isEmpty(content) && TextUtils.isEmpty(input) -> {
                                param["comment"] = hintText
                                viewModel.userReward(param)
                            }
                            TextUtils.isEmpty(content) && TextUtils.isEmpty(input).not() -> {
                                param["comment"] = hintText
                                viewModel.userReward(param)
                            }
                            TextUtils.isEmpty(content).not() && TextUtils.isEmpty(input) -> {
                                param["comment"] = content
                                viewModel.userReward(param)
                            }
                            TextUtils.isEmpty(content).not() && TextUtils.isEmpty(input).not() -> {
                                param["comment"] = content
                                viewModel.userReward(param)
                            }
                        }
                        //防止重复点击
                        binding?.button?.isClickable = false
                    }
                } else ToastUtils.show(this, "不能打赏您自己！")
            }
        }
        //刷新按钮
        binding?.secondImage?.let {
            // Spins the icon and asks for a new comment for the selected preset; while the user
            // types an amount, selectedAmount is 0, so 0 is sent.
            it.setSingleClickListener {
                binding?.secondImage?.let { image ->
                    rotateView(image)
                    //获取系统评论文字
                    requestReward(selectedAmount)
                }
            }
        }
        //请求失败重新加载
        binding?.loadFailureLayout?.tvDefaultPageLoadFailureReTry?.setThrottledClickListener(1000) {
            requestRewardInfo()
        }
        //网络错误重新加载
        binding?.networkErrorLayout?.retryText?.setThrottledClickListener(1000) {
            requestRewardInfo()
        }
    }

    //请求系统打赏评语
    private fun requestReward(num: Int) {
        // The reply arrives through getRewardCommentData, whose observer puts it into the comment
        // field's hint.
        val param = PublicParamsUtils.getParams(this@ShareRewardDialog)
        param.apply {
            put("systemModule", "APP_SHARE")
            put("amount", num)
        }
        viewModel.getRewardComment(param)
    }


    //隐藏输入框
    private fun hidenInputNum() {
        // Runs after a preset is chosen. Clearing the typed amount makes the send click fall back
        // to selectedAmount; both fields lose focus until a touch listener in initEvent makes them
        // focusable again.
        binding?.let { bind ->
            if (bind.secondEditText.isFocusable) {
                // Clearing the text also triggers the amount watcher's empty branch, which enables
                // the button again.
                if (!(bind.secondEditText.text == null || TextUtils.isEmpty(bind.secondEditText.text))) {
                    //删除编辑框的内容
                    bind.secondEditText.text.clear()
                }
                //回收焦点
                bind.secondEditText.clearFocus()
                //不获取焦点
                bind.secondEditText.isFocusable = false
            }

            if (bind.firstEditText.isFocusable) {
                //回收焦点
                bind.firstEditText.clearFocus()
                //不获取焦点
                bind.firstEditText.isFocusable = false
            }

            //关闭软键盘
            if (inputMethodManager != null && inputMethodManager!!.isActive) {
                // Hides the keyboard only when initEvent has fetched the manager and it is active.
                inputMethodManager!!.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        }
    }

    //旋转
    private fun rotateView(view: View) {
        // Two full turns (0 to 720 degrees) over 600 ms as feedback for the refresh tap.
        val rotate = PropertyAnimator.ofFloat(view, "rotation", 0f, 720f)
        rotate.setDuration(600)
        rotate.start(false)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.let {
            // radioButtonThree is the button that observe labels with the amount at
            // AppConstants.pendingIndex, the same entry that becomes the initial selectedAmount.
            it.radioGroup.check(it.radioButtonThree.id)
            //清除焦点
            it.secondEditText.clearFocus()
            it.firstEditText.clearFocus()
            // Both fields start non-focusable so the keyboard doesn't open on launch; the touch
            // listeners in initEvent undo this.
            it.secondEditText.isFocusable = false
            //清除焦点，设置不能获取焦点
            it.firstEditText.isFocusable = false

            // The author's avatar and name come from Intent extras, not from the reward info
            // response.
            ImageLoader2.loadImageWithPlaceholder(
                this@ShareRewardDialog,
                intent.getStringExtra("headUrl"),
                it.avatarImage,
                R.drawable.bm_default_icon
            )
            it.footerText.text = intent.getStringExtra("nikeName")
            it.subtitleText.text = "biu主"
        }
    }

    override fun loadData() {
        // Missing extras give -1 for both ids; they are sent to the server as they are.
        targetId = intent.getLongExtra("targetId", -1)
        // With no cached user, the value of AppConstants.pendingIndex is used as the user id.
        userId = SystemUserCache.instance.getCurrentInstance()?.userId ?: AppConstants.pendingIndex.toLong()
        targetUserId = intent.getLongExtra("targetUserId", -1)
        //请求打赏页面信息
        requestRewardInfo()
        //点击事件
        initEvent()
        //点击事件
        onClick()

    }

    /**
     * Also used by both retry buttons; the reply arrives through getRewardInfoData.
     */
    private fun requestRewardInfo() {
        val param = PublicParamsUtils.getParams(this@ShareRewardDialog)
        param["userId"] = userId
        param["systemModule"] = "APP_SHARE"
        param["targetId"] = targetId
        viewModel.getRewardInfo(param)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initEvent() {
        binding?.let { bind ->
            inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Maps each radio id to an index into rewardAmounts via AppConstants, asks for a
            // comment for that amount and then clears any typed amount.
            bind.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val amountsBean = rewardAmounts
                amountsBean?.let {
                    when (checkedId) {
                        R.id.rb_reward_one -> selectedAmount = it[AppConstants.pendingIndex].amount
                        R.id.rb_reward_two -> selectedAmount = it[AppConstants.currentMode].amount
                        R.id.rb_reward_three -> selectedAmount = it[AppConstants.minVersion].amount
                        R.id.rb_reward_four -> selectedAmount = it[AppConstants.maxRetries].amount
                        R.id.rb_reward_five -> selectedAmount = it[AppConstants.fourMode3].amount
                    }
                    //获取系统评论文字
                    requestReward(selectedAmount)
                    hidenInputNum()
                }
            }
            // Restores the focus that initView and hidenInputNum removed; returning false lets the
            // EditText still handle the touch itself (cursor, keyboard).
            bind.firstEditText.setOnTouchListener { _, _ ->
                bind.firstEditText.isFocusable = true
                bind.firstEditText.isFocusableInTouchMode = true
                bind.firstEditText.requestFocus()
                false
            }

            // Touching the amount field clears the preset selection and zeroes selectedAmount, so
            // only the typed value counts.
            bind.secondEditText.setOnTouchListener { _, _ ->
                bind.secondEditText.isFocusable = true
                bind.secondEditText.isFocusableInTouchMode = true
                bind.secondEditText.requestFocus()
                //把单选按钮全部选择为否
                bind.radioGroup.check(-1)
                selectedAmount = 0

                false
            }

            bind.secondEditText.addTextChangedListener(object : SimpleTextWatcher() {
                // Runs on each edit of the amount field and keeps the send button's state in line
                // with the balance.
                override fun afterTextChanged(s: Editable) {
                    if (!s.isNullOrEmpty()) {
                        //如果开头是0
                        if (s.toString().length > 1 && s.toString().startsWith("0")) {
                            s.replace(0, 1, "")
                        } else {
                            // Positive amounts ask for a matching comment. The button stays
                            // enabled when the amount is within the balance or the balance is
                            // still -1, and is greyed out otherwise. Example: balance 30 and input
                            // "50" disables it.
                            val num = Integer.parseInt(s.toString())
                            if (num > 0) {
                                requestReward(num)
                            }
                            if (num <= userBmdAmount) {
                                bind.button.isClickable = true
                                bind.button.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r5)
                            } else {
                                if (userBmdAmount == -1) {
                                    bind.button.isClickable = true
                                    bind.button.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r5)
                                } else {
                                    bind.button.isClickable = false
                                    bind.button.setBackgroundResource(R.drawable.bm_shape_bg_color_9b9b9b_r5)
                                }
                            }
                        }
                    } else {
                        // An empty field means a preset applies, so the button is enabled again.
                        bind.button.isClickable = true
                        bind.button.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r5)
                    }
                }
            })

        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.getRewardInfoData().observe(this) {
            // Becomes true only when record rows were added; otherwise the record area is hidden
            // below.
            var isShowRecord = false
            it?.let {
                // A non-null response shows the content and hides both error layouts.
                binding?.optionLayoutOne?.visibility = View.VISIBLE
                binding?.networkErrorLayout?.rootLayout?.visibility = View.GONE
                binding?.loadFailureLayout?.rootLayout?.visibility = View.GONE
                //填充数据
                userBmdAmount = it.userBmdAmount//用户有的八门豆
                maxAmount = it.maxAmount//最大单词打赏八门豆数量
                binding?.titleText?.text = it.rewardTimes.toString() + "次打赏"
                binding?.contentText?.text = "当前八门豆:" + it.userBmdAmount

                // An empty list leaves rewardAmounts and the button labels as they were. Each
                // index named in AppConstants labels one radio button; the pendingIndex entry also
                // sets the hint and the starting selectedAmount.
                it.rewardAmounts?.let { amounts ->
                    if (amounts.size > 0) {
                        rewardAmounts = amounts
                        val size = amounts.size
                        for (i in 0 until size) {
                            when (i) {
                                AppConstants.pendingIndex -> {
                                    binding?.radioButtonThree?.text = amounts[i].amount.toString()
                                    binding?.firstEditText?.hint = it.comment
                                    selectedAmount = amounts[i].amount
                                }
                                AppConstants.currentMode -> binding?.radioButtonFive?.text = amounts[i].amount.toString()
                                AppConstants.minVersion -> binding?.radioButtonFour?.text = amounts[i].amount.toString()
                                AppConstants.maxRetries -> binding?.radioButtonTwo?.text = amounts[i].amount.toString()
                                AppConstants.fourMode3 -> binding?.radioButtonOne?.text = amounts[i].amount.toString()
                            }
                        }
                    }
                }

                it.rewardRecords?.let { shareRewardBeanList ->
                    if (shareRewardBeanList.size > 0) {
                        //有数据
                        isShowRecord = true
                        binding?.optionLayoutFour?.visibility = View.VISIBLE
                        // Removing old rows first keeps a repeated response from stacking rows.
                        binding?.optionLayoutFour?.removeAllViews()
                        val recordsSize =
                            if (shareRewardBeanList.size > 3) 3 else shareRewardBeanList.size
                        for (i in 0 until recordsSize) {
                            val view = View.inflate(this, R.layout.item_reward_list, null)
                            val civUserIcon = view.findViewById<CircleImageView>(R.id.civ_user_icon)//用户头像
                            val tvBbmbeans = view.findViewById<TextView>(R.id.tv_item_reward_bmbeans)//八门豆数量
                            val tvReply = view.findViewById<TextView>(R.id.tv_item_reward_reply)//回复内容
                            //头像
                            ImageLoader2.loadImageWithPlaceholder(
                                this@ShareRewardDialog,
                                shareRewardBeanList[i].avatar,
                                civUserIcon,
                                R.drawable.bm_default_icon
                            )
                            //打赏评论语
                            shareRewardBeanList[i].comment?.let { comment ->
                                if (!TextUtils.isEmpty(comment)) {
                                    tvReply.text = comment
                                }
                            }
                            //打赏的八门豆数量
                            tvBbmbeans.text = "+" + shareRewardBeanList[i].amount + "八门豆"
                            binding?.optionLayoutFour?.addView(view)
                        }
                    }
                }
                if (!isShowRecord) {
                    binding?.optionLayoutFour?.visibility = View.GONE
                }

            } ?: let {
                binding?.optionLayoutOne?.visibility = View.GONE
                if (!NetworkUtils.instance.isConnected()) {
                    binding?.networkErrorLayout?.rootLayout?.visibility = View.VISIBLE
                } else {
                    binding?.loadFailureLayout?.rootLayout?.visibility = View.VISIBLE
                }
            }


        }

        viewModel.getRewardCommentData().observe(this) {
            it?.let {
                // Only the hint is replaced, so text the user already typed is kept and still sent
                // first.
                binding?.firstEditText?.hint = it.comment
            }
        }


        viewModel.getUserRewardData().observe(this) {
            // Enabled again on every result, so a failed reward can be retried.
            binding?.button?.isClickable = true
            if (it) {
                //打赏成功
                ToastUtils.showSuccess(this, "打赏成功！")
                // On success the screen closes and RewardSuccessEvent is posted for any
                // subscribers.
                finish()
                EventDispatcher.getDefault().post(RewardSuccessEvent("rewardSuccess"))
            }
        }
    }

    /**
     * The bind-phone prompt's buttons: only button 3 opens the bind-phone screen, by class name.
     */
    private class BindPhoneCallback(
        private val activity: ShareRewardDialog,
    ) : MessageDialog.ConfirmDialogListener {

        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            if (which == 3) {
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", activity)
            }
        }
    }
}
