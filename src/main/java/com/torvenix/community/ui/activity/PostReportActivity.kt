/*
 * Report screen for a post, comment or reply, with two tabs: one picks a reason from a list, the
 * other flags the author's nickname and/or avatar. loadData reads the "id" and "report_type"
 * extras and asks PostReportVM for the matching detail and for the reason list. observe then
 * routes the results: details go to bindPost, reasons fill reasonAdapter, and a success from
 * either view model shows a toast and closes the screen. isCommentMode, switched by the tabs,
 * decides which fields the submit handler checks and which of the two report requests it sends.
 */
package com.torvenix.community.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.viewmodel.TipOffVm
import com.torvenix.community.R
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.PostInfoEntity
import com.torvenix.community.databinding.ActivityPostReportBinding
import com.torvenix.community.ui.adapter.ReportPostAdapter
import com.torvenix.community.vm.PostReportVM
import app.common.ToastUtils
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common2.DateUtils
import app.util3.TextFormatter
import app.constants.AppConstants
import app.bean.ImageInfo
import ninegrid.PostImageAdapter
import java.util.ArrayList
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

class PostReportActivity : BmBaseActivity<ActivityPostReportBinding>(), OnItemClickListener {

    /**
     * Holds the reason rows; each row's isFlag marks the chosen reason, and onItemClick keeps at
     * most one flagged.
     */
    private val reasonAdapter: ReportPostAdapter by lazy { ReportPostAdapter() }
    private val tipOffVm: TipOffVm by viewModels()
    private val reportVm: PostReportVM by viewModels()

    /**
     * True while the nickname/avatar tab is active; the submit handler and the two tab listeners
     * read and write it.
     */
    var isCommentMode = false

    /**
     * Set from the "report_type" extra in loadData; bindPost uses it to pick which part of the
     * detail response to display.
     */
    private var reportType = 1

    /**
     * Matches one character in either listed surrogate-pair range or in the U+2600–U+27FF block;
     * find() therefore rejects text that contains such a character anywhere, not only text made
     * entirely of them.
     */
    private val emojiPattern: Pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE
                or Pattern.CASE_INSENSITIVE
    )

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.report))
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setRightBtnImageTitle(getString(R.string.submit),R.color.main_color)

    }


    private fun onClick() {
        binding?.actionBar?.rightTitle?.setThrottledClickListener( 1000) {
            // Built on every tap but filled only in comment mode, and then sent to tipOffVm; the
            // reason report below uses its own map.
            val parameter = PublicParamsUtils.buildParamsAny(this)
            // 举报用户资料
            if(isCommentMode){
                // At least one of the two checkboxes must be ticked before anything is sent from
                // this tab.
                if (!(binding?.cbNickNameViolation?.isChecked == true || binding?.cbHeadIconViolation?.isChecked == true)) {
                    ToastUtils.show(this,"请选择用户资料违规内容")
                    return@setThrottledClickListener
                }
                val s = binding?.reportEt?.text.toString().trim()
                if (emojiPattern.matcher(s).find()) {
                    ToastUtils.show(this,"用户资料违规说明暂不支持表情发送")
                    return@setThrottledClickListener
                }
                // Builds targetTypes from the ticks: nickname only gives "2", avatar only gives
                // "1", both give "2,1".
                val buffer = StringBuffer()
                if(binding?.cbNickNameViolation?.isChecked == true){
                    buffer.append("2")
                }
                if(binding?.cbNickNameViolation?.isChecked == true && binding?.cbHeadIconViolation?.isChecked == true){
                    buffer.append(",")
                }
                if(binding?.cbHeadIconViolation?.isChecked == true){
                    buffer.append("1")
                }
                // The reported user comes from the "userId" extra, with "0" when it is absent.
                parameter["targetId"] = intent.getStringExtra("userId") ?: "0"
                parameter["targetTypes"] = buffer.toString()
                parameter["postscript"] = s
            }
            // Takes the content of the flagged row; if several were flagged the last one would
            // win, and nothing is read unless the list is longer than AppConstants.pendingIndex.
            var s: String? = null
            if (reasonAdapter.data.size > AppConstants.pendingIndex) {
                for (reportReasonEntity in reasonAdapter.data) {
                    if (reportReasonEntity.isFlag) {
                        s = reportReasonEntity.content
                    }
                }
            }
            val s1 = binding?.reportEt?.text.toString().trim()
            // With no reason chosen, the list tab only shows a toast, while the user-data tab
            // sends its tip-off alone and stops here.
            if (TextUtils.isEmpty(s)) {
                if(!isCommentMode){
                    ToastUtils.show(this,"请选择评论违规内容")
                } else {
                    tipOffVm.reportTipOff(parameter)
                }
                return@setThrottledClickListener
            }
            // In comment mode this text already passed the same check above, so a match here only
            // stops a list-tab report.
            if (emojiPattern.matcher(s1).find()) {
                if (!isCommentMode) {
                    ToastUtils.show(this,"暂不支持表情发送")
                }
                return@setThrottledClickListener
            }

            // The reason report targets the "id" extra and takes its type from "report_type",
            // which falls back to 0 here rather than to the 1 used in loadData.
            val reportMap = PublicParamsUtils.buildParamsAny(this)
            reportMap["targetId"] = intent.getStringExtra("id") ?: "0"
            reportMap["targetType"] = intent.getIntExtra("report_type", 0)
            reportMap["reason"] = s.toString()
            reportMap["content"] = s1
            // In comment mode with a reason also chosen, both requests are sent: the user-data
            // tip-off and the reason report.
            if(isCommentMode){
               tipOffVm.reportTipOff(parameter)
            }
           reportVm.postReport(reportMap)

        }
        // Switches to the nickname/avatar tab: shows its checkbox panel and underline, hides the
        // reason list, and darkens its own title.
        binding?.userViolations?.setOnClickListener {
            isCommentMode = true
            binding?.viewUserViolations?.visibility = View.VISIBLE
            binding?.viewCommentViolations?.visibility = View.GONE
            binding?.userViolations?.setTextColor(ContextCompat.getColor(this,R.color.black))
            binding?.commentViolations?.setTextColor(ContextCompat.getColor(this,R.color.color_909090))
            binding?.recyclerReason?.visibility = View.GONE
            binding?.linearDataViolation?.visibility = View.VISIBLE
        }
        // Switches back to the reason tab, reversing every visibility and color change made by the
        // other tab.
        binding?.commentViolations?.setOnClickListener {
            isCommentMode = false
            binding?.viewUserViolations?.visibility = View.GONE
            binding?.viewCommentViolations?.visibility = View.VISIBLE
            binding?.userViolations?.setTextColor(ContextCompat.getColor(this,R.color.color_909090))
            binding?.commentViolations?.setTextColor(ContextCompat.getColor(this,R.color.black))
            binding?.recyclerReason?.visibility = View.VISIBLE
            binding?.linearDataViolation?.visibility = View.GONE
        }
    }



    override fun getLayoutId(): Int = R.layout.activity_post_report

    override fun getClassName(): String {
        return getString(R.string.report)
    }

    override fun initView() {
        initActionBar()
        binding?.recyclerReason?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerReason?.adapter = reasonAdapter
        reasonAdapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        onClick()
        // The post id arrives as a string and is parsed with 0L as the fallback value.
        val n = TextFormatter.parseLong(intent.getStringExtra("id"), 0L)
        val type = intent.getIntExtra("report_type", 1)
        reportType = type
        // Only one detail request is made, chosen by comparing the type with the AppConstants
        // values; any other type requests no detail, while the reason list is always fetched.
        if (type == AppConstants.currentMode) {
            reportVm.getPostDetail(n)
        } else if (type == AppConstants.minVersion) {
            reportVm.postReplyDetails(n)
        } else if (type == AppConstants.maxRetries) {
            reportVm.postReplyReplyDetails(n)
        }
        reportVm.reaSonList()
    }

    override fun observe() {
        reportVm.postDetail.observe(this, ::bindPost)

        // A null or empty list is ignored, so the adapter keeps whatever rows it already had.
        reportVm.reasonList.observe(this) { t -> if (!t.isNullOrEmpty()) reasonAdapter.setList(t) }
        // Any emission counts as success: a toast is shown and the screen closes, the same as
        // onReportSuccess does for the tip-off.
        reportVm.reportResult.observe(this){ ToastUtils.show(this,"举报成功");finish()}
        tipOffVm.tipOffResult.observe(this,::onReportSuccess)
    }

    private fun onReportSuccess(data: Any?) {
        ToastUtils.show(this,"举报成功")
        finish()
    }

    /**
     * Fills the header from the author info, then shows time, IP location, text and images of the
     * part chosen by reportType; a null response leaves the views untouched.
     */
    private fun bindPost(dataBean: PostDetailsBean?) {
        val post: PostInfoEntity?
        if (dataBean == null) return
        dataBean.userInfoVo?.run {
            // 用户信息
            ImageLoader2.loadImageNoPlaceholder(this@PostReportActivity, avatar, binding?.ivUserIcon)
            binding?.tvUserName?.text = nickName
            val vipDrawable = getVipLabelDrawableOf(vipLevel)
            binding?.ivUserVipLevel?.setImageDrawable(vipDrawable)

            // The growth badge is shown only when the level is above AppConstants.pendingIndex.
            if (growthLevel > AppConstants.pendingIndex) {
                binding?.tvUserGrowthLevel?.setGradeStyle(growthLevel)
                binding?.tvUserGrowthLevel?.visibility = View.VISIBLE
            } else {
                binding?.tvUserGrowthLevel?.visibility = View.GONE
            }

            // Only the first medal icon is displayed; a null or empty list hides the medal view.
            var memalIocon: String? = null
            if (medalIconList != null) {
                memalIocon = medalIconList?.firstOrNull()
            }

            if (memalIocon != null) {
                ImageLoader2.loadCircleImage(this@PostReportActivity, memalIocon, binding?.ivUserMedal)
                binding?.ivUserMedal?.visibility = View.VISIBLE
            } else {
                binding?.ivUserMedal?.visibility = View.GONE
            }
        }
        // 版主
        if (dataBean.identity == AppConstants.currentMode) {
            binding?.tvModeratorType?.text = getString(R.string.official_moderator)
        } else {
            binding?.tvModeratorType?.text = getString(R.string.player_moderator)
        }
        // 帖子内容
        when (reportType) {
            AppConstants.currentMode -> post = dataBean.post
            AppConstants.minVersion -> post = dataBean.postComment
            AppConstants.maxRetries -> post = dataBean.postCommentReply
            else -> post = null
        }
        if (null != post) {
            // 时间
            val date = DateUtils.parseDateTime(post.createTime)
            binding?.tvReleaseTime?.text = DateUtils.formatRelativeDateShort(date)
            // ip属地
            if (!TextUtils.isEmpty(post.ipAddr)) {
                binding?.tvReleaseAddress?.text = getString(R.string.ip_address, post.ipAddr)
                binding?.tvReleaseAddress?.visibility = View.VISIBLE
            } else {
                binding?.tvReleaseAddress?.visibility = View.GONE
            }
            // 帖子内容
            if (TextUtils.isEmpty(post.content)) {
                binding?.tvCommentContent?.visibility = View.GONE
            } else {
                // Whitelist.none() removes every HTML tag and keeps only the text before it is set
                // on the view.
                val msg = Jsoup.clean(post.content, Whitelist.none())
                binding?.tvCommentContent?.setContent(msg)
                binding?.tvCommentContent?.visibility = View.VISIBLE
            }

            // 帖子图片
            if (!post.postImages.isNullOrEmpty()) {
                // Each image is copied into an ImageInfo carrying just its url, the form the
                // nine-grid adapter takes.
                val imageInfoList: MutableList<ImageInfo> = ArrayList()
                post.postImages?.let { postImages ->
                    for (postImage in postImages) {
                        val mImageInfo = ImageInfo()
                        mImageInfo.url = postImage.url
                        imageInfoList.add(mImageInfo)
                    }
                }
                binding?.nineGridView?.adapter = PostImageAdapter(this@PostReportActivity, imageInfoList)
                binding?.nineGridView?.visibility = View.VISIBLE
            } else {
                binding?.nineGridView?.visibility = View.GONE
            }

        }
    }

    /**
     * Single choice: every flag is cleared before the tapped row is set, and notifyDataSetChanged
     * redraws all rows so the earlier pick loses its mark.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = reasonAdapter.data
        for (bbs in dataList) {
            bbs.isFlag = false
        }
        dataList[position].isFlag = true
        reasonAdapter.notifyDataSetChanged()
    }

    /**
     * Maps levels 1–9 to the nine label drawables; for example level 3 gives index 2,
     * vip_label_level3. Levels of 0 or below, or above 9, return null, which clears the image.
     */
    private fun getVipLabelDrawableOf(vipLevel: Int): Drawable ?{
        if(vipLevel <= 0){
            return null
        }
        val drawableIds = intArrayOf(
            R.drawable.vip_label_level1, R.drawable.vip_label_level2,
            R.drawable.vip_label_level3, R.drawable.vip_label_level4,
            R.drawable.vip_label_level5, R.drawable.vip_label_level6,
            R.drawable.vip_label_level7, R.drawable.vip_label_level8,
            R.drawable.vip_label_level9
        )
        val drawableId = drawableIds.getOrNull(vipLevel-1) ?: return null
        return ContextCompat.getDrawable(this,drawableId)
    }

    companion object {
        /**
         * Puts the three extras this screen reads: userId is the target of a user-data tip-off,
         * postId the target of the detail request and the reason report, and reportType picks
         * both.
         */
        fun startActivity(context: Context, userId: String, postId: String, reportType: Int) {
            val reportIntent = Intent(context, PostReportActivity::class.java)
            reportIntent.putExtra("userId", userId)
            reportIntent.putExtra("id", postId)
            reportIntent.putExtra("report_type", reportType)
            context.startActivity(reportIntent)
        }
    }
}
