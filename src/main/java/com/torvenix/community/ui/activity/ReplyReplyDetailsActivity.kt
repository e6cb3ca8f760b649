/*
 * Shows the detail screen for a single comment reply. The reply id from the launching intent is
 * parsed into a number and passed to PostDetailsVm. The observed result either binds the reply,
 * its author and the upvote state into the views, or shows a LoadSir status page. Every click
 * listener reads the postDetails field that bindDetails sets, so taps that depend on it do nothing
 * until a load has succeeded. Upvoting changes the local count and icon before the view model
 * request is sent. The activity forwards its pause, resume and destroy callbacks to the content
 * view.
 */
package com.torvenix.community.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.databinding.ActivityReplyReplyDetailsBinding
import com.torvenix.community.vm.PostDetailsVm
import com.torvenix.community.widget.ActionTipPopup
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.EventTracker
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common2.DateUtils
import app.common2.LoadStatusHelper
import app.callback.LoadingCallback
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.community.jsbridge.CommunityRichText
import app.community.jsbridge.PostVerifyChecker

class ReplyReplyDetailsActivity: BmBaseActivity<ActivityReplyReplyDetailsBinding>() {

    companion object {
        /**
         * Only the reply id goes into the intent, under the "id" key that initView reads back.
         */
        fun startActivity(context: Context, postCommentReplyId: String, isNeedNavigation: Boolean = false) {
            val intent = Intent(context, ReplyReplyDetailsActivity::class.java)
            intent.putExtra("id", postCommentReplyId)
            context.startActivity(intent)
        }
    }

    val viewModel by viewModels<PostDetailsVm>()

    /**
     * Holds the reply id, not a post id; it is used for loading, upvoting and reporting. It stays
     * 0 when the extra is missing or empty, and TextFormatter.parseLong receives 0 as its fallback
     * argument.
     */
    private var postId: Long = 0

    //数据加载布局为这个
    private var loadService: LoadService<*>? = null

    //详情数据
    private var postDetails: PostDetailsBean? = null

    override fun getClassName(): String = "回帖详情"

    override fun getLayoutId(): Int  = R.layout.activity_reply_reply_details

    override fun initView() {
        intent.getStringExtra("id")?.let {
            if (it.isNotEmpty()) {
                postId = TextFormatter.parseLong(it, 0)
                Log.w("lxy", "CommunityPostDetailsActivity->postId:$postId")
            }
        }
        binding?.replyText?.setThrottledClickListener {
            // Taps before the details and their reply have loaded are ignored.
            postDetails?:return@setThrottledClickListener
            postDetails?.postCommentReply?:return@setThrottledClickListener
            postDetails?.let {
                // The permission check runs only for a reply whose approval status is passed, and
                // its callback is empty.
                if (it.postCommentReply?.approveStatus == AppConstants.APPROVE_STATUS_PASSED) {
                    PostVerifyChecker.checkPostPermission(this) { }
                }
            }
        }
        binding?.layoutPraise?.setThrottledClickListener { view ->
            if (SystemUserCache.isLoginRequired()) {
                return@setThrottledClickListener
            }
            postDetails?.let {
                if (it.postCommentReply?.approveStatus == AppConstants.APPROVE_STATUS_PASSED) {
                    // When the reply is already upvoted, the view model is called but the local
                    // count, flag and icon are left as they are.
                    if (postDetails?.upvoteFlag == 1) {
                        viewModel.postUpvote(postId, AppConstants.REPLY_TARGET_TYPE) { }
                    } else {
                        // The update is applied before the request. For example, a count of 4 is
                        // stored as 5, the label shows "5", the flag becomes 1 and the filled icon
                        // and popup appear. The label uses the raw number here, so 12000 becomes
                        // "12001" rather than the formatted "1.2w".
                        val upvoteCount = postDetails?.postCommentReply?.upvoteCount?:0
                        postDetails?.postCommentReply?.upvoteCount = upvoteCount + 1
                        postDetails?.upvoteFlag = 1
                        binding?.tvPraise?.text = "${upvoteCount + 1}"
                        binding?.ivPraise?.setImageResource(R.drawable.icon_post_details_zaned)
                        val actionTipPopup = ActionTipPopup(this)
                        actionTipPopup.setIcon(R.drawable.icon_post_details_zaned)
                        actionTipPopup.show(view)
                        viewModel.postUpvote(postId, AppConstants.REPLY_TARGET_TYPE) { }
                    }
                }
            }
        }
        binding?.postUserLayout?.setThrottledClickListener {
            postDetails?: return@setThrottledClickListener
            postDetails?.userInfoVo?.let {
                CommunityPersonalCenterActivity.startActivity(this, it.userId.toString())
            }
        }
        binding?.ibBlack?.setThrottledClickListener {
            finish()
        }
        binding?.postReport?.setThrottledClickListener {
            if (SystemUserCache.isLoginRequired()) {
                return@setThrottledClickListener
            }
            postDetails?: return@setThrottledClickListener
            postDetails?.userInfoVo?.let {
                // Passes the author's id, the reply id and the reply target type.
                PostReportActivity.startActivity(this, it.userId.toString(), this.postId.toString(), AppConstants.REPLY_TARGET_TYPE)
            }
        }
        binding?.postUserGrowup?.setThrottledClickListener {
            EventTracker.sendEventWithValue(this, "浏览他人用户等级", postDetails?.userInfoVo?.nickName)
            val bundle = Bundle()
            // The URL template receives the author's userId and a boolean that is true when that
            // id matches the current user's id.
            bundle.putString(
                "url", String.format(
                    AppConstants.USER_DEVELOP,
                    postDetails?.userInfoVo?.userId,
                    postDetails?.userInfoVo?.userId == SystemUserCache.getCurrentUser()?.userId
                )
            )
            // The web view activity is opened by its class name string.
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
        }
    }

    override fun loadData() {
        // Registers postClickLayout with LoadSir. The lambda runs when a status page is retried:
        // it shows the loading view and requests the details again.
        loadService = LoadSir.getDefault().register(binding?.postClickLayout) {
            showLoadingView()
            requestDetails()
        }
        // There are three outcomes. A null result gets status type 1. A reply that is present and
        // whose state is not 3 is bound. Anything else gets status type 0 with a message.
        viewModel.replyReplyDetail.observe(this, Observer { details ->
            if (details == null) {
                LoadStatusHelper.showStatusByType(this, loadService, 1, true)
                return@Observer
            }
            if (details.postCommentReply != null && details.postCommentReply?.state != 3) {
                loadService?.showCallback(SuccessCallback::class.java)
                bindDetails(details)
                return@Observer
            }
            LoadStatusHelper.showStatusByType(
                this,
                loadService,
                0,
                true,
                if (details.post?.state == 3) "帖子已下架" else "暂无内容"
            )
        })
        // This first request is sent after the observer is registered, so its result is delivered
        // to the observer.
        requestDetails()
    }

    private fun requestDetails() {
        viewModel.postReplyReplyDetails(postId)
    }

    private fun clearState() {

    }

    private fun resetView() {

    }

    private fun showLoadingView() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    private fun bindDetails(postDetails: PostDetailsBean) {
        // The field is stored first so that the click listeners can use the new data.
        this.postDetails = postDetails
        //用户信息
        postDetails.userInfoVo?.let {
            val avatar = it.avatar
            ImageLoader2.loadCircleImage(this, avatar, binding?.postUserIcon)
            binding?.postUserName?.text = it.nickName
            val vipIcon = getVipIcon(it.vipLevel)
            // A level with no matching icon hides the view. The other branch only sets the
            // drawable and does not change visibility.
            if (null == vipIcon) {
                binding?.postUserLevel?.visibility = View.GONE
            } else {
                binding?.postUserLevel?.setImageDrawable(vipIcon)
            }
            // The grade badge is shown only above AppConstants.MIN_GROWTH_LEVEL.
            if (it.growthLevel > AppConstants.MIN_GROWTH_LEVEL) {
                binding?.postUserGrowup?.setGradeStyle(it.growthLevel)
                binding?.postUserGrowup?.visibility = View.VISIBLE
            } else {
                binding?.postUserGrowup?.visibility = View.GONE
            }
            // Only the first medal is shown. A null list and an empty list both hide the medal
            // view.
            it.medalIconList?.let {
                it.firstOrNull()?.let {
                    ImageLoader2.loadCircleImage(this, it, binding?.postUserMedal)
                    binding?.postUserMedal?.visibility = View.VISIBLE
                }?:let {
                    binding?.postUserMedal?.visibility = View.GONE
                }
            }?:let {
                binding?.postUserMedal?.visibility = View.GONE
            }
            binding?.replyText?.text = "回复@${it.nickName}"
        }
        //身份
        postDetails.identity.takeIf { it == 0 }?.let {
            binding?.postPlace?.visibility = View.GONE
        }?:let {
            postDetails.identity.takeIf { it == 1 }?.let {
                binding?.postPlace?.text = "官方版主"
            }
            postDetails.identity.takeIf { it == 2 }?.let {
                binding?.postPlace?.text = "玩家版主"
            }
        }
        //点赞
        postDetails.upvoteFlag.takeIf { it == AppConstants.UPVOTE_FLAG_YES }?.let {
            binding?.ivPraise?.setImageResource(R.drawable.icon_post_details_zaned)
        }?:let {
            binding?.ivPraise?.setImageResource(R.drawable.icon_post_details_zan)
        }
        //内容
        postDetails.postCommentReply?.let {
            val approveStatus = it.approveStatus
            // Status 1 shows the content, IP and time, and renders badge icons into postTitle with
            // all flags 0 and blank html. This branch does not set the upvote count or the essence
            // badge.
            if (approveStatus == 1) {
                binding?.postContentText?.setTextHtml(it.content)
                DateUtils.parseDateTimeSafe(it.createTime).let { date ->
                    if (!it.ipAddr.isNullOrEmpty()) {
                        binding?.postSection?.text = getString(R.string.ip_address,
                            it.ipAddr)
                        binding?.postSection?.visibility = View.VISIBLE
                    } else {
                        binding?.postSection?.visibility = View.GONE
                    }
                    binding?.postTime?.text = DateUtils.formatRelativeDateShort(date)
                    CommunityRichText.renderBadgeIcons(
                        this,
                        officialFlag = 0,
                        toupFlag = 0,
                        essenceFlag = 0,
                        status = 1,
                        isNewVersion = false,
                        html = "   ",
                        tvSummary = binding?.postTitle,
                        colorRes = R.color.color_323232
                    )
                }
            } else {
                // In this branch the title is hidden, and the count and the essence badge are
                // filled in below.
                binding?.postContentText?.setTextHtml(it.content)
                //时间处理
                DateUtils.parseDateTimeSafe(it.createTime).let { date ->
                    if (!it.ipAddr.isNullOrEmpty()) {
                        binding?.postSection?.text = getString(R.string.ip_address,
                            it.ipAddr)
                        binding?.postSection?.visibility = View.VISIBLE
                    } else {
                        binding?.postSection?.visibility = View.GONE
                    }
                    binding?.postTime?.text = DateUtils.formatRelativeDateShort(date)
                    binding?.postTitle?.visibility = View.GONE
                    //点赞数
                    binding?.tvPraise?.text = formatCount(it.upvoteCount.toLong())
                    //是否为神评论
                    if (it.essencePostStatus == 1 && postDetails.bmdCount > 0) {
                        binding?.commentItemEssence?.visibility = View.VISIBLE
                        binding?.commentItemEssence?.setImageResource(R.drawable.icon_post_god_comment)
                        binding?.postRewardNumber?.visibility = View.VISIBLE
                        binding?.postRewardNumber?.text = "${postDetails.bmdCount}八门豆"
                    }
                }
            }
        }
    }

    //格式化数量，超过1w后
    private fun formatCount(count: Long, index: Int = 1): String {
        // Counts above 10000 are divided by 10000 and shown with index decimals. For example,
        // 12345 becomes 1.2345 and then "1.2w". Exactly 10000 stays "10000". String.format follows
        // the default locale, so the decimal separator can differ.
        if (count > 10000) {
            //保留index位小数点
            return "${String.format("%.${index}f", count * 1f / 10000)}w"
        }
        return "$count"
    }

    private fun getVipIcon(vipLevel: Int): Drawable? {
        if (vipLevel > 0) {
            // Levels 1 to 9 map to indices 0 to 8. A level above 9 finds nothing through getOrNull
            // and returns null, and bindDetails then hides the icon.
            val intArray = intArrayOf(
                R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9
            )
            return intArray.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(this, it) }
        }
        return null
    }

    /**
     * After the base teardown, the content view's child views are removed, its form data and SSL
     * preferences are cleared, and it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.apply {
            postContentText?.let {
                it.removeAllViews()
                it.clearFormData()
                it.clearSslPreferences()
                it.destroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.apply {
            postContentText?.let {
                // pauseTimers here is matched by resumeTimers in onResume.
                it.onPause()
                it.pauseTimers()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            postContentText?.let {
                it.onResume()
                it.resumeTimers()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
