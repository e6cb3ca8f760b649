/*
 * Binds one row of a paged list of the user's comments and replies. For each row it shows a header
 * for the post that was answered, the user's own text, its time, reply and praise counts, the like
 * state, and at most one attachment area. convert first fills the post header from postInfo. It
 * then takes either the comment branch or the reply branch, and each branch fills the shared
 * images list and the first game, resource and quoted-post entries. The attachment section
 * afterwards reads those values: images win over any card, and a card hidden by its state flags
 * switches on the bottom lost-content banner. The grid, cards, text line limit and like icons are
 * reset before the branches run, because rows are recycled.
 */
package com.torvenix.community.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.MyTextView
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.community.R
import com.torvenix.community.bean.PostAppVosEntity
import com.torvenix.community.bean.PostImagesEntity
import com.torvenix.community.bean.PostQuotesEntity
import com.torvenix.community.bean.PostReplyEntity
import com.torvenix.community.bean.PostUpAppVosEntity
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common.TextLayoutUtil
import app.common2.DateUtils
import app.timer.DensityUtils
import app.community.jsbridge.CommunityRichText
import app.constants.AppConstants
import app.util3.TextFormatter
import app.bean.ImageInfo
import me.simple.view.ImageAdapter
import me.simple.view.NineGridView
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * A row adapter with load-more paging from LoadMoreModule. baseActivity is used only to measure
 * the screen for the text clamp; when it is null, a fixed width of 360 is used instead.
 */
class PublishReplyListAdapter(val baseActivity: Activity?) : BaseQuickAdapter<PostReplyEntity, BaseViewHolder>(
    R.layout.item_publish_reply_list), LoadMoreModule {

    /**
     * Runs once per bound row. Order matters: resets come first, then branch data is collected,
     * then the text is clamped, and the attachment area is decided last from the collected locals.
     */
    override fun convert(holder: BaseViewHolder, item: PostReplyEntity) {
        item.postInfo?.let {
            // The lost-post layout and the post header are mutually exclusive. A post whose state
            // equals AppConstants.maxRetries shows only comment_lose_layout, and any other state
            // shows linear_post.
            if (it.post?.state == AppConstants.maxRetries) {
                holder.setVisible(R.id.comment_lose_layout, true)
                holder.setGone(R.id.linear_post, true)
            } else {
                holder.setVisible(R.id.linear_post, true)
                holder.setGone(R.id.comment_lose_layout, true)
                // Whitelist.none() strips every tag, so a title made only of markup counts as
                // empty and falls through to the content, then to a generic label chosen by media
                // type. If nothing matches, the title is cleared.
                if (Jsoup.clean(it.post?.title, Whitelist.none()).isNotEmpty()) {
                    holder.setText(R.id.tv_title, Jsoup.clean(it.post?.title, Whitelist.none()))
                } else if (Jsoup.clean(it.post?.content, Whitelist.none()).isNotEmpty()) {
                    holder.setText(R.id.tv_title, Jsoup.clean(it.post?.content, Whitelist.none()))
                } else if (it.post?.postVideos?.isNotEmpty() == true) {
                    holder.setText(R.id.tv_title, "分享视频")
                } else if (it.post?.postImages?.isNotEmpty() == true) {
                    holder.setText(R.id.tv_title, "分享图片")
                } else if (it.postAppVos?.isNotEmpty() == true) {
                    holder.setText(R.id.tv_title, "分享游戏")
                } else if (it.postUpAppVos?.isNotEmpty() == true) {
                    holder.setText(R.id.tv_title, "分享资源")
                } else if (it.postQuotes?.isNotEmpty() == true) {
                    holder.setText(R.id.tv_title, "分享帖子")
                } else {
                    holder.setText(R.id.tv_title, "")
                }
                // The plate icon and name are set only in this visible branch; when the post is
                // lost they are left untouched inside the hidden linear_post.
                val ivPlate = holder.getViewOrNull<AppCompatImageView>(R.id.iv_plate)
                ImageLoader2.loadImageWithTint(
                    context,
                    it.plateIcon,
                    ivPlate,
                    4
                )
                holder.setText(R.id.tv_plate, it.plateName)
            }
        }
        // This is 0 by default, which hides the bottom banner. It becomes 1 only when the row has
        // no images and the chosen game, resource or quoted-post card turns out hidden.
        var bottomType = 0
        // The branch is chosen by whether the comment carries a user, not by whether
        // postCommentReplyInfo exists. When postCommentInfo has no userInfoVo, the reply branch
        // runs, and if that is null too, no body text, counts or time are set.
        val isComment: Boolean = item.postCommentInfo?.userInfoVo != null
        val images: ArrayList<PostImagesEntity> = ArrayList()
        val ngv = holder.getViewOrNull<NineGridView>(R.id.ngv_img)
        // The cards, grid and view-all link are hidden and the line limit is lifted here, so a
        // recycled row never shows another item's attachments or a stale three-line clamp.
        ngv?.visibility = View.GONE
        val clGameInfo = holder.getViewOrNull<ConstraintLayout>(R.id.cl_game_info)
        clGameInfo?.visibility = View.GONE
        val clResources = holder.getViewOrNull<ConstraintLayout>(R.id.cl_resources)
        clResources?.visibility = View.GONE
        val tvContent = holder.getViewOrNull<MyTextView>(R.id.tv_content)
        tvContent?.maxLines = Int.MAX_VALUE
        holder.setGone(R.id.tv_view_all, true)

        val commentItemLikeStarImg = holder.getViewOrNull<ShineButton>(R.id.comment_item_like_star_img)
        // This requires the adapter's context to be an Activity, because the cast throws
        // otherwise. The button is made non-clickable, so it only displays the like state.
        commentItemLikeStarImg?.bindActivity(context as Activity)
        commentItemLikeStarImg?.isClickable = false
        holder.setGone(R.id.comment_item_dislike_star_img, true)

        // Each branch fills these with only the first entry of its app, resource and quote lists,
        // and the attachment section below reads them once both branches are done.
        var gameConten: PostAppVosEntity? = null
        var resourceEntity: PostUpAppVosEntity? = null
        var forwardPost: PostQuotesEntity? = null

        if (isComment) {
            item.postCommentInfo?.let {
                tvContent?.visibility = View.VISIBLE
                //综合帖评论
                if (Jsoup.clean(it.postComment?.content ?: "", Whitelist.none()).isNotEmpty()) {
                    // Comments whose tag equals currentMode are rendered as a summary with the
                    // special reply logo and the nickname. The boolean passed is true when the
                    // comment has an app, resource, quote or a raw "<a " link. Here the raw HTML
                    // content is passed, not the stripped text.
                    if (it.postComment?.tag == AppConstants.currentMode) {
                        CommunityRichText.renderPostSummary(
                            context,
                            ContextCompat.getDrawable(context, R.drawable.ic_reply_from_god_logo),
                            it.userInfoVo?.nickName ?: "",
                            0,
                            it.commentAppVos?.isNotEmpty() == true || it.commentUpAppVos?.isNotEmpty() == true || it.commentPostQuotes?.isNotEmpty() == true || it.postComment?.content?.contains("<a ") == true,
                            hasImage = it.commentImages?.isNotEmpty() == true,
                            (it.postComment?.content ?: ""),
                            tvContent
                        )
                    } else {
                        // Other comments get the plain prefix renderer with an empty name and the
                        // tag-stripped content; the approval flag is true when approveStatus
                        // equals currentMode.
                        CommunityRichText.renderReplyPrefix(
                            context,
                            (it.postComment?.approveStatus ?: 0) == AppConstants.currentMode,
                            "",
                            Jsoup.clean(it.postComment?.content, Whitelist.none()),
                            tvContent
                        )
                    }
                } else { //纯图-叠加评论角标
                    // When the comment has no text, badge icons are drawn only if it is approved;
                    // otherwise the body view is hidden and only the images or card remain.
                    if (it.postComment?.approveStatus == AppConstants.currentMode) {
                        CommunityRichText.renderBadgeIcons(
                            context,
                            0,
                            0,
                            0,
                            it.postComment?.approveStatus ?: 0,
                            false,
                            Jsoup.clean(it.postComment?.content ?: "", Whitelist.none()),
                            tvContent,
                            R.color.color_323232
                        )
                    } else {
                        tvContent?.visibility = View.GONE
                    }
                }
                // The creation time is parsed with the safe parser and shown in the short relative
                // form.
                holder.setText(
                    R.id.tv_post_time,
                    DateUtils.formatRelativeDateShort(
                        DateUtils.parseDateTimeSafe(it.postComment?.createTime)
                    )
                )
                holder.setText(R.id.tv_post_comment, "${it.postComment?.replyCount ?: 0}")
                // The praise count appears only when it is greater than AppConstants.pendingIndex;
                // at or below that value the localized praise label is shown instead.
                if ((it.postComment?.upvoteCount ?: 0) > AppConstants.pendingIndex) holder.setText(
                    R.id.tv_post_praise,
                    "${it.postComment?.upvoteCount ?: 0}"
                )
                else holder.setText(R.id.tv_post_praise, context.getString(R.string.post_praise))
                if (it.commentImages?.isNotEmpty() == true) {
                    // Comment images are collected into the shared list so the grid section can
                    // render them after both branches.
                    images.addAll(it.commentImages!!)
                }
                gameConten = it.commentAppVos?.firstOrNull()
                resourceEntity = it.commentUpAppVos?.firstOrNull()
                forwardPost = it.commentPostQuotes?.firstOrNull()

                // A liked comment shows the star with the liked drawable, and any other value,
                // including null, shows the separate dislike image and hides the star.
                if (it.upvoteFlag != null && it.upvoteFlag == AppConstants.currentMode) {
                    commentItemLikeStarImg?.visibility = View.VISIBLE
                    commentItemLikeStarImg?.setImageResource(R.drawable.ic_post_liked)
                } else {
                    holder.setVisible(R.id.comment_item_dislike_star_img, true)
                    commentItemLikeStarImg?.visibility = View.GONE
                }
            }
        } else {
            // In the reply branch, the same layout is filled from postCommentReplyInfo, with the
            // replied-to user's name as a prefix.
            item.postCommentReplyInfo?.let { replyInfo ->
                tvContent?.visibility = View.VISIBLE
                if (Jsoup.clean(replyInfo.postCommentReply?.content ?: "", Whitelist.none()).isNotEmpty()) {
                    val vo = replyInfo.repliedNickName
                    // The name is prefixed with "@" only when it is present. A null or empty name
                    // is passed on unchanged, so no mention is drawn.
                    val displayName = if (!vo.isNullOrEmpty()) "@$vo" else vo
                    // Here the approval flag compares approveStatus with the literal 1. Tapping
                    // the prefix opens the personal center for replyInfo.userInfoVo's id, or "0"
                    // when that id is missing.
                    CommunityRichText.renderReplyPrefix(
                        context,
                        replyInfo.postCommentReply?.approveStatus == 1,
                        displayName,
                        Jsoup.clean(replyInfo.postCommentReply?.content, Whitelist.none()),
                        tvContent,
                        onReplyClick = {
                            CommunityPersonalCenterActivity.startActivity(
                                this@PublishReplyListAdapter.context,
                                replyInfo.userInfoVo?.userId?.toString() ?: "0"
                            )
                        }
                    )
                } else {
                    if (replyInfo.postCommentReply?.approveStatus == AppConstants.currentMode) {
                        CommunityRichText.renderBadgeIcons(
                            context,
                            0,
                            0,
                            0,
                            replyInfo.postCommentReply?.approveStatus ?: 0,
                            false,
                            Jsoup.clean(replyInfo.postCommentReply?.content ?: "", Whitelist.none()),
                            tvContent,
                            R.color.color_323232
                        )
                    } else {
                        tvContent?.visibility = View.GONE
                    }
                }
                // The reply count comes from replyInfo.replyCount, while praise and time come from
                // the nested postCommentReply.
                holder.setText(R.id.tv_post_comment, "${replyInfo.replyCount ?: 0}")
                if ((replyInfo.postCommentReply?.upvoteCount
                        ?: 0) > AppConstants.pendingIndex
                ) holder.setText(
                    R.id.tv_post_praise,
                    "${replyInfo.postCommentReply?.upvoteCount ?: 0}"
                )
                else holder.setText(R.id.tv_post_praise, context.getString(R.string.post_praise))
                holder.setText(
                    R.id.tv_post_time,
                    DateUtils.formatRelativeDateShort(
                        DateUtils.parseDateTimeSafe(replyInfo.postCommentReply?.createTime)
                    )
                )
                if (replyInfo.replyImages?.isNotEmpty() == true) {
                    images.addAll(replyInfo.replyImages!!)
                }
                gameConten = replyInfo.replyAppVos?.firstOrNull()
                resourceEntity = replyInfo.replyUpAppVos?.firstOrNull()
                // As in the comment branch, only the first app, resource and quote of the reply
                // are kept for the card section.
                forwardPost = replyInfo.replyPostQuotes?.firstOrNull()

                if (replyInfo.upvoteFlag != null && replyInfo.upvoteFlag == AppConstants.currentMode) {
                    commentItemLikeStarImg?.visibility = View.VISIBLE
                    commentItemLikeStarImg?.setImageResource(R.drawable.ic_post_liked)
                } else {
                    holder.setVisible(R.id.comment_item_dislike_star_img, true)
                    commentItemLikeStarImg?.visibility = View.GONE
                }
            }
        }

        //超出三行时，改为显示3行显示“展开文案”
        if (tvContent != null && TextLayoutUtil.getClampedLineCount(tvContent, getAvailableWidth()) > 3) {
            // For example, if the text measures 5 lines at the available width, it is cut to 3 and
            // "view all" appears; if it measures 3 lines, it keeps the unlimited limit set above.
            tvContent.maxLines = 3
            holder.setVisible(R.id.tv_view_all, true)
        }

        // When there are images, the game, resource and quote cards are skipped entirely, and the
        // bottom banner stays hidden even if a card would have been hidden.
        if (images.isNotEmpty()) {
            ngv?.visibility = View.VISIBLE
            // Each image entity is copied into an ImageInfo with its url and size, because that is
            // the type the grid adapter takes.
            val imageInfo = ArrayList<ImageInfo>()
            for (photo in images) {
                val info = ImageInfo()
                info.url = photo.url
                info.width = photo.width
                info.height = photo.height
                imageInfo.add(info)
            }
            // A new grid adapter is built on every bind, and each cell loads its own url.
            val adapter = ImageAdapter(imageInfo) { imageView, url, position ->
                ImageLoader.loadImage(imageView.context, url.url, imageView, 8)
            }
            ngv?.setAdapter(adapter)
        } else {
            // This records whether the chosen card was suppressed, and only this flag drives the
            // bottom banner.
            var showExcept = false
            if (gameConten != null) {
                // The game card is hidden when showHide differs from currentMode or state equals
                // maxRetries.
                showExcept = gameConten.showHide != AppConstants.currentMode || gameConten.state == AppConstants.maxRetries
                // This counts the visible label chips (suffix, feature, heat or play count), so
                // the size text is dropped when the row already has too many labels.
                var labelCount = 0
                if (showExcept) {
                    clGameInfo?.visibility = View.GONE
                } else {
                    val ivGameIcon = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_icon)
                    ImageLoader.loadGameIcon(context, gameConten.icon, ivGameIcon, 8)
                    clGameInfo?.visibility = View.VISIBLE
                    ImageLoader2.loadImageRounded(
                        context, gameConten.icon,
                        holder.getView(R.id.iv_game_icon),
                        radius = 8
                    )
                    holder.setText(R.id.tv_game_name, gameConten.masterName)
                    if (TextUtils.isEmpty(gameConten.suffixName)) {
                        holder.setGone(R.id.tv_game_label, true)
                    } else {
                        labelCount += 1
                        holder.setText(R.id.tv_game_label, gameConten.suffixName)
                        holder.setVisible(R.id.tv_game_label, true)
                    }

                    if (TextUtils.isEmpty(gameConten.featureName)) {
                        holder.setGone(R.id.tv_game_tag, true)
                    } else {
                        labelCount += 1
                        holder.setText(R.id.tv_game_tag, gameConten.featureName)
                        holder.setVisible(R.id.tv_game_tag, true)
                    }
                    // Category ids 2 and 8 use the heat display and always hide the play count.
                    // Every other category shows a player count instead and hides the heat chip.
                    if (gameConten.categoryId == 2 || gameConten.categoryId == 8) {
                        // An unparsable heat value becomes 0. For example, "75" shows "75℃" with
                        // the temperature style applied, while "abc" or "45" hides the chip.
                        val heatNum = TextFormatter.parseIntOrDefault(gameConten.heatNumber, 0)
                        if (heatNum < 60) {
                            holder.setGone(R.id.tv_degree_heat, true)
                        } else {
                            labelCount += 1
                            holder.setVisible(R.id.tv_degree_heat, true)
                            holder.setText(R.id.tv_degree_heat, "${gameConten.heatNumber}℃")
                            holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)?.let { view ->
                                view.setTemperatureStyle(heatNum)
                            }
                        }
                        // The size text is shown only while labelCount is below
                        // AppConstants.maxRetries, so it is added only when there is room after
                        // the other chips.
                        if (labelCount < AppConstants.maxRetries) {
                            holder.setText(R.id.tv_game_size, gameConten.sizeStr)
                            holder.setVisible(R.id.tv_game_size, true)
                        } else {
                            holder.setGone(R.id.tv_game_size, true)
                        }
                        holder.setGone(R.id.tv_play_num, true)
                    } else {
                        // The player count appears only for a positive download count on an app
                        // that is not a subscription, and it is shortened through formatCount.
                        if (gameConten.downloadNum > 0 && gameConten.subscriptionApp != AppConstants.currentMode) {
                            labelCount += 1
                            holder.setText(
                                R.id.tv_play_num,
                                "${formatCount(gameConten.downloadNum)}人在玩"
                            )
                            holder.setVisible(R.id.tv_play_num, true)
                        } else {
                            holder.setGone(R.id.tv_play_num, true)
                        }
                        if (labelCount < AppConstants.maxRetries) {
                            holder.setText(R.id.tv_game_size, gameConten.sizeStr)
                            holder.setVisible(R.id.tv_game_size, true)
                        } else {
                            holder.setGone(R.id.tv_game_size, true)
                        }
                        holder.setGone(R.id.tv_degree_heat, true)
                    }
                }
            } else if (resourceEntity != null) {
                // The resource card reuses the game card's views, and its icon is loaded before
                // the visibility check.
                val ivGameIcon = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_icon)
                ImageLoader2.loadImageRounded(
                    context,
                    url = resourceEntity.icon,
                    imageView = ivGameIcon,
                    radius = 8
                )
                // A resource is hidden if any of these holds: showHide differs from currentMode,
                // state equals maxRetries, or authStatus differs from currentMode.
                showExcept = resourceEntity.showHide != AppConstants.currentMode || resourceEntity.state == AppConstants.maxRetries || resourceEntity.authStatus != AppConstants.currentMode
                if (showExcept) {
                    clGameInfo?.visibility = View.GONE
                } else {
                    clGameInfo?.visibility = View.VISIBLE
                    holder.setText(R.id.tv_game_name, resourceEntity.masterName)
                    // The tag chip carries the version and size text, and every other game chip is
                    // hidden, so no stale game labels remain.
                    holder.setText(R.id.tv_game_tag, "版本：${resourceEntity.version} ${resourceEntity.sizeStr}")
                    holder.setVisible(R.id.tv_game_tag, true)
                    holder.setGone(R.id.tv_play_num, true)
                    holder.setGone(R.id.tv_game_size, true)
                    holder.setGone(R.id.tv_game_label, true)
                    holder.setGone(R.id.tv_degree_heat, true)
                }
            } else if (forwardPost != null) {
                // A quoted post uses the separate cl_resources card and is hidden when the quoted
                // post's state equals maxRetries.
                showExcept = forwardPost.post?.state == AppConstants.maxRetries
                if (showExcept) {
                    clResources?.visibility = View.GONE
                } else {
                    clResources?.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(forwardPost.userInfoVo?.nickName)) {
                        holder.setGone(R.id.tv_the_poster_name, true)
                    } else {
                        holder.setText(R.id.tv_the_poster_name, "@${forwardPost.userInfoVo?.nickName}：")
                        holder.setVisible(R.id.tv_the_poster_name, true)
                    }
                    // Title and content are tested raw with isNullOrBlank rather than after tag
                    // stripping as in the header. The chain then falls back to labels by media
                    // type and ends with a generic share-post label.
                    if (!forwardPost.post?.title.isNullOrBlank()) {
                        holder.setText(R.id.tv_post_type, Jsoup.clean(forwardPost.post?.title, Whitelist.none()))
                    } else if (!forwardPost.post?.content.isNullOrBlank()) {
                        holder.setText(R.id.tv_post_type, Jsoup.clean(forwardPost.post?.content, Whitelist.none()))
                    } else if (forwardPost.post?.postVideos?.isNotEmpty() == true) {
                        holder.setText(R.id.tv_post_type, "分享视频")
                    } else if (forwardPost.post?.postImages?.isNotEmpty() == true) {
                        holder.setText(R.id.tv_post_type, "分享图片")
                    } else if (forwardPost.postAppVos?.isNotEmpty() == true) {
                        holder.setText(R.id.tv_post_type, "分享游戏")
                    } else if (forwardPost.postUpAppVos?.isNotEmpty() == true) {
                        holder.setText(R.id.tv_post_type, "分享资源")
                    } else if (!TextUtils.isEmpty(forwardPost.post?.title)) {
                        holder.setText(R.id.tv_post_type, forwardPost.post?.title)
                    } else if (!TextUtils.isEmpty(forwardPost.post?.content)) {
                        holder.setText(R.id.tv_post_type, Jsoup.clean(forwardPost.post?.content, Whitelist.none()))
                    } else {
                        holder.setText(R.id.tv_post_type, "分享帖子")
                    }
                }
            }
            // Only a hidden card, never a missing one, turns on the lost-content banner.
            if (showExcept) bottomType = 1
        }
        if (bottomType == 1) holder.setVisible(R.id.bottom_comment_lose_layout, true)
        else holder.setGone(R.id.bottom_comment_lose_layout, true)
    }


    /**
     * The result is the screen width in pixels minus 32dp of list padding, and it is used only to
     * measure how many lines the body text takes.
     */
    private fun getAvailableWidth(): Int {
        if (baseActivity == null) return 360
        // 获取屏幕宽度
        val wm = baseActivity.getWindowManager()
        val dm = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(dm)
        // 减去列表左右边距
        return dm.widthPixels - DensityUtils.dpToPx(baseActivity, 32f) // 动态计算可用宽度
    }

    /**
     * Counts above 10000 are shown in units of 10000 with `post` decimals. For example, 25300
     * becomes 2.53 and prints as "2.5万", while exactly 10000 prints as "10000".
     */
    private fun formatCount(number: Long, post: Int = 1): String {
        return if (number > 10000) {
            val formatStr = "%." + post + "f万"
            formatStr.format(number / 10000.0f)
        } else {
            number.toString()
        }
    }
}
