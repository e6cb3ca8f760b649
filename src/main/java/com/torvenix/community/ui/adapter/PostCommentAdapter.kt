/*
 * Binds each PostReplyComment row in a post's comment list: the author header with its badges,
 * time, IP, counts, the rich-text body, one attachment card and up to five reply previews. convert
 * drives the full bind and hands off to bindCommentMedia, bindReplyPreviews (which calls
 * bindReplyItem for each slot) and bindQuoteContent. Rows are recycled, so most views are set to
 * visible or gone in both branches, never in just one. onBindViewHolder handles a Boolean true
 * payload as a local upvote toggle. That toggle changes the item itself and refreshes only the
 * like count and icon, without a full rebind.
 */
package com.torvenix.community.ui.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.community.R
import com.torvenix.community.bean.PostQuotesEntity
import com.torvenix.community.bean.PostReplyComment
import com.torvenix.community.bean.PostReplyReplyComment
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.activity.PostReplyDetailsActivity
import com.torvenix.community.widget.QFolderTextView
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common2.DateUtils
import app.bean.ImageInfo
import me.simple.view.ImageAdapter
import me.simple.view.NineGridView
import app.adapter.AdapterExtension
import app.constants.AppConstants
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import app.util3.TextFormatter
import app.community.jsbridge.CommunityRichText

/**
 * The layout must contain every view id used below. AdapterExtension is mixed in alongside the
 * BaseQuickAdapter row binding.
 */
class PostCommentAdapter : BaseQuickAdapter<PostReplyComment, BaseViewHolder>(R.layout.adapter_post_details_comment),
    AdapterExtension {

    /**
     * Maps a VIP level to its label drawable, or returns null when no label applies, which tells
     * convert to hide the badge.
     */
    private fun getVipLevelDrawable(level: Int): Drawable? {
        if (level <= 0) return null  // 等级不大于0时不显示

        // Index i holds the label for level i + 1, so the array covers levels 1 to 9 only.
        val resIds = intArrayOf(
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

        // getOrNull turns levels above 9 into null, the same as level 0 or below. For example,
        // level 3 reads index 2 (vip_label_level3), while level 12 returns null.
        return resIds.getOrNull(level - 1)?.let { ContextCompat.getDrawable(context, it) }
    }

    /**
     * Binds a full row. The header is touched only when userInfoVo is present, and the body,
     * counts and media only when postComment is present. The reply block, floor label and like
     * icon are always bound.
     */
    override fun convert(holder: BaseViewHolder, item: PostReplyComment) {
        val entity = item.userInfoVo
        if (entity != null) {
            ImageLoader2.loadCircleImage(context, entity.avatar, holder.getView(R.id.comment_icon))
            holder.setText(R.id.comment_user_name, entity.nickName)

            val vipDrawable = getVipLevelDrawable(entity.vipLevel)

            // A null drawable means the level is outside 1 to 9, so the badge view is removed
            // rather than left showing a recycled image.
            if (vipDrawable == null) {
                holder.setGone(R.id.comment_user_vip, true)
            } else {
                holder.setImageDrawable(R.id.comment_user_vip, vipDrawable)
                holder.setGone(R.id.comment_user_vip, false)
            }
            // 成长等级
            val tvLevel = holder.getView<AppCompatTextView>(R.id.comment_user_grow_up)
            // Only growthLevel 0 hides the label. Any other value is passed to setGradeStyle for
            // styling.
            if (entity.growthLevel == 0) {
                tvLevel.visibility = View.GONE
            } else {
                tvLevel.visibility = View.VISIBLE
                tvLevel.setGradeStyle(entity.growthLevel)
            }

            // Only the first medal icon is shown. A null or empty list falls through to the final
            // elvis and hides the medal view.
            entity.medalIconList?.firstOrNull()?.let {
                ImageLoader2.loadCircleImage(
                    context, it,
                    holder.getView(R.id.comment_user_medal)
                )
                holder.setGone(R.id.comment_user_medal, false) ?: holder.setGone(R.id.comment_user_medal, true)
            } ?: holder.setGone(R.id.comment_user_medal, true)

        }
        // The comment_user_oneself label shows only for authorFlag exactly 1. Every other value
        // hides it.
        if (item.authorFlag == 1) {
            holder.setGone(R.id.comment_user_oneself, false)
        } else {
            holder.setGone(R.id.comment_user_oneself, true)
        }

        item.postComment?.let { comment ->
            // 时间
            val parsedDateTime = DateUtils.parseDateTimeSafe(comment.createTime)
            holder.setText(R.id.post_pulblic_time, DateUtils.formatRelativeDateShort(parsedDateTime))

            // IP 地址
            val ipAddr = comment.ipAddr
            // A null or empty IP hides the whole address view. Otherwise the IP is inserted into
            // the ip_address string resource.
            if (ipAddr.isNullOrEmpty()) {
                holder.setGone(R.id.post_pulblic_address, true)
            } else {
                holder.setGone(R.id.post_pulblic_address, false)
                holder.setText(
                    R.id.post_pulblic_address,
                    context.getString(R.string.ip_address, comment.ipAddr)
                )
            }

            // 回复数和点赞数
            holder.setText(R.id.commnet_comment_numer, formatCountEn(comment.replyCount.toLong()))
            // Counts go through formatCountEn. For example, 25000 upvotes shows as "2.5w", while
            // 9999 stays "9999".
            holder.setText(R.id.commnet_zan_numer, formatCountEn(comment.upvoteCount.toLong()))

            // The essence tag and the reward count are shown or hidden together. They need tag
            // equal to AppConstants.currentMode and a positive bmdCount.
            if (comment.tag == AppConstants.currentMode && item.bmdCount > 0) {
                holder.setText(R.id.rtv_reward_number,"${item.bmdCount}八门豆")
                holder.setGone(R.id.comment_item_essence, false)
                holder.setGone(R.id.rtv_reward_number, false)
            } else {
                holder.setGone(R.id.comment_item_essence, true)
                holder.setGone(R.id.rtv_reward_number, true)
            }

            // The body view's visibility is only changed in the branch that renders content.
            val tvContent = holder.getView<QFolderTextView>(R.id.comment_content)
            val htmlContent = comment.content
            val plainText = if (htmlContent.isNullOrEmpty()) {
                null
            } else {
                // Whitelist.none() strips every tag and keeps only the text. This copy decides
                // whether the comment has visible words. For example, "<img src=x>" cleans to an
                // empty string.
                Jsoup.clean(comment.content, Whitelist.none())
            }

            // Both the raw HTML and its stripped text must be non-empty for the comment to count
            // as having text.
            val hasPlainText = !htmlContent.isNullOrEmpty() && !plainText.isNullOrEmpty()

            // Images are left out on purpose here. Only app, resource and quote attachments count
            // as embedded media for the placeholder and link decisions.
            val hasEmbeddedMedia = item.commentAppVos?.isNotEmpty() == true ||
                    item.commentUpAppVos?.isNotEmpty() == true ||
                    item.commentPostQuotes?.isNotEmpty() == true

            // The placeholder is hidden only when all three hold: no visible text, approveStatus
            // 2, and no embedded media. Every other combination renders the body.
            if (!hasPlainText && comment.approveStatus == 2 && !hasEmbeddedMedia) {
                holder.setGone(R.id.placeholder, true)
            } else {
                holder.setGone(R.id.placeholder, false)
                tvContent.visibility = View.VISIBLE

                // A raw "<a " anchor in the HTML counts like an attachment for the flag passed to
                // renderFolderText.
                val hasLinkTag = comment.content?.contains("<a ") == true

                val hasPlateVisibility = hasLinkTag || hasEmbeddedMedia

                CommunityRichText.renderFolderText(
                    context,
                    0, 0, 0,
                    comment.approveStatus,
                    hasPlateVisibility,
                    comment.content,
                    tvContent
                )

                // Tapping the folding text opens the reply details for this comment. The Boolean
                // the listener receives is passed along, but startReplyDetails does not read it.
                tvContent.setListener {
                    startReplyDetails(this, item, it)
                }
            }

            // Unlike hasEmbeddedMedia, this check includes images, because bindCommentMedia can
            // render a nine-grid.
            val hasAnyMedia = !item.commentImages.isNullOrEmpty() ||
                    !item.commentAppVos.isNullOrEmpty() ||
                    !item.commentUpAppVos.isNullOrEmpty() ||
                    !item.commentPostQuotes.isNullOrEmpty()

            if (!hasAnyMedia) {
                holder.setGone(R.id.comment_show_item_parent, true)
            } else {
                // bindCommentMedia re-shows the media parent itself, so the hide above is undone
                // only along this path.
                bindCommentMedia(holder, item)
            }
        }


        // With replies present, the standalone time row is swapped out for the reply row and the
        // preview block. Without replies, all three and the view-all link are reversed or hidden.
        if (!item.postCommentReplys.isNullOrEmpty()) {
            holder.setGone(R.id.comment_liner_time, true)
            holder.setGone(R.id.comment_liner_repley, false)
            holder.setGone(R.id.relative_comments, false)

            // The non-empty check in the condition above is what lets this use !!.
            val replyComments = item.postCommentReplys!!
            // replyId is the parent comment id, with 0 when postComment is missing. Previews use
            // it to open the parent's details.
            val replyId = item.postComment?.id ?: 0

            // Only the first five replies are previewed. Extra entries in the list are ignored.
            bindReplyPreviews(holder, replyComments, replyId, item.floorNum)

            // The link appears only when replyCount exceeds the five preview slots. For example,
            // replyCount 12 gives "查看全部12条回复", while 5 or fewer hides it.
            if (item.postComment?.let { it.replyCount > 5 } == true) {
                holder.setGone(R.id.tv_view_all_comments, false)
                holder.setText(R.id.tv_view_all_comments, "查看全部${item.postComment?.replyCount}条回复")
            } else {
                holder.setGone(R.id.tv_view_all_comments, true)
            }

        } else {
            holder.setGone(R.id.comment_liner_time, false)
            holder.setGone(R.id.comment_liner_repley, true)
            holder.setGone(R.id.relative_comments, true)
            holder.setGone(R.id.tv_view_all_comments, true)
        }
        // The floor number is shown with a "楼" suffix.
        holder.setText(R.id.comment_floor, item.floorNum.toString() + "楼")
        // The liked icon is used when upvoteFlag equals AppConstants.currentMode. onBindViewHolder
        // compares against the same value when it toggles.
        if (item.upvoteFlag== AppConstants.currentMode) {
            holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zaned)
        } else {
            holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zan)
        }
    }

    //贴字评论的预览
    fun bindReplyPreviews(
        holder: BaseViewHolder,
        replies: List<PostReplyReplyComment>,
        replyId: Int,
        floorNum: Int
    ) {

        // The container must hold at least five children, each an AppCompatTextView. Otherwise the
        // cast below throws.
        val container = holder.getView<LinearLayout>(R.id.linear_comment_reply)
        // Five fixed slots are reused for every row, so unused slots must be hidden explicitly.
        val halfOfTen = 5
        val totalReplies = replies.size

        // For example, with 3 replies, slots 0 to 2 are bound and shown, while slots 3 and 4 are
        // hidden. With 8 replies, only slots 0 to 4 are used.
        for (i in 0 until halfOfTen) {
            val tv = container.getChildAt(i) as AppCompatTextView
            if (i < totalReplies) {
                // 绑定数据
                tv.visibility = View.VISIBLE
                bindReplyItem(replies[i], replyId, floorNum, tv)
            } else {
                tv.visibility = View.GONE
            }
        }

    }
    /**
     * Renders one preview line through renderCommentHeader and attaches three click handlers. The
     * replier's name opens their profile, the replied-to name opens that user's profile, and the
     * rest of the line opens the parent comment's details.
     */
    fun bindReplyItem(
        reply: PostReplyReplyComment,
        replyId: Int,
        floorNum: Int,
        tvContent: AppCompatTextView
    ) {
        // replyContent may be null. Every read from it below falls back to 0 or an empty string.
        val replyContent = reply.postCommentReply


        // The line counts as carrying media if the HTML holds an anchor or any app, resource or
        // quote list is non-empty. Images are passed separately as hasImage.
        val hasMedia = if (replyContent?.content?.contains("<a ")?:false) true else if (!(reply.replyAppVos.isNullOrEmpty())) true else if (!(reply.replyUpAppVos.isNullOrEmpty())) true else if (!(reply.replyPostQuotes.isNullOrEmpty())) true else false

        CommunityRichText.renderCommentHeader(
            context,
            replyContent?.approveStatus ?: 0,               // approveStatus
            reply.userInfoVo?.nickName ?: "",
            reply.authorFlag,
            hasMedia,
            !reply.replyImages.isNullOrEmpty(),  // hasImage
            replyContent?.content ?: "",                     // htmlString
            reply.repliedNickName ?: "",
            reply.repliedAuthorFlag,
            tvContent,
            { view ->
                reply.userInfoVo?.let {
                    // When userInfoVo is null, the tap does nothing.
                    CommunityPersonalCenterActivity.LAUNCHER.startActivity(context, it.userId.toString())
                }
            },
            { view ->
                // 点击被回复用户昵称
                reply.postCommentReply?.let {
                    // The replied-to user's id comes from postCommentReply, not from the reply's
                    // own userInfoVo.
                    CommunityPersonalCenterActivity.LAUNCHER.startActivity(context, it.repliedUserId.toString())
                }
            },
            { view ->
                PostReplyDetailsActivity.startActivity(
                    context,
                    replyId.toString(), true,
                    "${floorNum}楼回帖"
                )
            }

        )
    }

    /**
     * Shows at most one attachment card, tried in this order: images, mobile game, resource,
     * quoted post. The first match sets its views and returns, so later kinds are ignored even
     * when present.
     */
    fun bindCommentMedia(holder: BaseViewHolder, item: PostReplyComment) {
        // 默认隐藏
        holder.setGone(R.id.resources_lose_layout, true)
        // The parent is shown up front. A failed availability check in a branch then swaps the
        // card for resources_lose_layout inside it.
        holder.setGone(R.id.comment_show_item_parent, false)

        // 图片
        item.commentImages?.takeIf { it.isNotEmpty() }?.let { images ->
            holder.setGone(R.id.comment_app_layout, true)
            holder.setGone(R.id.comment_app_post, true)
            // The app card and the quote card are hidden so only the nine-grid remains visible.
            holder.setGone(R.id.comment_item_imgs, false)

            val nineGrid = holder.getView<NineGridView>(R.id.comment_item_imgs)
            // Only url, width and height are copied into ImageInfo for the grid.
            val infos = item.commentImages?.map {
                ImageInfo().apply {
                    url = it.url
                    width = it.width
                    height = it.height
                }
            } ?: emptyList()

            // A new ImageAdapter is set on each bind, and each cell loads through
            // ImageLoader.loadWrappedUrl.
            nineGrid.adapter = ImageAdapter(infos) { imageView, info, _ ->
                ImageLoader.loadWrappedUrl(imageView.context, info.url, imageView, 8)
            }
            // Returning here keeps any app, resource or quote attachment on the same comment from
            // also rendering.
            return
        }

        // 游戏推荐（手游）
        if (item.commentAppVos?.isNotEmpty() == true) {
            holder.setGone(R.id.comment_app_post, true)
            holder.setGone(R.id.comment_item_imgs, true)

            val app = item.commentAppVos?.firstOrNull()
            // A game whose showHide or state matches these constants is shown as the lost-resource
            // layout instead of a card.
            if (app?.showHide == AppConstants.pendingIndex || app?.state == AppConstants.maxRetries) {
                holder.setGone(R.id.comment_app_layout, true)
                holder.setVisible(R.id.resources_lose_layout, true)
                return
            }

            holder.getView<BmRoundCardImageView>(R.id.comment_app_icon).setIconImage(app?.icon)

            holder.setText(R.id.comment_app_name, app?.masterName)

            // visibleCount 用于限制显示的字段数量
            var visibleCount = 0

            // visibleCount counts the secondary fields shown so far. Heat, play count and size
            // appear only while it stays below AppConstants.minVersion. For example, with both the
            // suffix and the feature name shown, the count is already 2 before those fields are
            // checked.
            if (TextUtils.isEmpty(app?.suffixName)) {
                holder.setGone(R.id.comment_app_name_sub, true)
            } else {
                visibleCount++
                holder.setText(R.id.comment_app_name_sub, app?.suffixName)
                holder.setVisible(R.id.comment_app_name_sub, true)
            }
            if (TextUtils.isEmpty(app?.featureName)) {
                holder.setGone(R.id.comment_app_category, true)
            } else {
                visibleCount++
                holder.setText(R.id.comment_app_category, app?.featureName)
                holder.setVisible(R.id.comment_app_category, true)
            }

            // Category 2 or 8 shows heat and size, and always hides the play count. Every other
            // category shows play count and size.
            if ((app?.categoryId == 2) || (app?.categoryId == 8)) {
                if (visibleCount < AppConstants.minVersion) {
                    // A heatNumber that will not parse counts as 0. Below 60 the heat label is
                    // hidden. For example, "75" shows "75℃", styled by setTemperatureStyle(75).
                    val count = TextFormatter.parseIntOrDefault(app?.heatNumber, 0)
                    if (count < 60) {
                        holder.setGone(R.id.game_hot, true)
                    } else {
                        visibleCount++
                        holder.setVisible(R.id.game_hot, true)
                        holder.setText(R.id.game_hot, "${app?.heatNumber}℃")
                        holder.getViewOrNull<AppCompatTextView>(R.id.game_hot)?.setTemperatureStyle(count)
                    }
                } else {
                    holder.setGone(R.id.game_hot, true)
                }
                if (visibleCount < AppConstants.minVersion) {
                    holder.setText(R.id.comment_app_size, app?.sizeStr)
                    holder.setVisible(R.id.comment_app_size, true)
                } else {
                    holder.setGone(R.id.comment_app_size, true)
                }
                holder.setGone(R.id.tv_play_num, true)
            } else {
                // 游戏
                // 1. 在玩人数
                if (visibleCount < AppConstants.minVersion) {
                    // The play count needs downloadNum above 0 and subscriptionApp not equal to
                    // currentMode. For example, 23456 shows "2.3万人在玩" through formatCount.
                    if ((app?.downloadNum ?: 0L) > 0 && app?.subscriptionApp != AppConstants.currentMode) {
                        visibleCount++
                        holder.setText(R.id.tv_play_num, formatCount(app?.downloadNum ?: 0L) + "人在玩")
                        holder.setVisible(R.id.tv_play_num, true)
                    } else {
                        holder.setGone(R.id.tv_play_num, true)
                    }
                } else {
                    holder.setGone(R.id.tv_play_num, true)
                }

                // 2. 大小
                if (visibleCount < AppConstants.minVersion) {
                    holder.setText(R.id.comment_app_size, app?.sizeStr)
                    holder.setVisible(R.id.comment_app_size, true)
                } else {
                    holder.setGone(R.id.comment_app_size, true)
                }
            }

            // The card is made visible only after all of its fields are set.
            holder.setVisible(R.id.comment_app_layout, true)
            return
        }

        // 游戏推荐（资源）
        if (!item.commentUpAppVos.isNullOrEmpty()) {
            holder.setGone(R.id.comment_app_post, true)
            holder.setGone(R.id.comment_item_imgs, true)
            val app = item.commentUpAppVos?.firstOrNull()
            // Resources add an authStatus check. A null first element also fails here, because
            // null never equals currentMode, so the lost-resource layout shows.
            if (app?.showHide == AppConstants.pendingIndex || app?.state == AppConstants.maxRetries || app?.authStatus != AppConstants.currentMode) {
                holder.setGone(R.id.comment_app_layout, true)
                holder.setVisible(R.id.resources_lose_layout, true)
                return
            }
            holder.getView<BmRoundCardImageView>(R.id.comment_app_icon).setIconImage(app?.icon)

            holder.setText(R.id.comment_app_name, app?.masterName)
            // Resource cards never show the subtitle, heat or play count. They show a "版本："
            // version line when a version exists, plus the size.
            holder.setGone(R.id.comment_app_name_sub, true)
            holder.setGone(R.id.game_hot, true)
            holder.setGone(R.id.tv_play_num, true)
            if (TextUtils.isEmpty(app?.version)) {
                holder.setGone(R.id.comment_app_category, true)
            } else {
                holder.setGone(R.id.comment_app_category, false)
                holder.setText(R.id.comment_app_category, "版本：${app?.version}")
            }
            holder.setGone(R.id.comment_app_size, false)
            holder.setText(R.id.comment_app_size, app?.sizeStr)
            holder.setVisible(R.id.comment_app_layout, true)
            return
        }

        // 帖子
        if (!item.commentPostQuotes.isNullOrEmpty()) {
            // The app card and the image grid are hidden so only the quote card can show.
            holder.setGone(R.id.comment_app_layout, true)
            holder.setGone(R.id.comment_item_imgs, true)
            val quote = item.commentPostQuotes?.firstOrNull()
            // A quoted post whose state matches maxRetries is shown as the lost-resource layout.
            if (quote?.post?.state == AppConstants.maxRetries) {
                holder.setGone(R.id.comment_app_post, true)
                holder.setVisible(R.id.resources_lose_layout, true)
                return
            }
            // The author prefix reads "@nickname：", with an empty name when the quote has no user.
            holder.setText(R.id.comment_post_auther, "@${quote?.userInfoVo?.nickName ?: ""}：")
            val tvContent = holder.getView<AppCompatTextView>(R.id.comment_post_content)
            bindQuoteContent(tvContent, quote)
            holder.setVisible(R.id.comment_app_post, true)
        }
    }
    /**
     * The quote text is chosen in this order: the post title, then the post content with its tags
     * stripped, then a label for the first non-empty kind among videos, images, apps and
     * resources. If none applies, the view's existing text is left unchanged.
     */
    fun bindQuoteContent(textView: AppCompatTextView?, bean: PostQuotesEntity?) {

        val title = bean?.post?.title
        if (!title.isNullOrEmpty()) {
            textView?.text = title
            return
        }

        val html = bean?.post?.content
        // Stripping uses Whitelist.none(), the same as convert, so a post made only of markup
        // falls through to the media labels.
        val text = html?.let { Jsoup.clean(it, Whitelist.none()) }

        when {
            !text.isNullOrEmpty() -> {
                textView?.text = text
            }
            !bean?.post?.postVideos.isNullOrEmpty() -> {
                textView?.text = "分享视频"
            }
            !bean?.post?.postImages.isNullOrEmpty() -> {
                textView?.text = "分享图片"
            }
            !bean?.postAppVos.isNullOrEmpty() -> {
                textView?.text = "分享游戏"
            }
            !bean?.postUpAppVos.isNullOrEmpty() -> {
                textView?.text = "分享资源"
            }
        }
    }

    companion object {

        /**
         * Opens the reply details for the comment's id, passing false as the third argument and
         * "N楼回帖" as the title. The Boolean parameter is not read.
         */
        fun startReplyDetails(
            adapter: PostCommentAdapter,
            item: PostReplyComment,
            it: Boolean?
        ) {
            PostReplyDetailsActivity.startActivity(
                adapter.context,
                item.postComment?.id.toString(),
                false,
                "${item.floorNum}楼回帖"
            )
        }
    }

    /**
     * Values above 10000 are divided by 10000 and printed with point decimals plus "万". For
     * example, 23456 becomes "2.3万", while exactly 10000 stays "10000".
     */
    fun formatCount(number: Long, point: Int = 1) = when {
        number > 10000 -> "%.${point}f万".format(number / 10000.0f)
        else -> number.toString()
    }

    /**
     * Empty payloads trigger a full bind. Otherwise only the first payload is checked, and only a
     * Boolean true acts on it. Any other payload leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            if (payload is Boolean && payload) {
                // The toggle writes into the item itself, so a later full bind through convert
                // shows the same like state and count.
                val item = this.getItem(position) as PostReplyComment
                // An already-liked item is unliked: the flag is set to 0 and the count drops by 1.
                // For example, 8 becomes 7, and the icon switches back to the outline.
                if (item.upvoteFlag == AppConstants.currentMode) {
                    item.upvoteFlag = 0
                    item.postComment?.let {
                        it.upvoteCount = (item.postComment?.upvoteCount?:1) - 1
                    }
                    holder.setText(
                        R.id.commnet_zan_numer,
                        item.postComment?.let { formatCountEn(it.upvoteCount.toLong()) }
                    )
                    holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zan)
                } else {
                    // A not-yet-liked item is liked: the flag is set to 1 and the count rises by
                    // 1. For example, 8 becomes 9, and the liked icon is shown.
                    item.upvoteFlag = 1
                    item.postComment?.let {
                        it.upvoteCount = (item.postComment?.upvoteCount?:0) + 1
                    }
                    holder.setText(
                        R.id.commnet_zan_numer,
                        item.postComment?.let { formatCountEn(it.upvoteCount.toLong()) }
                    )
                    holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zaned)
                }
            }
        }
    }
    /**
     * Uses the same threshold as formatCount but a "w" suffix. For example, 15000 becomes "1.5w",
     * while 10000 stays "10000".
     */
    private fun formatCountEn(number: Long, point: Int = 1) =
        if (number > 10000) "%.${point}fw".format(number / 10000.0f) else number.toString()

}
