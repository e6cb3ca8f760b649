/*
 * Shows one reply to a community post: its author header, HTML body, reward summary and bottom
 * action bar, with that reply's own comment list in a child fragment. initView reads the reply id
 * from the intent, wires every click and the collapsing-header listener, and posts the fragment
 * creation. loadData registers the LoadSir wrapper and observes PostDetailsVm.replyDetail, then
 * starts the first request through loadPostDetails. Each result goes to showPostDetails, which
 * caches it in postDetails so the click handlers can read the author and counts. EventBus events
 * and pull-to-refresh re-run loadPostDetails and/or refresh the comment fragment.
 */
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
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.ui.RewordListActivity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityRewardRecordBean
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.databinding.ActivityPostReplyDetailsBinding
import com.torvenix.community.dialog.ReplyTextDialog
import com.torvenix.community.ui.fragment.PostReplyCommentFragment
import com.torvenix.community.vm.PostDetailsVm
import com.torvenix.community.widget.ActionTipPopup
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.util.XPopupUtils
import app.callback.LoadingCallback
import app.common.DelayedRunner
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.PageJumper
import com.torvenix.pellanix.basecommons.utils.SendGiftsUtils
import app.common2.DateUtils
import app.common2.LoadStatusHelper
import app.community.jsbridge.CommunityRichText
import app.community.jsbridge.PostVerifyChecker
import app.constants.AppConstants
import app.model.RewardEvent
import app.util3.SystemUserCache
import app.util3.TextFormatter
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import com.lxj.xpopup.XPopup

/**
 * @description：回帖详情页Activity
 */
class PostReplyDetailsActivity : BmBaseActivity<ActivityPostReplyDetailsBinding>() {

    val viewModel by viewModels<PostDetailsVm>()

    /**
     * Id of the reply being shown, not of the parent post (that one is postComment.postId); it
     * stays 0 when the "id" extra is missing or empty.
     */
    private var postId: Long = 0
    /**
     * Last loaded details, written only by showPostDetails; it is null until the first result
     * arrives, so the click handlers silently do nothing before then.
     */
    private var postDetails: PostDetailsBean? = null
    /**
     * True only while the app bar is scrolled by its full real range; the bottom comment button
     * reads it to decide whether to expand or collapse the header.
     */
    var isCollapsed = false
    /**
     * Tracks whether the header sits at offset 0; it gates the swipe-to-refresh gesture.
     */
    private var isAppBarExpanded = true

    /**
     * Set from the "post_detail_retract" extra; it is consumed once by showPostDetails to open the
     * reply dialog automatically.
     */
    var shouldRetract = false
    // 视图管理
    private var loadService: LoadService<*>? = null
    /**
     * Created inside a posted runnable, so it is null during the first part of initView; every use
     * goes through ?. for that reason.
     */
    private var commentFragment: PostReplyCommentFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_post_reply_details
    override fun getClassName(): String = "回帖详情"

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 获取传递的回帖ID
        val temp = intent.getStringExtra("id")
        // postId is parsed here, before the frame post below runs, so the fragment bundle always
        // carries the parsed id.
        shouldRetract = intent.getBooleanExtra("post_detail_retract",false)
        if (!temp.isNullOrEmpty()) {
            // 0L is the fallback passed to parseLong; with 0 the request and the fragment still
            // run, just for id 0.
            postId = TextFormatter.parseLong(temp, 0L)
        }
        val temp2 = intent.getStringExtra("bmTitle")
        val title =
            if (TextUtils.isEmpty(temp2)) {
            "回帖详情"
            } else {
                temp2
            }
        // 设置标题
        binding?.includePostDetailsHead?.textNickname?.text = title
        // Fade distance for the header title, in pixels for 60 dp. It is independent of the app
        // bar's real scroll range.
        val height = intToPx(60)
        binding?.includePostDetailsHead?.textSubtitle?.visibility = View.GONE
        binding?.includePostDetailsHead?.textAuthorName?.visibility = View.GONE
        binding?.includePostDetailsHead?.textBadge?.visibility = View.GONE
        binding?.includePostDetailsHead?.avatarImage?.visibility = View.GONE
        binding?.includePostDetailsHead?.layoutAuthor?.visibility = View.GONE
        binding?.includePostDetailsHead?.layoutReply?.visibility = View.GONE
        binding?.includeMergePostDetailsBottom?.ivCollect?.visibility = View.GONE
        binding?.includePostDetailsHead?.buttonMore?.visibility = View.GONE
        binding?.includePostDetailsHead?.textLabel?.text = "回复"
        binding?.includePostDetailsHead?.textHint?.text = "最新"
        binding?.includePostDetailsHead?.textNotice?.text = "最早"

        // The listener drives three things on every offset change: the refresh gate, the fade
        // between the large title and the small collapsed avatar/name, and the bottom comment
        // button's icon and label.
        binding?.includePostDetailsHead?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                isAppBarExpanded = verticalOffset == 0
                updateRefreshEnabled()
                val totalScrollRange = height
                val currentOffset = abs(verticalOffset)
                // Alpha falls linearly from 1 to 0 over the fade distance. With distance H and
                // offset H/2: 255*0.5 = 127.5, truncated to 127, gives (255-127)/255 ≈ 0.50. Past
                // H it goes negative; at offset 2H it is (255-510)/255 = -1.0.
                val alpha = (255 - (255 * (currentOffset.toFloat() / totalScrollRange)).toInt()) / 255.0f
                if (currentOffset < totalScrollRange) { // 未折叠
                    binding?.includePostDetailsHead?.avatarSecondary?.visibility = View.GONE
                    binding?.includePostDetailsHead?.textDate?.visibility = View.GONE
                    binding?.includePostDetailsHead?.textNickname?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.avatarThird?.alpha = alpha
                    binding?.includePostDetailsHead?.textVip?.alpha = alpha
                    binding?.includePostDetailsHead?.textNickname?.alpha = alpha
                } else { // 完全折叠
                    binding?.includePostDetailsHead?.avatarSecondary?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.textDate?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.textNickname?.visibility = View.GONE
                    // abs turns the negative alpha into a rising value. At offset H it is 0; at
                    // 1.5H, 255*1.5 truncates to 382, (255-382)/255 ≈ -0.498, and times 1.2 gives
                    // ≈ 0.60; from about 1.83H it reaches 1.0 and is clamped.
                    val plateTitleAlpha = (abs(alpha) * 1.2f)
                    if (plateTitleAlpha >= 1.0f) {
                        // The reset to 1.0 is skipped when the date text is already opaque, so
                        // repeated offsets at the clamp do not rewrite alpha.
                        if (binding?.includePostDetailsHead?.textDate?.alpha != 1.0f) {
                            binding?.includePostDetailsHead?.avatarSecondary?.alpha = 1.0f
                            binding?.includePostDetailsHead?.textDate?.alpha = 1.0f
                        }
                    } else {
                        binding?.includePostDetailsHead?.avatarSecondary?.alpha = plateTitleAlpha
                        binding?.includePostDetailsHead?.textDate?.alpha = plateTitleAlpha
                    }
                }

                // 根据偏移量更新isCollapsed状态
                if (currentOffset == appBarLayout.totalScrollRange) {
                    // 收缩状态
                    isCollapsed = true
                    binding?.includeMergePostDetailsBottom?.ivComment?.setImageResource(R.drawable.icon_post_details_content)
                    binding?.includeMergePostDetailsBottom?.tvComment?.setText("正文")
                } else {
                    // 展开状态
                    if (isCollapsed) {
                        isCollapsed = false
                        binding?.includeMergePostDetailsBottom?.ivComment?.setImageResource(R.drawable.icon_post_details_comment)
                        // While collapsed the label reads "正文"; on expand it shows the reply count
                        // again, but only if details have loaded.
                        postDetails?.postComment?.let {
                            binding?.includeMergePostDetailsBottom?.tvComment?.text = formatCount(it.replyCount.toLong())
                        }
                    }
                }
            }
        )
        // A pull reloads both the details and the comment list independently; the details observer
        // is what stops the spinner.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // 刷新帖子详情
            loadPostDetails()
            // 刷新评论列表
            commentFragment?.refresh()
        }
        // Sort tabs: "最新" sends order type 2 and "最早" sends 3. The third tab is passed as one of the
        // unselected views, so it is restyled along with the other tab.
        binding?.includePostDetailsHead?.textHint?.setThrottledClickListener(onClick = {
            updateSortTabStyles(binding?.includePostDetailsHead?.textHint, binding?.includePostDetailsHead?.textSubNotice, binding?.includePostDetailsHead?.textNotice, 2)
        })
        binding?.includePostDetailsHead?.textNotice?.setThrottledClickListener(onClick = {
            updateSortTabStyles(binding?.includePostDetailsHead?.textNotice, binding?.includePostDetailsHead?.textHint, binding?.includePostDetailsHead?.textSubNotice, 3)
        })
        // This button toggles the header: it expands when the header is collapsed and collapses it
        // otherwise, both animated. The offset listener then updates the icon and label.
        binding?.includeMergePostDetailsBottom?.ivComment?.setOnClickListener {
            if (isCollapsed) {
                binding?.includePostDetailsHead?.appBarLayout?.setExpanded(true, true)
            } else {
                binding?.includePostDetailsHead?.appBarLayout?.setExpanded(false, true)
            }
        }
        binding?.includeMergePostDetailsBottom?.replyText?.setThrottledClickListener(onClick = {
            showReplyDialog()
        })
        //添加评论Fragment
        binding?.frameLayout?.post {
                // Arguments for the comment list: type 5 and the reply id as a string.
                val frag = Bundle().apply {
                    putInt("type", 5)
                    putString("id", postId.toString())
                }
                // Creating and attaching the fragment inside frameLayout.post defers it until
                // after the current layout pass. That is also why commentFragment may still be
                // null in early callbacks.
                commentFragment = PostReplyCommentFragment.newInstance(frag)
                commentFragment?.let {
                    replaceFragment(R.id.frame_layout, it)
                }
        }

        // The like button applies only when the user is logged in. The two branches differ in
        // whether the UI is updated before the request.
        binding?.includeMergePostDetailsBottom?.ivPraise?.setThrottledClickListener(onClick = {view ->
            if (SystemUserCache.needLogin()) {
                return@setThrottledClickListener
            }
            if (postDetails?.upvoteFlag == 1) {
                // With upvoteFlag 1, the request is sent without touching the count or icon. The
                // state shown then comes entirely from the reload in the callback.
                viewModel.postUpvote(postId, AppConstants.minVersion) { loadPostDetails() }
            } else {
                // Otherwise the UI updates ahead of the request: for example, a count of 4 becomes
                // 5, the filled icon is set, and a tip popup is anchored to the button. The reload
                // after the request replaces these values with the server's.
                val upvoteCount = postDetails?.postComment?.upvoteCount ?: 0
                postDetails?.postComment?.upvoteCount = upvoteCount + 1
                if (binding?.includeMergePostDetailsBottom?.tvPraise != null) {
                    binding?.includeMergePostDetailsBottom?.tvPraise?.text = (upvoteCount + 1).toString()
                }
                binding?.includeMergePostDetailsBottom?.ivPraise?.setImageResource(R.drawable.icon_post_details_zaned)
                val popupAction = ActionTipPopup(this)
                popupAction.setIcon(R.drawable.icon_post_details_zaned)
                popupAction.show(view)
                viewModel.postUpvote(postId, AppConstants.minVersion) { loadPostDetails() }
            }
        })
        binding?.includeMergePostDetailsBottom?.ivSendGifs?.setThrottledClickListener(onClick = {view ->
            if (SystemUserCache.needLogin()) {
                return@setThrottledClickListener
            }
            postDetails?.userInfoVo?.let {
                // Reward check arguments: an empty first string, module "POST_COMMENT", the reply
                // author's id, and this reply's id. The same module string is what rewardEventBus
                // listens for to refresh.
                SendGiftsUtils.getInstance().rewardCheck(this, "", "POST_COMMENT", it.userId.toString(), postId.toString())
            }
        })

        // The header favorite area starts exactly the same reward check as the bottom gift icon.
        binding?.includePostDetailsHead?.layoutFavorite?.setThrottledClickListener(onClick = {view ->
            if (SystemUserCache.needLogin()) {
                return@setThrottledClickListener
            }
            postDetails?.userInfoVo?.let {
                SendGiftsUtils.getInstance().rewardCheck(this, "", "POST_COMMENT", it.userId.toString(), postId.toString())
            }
        })
        // Opens the reward list for this reply. Its "hide" flag is true when the reply's
        // rewardShowHide is 0 or the stored switch is anything other than exactly "on".
        binding?.includePostDetailsHead?.layoutLike?.setThrottledClickListener(onClick = {view ->
            if (SystemUserCache.needLogin()) {
                return@setThrottledClickListener
            }
            val switch = MmkvStore.instance.getString("community_reward_switch")
            val onOff = if (TextUtils.isEmpty(switch) || !TextUtils.equals("on", switch)) {
                0
            } else {
                1
            }
            val intent = Intent(this@PostReplyDetailsActivity, RewordListActivity::class.java)
            intent.putExtra("hide", postDetails?.rewardShowHide == 0 || onOff == 0)
            intent.putExtra("targetId", postId)
            intent.putExtra("targetUserId", postDetails?.userInfoVo?.userId)
            intent.putExtra("systemModule", "POST_COMMENT")
            startActivity(intent)
        })
        // The collapsed avatar and the three following views all open the author's personal center
        // with the same user id.
        binding?.includePostDetailsHead?.avatarSecondary?.setThrottledClickListener(onClick = {view ->
            postDetails?.userInfoVo?.let {
                CommunityPersonalCenterActivity.startActivity(this@PostReplyDetailsActivity, it.userId.toString())
            }
        })
        binding?.includePostDetailsHead?.textDate?.setThrottledClickListener(onClick = {view ->
            postDetails?.userInfoVo?.let {
                CommunityPersonalCenterActivity.startActivity(this@PostReplyDetailsActivity, it.userId.toString())
            }
        })
        binding?.includePostDetailsHead?.textSubtitle?.setThrottledClickListener(onClick = {view ->
            postDetails?.userInfoVo?.let {
                CommunityPersonalCenterActivity.startActivity(this@PostReplyDetailsActivity, it.userId.toString())
            }
        })
        binding?.includePostDetailsHead?.layoutContent?.setThrottledClickListener(onClick = {view ->
            postDetails?.userInfoVo?.let {
                CommunityPersonalCenterActivity.startActivity(this@PostReplyDetailsActivity, it.userId.toString())
            }
        })
        binding?.includePostDetailsHead?.buttonBack?.setThrottledClickListener(onClick = {
            finish()
        })


        // The "回复" label is wired to open the report screen for the author and this reply, after
        // the login check.
        binding?.includePostDetailsHead?.textLabel?.setThrottledClickListener(onClick = {view ->
            if (SystemUserCache.needLogin()) {
                return@setThrottledClickListener
            }
            postDetails?.userInfoVo?.let {
                PostReportActivity.startActivity(this@PostReplyDetailsActivity, it.userId.toString(), postId.toString(), AppConstants.minVersion)
            }
        })
        // Builds the growth-level page URL from the AppConstants.USER_DEVELOP pattern, the author
        // id, and whether that id equals the cached current user's id. It then opens the web view
        // activity by class name through PageJumper.
        binding?.includePostDetailsHead?.textTag?.setThrottledClickListener(onClick = {view ->
            EventTracker.sendEventWithValue(this, "浏览他人用户等级", postDetails?.userInfoVo?.nickName)
            val bundle = Bundle()
            val url = String.format(
                AppConstants.USER_DEVELOP,
                postDetails?.userInfoVo?.userId,
                postDetails?.userInfoVo?.userId == SystemUserCache.cache?.userId
            )
            bundle.putString("url", url)
            PageJumper.jumpTo(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
        })
    }

    /**
     * Called from the offset listener on each change, so the refresh gesture follows the header
     * state continuously.
     */
    private fun updateRefreshEnabled() {
        // 使用 binding 访问 SwipeRefreshLayout
        binding?.swipeRefreshLayout?.isEnabled = isAppBarExpanded
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with a "w" suffix and post decimal
     * places. For example, 12345 → 1.2345 → "1.2w". Exactly 10000 stays "10000". String.format
     * uses the default locale, so the decimal mark follows the device.
     */
    private fun formatCount(number: Long, post: Int = 1): String {
        return if (number > 10000) {
            String.format("%.${post}f",number / 10000.toFloat())+"w"
        } else {
            "$number"
        }
    }

    /**
     * Levels 1 to 9 map to vipLabels[num-1]; for example, level 3 → index 2 → vip_label_level3.
     * Zero or negative returns null, and the caller hides the icon.
     */
    private fun getVipDrawable(num: Int): Drawable? {
        if (num > 0) {
            val vipLabels = intArrayOf(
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
            return ContextCompat.getDrawable(this, vipLabels[num - 1])
        }
        return null
    }

    /**
     * 渲染回帖详情数据
     */
    private fun showPostDetails(bean: PostDetailsBean) {
        // The bean is cached first, so click handlers and the offset listener use the newest data
        // even if rendering below returns early.
        postDetails = bean
        bean.userInfoVo?.let {
            val avatar = it.avatar
            ImageLoader2.loadCircleImage(this,avatar,binding?.includePostDetailsHead?.avatarThird)
            ImageLoader2.loadCircleImage(this,avatar,binding?.includePostDetailsHead?.avatarSecondary)
            binding?.includePostDetailsHead?.textVip?.text = it.nickName
            binding?.includePostDetailsHead?.textDate?.text = it.nickName
            //用户等级相关
            val vipDrawable = getVipDrawable(it.vipLevel)
            if (vipDrawable == null){
                binding?.includePostDetailsHead?.iconVip?.visibility = View.GONE
            }else{
                binding?.includePostDetailsHead?.iconVip?.setImageDrawable(vipDrawable)
            }
            // The grade tag is shown only for growth levels above AppConstants.pendingIndex.
            // setGradeStyle styles the tag from that level.
            if (it.growthLevel> AppConstants.pendingIndex){
                binding?.includePostDetailsHead?.textTag?.let { textView ->
                    textView.setGradeStyle(it.growthLevel)
                }
                binding?.includePostDetailsHead?.textTag?.visibility = View.VISIBLE
            }else{
                binding?.includePostDetailsHead?.textTag?.visibility = View.GONE
            }
            // Only the first medal in the list is displayed; a null or empty list hides the badge.
            val medalIcon = it.medalIconList?.firstOrNull()
            if (medalIcon!=null){
                ImageLoader2.loadCircleImage(this,medalIcon,binding?.includePostDetailsHead?.iconBadge)
                binding?.includePostDetailsHead?.iconBadge?.visibility = View.VISIBLE
            }else{
                binding?.includePostDetailsHead?.iconBadge?.visibility = View.GONE
            }
            binding?.includeMergePostDetailsBottom?.replyText?.text = "回复@${it.nickName}"
        }
        // Identity values other than 0, 1 and 2 leave the label as it was.
        when (bean.identity) {
            0 ->binding?.includePostDetailsHead?.textFollow?.visibility = View.GONE
            1 -> binding?.includePostDetailsHead?.textFollow?.text = "官方版主"
            2 -> binding?.includePostDetailsHead?.textFollow?.text = "玩家版主"
        }
        // The filled or outline like icon is chosen by comparing upvoteFlag with
        // AppConstants.currentMode.
        if (bean.upvoteFlag == AppConstants.currentMode) {
            binding?.includeMergePostDetailsBottom?.ivPraise?.setImageResource(R.drawable.icon_post_details_zaned)
        } else {
            binding?.includeMergePostDetailsBottom?.ivPraise?.setImageResource(R.drawable.icon_post_details_zan)
        }
        bean.postComment?.let { commentBean ->
            if (commentBean.approveStatus == 1) {
                binding?.includePostDetailsHead?.layoutShare?.visibility = View.GONE
                binding?.includeMergePostDetailsBottom?.rootLayout?.visibility = View.GONE
                //内容
                binding?.includePostDetailsHead?.webContent?.setTextHtml(commentBean.content)
                val date = DateUtils.parseDateTimeSafe(commentBean.createTime)
                if(commentBean.ipAddr.isNullOrEmpty() ){
                    binding?.includePostDetailsHead?.textShareCount?.visibility = View.GONE
                }else{
                    // The IP line is shown only when ipAddr is non-empty, formatted through the
                    // ip_address string resource.
                    binding?.includePostDetailsHead?.textShareCount?.text = getString(R.string.ip_address, commentBean.ipAddr)
                    binding?.includePostDetailsHead?.textShareCount?.visibility = View.VISIBLE
                }
                binding?.includePostDetailsHead?.textTime?.text = DateUtils.formatRelativeDateShort(date)
                CommunityRichText.renderBadgeIcons(this, 0, 0, 0, 1, false, "   ", binding?.includePostDetailsHead?.textPraise, R.color.color_323232)
            }else{
                binding?.includeMergePostDetailsBottom?.rootLayout?.visibility = View.VISIBLE
                binding?.includePostDetailsHead?.layoutShare?.visibility = View.VISIBLE
                //内容
                binding?.includePostDetailsHead?.webContent?.setTextHtml(commentBean.content)
                val date = DateUtils.parseDateTimeSafe(commentBean.createTime)
                if(commentBean.ipAddr.isNullOrEmpty() ){
                    binding?.includePostDetailsHead?.textShareCount?.visibility = View.GONE
                }else{
                    binding?.includePostDetailsHead?.textShareCount?.text = getString(R.string.ip_address, commentBean.ipAddr)
                    binding?.includePostDetailsHead?.textShareCount?.visibility = View.VISIBLE
                }
                binding?.includePostDetailsHead?.textTime?.text = DateUtils.formatRelativeDateShort(date)

                // The large badge line is drawn when there is a title or any of the official, top
                // or essence statuses is non-zero; otherwise the badge view is hidden.
                if(!commentBean.title.isNullOrEmpty() || commentBean.officialPostStatus != 0 || commentBean.topPostStatus !=0|| commentBean.essencePostStatus != 0){
                    CommunityRichText.renderBigBadgeIcons(this, commentBean.officialPostStatus, commentBean.topPostStatus, 0, 2 , false, "   ", binding?.includePostDetailsHead?.textPraise, R.color.color_323232)
                } else {
                    binding?.includePostDetailsHead?.textPraise?.visibility = View.GONE
                }
                // The god-post header image and bean-count label are only ever made visible here,
                // when tag is 1 and bmdCount is positive. Nothing in this method hides them again.
                if (commentBean.tag == 1 && bean.bmdCount > 0L) {
                    binding?.includePostDetailsHead?.headerImage?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.headerImage?.setImageResource(R.drawable.icon_post_god_post)
                    binding?.includePostDetailsHead?.textRotate?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.textRotate?.text = "${bean.bmdCount}八门豆"
                }
                // Gift buttons appear only when the stored switch is exactly "on" and this reply's
                // rewardShowHide is 1. This matches the hide rule the reward list click uses.
                val switch = MmkvStore.instance.getString("community_reward_switch")
                if ((!TextUtils.isEmpty(switch) && TextUtils.equals("on", switch)) &&
                    bean.rewardShowHide==1) { //直接显示赠送礼物
                    binding?.includeMergePostDetailsBottom?.ivSendGifs?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.layoutFavorite?.visibility = View.VISIBLE
                } else { //直接隐藏赠送礼物
                    binding?.includeMergePostDetailsBottom?.ivSendGifs?.visibility = View.GONE
                    binding?.includePostDetailsHead?.layoutFavorite?.visibility = View.GONE
                }
                // removeAllViews comes first, so a reload does not stack duplicate avatars. At
                // most the first 6 reward records are drawn.
                if (bean.rewardRecordList?.isNotEmpty() == true) {
                    binding?.includePostDetailsHead?.layoutTabs?.removeAllViews()
                    binding?.includePostDetailsHead?.textLikeCount?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_right_arrow, 0)
                    // The total is shown with formatCount. For example, rewardSumAmount 25000 →
                    // "2.5w", giving "收到打赏2.5w豆".
                    binding?.includePostDetailsHead?.textLikeCount?.text = "收到打赏" + formatCount(bean.rewardSumAmount) + "豆"
                    binding?.includePostDetailsHead?.textReward?.text = "共" + bean.rewardNumber + "人打赏"
                    binding?.includePostDetailsHead?.layoutBottom?.visibility = View.VISIBLE
                    bean.rewardRecordList?.take(6)?.forEach { addRewardUserView(it) }
                }  else { //无打赏记录
                    binding?.includePostDetailsHead?.textLikeCount?.setText("暂无打赏信息")
                    binding?.includePostDetailsHead?.textLikeCount?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding?.includePostDetailsHead?.layoutBottom?.visibility = View.GONE
                }
                // INVISIBLE keeps the count's space in the layout at zero replies. At zero the
                // bottom comment label is not updated here.
                if (commentBean.replyCount==0){
                    binding?.includePostDetailsHead?.textExtra?.visibility = View.INVISIBLE
                }else{
                    binding?.includePostDetailsHead?.textExtra?.visibility = View.VISIBLE
                    binding?.includePostDetailsHead?.textExtra?.text = formatCount(commentBean.replyCount.toLong())
                    binding?.includeMergePostDetailsBottom?.tvComment?.text = formatCount(commentBean.replyCount.toLong())
                }
                binding?.includeMergePostDetailsBottom?.tvPraise?.text = formatCount(commentBean.upvoteCount.toLong())
            }
        }
        // The flag is cleared before the dialog opens, so later reloads (refresh, reward event) do
        // not reopen it. The header collapses 500 ms later through DelayedRunner.
        if (shouldRetract) { //需要时直接弹出回复框并收起头部
            shouldRetract = false
            showReplyDialog()
            DelayedRunner.postDelayed({
                binding?.includePostDetailsHead?.appBarLayout?.setExpanded(false, true)
            }, 500L)
        }
    }

    /**
     * 初始化数据
     */
    override fun loadData() {
        // The callback passed to register is LoadSir's reload action: it shows the loading state
        // and repeats the request.
        loadService = LoadSir.getDefault().register(binding?.postReplyLayout) {
            showLoadingView()
            loadPostDetails()
        }

        // Each emission ends any pull-to-refresh in progress, whatever the outcome.
        viewModel.replyDetail.observe(this) { bean ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (bean == null) {
                // A null result shows LoadStatusHelper status type 1.
                LoadStatusHelper.showStatusByType(this, loadService, 1, false)
            } else {
                val postComment = bean.postComment
                // Content renders only when postComment exists and its state is not 3. Otherwise
                // status type 0 is shown with "帖子已下架" when the parent post's state is 3, else
                // "暂无内容".
                if (postComment != null && postComment.state != 3) {
                    loadService?.showCallback(SuccessCallback::class.java)
                    showPostDetails(bean)
                } else {
                    LoadStatusHelper.showStatusByType(
                        this, loadService, 0, false,
                        if (bean.post?.state == 3) "帖子已下架" else "暂无内容"
                    )
                }
            }
        }
        // 获取帖子详情
        loadPostDetails()
    }

    /**
     * The EventBus registration made in initView is released here. The content view is then
     * cleared and destroyed, after the base onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // 释放WebView资源（防止内存泄漏，不是解除绑定）
        binding?.includePostDetailsHead?.webContent?.apply {
            removeAllViews()           // 移除所有子视图
            clearFormData()            // 清除表单数据
            clearSslPreferences()      // 清除SSL首选项
            destroy()                  // 销毁WebView
        }
    }

    /**
     * pauseTimers and resumeTimers act on all WebViews in the process, not just this one, so each
     * pause here is paired with a resume in onResume.
     */
    override fun onPause() {
        super.onPause()
        // 暂停网页内容
        binding?.includePostDetailsHead?.webContent?.onPause()
        // 暂停其他WebView资源
        binding?.includePostDetailsHead?.webContent?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        // 恢复网页内容
        binding?.includePostDetailsHead?.webContent?.onResume()
        // 恢复其他WebView资源
        binding?.includePostDetailsHead?.webContent?.resumeTimers()
    }

    override fun onStop() {
        super.onStop()
    }

    fun resetState(){
    }

    private fun initListeners() {
    }

    /**
     * 更新排序Tab样式
     */
    private fun updateSortTabStyles(selIndex: AppCompatTextView?, noselIndex1: AppCompatTextView?, noselIndex2:AppCompatTextView?, variable: Int) {
        // 设置选中项样式
        selIndex?.let { index ->
            index.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
            index.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r4)
            index.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        noselIndex1?.let { index ->
            index.setTextColor(ContextCompat.getColor(this, R.color.color_505050))
            index.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            index.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        noselIndex2?.let{ index->
            index.setTextColor(ContextCompat.getColor(this, R.color.color_505050))
            index.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            index.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // 更新评论Fragment的排序类型
        commentFragment?.setOrderType(variable)
    }

    /**
     * commitAllowingStateLoss lets the commit go through even if it runs after the state has been
     * saved. Any exception is caught and ignored, leaving the container unchanged.
     */
    private fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(containerViewId, fragment)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }
    /**
     * 加载帖子详情
     */
    private fun loadPostDetails() {
        // initData is always called on the view model before postReplyDetails. Every reload path
        // goes through this pair.
        viewModel.initData()
        viewModel.postReplyDetails(postId)
    }

    private fun showLoadingView() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * The dialog is built only when the permission check reports status 0; any other status does
     * nothing here.
     */
    private fun showReplyDialog() {
        PostVerifyChecker.checkPostPermission(this, { status ->
            if (status == 0) {
                val builder = XPopup.Builder(this)
                val popupInfo = builder.popupInfo
                popupInfo.isMoveUpToKeyboard = true
                popupInfo.enableDrag = false
                builder.popupInfo.borderRadius = XPopupUtils.dp2px(this@PostReplyDetailsActivity, 16f).toFloat()
                // Dialog arguments: the parent post's plate and post ids (0 when unknown), type 2,
                // this reply's id, and the author's id and nickname. The reply body is passed
                // through Jsoup.clean with Whitelist.none(), which strips all HTML tags.
                val dialog = ReplyTextDialog(
                    this, postDetails?.postComment?.plateId ?: 0L, postDetails?.postComment?.postId ?: 0L,
                    2, postId, postDetails?.userInfoVo?.userId ?: 0L,
                    postDetails?.userInfoVo?.nickName ?: "", Jsoup.clean(postDetails?.postComment?.content ?: "", Whitelist.none())
                )
                dialog.popupInfo = builder.popupInfo
                dialog.show()
            }
        })
    }

    private fun addRewardUserView(item: CommunityRewardRecordBean) {
        // Inflating with a null parent means the item root's XML layout params are not applied;
        // the item is then added to layoutTabs.
        val itemView = layoutInflater.inflate(R.layout.item_reward_user_info_community, null)
        val userAvatar = itemView.findViewById<CircleImageView>(R.id.iv_user_icon)
        val rewardNum = itemView.findViewById<AppCompatTextView>(R.id.tv_reward_num)
        ImageLoader2.loadCircleImage(this, item.headUrl,userAvatar)
        // Amounts above 99 are shown without a plus sign: 150 → "150", while 50 → "+50".
        if (item.amount>99){
            rewardNum.text=""+item.amount
        }else{
            rewardNum.text = "+"+item.amount
        }
        binding?.includePostDetailsHead?.layoutTabs?.addView(itemView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postReplyEvent(event: PostDetailsEvent) {
        // Only type 1 events refresh the comment list; the reply details are not reloaded.
        if (event.type == 1) {
            commentFragment?.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rewardEventBus(event: RewardEvent) {
        // Reloads details after a reward in the "POST_COMMENT" module, the same module name this
        // screen passes when starting rewards.
        if (event.type == "POST_COMMENT") {
            loadPostDetails()
        }
    }

    companion object Launcher {
        /**
         * Puts the reply id, the retract flag and the title into the extras that initView reads.
         * An empty title falls back to "回帖详情" there as well.
         */
        fun startActivity(context: Context, postCommentId: String, isRetract: Boolean = false, title: String = "回帖详情") {
            val intent = Intent(context, PostReplyDetailsActivity::class.java)
            intent.putExtra("id", postCommentId)
            intent.putExtra("post_detail_retract", isRetract)
            intent.putExtra("bmTitle", title)
            context.startActivity(intent)
        }
    }
}
