/*
 * Binds one post per row of a load-more list into item_post_list. Each row gets an author header,
 * a role label, the release time and IP, title and content drawn with badge icons through
 * CommunityRichText, and share, comment and praise counters. It also gets a highlighted reply, the
 * like state, a reward tag and at most one attachment block. BaseQuickAdapter calls convert with
 * recycled holders, so the method sets most views visible or gone on each path; otherwise a
 * previous post's state would stay on screen. The hosting screen calls bindViewModel to hand over
 * the PostListVM and the edit flag, which later convert calls read. formatCount and
 * getVipLevelDrawable are private helpers used from convert.
 */
package com.torvenix.community.ui.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.community.R
import com.torvenix.community.bean.PostListEntity
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import com.torvenix.community.vm.PostListVM
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView

import app.common.DimenUtils
import app.common.ImageLoader
import app.common.ImageLoader2
import app.constants.AppConstants
import app.common2.DateUtils
import text.util.HtmlUtils
import app.bean.ImageInfo
import app.community.jsbridge.CommunityRichText
import app.util3.TextFormatter

import java.util.ArrayList

import me.simple.view.ImageAdapter
import me.simple.view.NineGridView

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * 帖子列表
 * */
open class PostListAdapter :
    BaseQuickAdapter<PostListEntity, BaseViewHolder>(R.layout.item_post_list), LoadMoreModule {

    /**
     * Null until bindViewModel runs; it is read in convert only through a safe call, so before
     * binding that call does nothing.
     */
    private var viewModel: PostListVM? = null

    /**
     * Read on every bind to show or hide iv_post_edit; rows already on screen keep their state
     * until they are bound again.
     */
    private var editMode = false

    /**
     * Stores both values for later convert calls; it does not refresh any row by itself.
     */
    fun bindViewModel(viewModel: PostListVM, editMode: Boolean) {
        this.editMode = editMode
        this.viewModel = viewModel
    }

    /**
     * Runs for each row BaseQuickAdapter binds, on a possibly recycled holder. The sections run in
     * order: author header, role label, edit icon, text and counters, highlighted reply, like
     * state, reward tag, then the attachment block. Each section resets the views it owns before
     * filling them.
     */
    override fun convert(holder: BaseViewHolder, item: PostListEntity) {
        val userInfo = item.userInfoVo
        // Clears the author header when there is no user info, so a recycled row does not keep the
        // previous author's avatar, name, VIP icon or medal.
        if (userInfo == null) {
            holder.setImageDrawable(R.id.iv_user_icon, null)
            holder.setText(R.id.tv_user_name, "")
            holder.setGone(R.id.iv_user_vip_level, true)
            holder.setGone(R.id.iv_user_medal, true)
        }
        userInfo?.let {
            ImageLoader2.loadImageNoPlaceholder(context, it.avatar, holder.getView(R.id.iv_user_icon))
            holder.setText(R.id.tv_user_name, it.nickName)
            
            
            // Null for levels of zero or below and for levels above the nine known icons; in both
            // cases the VIP icon is hidden.
            val iconLevelId = getVipLevelDrawable(it.vipLevel)
            
            if (iconLevelId == null) {
                holder.setGone(R.id.iv_user_vip_level, true)
            } else {
                holder.setImageDrawable(R.id.iv_user_vip_level, iconLevelId)
                holder.setVisible(R.id.iv_user_vip_level, true)
            }


            // getViewOrNull tolerates layouts without this view; the growth style is applied only
            // when the view exists.
            val tvUserGrowthLevel = holder.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)
            tvUserGrowthLevel?.let { tv -> tv.setGradeStyle(it.growthLevel) }
    
    
    
            // Only the first medal is shown; a null list or an empty list hides the medal view.
            val medalIconList = it.medalIconList
            if (medalIconList != null) {
                val medalIcon = medalIconList.firstOrNull()
                if (medalIcon != null) {
                
                    ImageLoader2.loadCircleImage(
                        context,
                        medalIcon,
                        holder.getView(R.id.iv_user_medal)
                    )
                    holder.setVisible(R.id.iv_user_medal, true) ?: holder.setGone(R.id.iv_user_medal, true)
                } else {
                    holder.setGone(R.id.iv_user_medal, true)
                }
            } else {
                holder.setGone(R.id.iv_user_medal, true)
            }
        }
        // An identity equal to AppConstants.minVersion shows the player moderator text, and one
        // equal to AppConstants.currentMode shows the official moderator text. Any other value
        // hides the label.
        when (item.identity) {
            AppConstants.minVersion -> {
                holder.setText(R.id.tv_moderator_type, context.getString(R.string.player_moderator))
                holder.setVisible(R.id.tv_moderator_type, true)
            }

            AppConstants.currentMode -> {
                holder.setText(R.id.tv_moderator_type, context.getString(R.string.official_moderator))
                holder.setVisible(R.id.tv_moderator_type, true)
            }

            else -> {
                holder.setGone(R.id.tv_moderator_type, true)
            }
        }


        if (editMode) {
            holder.setVisible(R.id.iv_post_edit, true)
        } else {
            holder.setGone(R.id.iv_post_edit, true)
        }

        // 初始化标签和内容视图可见性
        holder.setGone(R.id.tv_post_title, true)
        // Default labels are set before the post block so that a null post or a null postCount
        // does not leave a recycled row's counters on screen.
        holder.setGone(R.id.tv_post_content, true)
        holder.setText(R.id.tv_post_share, context.getString(R.string.post_share))
        holder.setText(R.id.tv_post_comment, context.getString(R.string.post_comment))
        holder.setText(R.id.tv_post_praise, context.getString(R.string.post_praise))


        // The whole block is skipped when post is null, which leaves the title and content hidden
        // and the counters at their default labels.
        item.post?.let { post->
            val createDate = DateUtils.parseDateTimeSafe(post.createTime)

            // The parsed creation time is shown in the short relative form that DateUtils
            // produces.
            holder.setText(R.id.tv_release_time, DateUtils.formatRelativeDateShort(createDate))//发布时间


            // 检查 IP 地址是否有效，如果无效则设置为 GONE
            if (post.ipAddr.isNullOrEmpty()) {
                holder.setGone(R.id.tv_release_address, true) // 隐藏 IP 地址
            } else {
                // The address is inserted into the ip_address string resource, and the view is
                // shown again because an earlier bind may have hidden it.
                holder.setText(R.id.tv_release_address, context.getString(R.string.ip_address, post.ipAddr))
                holder.setGone(R.id.tv_release_address, false) // 显示 IP 地址
            }

            // 处理发帖内容展示
            when {
                // 情况1: title 有内容 - 使用 CommunityRichText 处理标签和内容
                !HtmlUtils.isBlankText(post.title) -> {
                    // 使用 CommunityRichText 处理标签和内容
                    val hasRichContent = HtmlUtils.isBlankText(post.content) &&
                            (!item.postAppVos.isNullOrEmpty() ||
                                    !item.postUpAppVos.isNullOrEmpty() ||
                                    !item.postQuotes.isNullOrEmpty())
                    // Case 1 passes all four status values, so badges appear before the title. The
                    // rich-content flag is true only when the content is blank and the post
                    // carries an app, an upgrade app or a quote. Jsoup.clean with Whitelist.none
                    // keeps only the text and removes every HTML tag.
                    CommunityRichText.renderBadgeIcons(
                        context,
                        post.officialPostStatus,
                        post.topPostStatus,
                        post.essencePostStatus,
                        post.approveStatus,
                        hasRichContent,
                        Jsoup.clean(post.title, Whitelist.none()) ?: "",
                        holder.getView<AppCompatTextView>(R.id.tv_post_title),
                        R.color.color_323232
                    )
                    // The title is limited to one line here because the content goes to its own
                    // view below.
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_post_title)?.maxLines = 1
                    holder.setVisible(R.id.tv_post_title, true)
                    if (!HtmlUtils.isBlankText(post.content)) {
                        // Content is rendered with zero for every status, so no badges repeat in
                        // front of it. Its flag is true when the raw content has an anchor tag or
                        // any attachment list is non-empty, and it uses the lighter 909090 color.
                        CommunityRichText.renderBadgeIcons(
                            context,
                            0,
                            0,
                            0,
                            0,
                            post.content?.contains("<a ") == true ||
                                    !item.postAppVos.isNullOrEmpty() ||
                                    !item.postUpAppVos.isNullOrEmpty() ||
                                    !item.postQuotes.isNullOrEmpty(),
                            Jsoup.clean(post.content, Whitelist.none()),
                            holder.getView<AppCompatTextView>(R.id.tv_post_content),
                            R.color.color_909090
                        )
                        holder.setVisible(R.id.tv_post_content, true)
                    } else {
                        holder.setGone(R.id.tv_post_content, true)
                    }
                }
                // 情况2: title 无内容，但 content 有内容 - 使用 CommunityRichText 处理标签和内容
                !HtmlUtils.isBlankText(post.content) -> {
                    // Case 2 shows the content in the title view with badges and the darker title
                    // color and allows two lines. It hides the separate content view so the text
                    // does not appear twice.
                    CommunityRichText.renderBadgeIcons(
                        context,
                        post.officialPostStatus,
                        post.topPostStatus,
                        post.essencePostStatus,
                        post.approveStatus,
                        !HtmlUtils.isBlankText(post.content) && post.content?.contains("<a ") == true ||
                                !item.postAppVos.isNullOrEmpty() ||
                                !item.postUpAppVos.isNullOrEmpty() ||
                                !item.postQuotes.isNullOrEmpty(),
                        Jsoup.clean(post.content, Whitelist.none()),
                        holder.getView<AppCompatTextView>(R.id.tv_post_title),
                        R.color.color_323232
                    )
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_post_title)?.maxLines = 2
                    holder.setVisible(R.id.tv_post_title, true)
                    holder.setGone(R.id.tv_post_content, true)
                }
                // 情况3: title 和 content 都无内容，但标签或资源有内容
                post.officialPostStatus == AppConstants.currentMode ||
                post.topPostStatus == AppConstants.currentMode ||
                post.essencePostStatus == AppConstants.currentMode ||
                post.approveStatus == AppConstants.currentMode ||
                (!item.postAppVos.isNullOrEmpty()) ||
                (!item.postUpAppVos.isNullOrEmpty()) ||
                (!item.postQuotes.isNullOrEmpty()) -> {
                    // Case 3 is reached when both title and content are blank but a status equals
                    // AppConstants.currentMode or an attachment list exists. It renders the badges
                    // with the cleaned title text; a null title becomes an empty string first.
                    CommunityRichText.renderBadgeIcons(
                        context,
                        post.officialPostStatus,
                        post.topPostStatus,
                        post.essencePostStatus,
                        post.approveStatus,
                        !item.postAppVos.isNullOrEmpty() ||
                                !item.postUpAppVos.isNullOrEmpty() ||
                                !item.postQuotes.isNullOrEmpty(),
                        Jsoup.clean(post.title ?: "", Whitelist.none()),
                        holder.getView<AppCompatTextView>(R.id.tv_post_title),
                        R.color.color_323232
                    )
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_post_title)?.maxLines = 1
                    holder.setVisible(R.id.tv_post_title, true)
                }
                // 情况4: title、content 和标签都无内容
                else -> {
                    // Case 4 hides both views, so a row with no text, badges or attachments shows
                    // no empty title line.
                    holder.setGone(R.id.tv_post_title, true)
                    holder.setGone(R.id.tv_post_content, true)
                }
            }


            // Each counter shows its number only when it exceeds AppConstants.pendingIndex and
            // otherwise falls back to its text label; a null postCount keeps the labels set
            // earlier.
            post.postCount?.let { postCount ->

                if (postCount.shareCount > AppConstants.pendingIndex) {
                    holder.setText(R.id.tv_post_share, postCount.shareCount.toString())
                } else {
                    holder.setText(R.id.tv_post_share, context.getString(R.string.post_share))
                }
                if (postCount.commentCount > AppConstants.pendingIndex) {
                    holder.setText(R.id.tv_post_comment, postCount.commentCount.toString())
                } else {
                    holder.setText(R.id.tv_post_comment, context.getString(R.string.post_comment))
                }
                if (postCount.upvoteCount > AppConstants.pendingIndex) {
                    holder.setText(R.id.tv_post_praise, postCount.upvoteCount.toString())
                } else {
                    holder.setText(R.id.tv_post_praise, context.getString(R.string.post_praise))
                }
            }
        }

        //大佬回复
        val godComment = item.godComment
        // The first flag passed to renderPostSummary is true when the reply content has an anchor
        // tag or the reply has app, upgrade app or quote attachments; a separate flag tells
        // whether it has images. A tap on the name opens the replier's personal center, and a tap
        // on the content opens the post details with true as the extra argument.
        if (godComment != null) {
            CommunityRichText.renderPostSummary(
                context,
                ContextCompat.getDrawable(context, R.drawable.ic_reply_from_god_logo),
                godComment.userInfoVo?.nickName ?: "",
                godComment.authorFlag,
                godComment.postComment?.content != null && godComment.postComment?.content?.contains("<a ") == true || !godComment.commentAppVos.isNullOrEmpty() || !godComment.commentUpAppVos.isNullOrEmpty()
                        || !godComment.commentPostQuotes.isNullOrEmpty(),
                !godComment.commentImages.isNullOrEmpty(),
                godComment.postComment?.content ?: "",
                holder.getViewOrNull<AppCompatTextView>(R.id.tv_reply_from_god),
                onNameClick = {

                    CommunityPersonalCenterActivity.startActivity(context, godComment.userInfoVo?.userId.toString())                },
                onContentClick = {

                    CommunityPostDetailsActivity.startActivity(context, godComment.postComment?.postId.toString(), true)                }
            )
            holder.setVisible(R.id.cl_reply_from_god, true)
            // 设置点赞数和点赞状态
            if (godComment.postComment?.upvoteCount != null && godComment.postComment?.upvoteCount!! > 0) {
                // Upvotes above zero show the number, while zero or null shows the praise label.
                // The icon then switches between the liked and plain praise drawables by comparing
                // upvoteFlag with AppConstants.currentMode.
                holder.setText(R.id.tv_praise_reply_god, godComment.postComment?.upvoteCount.toString())
            } else {
                holder.setText(R.id.tv_praise_reply_god, context.getString(R.string.post_praise))
            }
            if (godComment.upvoteFlag == AppConstants.currentMode) {
                holder.getViewOrNull<AppCompatTextView>(R.id.tv_praise_reply_god)
                    ?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_post_liked_small, 0, 0)

            } else {
                holder.getViewOrNull<AppCompatTextView>(R.id.tv_praise_reply_god)
                    ?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_post_praise_small, 0, 0)
            }
        } else {
            holder.setGone(R.id.cl_reply_from_god, true)
        }

        // The layout may lack the like button, so every use goes through a safe call.
        val shineButton = holder.getViewOrNull<ShineButton>(R.id.comment_item_like_star_img)

        // init takes an Activity, so the adapter's context must be an Activity or this cast throws
        // ClassCastException. Clicks on the button are then turned off.
        shineButton?.init(context as Activity)
        shineButton?.isClickable = false

        holder.setGone(R.id.comment_item_dislike_star_img, true)


        // Liked rows show the button with the liked image and keep the plain star hidden. Other
        // rows show the plain star and hide the button, so when the button exists only one of the
        // two is visible.
        if (item.upvoteFlag == AppConstants.currentMode) {

            shineButton?.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_post_liked)
            }

        } else {
            holder.setVisible(R.id.comment_item_dislike_star_img, true)
            shineButton?.visibility = View.GONE
        }
        val rewardNumberView = holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
        // A positive bmdCount shows the amount with its suffix on the rotated label together with
        // the post_essence view; zero or a negative value hides both.
        if (item.bmdCount > 0) {
            rewardNumberView?.text = item.bmdCount.toString() + "八门豆"
            rewardNumberView?.visibility = View.VISIBLE

            holder.setVisible(R.id.post_essence, true)

        } else {
            rewardNumberView?.visibility = View.GONE
            holder.setGone(R.id.post_essence, true)

        }


        // 隐藏所有资源视图
        holder.setGone(R.id.card_view, true)
        // All attachment containers are hidden first. The chain below then shows at most one,
        // checking video, images, app, upgrade app and quotes in that order, and uses only the
        // first entry of each list.
        holder.setGone(R.id.ngv_img, true)
        holder.setGone(R.id.cl_game_info, true)
        holder.setGone(R.id.cl_game_info, true)
        holder.setGone(R.id.cl_resources, true)
        holder.setGone(R.id.resources_lose_layout, true)

        // 处理视频
        val postVideosList = item.post?.postVideos
        // The thumbnail loads into the thumb image inside PrepareView; when the thumbnail is null
        // or empty, the video url is passed to the loader instead.
        if (!postVideosList.isNullOrEmpty()) {

            val ivCover = holder.getViewOrNull<FrameLayout>(R.id.player_container)

            val pdw = holder.getView<PrepareView>(R.id.prepare_view)
            val imageView = pdw.findViewById<ImageView>(R.id.thumb)


            val firstVideo = item.post?.postVideos?.firstOrNull()
            if (!TextUtils.isEmpty(firstVideo?.thumbnail)) {
                ImageLoader2.loadImageWithPlaceholder(
                    context,
                    item.post?.postVideos?.firstOrNull()?.thumbnail,
                    imageView,
                    R.color.color_f4f4f4
                )

            } else {
                ImageLoader2.loadImageWithPlaceholder(
                    context,
                    firstVideo?.url,
                    imageView,
                    R.color.color_f4f4f4
                )
            }
            // Missing dimensions become 0, so a video without size data counts as landscape
            // because 0 >= 0.
            val videoWidth = firstVideo?.width ?: 0
            val videoHeight = firstVideo?.height ?: 0
            // This also casts the context to Activity; the available width is the screen width
            // minus 32dp.
            val screenWidthPx: Int =
                DimenUtils.getScreenWidth(context as Activity) - DimenUtils.dpToPxFromContext(context, 32f)
            val maxWidth = DimenUtils.dpToPx(context, 287f)

            // 横向视频按屏宽 16:9 显示，竖向视频按固定高度 9:16 显示
            val layoutParams: FrameLayout.LayoutParams = if (videoWidth >= videoHeight) {
                // Landscape fills the available width at 16:9. If the screen is 1080 px and 32dp
                // is 96 px, the width is 984 and the height is 984 * 9 / 16 = 553, because integer
                // division drops the fraction.
                FrameLayout.LayoutParams(
                    screenWidthPx,
                    screenWidthPx * 9 / 16
                )
            } else {
                // Portrait uses the 287dp value as the height and nine sixteenths of it as the
                // width; with 861 px that is 861 * 9 / 16 = 484 px wide.
                FrameLayout.LayoutParams(
                    maxWidth * 9 / 16,
                    maxWidth
                )
            }
            ivCover?.layoutParams = layoutParams
            holder.setVisible(R.id.card_view, true)
        }
        // 处理图片
        else if (!item.post?.postImages.isNullOrEmpty()) {
            // Each image entity is copied into an ImageInfo with its url and size for the
            // nine-grid, which loads every cell through ImageLoader.loadWrappedUrl.
            val imageList = ArrayList<ImageInfo>()
            item.post?.postImages?.forEach {
                val imageInfo = ImageInfo()
                imageInfo.url = it.url
                imageInfo.width = it.width
                imageInfo.height = it.height
                imageList.add(imageInfo)
            }
            val nineGridAdapter = ImageAdapter(imageList) { imageView, info, _ ->
                ImageLoader.loadWrappedUrl(imageView.context, info.url, imageView, 8)
            }
            nineGridAdapter.setOnItemViewClick { _, _ ->
                viewModel?.reportPost(item.post?.id ?: 0, AppConstants.currentMode)
            }
            // A new adapter is assigned on every bind, so the grid holds this post's images and
            // not those of a recycled row.
            holder.getViewOrNull<NineGridView>(R.id.ngv_img)?.adapter = nineGridAdapter
            holder.setVisible(R.id.ngv_img, true)
        }
        // 处理应用/游戏
        else if (!item.postAppVos.isNullOrEmpty()) {
            // Only the first app is used. It is shown when showHide equals
            // AppConstants.currentMode and state differs from AppConstants.maxRetries; otherwise
            // resources_lose_layout appears in place of the game card.
            val postAppVo = item.postAppVos?.firstOrNull()
            // 根据 showHide 和 state 字段判断是否显示数据

            if (postAppVo != null && postAppVo.showHide == AppConstants.currentMode && postAppVo.state != AppConstants.maxRetries) {
                ImageLoader.loadUrlWithBlur(
                    context,
                    postAppVo.icon,
                    holder.getView<ImageView>(R.id.iv_game_icon),
                    8
                )
                holder.setText(R.id.tv_game_name, postAppVo.masterName)
                // labelCount counts the tags made visible so far, and it decides below whether
                // there is room left for the size text.
                var labelCount = 0

                if (postAppVo.suffixName.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_game_label, true)
                } else {
                    labelCount++
                    holder.setText(R.id.tv_game_label, postAppVo.suffixName)
                    holder.setVisible(R.id.tv_game_label, true)
                }
                if (postAppVo.featureName.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_game_tag, true)
                } else {
                    labelCount++
                    holder.setText(R.id.tv_game_tag, postAppVo.featureName)
                    holder.setVisible(R.id.tv_game_tag, true)
                }
                // Categories 2 and 8 show a heat tag instead of a player count, with 0 given to
                // TextFormatter as the default. For example, a heatNumber of "75" gives 75, which
                // passes the threshold of 60, shows "75℃" and raises labelCount; a value of 59
                // hides the tag.
                if (postAppVo.categoryId == 2 || postAppVo.categoryId == 8) {
                    val heatInt = TextFormatter.parseIntOrDefault(postAppVo.heatNumber, 0)
                    if (heatInt < 60) {
                        holder.setGone(R.id.tv_degree_heat, true)
                    } else {
                        labelCount++
                        holder.setVisible(R.id.tv_degree_heat,true)
                        holder.setText(R.id.tv_degree_heat,"${postAppVo.heatNumber}℃")
                        holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)
                            ?.let { it.setTemperatureStyle(heatInt) }
                    }
                    // The size text is shown only while labelCount is below
                    // AppConstants.maxRetries, so the size is dropped once enough tags are
                    // visible.
                    if (labelCount < AppConstants.maxRetries) {
                        holder.setText(R.id.tv_game_size, postAppVo.sizeStr)
                        holder.setVisible(R.id.tv_game_size, true)

                    } else {
                        holder.setGone(R.id.tv_game_size, true)
                    }
                    holder.setGone(R.id.tv_play_num,true)
                } else {
                    // Other categories show the download count only when it is positive and
                    // subscriptionApp differs from AppConstants.currentMode. formatCount shortens
                    // large counts; for example, 25000 becomes 2.5万.
                    if (postAppVo.downloadNum > 0 && postAppVo.subscriptionApp != AppConstants.currentMode) {
                        labelCount++
                        holder.setText(R.id.tv_play_num,   "${formatCount(postAppVo.downloadNum)}人在玩")
                        holder.setVisible(R.id.tv_play_num,true)
                    } else {
                        holder.setGone(R.id.tv_play_num,true)
                    }
                    if (labelCount < AppConstants.maxRetries) {
                        holder.setText(R.id.tv_game_size, postAppVo.sizeStr)
                        holder.setVisible(R.id.tv_game_size, true)

                    } else {
                        holder.setGone(R.id.tv_game_size, true)
                    }
                    holder.setGone(R.id.tv_degree_heat,true)
                }

                holder.setVisible(R.id.cl_game_info, true)
            } else {
                holder.setVisible(R.id.resources_lose_layout, true)
            }
        }
        // 处理 postUpAppVos
        else if (!item.postUpAppVos.isNullOrEmpty()) {
            val postUpAppVo = item.postUpAppVos?.firstOrNull()
            // The upgrade app card also needs authStatus equal to AppConstants.currentMode. It
            // shows the version in the tag view and hides the heat, label and player views that an
            // app card may have shown on this recycled holder.
            if (postUpAppVo != null && postUpAppVo.showHide==AppConstants.currentMode&&postUpAppVo.state!=AppConstants.maxRetries&&postUpAppVo.authStatus==AppConstants.currentMode) {
                ImageLoader.loadUrlWithBlur(
                    context,
                    postUpAppVo.icon,
                    holder.getView<ImageView>(R.id.iv_game_icon),
                    8
                )
                holder.setText(R.id.tv_game_name, postUpAppVo.masterName)
                holder.setText(R.id.tv_game_tag,"版本："+postUpAppVo.version)
                holder.setVisible(R.id.tv_game_tag, true)
                if (postUpAppVo.sizeStr.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_game_size, true)

                } else {
                    holder.setText(R.id.tv_game_size, postUpAppVo.sizeStr)
                    holder.setVisible(R.id.tv_game_size, true)

                }
                holder.setGone(R.id.tv_degree_heat,true)
                holder.setGone(R.id.tv_game_label,true)
                holder.setGone(R.id.tv_play_num,true)
                holder.setVisible(R.id.cl_game_info, true)
            } else {
                holder.setVisible(R.id.resources_lose_layout, true)
            }
        }
        // 处理引用帖子
        else if (!item.postQuotes.isNullOrEmpty()) {
            // A quote is shown only when the quoted post's state equals AppConstants.minVersion;
            // any other state, including a missing post, shows resources_lose_layout.
            if (item.postQuotes?.firstOrNull()?.post?.state != AppConstants.minVersion) {
                holder.setVisible(R.id.resources_lose_layout, true)
            } else {
                // The author prefix is shown only when there is a nickname, as "@" followed by the
                // name and a full-width colon.
                if (item.postQuotes?.firstOrNull()?.userInfoVo?.nickName.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_aite, true)
                    holder.setGone(R.id.tv_the_poster_name, true)
                } else {
                    holder.setText(R.id.tv_aite, "@")
                    holder.setText(R.id.tv_the_poster_name, item.postQuotes?.firstOrNull()?.userInfoVo?.nickName + "：")
                    holder.setVisible(R.id.tv_aite, true)
                    holder.setVisible(R.id.tv_the_poster_name, true)
                }
                // The preview text falls back in this order: cleaned title, cleaned content, a
                // fixed phrase for videos, images, apps or upgrade apps, and finally a generic
                // shared-post phrase.
                if (!HtmlUtils.isBlankText(item.postQuotes?.firstOrNull()?.post?.title)) {
                    holder.setText(
                        R.id.tv_post_type,
                        Jsoup.clean(item.postQuotes?.firstOrNull()?.post?.title, Whitelist.none())
                    )
                } else if (!HtmlUtils.isBlankText(item.postQuotes?.firstOrNull()?.post?.content)) {
                    holder.setText(
                        R.id.tv_post_type,
                        Jsoup.clean(item.postQuotes?.firstOrNull()?.post?.content, Whitelist.none())
                    )
                } else if (!item.postQuotes?.firstOrNull()?.post?.postVideos.isNullOrEmpty()) {
                    holder.setText(R.id.tv_post_type, "分享视频")
                } else if (!item.postQuotes?.firstOrNull()?.post?.postImages.isNullOrEmpty()) {
                    holder.setText(R.id.tv_post_type, "分享图片")
                } else if (!item.postQuotes?.firstOrNull()?.postAppVos.isNullOrEmpty()) {
                    holder.setText(R.id.tv_post_type, "分享游戏")
                } else if (!item.postQuotes?.firstOrNull()?.postUpAppVos.isNullOrEmpty()) {
                    holder.setText(R.id.tv_post_type, "分享资源")
                } else {
                    holder.setText(R.id.tv_post_type, "分享帖子")
                }
                holder.setVisible(R.id.cl_resources, true)
            }
        }


    }

    /**
     * Format a count value: if > 10000 show as X.XX万 (keeping [decimalPoint] decimal places), otherwise as the integer string.
     *
     * @param count         Raw count value
     * @param decimalPoint  Number of decimal places to keep, default is 1
     * @return              The formatted string
     */
    private fun formatCount(count: Long, decimalPoint: Int = 1): String {
        // The test is strictly greater than 10000, so 10000 itself prints as "10000". A count of
        // 123456 divides to 12.3456 as a Float and formats with one decimal as "12.3万".
        return if (count > 10000) {
            val w = count / 10000.0f
            // The pattern is built from decimalPoint, for example "%.1f" for the default, and
            // String.format rounds the value to that many places.
            String.format("%." + decimalPoint + "f", w) + "万"
        } else {
            count.toString()
        }
    }

    /**
     * 根据VIP等级获取对应的图标
     * @param vipLevel VIP等级，0表示不是VIP
     * @return 对应等级的图标，如果不是VIP则返回null
     */
    private fun getVipLevelDrawable(vipLevel: Int): Drawable? {
        // Zero and negative levels count as non-VIP, which also keeps the index below from going
        // negative.
        if (vipLevel <= 0) {
            return null
        }

        // VIP等级对应的图标数组，索引从0开始，所以需要减1
        val vipIcons = intArrayOf(
            R.drawable.vip_label_level1,  // level 1
            R.drawable.vip_label_level2,  // level 2
            R.drawable.vip_label_level3,  // level 3
            R.drawable.vip_label_level4,  // level 4
            R.drawable.vip_label_level5,  // level 5
            R.drawable.vip_label_level6,  // level 6
            R.drawable.vip_label_level7,  // level 7
            R.drawable.vip_label_level8,  // level 8
            R.drawable.vip_label_level9   // level 9
        )

        // Level n maps to index n - 1, so level 3 gives vip_label_level3. Level 10 gives index 9,
        // which getOrNull turns into null instead of throwing.
        return vipIcons.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(context, it) }
    }

}
