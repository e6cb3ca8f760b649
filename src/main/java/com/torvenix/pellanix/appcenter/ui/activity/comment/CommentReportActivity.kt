/*
 * Shows a screen for reporting a comment, with two tabs: one for comment violations, where the
 * user picks one reason from a list fetched from the server, and one for the author's profile,
 * where the user ticks avatar and/or nickname. initView reads the comment and target ids from the
 * intent and sets up the lists. loadData requests the comment details and the reason list, then
 * wires the click handlers. observe fills the views from the responses and closes the screen once
 * a report succeeds. The submit handler reads isCustomMode to choose whether to send the comment
 * report through CommentReportVM, the profile report through TipOffVm, or both.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityCommentReportBinding
import com.torvenix.pellanix.appcenter.ui.adapter.CommentReportAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.ReportCommentAdapter
import com.torvenix.pellanix.appcenter.ui.view.divider.GridLayoutDivider
import com.torvenix.pellanix.appcenter.vm.appdetails.CommentReportVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.throttleClick
import com.torvenix.pellanix.basecommons.viewmodel.TipOffVm

import app.common.ImageLoader
import app.common2.RequestParams
import app.common.ToastUtils

import java.util.regex.Pattern

import com.chad.library.adapter.base.listener.OnItemClickListener

import com.torvenix.pellanix.basecommons.base.DataBindingConfig

import com.torvenix.pellanix.sandbox.BR

import app.constants.AppConstants

class CommentReportActivity : BmBaseActivity<ActivityCommentReportBinding>(), OnItemClickListener {

    /**
     * Loads the comment details and the reason list and submits comment reports; it is also bound
     * to the layout as its viewModel variable.
     */
    val reportViewModel by viewModels<CommentReportVM>()

    /**
     * Used only for profile reports, sent when the profile tab is active.
     */
    private val tipOffViewModel by viewModels<TipOffVm>()

    /**
     * Read from the intent in initView and sent as targetId in profile reports.
     */
    var targetId = 0

    private var commentId = 0

    /**
     * Each item's isFlag marks the chosen reason; onItemClick keeps at most one item flagged.
     */
    private var reportReasonAdapter: ReportCommentAdapter? = null

    private lateinit var mDivider: GridLayoutDivider

    private var commentFileAdapter: CommentReportAdapter? = null

    /**
     * True while the profile tab is selected; it switches both the validation and the requests
     * made on submit.
     */
    var isCustomMode = false

    /**
     * The right title acts as the submit button, but its click handler is attached later, in
     * onClick.
     */
    private fun initActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.report))
            backBtn?.setOnClickListener {
                finish()
            }
            setRightTitleWithColor(
                getString(R.string.submit),
                R.color.main_color
            )
        }
    }

    /**
     * Called from loadData, so the handlers exist only after data loading has started.
     */
    private fun onClick() {
        binding?.actionBar?.rightTitle?.throttleClick(1000L) {
            val params = RequestParams.create(this)
            var context: String? = null
            // In profile mode at least one checkbox must be ticked and the text must contain no
            // emoji, otherwise nothing is sent.
            if (isCustomMode) {
                if (binding?.cbHeadIconViolation?.isChecked != true && binding?.cbNickNameViolation?.isChecked != true) {
                    ToastUtils.showMessage(this, "请选择用户资料违规内容")
                    return@throttleClick
                }
                val content = binding?.reportEt?.text.toString().trim()
                if (emojiPattern.matcher(content).find()) {
                    ToastUtils.showMessageRes(
                        this,
                        R.string.emoji_is_unsupport_user
                    )
                    return@throttleClick
                }
                // Builds targetTypes from the ticks: avatar alone gives "2", nickname alone gives
                // "1", and both give "2,1".
                val stringSbu = StringBuffer()
                if (binding?.cbHeadIconViolation?.isChecked == true) {
                    stringSbu.append("2")
                }
                if (binding?.cbHeadIconViolation?.isChecked == true && binding?.cbNickNameViolation?.isChecked == true) {
                    stringSbu.append(",")
                }
                if (binding?.cbNickNameViolation?.isChecked == true) {
                    stringSbu.append("1")
                }
                params["targetId"] = targetId
                params["targetTypes"] = stringSbu.toString()
                params["postscript"] = content
            }

            //获取选中的举报原因
            val size: Int? = reportReasonAdapter?.data?.size
            // Takes the content of the flagged reason; it stays null when nothing is flagged or
            // the list is empty.
            if ((size ?: AppConstants.EMPTY_SIZE) > AppConstants.EMPTY_SIZE) {
                reportReasonAdapter?.data?.forEach {
                    if (it?.isFlag == true) {
                        context = it?.content
                    }
                }
            }
            val supplementalReason = binding?.reportEt?.text.toString().trim()
            //判断被投诉该举报内容是否为空
            if (TextUtils.isEmpty(context)) {
                if (isCustomMode.not()) {
                    ToastUtils.showMessage(this, "请选择评论违规内容")
                } else {
                    tipOffViewModel.reportTipOff(params)
                }
                return@throttleClick
            }

            // In profile mode the same trimmed text was already checked for emoji and rejected
            // with its own toast, so this branch returns silently.
            if (emojiPattern.matcher(supplementalReason).find()) {
                if (isCustomMode.not()) {
                    ToastUtils.showMessageRes(this, R.string.emoji_is_unsupport)
                }
                return@throttleClick
            }
            //请求参数
            val data = RequestParams.create(this)
            data["commentId"] = commentId
            data["content"] = context.toString()
            data["supplementalReason"] = supplementalReason
            //举报为自定义时，需要同时提交该接口
            if(isCustomMode){
                tipOffViewModel.reportTipOff(params)
            }
            reportViewModel.report(data)
        }

        // Switching tabs does not clear a flagged reason, so a reason picked earlier still sends a
        // comment report from the profile tab.
        binding?.userViolations?.setOnClickListener {
            isCustomMode = true
            binding?.viewUserViolations?.visibility = View.VISIBLE
            binding?.viewCommentViolations?.visibility = View.GONE
            binding?.userViolations?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.black
                )
            )
            binding?.commentViolations?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_909090
                )
            )
            binding?.recyclerReason?.visibility = View.GONE
            binding?.linearDataViolation?.visibility = View.VISIBLE
        }

        // The checkbox ticks persist but are ignored on submit while isCustomMode is false.
        binding?.commentViolations?.setOnClickListener {
            isCustomMode = false
            binding?.viewUserViolations?.visibility = View.GONE
            binding?.viewCommentViolations?.visibility = View.VISIBLE
            binding?.userViolations?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_909090
                )
            )
            binding?.commentViolations?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.black
                )
            )
            binding?.recyclerReason?.visibility = View.VISIBLE
            binding?.linearDataViolation?.visibility = View.GONE
        }
    }

    override fun getClassName(): String = getString(com.torvenix.pellanix.appcenter.R.string.bm_game_comment_report_page)


    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds reportViewModel to the layout's viewModel variable so the layout can read from it.
        val config = DataBindingConfig(R.layout.activity_comment_report, reportViewModel)
        config.addBindingParam(BR.viewModel, reportViewModel)
        return config
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_comment_report
    }

    override fun initView() {
        initActionBar()
        // Falls back to -1 when the extra is missing, and that value is then sent as both the
        // details id and the commentId.
        commentId = intent.getIntExtra("commentId", -1)
        // The comment's author, whom the user-profile tab reports.
        targetId = intent.getIntExtra("targetId", 0)
        reportReasonAdapter = ReportCommentAdapter(null)
        // The 3 matches the span count of the image grid set up below.
        mDivider =
            GridLayoutDivider(this, 3, -328966)
        binding?.recyclerImg?.layoutManager = GridLayoutManager(this, 3)
        binding?.recyclerReason?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerReason?.adapter = reportReasonAdapter
        reportReasonAdapter?.setOnItemClickListener(this)
    }

    /**
     * Requests the details for commentId and the reasons for the COMMENT_ACCUSATION module, then
     * registers the click handlers.
     */
    override fun loadData() {
        val param = RequestParams.create(this)
        param["id"] = commentId
        reportViewModel.reportDetails(param)
        val param2 = RequestParams.create(this)
        param2["module"] = "COMMENT_ACCUSATION"
        reportViewModel.reaSonList(param2)
        onClick()
    }

    override fun observe() {
        // Both success observers show the same toast and finish the activity.
        reportViewModel.reportResultData.observe(this, Observer {
            ToastUtils.showMessage(
                this@CommentReportActivity,
                "举报成功"
            )
            finish()
        })

        tipOffViewModel.tipOffResult.observe(this, Observer {
            ToastUtils.showMessage(
                this@CommentReportActivity,
                "举报成功"
            )
            finish()
        })


        // Avatar, name and text are always filled; the image grid becomes visible only when the
        // comment has at least one file.
        reportViewModel.reportDetailsData.observe(this, Observer {
            it?.let {
                ImageLoader.loadImage(this, it.avatar, binding?.ivUserIcon)
                binding?.tvUserName?.text = it.nickname
                binding?.tvCommentContent?.setContent(it.content)
                it?.commentFiles?.let { list ->
                    if (list.size > AppConstants.EMPTY_SIZE) {
                        commentFileAdapter = CommentReportAdapter(it.commentFiles)
                        binding?.recyclerImg?.setHasFixedSize(false)
                        binding?.recyclerImg?.isNestedScrollingEnabled = false
                        // Removing the divider before adding it keeps a repeated details emission
                        // from stacking a second decoration.
                        binding?.recyclerImg?.let { imgList ->
                            imgList.removeItemDecoration(mDivider)
                            imgList.addItemDecoration(mDivider)
                        }
                        // The adapter already received this list in its constructor, and
                        // setNewInstance passes the same list again.
                        commentFileAdapter?.setNewInstance(it.commentFiles)
                        binding?.recyclerImg?.adapter = commentFileAdapter
                        binding?.recyclerImg?.visibility = View.VISIBLE
                    }
                }
            }
        })

        reportViewModel.reasonListData.observe(this, Observer {
            it?.let {
                // An empty response leaves any reasons already shown in place.
                if (it.size > 0) {
                    reportReasonAdapter?.setNewInstance(it.toMutableList())
                }
            }
        })
    }

    /**
     * Single selection: every flag is cleared, the tapped item is flagged, and the whole list is
     * redrawn.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        reportReasonAdapter?.data?.forEach {
            it?.isFlag = false
        }
        reportReasonAdapter?.data?.get(position)?.isFlag =
            true
        reportReasonAdapter?.notifyDataSetChanged()

    }

    /**
     * Matches any character in the three listed ranges, where the first two are written as
     * surrogate pairs; the case flags do not change matches for these symbols.
     */
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )
}
