package com.torvenix.community.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.callback.LoadingCallback
import app.common.DelayedRunner
import app.common.ImageLoader2
import app.common.ToastUtils
import app.common2.DateUtils
import app.common2.LoadStatusHelper
import app.community.jsbridge.CommunityRichText
import app.community.jsbridge.PostVerifyChecker
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.google.android.material.appbar.AppBarLayout
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.databinding.ActivityCommunityPostDetailsActivityBinding
import com.torvenix.community.dialog.ReplyTextDialog
import com.torvenix.community.ui.fragment.PostCommentFragment
import com.torvenix.community.vm.PostDetailsVm
import com.torvenix.community.widget.ActionTipPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * @description：帖子详情页Activity：帖子内容、作者与版块，下方是回帖列表；可回帖、点赞、收藏与举报
 */
class CommunityPostDetailsActivity : BmBaseActivity<ActivityCommunityPostDetailsActivityBinding>() {

    val viewModel by viewModels<PostDetailsVm>()

    private var postId: Long = 0
    private var postDetails: PostDetailsBean? = null

    /** 首次加载完成后直接弹出回帖框 */
    private var shouldRetract = false
    private var loadService: LoadService<*>? = null
    private var commentFragment: PostCommentFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_community_post_details_activity
    override fun getClassName(): String = "帖子详情"

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A missing or unparsable id leaves postId at 0, and the detail request then fails.
        postId = TextFormatter.parseLong(intent.getStringExtra("id"), 0L)
        shouldRetract = intent.getBooleanExtra("post_detail_retract", false)

        val head = binding?.includeHead
        head?.textNickname?.text = "帖子详情"
        head?.textLabel?.text = "回帖"
        head?.textHint?.text = "最新"
        head?.textNotice?.text = "最早"
        head?.buttonBack?.setThrottledClickListener { finish() }
        head?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // Pull-to-refresh only works while the header is fully expanded.
            binding?.swipeRefresh?.isEnabled = verticalOffset == 0
        })
        binding?.swipeRefresh?.setOnRefreshListener {
            loadPostDetails()
            commentFragment?.refresh()
        }
        head?.textHint?.setThrottledClickListener {
            updateSortTabStyles(head.textHint, head.textNotice, 2)
        }
        head?.textNotice?.setThrottledClickListener {
            updateSortTabStyles(head.textNotice, head.textHint, 3)
        }
        // 版块：进入版块详情
        head?.layoutAuthor?.setThrottledClickListener {
            val plateId = postDetails?.post?.plateId ?: return@setThrottledClickListener
            SectionDetailsActivity.startActivity(this, plateId.toString())
        }
        // 作者：进入个人主页
        val openAuthor = View.OnClickListener {
            postDetails?.userInfoVo?.let {
                CommunityPersonalCenterActivity.startActivity(this, it.userId.toString())
            }
        }
        head?.avatarThird?.setOnClickListener(openAuthor)
        head?.textVip?.setOnClickListener(openAuthor)
        head?.avatarSecondary?.setOnClickListener(openAuthor)
        head?.textDate?.setOnClickListener(openAuthor)
        // 更多：举报帖子
        head?.buttonMore?.setThrottledClickListener {
            if (SystemUserCache.needLogin()) return@setThrottledClickListener
            val author = postDetails?.userInfoVo ?: return@setThrottledClickListener
            PostReportActivity.startActivity(this, author.userId.toString(), postId.toString(), AppConstants.currentMode)
        }

        val bottom = binding?.includeBottom
        bottom?.replyText?.setThrottledClickListener { showReplyDialog() }
        bottom?.ivComment?.setThrottledClickListener {
            binding?.includeHead?.appBarLayout?.setExpanded(false, true)
        }
        bottom?.ivPraise?.setThrottledClickListener { view -> upvote(view) }
        bottom?.ivCollect?.setThrottledClickListener { collect() }

        // 回帖列表
        binding?.frameContainer?.post {
            commentFragment = PostCommentFragment.newInstance(Bundle().apply {
                putString("id", postId.toString())
            })
            commentFragment?.let { replaceFragment(R.id.frame_layout, it) }
        }
    }

    override fun loadData() {
        // The retry callback shows the loading view and fetches again.
        loadService = LoadSir.getDefault().register(binding?.coordinatorLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadPostDetails()
        }

        viewModel.detail.observe(this) { bean ->
            binding?.swipeRefresh?.isRefreshing = false
            if (bean == null) {
                LoadStatusHelper.showStatusByType(this, loadService, 1, false)
            } else {
                val post = bean.post
                // A missing post, or one taken down (state 3), shows an empty page.
                if (post != null && post.state != 3) {
                    loadService?.showCallback(SuccessCallback::class.java)
                    showPostDetails(bean)
                } else {
                    LoadStatusHelper.showStatusByType(
                        this, loadService, 0, false,
                        if (post?.state == 3) "帖子已下架" else "暂无内容"
                    )
                }
            }
        }
        viewModel.getRewardSwitch()
        loadPostDetails()
    }

    private fun loadPostDetails() {
        viewModel.postDetails(postId)
    }

    /**
     * 渲染帖子详情数据
     */
    private fun showPostDetails(bean: PostDetailsBean) {
        postDetails = bean
        val head = binding?.includeHead
        val bottom = binding?.includeBottom
        bean.userInfoVo?.let {
            ImageLoader2.loadCircleImage(this, it.avatar, head?.avatarThird)
            ImageLoader2.loadCircleImage(this, it.avatar, head?.avatarSecondary)
            head?.textVip?.text = it.nickName
            head?.textDate?.text = it.nickName
            val vipDrawable = getVipDrawable(it.vipLevel)
            if (vipDrawable == null) {
                head?.iconVip?.visibility = View.GONE
            } else {
                head?.iconVip?.setImageDrawable(vipDrawable)
                head?.iconVip?.visibility = View.VISIBLE
            }
            if (it.growthLevel > AppConstants.pendingIndex) {
                head?.textTag?.let { textView -> textView.setGradeStyle(it.growthLevel) }
                head?.textTag?.visibility = View.VISIBLE
            } else {
                head?.textTag?.visibility = View.GONE
            }
            val medalIcon = it.medalIconList?.firstOrNull()
            if (medalIcon != null) {
                ImageLoader2.loadCircleImage(this, medalIcon, head?.iconBadge)
                head?.iconBadge?.visibility = View.VISIBLE
            } else {
                head?.iconBadge?.visibility = View.GONE
            }
            bottom?.replyText?.text = "回复@${it.nickName}"
        }
        when (bean.identity) {
            0 -> head?.textFollow?.visibility = View.GONE
            1 -> head?.textFollow?.text = "官方版主"
            2 -> head?.textFollow?.text = "玩家版主"
        }
        // 版块
        if (bean.plateName.isNullOrEmpty()) {
            head?.layoutAuthor?.visibility = View.GONE
        } else {
            head?.layoutAuthor?.visibility = View.VISIBLE
            head?.textAuthorName?.text = bean.plateName
            ImageLoader2.loadCircleImage(this, bean.plateIcon, head?.avatarImage)
        }
        val post = bean.post ?: return
        // 标题与角标
        if (!post.title.isNullOrEmpty() || post.officialPostStatus != 0 || post.topPostStatus != 0 || post.essencePostStatus != 0) {
            head?.textTitle?.visibility = View.VISIBLE
            CommunityRichText.renderBigBadgeIcons(
                this, post.officialPostStatus, post.topPostStatus, post.essencePostStatus, post.approveStatus,
                false, Jsoup.clean(post.title ?: "", Whitelist.none()), head?.textTitle, R.color.color_323232
            )
        } else {
            head?.textTitle?.visibility = View.GONE
        }
        head?.webContent?.setTextHtml(post.content ?: "")
        head?.textTime?.text = DateUtils.formatRelativeDateShort(DateUtils.parseDateTimeSafe(post.createTime))
        if (post.ipAddr.isNullOrEmpty()) {
            head?.textShareCount?.visibility = View.GONE
        } else {
            head?.textShareCount?.text = getString(R.string.ip_address, post.ipAddr)
            head?.textShareCount?.visibility = View.VISIBLE
        }
        val commentCount = post.postCount?.commentCount ?: post.replyCount
        val upvoteCount = post.postCount?.upvoteCount ?: post.upvoteCount
        head?.textExtra?.text = formatCount(commentCount.toLong())
        bottom?.tvComment?.text = formatCount(commentCount.toLong())
        bottom?.tvPraise?.text = formatCount(upvoteCount.toLong())
        bottom?.ivPraise?.setImageResource(
            if (bean.upvoteFlag == AppConstants.currentMode) R.drawable.icon_post_details_zaned else R.drawable.icon_post_details_zan
        )
        bottom?.ivCollect?.isSelected = bean.collectFlag == AppConstants.currentMode
        // The flag is cleared before use so that later reloads do not reopen the dialog.
        if (shouldRetract) {
            shouldRetract = false
            showReplyDialog()
            DelayedRunner.postDelayed({
                binding?.includeHead?.appBarLayout?.setExpanded(false, true)
            }, 500L)
        }
    }

    private fun upvote(view: View) {
        if (SystemUserCache.needLogin()) return
        val bean = postDetails ?: return
        val post = bean.post ?: return
        if (bean.upvoteFlag != AppConstants.currentMode) {
            val popup = ActionTipPopup(this)
            popup.setIcon(R.drawable.icon_post_details_zaned)
            popup.show(view)
        }
        // The screen is redrawn from the reloaded details, so the server's count and flag win.
        viewModel.postUpvote(post.id.toLong(), AppConstants.currentMode) { result ->
            if (result.first != 1) {
                ToastUtils.show(result.second)
            }
            loadPostDetails()
        }
    }

    private fun collect() {
        if (SystemUserCache.needLogin()) return
        viewModel.postCollect(postId) { result ->
            ToastUtils.show(result.second)
            if (result.first == 1) {
                loadPostDetails()
            }
        }
    }

    private fun showReplyDialog() {
        // The dialog opens only when the permission check reports status 0.
        PostVerifyChecker.checkPostPermission(this) { status ->
            if (status == 0) {
                val builder = XPopup.Builder(this)
                builder.popupInfo.isMoveUpToKeyboard = true
                builder.popupInfo.enableDrag = false
                builder.popupInfo.borderRadius = XPopupUtils.dp2px(this, 16f).toFloat()
                val dialog = ReplyTextDialog(this, postDetails?.post?.plateId ?: 0L, postId, 1)
                dialog.popupInfo = builder.popupInfo
                dialog.show()
            }
        }
    }

    /**
     * 更新排序Tab样式
     */
    private fun updateSortTabStyles(selected: AppCompatTextView?, other: AppCompatTextView?, orderType: Int) {
        selected?.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
        selected?.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r4)
        selected?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        other?.setTextColor(ContextCompat.getColor(this, R.color.color_505050))
        other?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        other?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        commentFragment?.setOrderType(orderType)
    }

    private fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        try {
            supportFragmentManager.beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    private fun formatCount(number: Long): String {
        // Only counts above 10000 are abbreviated with one decimal, e.g. 12345 gives "1.2w".
        return if (number > 10000) String.format("%.1f", number / 10000.toFloat()) + "w" else "$number"
    }

    private fun getVipDrawable(num: Int): Drawable? {
        if (num in 1..9) {
            val vipLabels = intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3,
                R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9
            )
            return ContextCompat.getDrawable(this, vipLabels[num - 1])
        }
        return null
    }

    /**
     * 回帖、回复或修改后刷新：回帖（0）刷新列表与计数，修改帖子（2）刷新内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postDetailsEvent(event: PostDetailsEvent) {
        when (event.type) {
            0, 1 -> {
                commentFragment?.refresh()
                loadPostDetails()
            }
            2 -> loadPostDetails()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding?.includeHead?.webContent?.apply {
            removeAllViews()
            clearFormData()
            clearSslPreferences()
            destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.includeHead?.webContent?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.includeHead?.webContent?.onResume()
    }

    companion object PostDetailsLauncher {
        /**
         * The id is passed as a String. isRetract opens the reply box after the first load.
         */
        fun startActivity(context: Context, postId: String, isRetract: Boolean = false) {
            val intent = Intent(context, CommunityPostDetailsActivity::class.java)
            intent.putExtra("id", postId)
            intent.putExtra("post_detail_retract", isRetract)
            context.startActivity(intent)
        }
    }
}
