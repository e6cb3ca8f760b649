/*
 * Binds each reply-to-reply row in a comment list. convert fills the author header, like state,
 * time, IP text, reward badge and rich-text body from a PostReplyReplyComment. When the reply
 * carries images, games, resources or a quoted post, convert hands off to bindReplyContent.
 * bindReplyContent shows one attachment card, chosen in that order, and hides the others so
 * recycled rows do not keep stale cards. onBindViewHolder intercepts a Boolean true payload to
 * flip the like state in place: it changes the item and redraws only the like icon and count.
 */
package com.torvenix.community.ui.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader
import app.common.ImageLoader2
import app.common2.DateUtils
import app.community.jsbridge.CommunityRichText
import app.constants.AppConstants
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.community.R
import com.torvenix.community.bean.PostQuotesEntity
import com.torvenix.community.bean.PostReplyReplyComment
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import com.torvenix.community.ui.activity.ReplyReplyDetailsActivity
import com.torvenix.community.widget.ReplyQFolderTextView
import app.bean.ImageInfo
import me.simple.view.ImageAdapter
import me.simple.view.NineGridView
import app.adapter.AdapterExtension
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * Every row uses one layout. The item list lives in BaseQuickAdapter's data and is read by
 * position in the payload path, so a toggled like changes the stored item itself.
 */
class PostReplyCommentAdapter() : BaseQuickAdapter<PostReplyReplyComment, BaseViewHolder>(R.layout.adapter_post_details_reply_comment),
    AdapterExtension {

    /**
     * 获取vip等级对应的不同样式
     * @param vipLevel vip等级
     */
    private fun getVipLabelDrawable(vipLevel: Int): Drawable? =
        if (vipLevel > 0) {
            // Levels 1 to 9 map to array indices 0 to 8, e.g. vipLevel 3 reads index 2 and yields
            // the level3 drawable. Any level above 9 makes getOrNull return null, so callers hide
            // the label just as they do for levels of 0 or below.
            intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2,
                R.drawable.vip_label_level3, R.drawable.vip_label_level4,
                R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8,
                R.drawable.vip_label_level9
            ).getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(context, it) }
        } else null

    /**
     * Visibility is set in both branches of each check because rows are recycled. The header views
     * are written only when userInfoVo is present, and the time, counts, body and attachments only
     * when postCommentReply is present.
     */
    override fun convert(holder: BaseViewHolder, item: PostReplyReplyComment) {
        item.userInfoVo?.let { user ->
            //头像
            ImageLoader2.loadCircleImage(context, user.avatar, holder.getView(R.id.comment_icon))
            //用户昵称
            holder.setText(R.id.comment_user_name, user.nickName)
            //vip等级
            getVipLabelDrawable(user.vipLevel)?.run {
                // run returns the result of setGone, which is never null, so the elvis branch that
                // hides the label runs only when the drawable lookup yields null.
                holder.setImageDrawable(R.id.comment_user_vip, this)
                holder.setGone(R.id.comment_user_vip, false)
            } ?: holder.setGone(R.id.comment_user_vip, true)
            //等级
            holder.getView<AppCompatTextView>(R.id.comment_user_grow_up).let { tv ->
                if (user.growthLevel == 0) {
                    // A growth level of exactly 0 hides the grade chip; any other value is shown
                    // and styled by setGradeStyle.
                    tv.visibility = View.GONE
                } else {
                    tv.visibility = View.VISIBLE
                    tv.setGradeStyle(user.growthLevel)
                }
            }
            //勋章
            user.medalIconList?.let {
                // Only the first medal is shown. A null list and an empty list both end in hiding
                // the medal view.
                it.firstOrNull()?.let {
                    ImageLoader2.loadCircleImage(
                        context,
                        it,
                        holder.getView(R.id.comment_user_medal)
                    )
                    holder.setGone(R.id.comment_user_medal, false)
                } ?: holder.setGone(R.id.comment_user_medal, true)
            } ?: holder.setGone(R.id.comment_user_medal, true)
        }
        // 是否是自己的评论
        if (item.authorFlag == 1) {
            // Only an authorFlag of exactly 1 shows the self marker; any other value hides it.
            holder.setGone(R.id.comment_user_oneself, false)
        } else {
            holder.setGone(R.id.comment_user_oneself, true)
        }
        //是否点赞
        if (item.upvoteFlag == AppConstants.currentMode) {
            // The liked icon is chosen when upvoteFlag equals AppConstants.currentMode. The
            // payload path in onBindViewHolder uses the same comparison to decide which way to
            // toggle.
            holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zaned)
        } else {
            holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zan)

        }

        item.postCommentReply?.let {
            val parsedDate = DateUtils.parseDateTimeSafe(it.createTime)
            holder.setText(R.id.post_pulblic_time, DateUtils.formatRelativeDateShort(parsedDate) )
            // A null or empty ipAddr hides the location label. Otherwise the address is inserted
            // into the ip_address string resource.
            if (it.ipAddr.isNullOrEmpty()) {
                holder.setGone(R.id.post_pulblic_address, true)
            } else {
                holder.setGone(R.id.post_pulblic_address, false)
                holder.setText(R.id.post_pulblic_address,context.getString(R.string.ip_address,it.ipAddr))
            }
            //点赞数
            holder.setText(
                R.id.commnet_zan_numer,
                formatCount(it.upvoteCount.toLong())
            )
            // The essence marker and reward count appear together only when the reply's tag equals
            // AppConstants.currentMode and bmdCount is positive, e.g. bmdCount 5 shows 5 followed
            // by the fixed label. Otherwise both are hidden.
            if (it.tag == AppConstants.currentMode && item.bmdCount > 0) {
                holder.setText(R.id.rtv_reward_number, "${item.bmdCount}八门豆")
                holder.setGone(R.id.comment_item_essence, false)
                holder.setGone(R.id.rtv_reward_number, false)
            } else {
                holder.setGone(R.id.comment_item_essence, true)
                holder.setGone(R.id.rtv_reward_number, true)
            }
            //帖子内容
            val transferConment = holder.getView<ReplyQFolderTextView>(R.id.comment_content)
            // showAtTag is true when the body contains an anchor tag or any of the three
            // attachment lists is non-empty. It goes to renderReplyContent with the approval
            // status, the body and the replied user's nickname; null text is passed as empty.
            val hasAppMention = it.content?.contains("<a ") == true
            val hasReplyAppVos = !item.replyAppVos.isNullOrEmpty()
            val hasReplyUpAppVos = !item.replyUpAppVos.isNullOrEmpty()
            val hasReplyPostQuotes = !item.replyPostQuotes.isNullOrEmpty()
            val showAtTag = hasAppMention || hasReplyAppVos || hasReplyUpAppVos || hasReplyPostQuotes
            CommunityRichText.renderReplyContent(
                context,
                showAtTag,
                it.approveStatus,
                it.content ?: "",
                item.repliedNickName ?: "",
                transferConment,
                {
                    // The first callback opens the personal center of the replied-to user. It
                    // rereads item.postCommentReply at click time and does nothing if that is
                    // null.
                    item.postCommentReply?.let { comment ->
                        CommunityPersonalCenterActivity.LAUNCHER.startActivity(
                            context,
                            comment.repliedUserId.toString(),
                        )
                    }
                },
                {
                    // The second callback opens the reply details screen for this reply's id.
                    ReplyReplyDetailsActivity.startActivity(context, item.postCommentReply?.id.toString())
                }
            )
            // The folding text view reports a Boolean. True opens this reply's details and false
            // opens the replied-to user's personal center, matching the two callbacks above.
            transferConment.setListener { isReplyDetailsShow ->
                if (isReplyDetailsShow) {
                    //帖子详情的回复
                    ReplyReplyDetailsActivity.startActivity(
                        context,
                        item.postCommentReply?.id.toString(),
                    )
                } else {
                    item.postCommentReply?.let { reply ->
                        CommunityPersonalCenterActivity.LAUNCHER.startActivity(
                            context,
                            reply.repliedUserId.toString(),
                        )
                    }
                }
            }

            //处理 是否显示评论图片、游戏、资源或帖子卡片
            if (item.replyImages.isNullOrEmpty().not() || item.replyAppVos.isNullOrEmpty().not() || item.replyUpAppVos.isNullOrEmpty().not() || item.replyPostQuotes.isNullOrEmpty().not()) {
                // One non-empty attachment list is enough to show the card area. With none, the
                // whole container is hidden so a recycled row does not keep an earlier card.
                bindReplyContent(holder, item)
            } else {
                holder.setGone(R.id.comment_show_item_parent, true)
            }
        }
    }

    /**
     * Fills exactly one card by priority: images, then game apps, then resource apps, then quoted
     * posts, and only the first app or quote entry is used. When the chosen entry is judged lost,
     * its card is hidden, the lost notice is shown and the method returns early.
     */
    fun bindReplyContent(
        holder: BaseViewHolder,
        item: PostReplyReplyComment,
    ) {
        // The lost notice is reset here because only the lost-entry branches make it visible
        // again. Without the reset, a recycled row could show the notice beside a valid card.
        holder.setGone(R.id.resources_lose_layout, true)
        holder.setGone(R.id.comment_show_item_parent, false)
        if (item.replyImages.isNullOrEmpty().not()) {
            holder.setGone(R.id.comment_app_layout, true)
            holder.setGone(R.id.comment_app_post, true)
            holder.setGone(R.id.comment_item_imgs, false)
            val view = holder.getView<NineGridView>(R.id.comment_item_imgs)
            // Each reply image is copied into an ImageInfo with its url, width and height, and
            // that list feeds the grid's adapter.
            val imageInfoList = ArrayList<ImageInfo>()
            item.replyImages?.forEach{
                val imageInfo = ImageInfo()
                imageInfo.url = it.url
                imageInfo.width = it.width
                imageInfo.height = it.height
                imageInfoList.add(imageInfo)
            }
            // Each cell loads its URL through ImageLoader.loadWrappedUrl with 8 as the last
            // argument. The third callback parameter is unused.
            view.adapter = ImageAdapter(imageInfoList) { imageView, imageInfo, _ ->
                ImageLoader.loadWrappedUrl(
                    imageView.context, imageInfo.url,
                    imageView, 8
                )
            }
        } else if (item.replyAppVos.isNullOrEmpty().not()) {
            holder.setGone(R.id.comment_app_post, true)
            holder.setGone(R.id.comment_item_imgs, true)
            val gameEntity = item.replyAppVos?.firstOrNull()
            // The first game counts as lost when showHide equals AppConstants.pendingIndex or
            // state equals AppConstants.maxRetries.
            if (gameEntity != null && (gameEntity.showHide == AppConstants.pendingIndex || gameEntity.state == AppConstants.maxRetries)) {
                //资源已失效
                holder.setGone(R.id.comment_app_layout, true)
                holder.setVisible(R.id.resources_lose_layout, true)
                return
            }
            //游戏图标
            holder.getView<BmRoundCardImageView>(R.id.comment_app_icon).setIconImage(gameEntity?.icon)
            //游戏名称
            holder.setText(R.id.comment_app_name, gameEntity?.masterName)
            // paramCount tallies the optional labels shown so far: suffix, category, and then heat
            // or player count. Each later label is shown only while the count is below
            // AppConstants.minVersion, which caps how many appear on the card.
            var paramCount = 0

            //游戏后缀名
            if (!TextUtils.isEmpty(gameEntity?.suffixName)) {
                holder.setText(R.id.comment_app_name_sub, gameEntity?.suffixName)
                holder.setVisible(R.id.comment_app_name_sub, true)
                paramCount++
            } else {
                holder.setGone(R.id.comment_app_name_sub, true)
            }

            //游戏类型
            if (!TextUtils.isEmpty(gameEntity?.featureName)) {
                holder.setText(R.id.comment_app_category, gameEntity?.featureName)
                holder.setVisible(R.id.comment_app_category, true)
                paramCount++
            } else {
                holder.setGone(R.id.comment_app_category, true)
            }

                //游戏热度
                if (gameEntity != null && (gameEntity.categoryId == 2 || gameEntity.categoryId == 8)) {
                    //热度值
                    if (paramCount < AppConstants.minVersion) {
                        // For categoryId 2 or 8, the card shows heat instead of player count.
                        // heatNumber is parsed with 0 as the fallback. A value below 60 is hidden;
                        // otherwise it is shown with a degree suffix, styled by
                        // setTemperatureStyle and counted, e.g. "75" shows 75℃.
                        val heatNumber = TextFormatter.parseIntOrDefault(gameEntity.heatNumber, 0)
                        if (heatNumber < 60) {
                            holder.setGone(R.id.game_hot, true)
                        } else {
                            holder.setVisible(R.id.game_hot, true)
                            paramCount++
                            holder.setText(R.id.game_hot, "${gameEntity.heatNumber}℃")
                            val gameHotTv = holder.getViewOrNull<AppCompatTextView>(R.id.game_hot)

                            gameHotTv?.setTemperatureStyle(heatNumber)
                        }
                    } else {
                        holder.setGone(R.id.game_hot, true)
                    }
                    // Player count is never shown for these two categories.
                    holder.setGone(R.id.tv_play_num, true)
                } else {
                    holder.setGone(R.id.game_hot, true)
                    //在玩人数
                    if (paramCount < AppConstants.minVersion) {
                        // Other categories show the player count only when downloadNum is positive
                        // and subscriptionApp differs from AppConstants.currentMode.
                        // formatCountWan abbreviates it, e.g. 25000 becomes 2.5 followed by the 万
                        // suffix.
                        if (gameEntity != null && gameEntity.downloadNum > 0 && gameEntity.subscriptionApp != AppConstants.currentMode) {
                            holder.setText(
                                R.id.tv_play_num,
                                "${formatCountWan(gameEntity.downloadNum)}人在玩"
                            )
                            holder.setVisible(R.id.tv_play_num, true)
                            paramCount++
                        } else {
                            holder.setGone(R.id.tv_play_num, true)
                        }
                    } else {
                        holder.setGone(R.id.tv_play_num, true)
                    }

            }

            //游戏大小
            if (paramCount < AppConstants.minVersion) {
                // Size is the last candidate and does not add to paramCount. It is shown whenever
                // the cap has not been reached, even when sizeStr is empty.
                holder.setText(R.id.comment_app_size, gameEntity?.sizeStr)
                holder.setVisible(R.id.comment_app_size, true)
            } else {
                holder.setGone(R.id.comment_app_size, true)
            }

            holder.setVisible(R.id.comment_app_layout, true)
        } else if (item.replyUpAppVos.isNullOrEmpty().not()) {
            holder.setGone(R.id.comment_app_post, true)
            holder.setGone(R.id.comment_item_imgs, true)
            val gameEntity = item.replyUpAppVos?.firstOrNull()
            // Besides the showHide and state checks used for games, a resource entry is also lost
            // when it is null or when authStatus differs from AppConstants.currentMode.
            if (gameEntity == null || gameEntity.showHide == AppConstants.pendingIndex || gameEntity.state == AppConstants.maxRetries || gameEntity.authStatus != AppConstants.currentMode) {
                //资源已失效
                holder.setGone(R.id.comment_app_layout, true)
                holder.setVisible(R.id.resources_lose_layout, true)
                return
            }
            holder.getView<BmRoundCardImageView>(R.id.comment_app_icon).setIconImage(gameEntity.icon)
            holder.setText(R.id.comment_app_name, gameEntity.masterName)
            // Resource cards always hide the suffix, heat and player count. They reuse the
            // category label for the version text and always show the size.
            holder.setGone(R.id.comment_app_name_sub, true)
            holder.setGone(R.id.game_hot, true)
            holder.setGone(R.id.tv_play_num, true)
            //版本号
            if (!gameEntity.version.isNullOrEmpty()) {
                holder.setGone(R.id.comment_app_category, false)
                holder.setText(R.id.comment_app_category, "版本：${gameEntity.version}")
            } else {
                holder.setGone(R.id.comment_app_category, true)
            }
            //游戏大小
            holder.setGone(R.id.comment_app_size, false)
            holder.setText(R.id.comment_app_size, gameEntity.sizeStr)
            holder.setVisible(R.id.comment_app_layout, true)
        } else if (item.replyPostQuotes.isNullOrEmpty().not()) {
            holder.setGone(R.id.comment_app_layout, true)
            holder.setGone(R.id.comment_item_imgs, true)
            val quote = item.replyPostQuotes?.firstOrNull()
            // A quoted post whose state equals AppConstants.maxRetries is treated as lost. A
            // missing quote or post does not match and falls through to the normal card.
            if (quote?.post?.state == AppConstants.maxRetries) {
                //帖子已失效
                holder.setGone(R.id.comment_app_post, true)
                holder.setVisible(R.id.resources_lose_layout, true)
                return
            }
            // A missing nickname falls back to empty, leaving just the @ and the colon.
            holder.setText(
                R.id.comment_post_auther,
                "@${quote?.userInfoVo?.nickName ?: ""}："
            )
            setQuoteText(holder.getView(R.id.comment_post_content), quote)
            holder.setVisible(R.id.comment_app_post, true)
        }
    }

    /**
     * Empty payloads mean a full bind through convert. Otherwise only the first payload is read,
     * and only a Boolean true toggles the like; any other payload leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            if (payload is Boolean && payload) {
                val item = data[position]

                // The toggle mirrors the check in convert. A flag equal to
                // AppConstants.currentMode is set to 0 and the count drops by 1; otherwise the
                // flag becomes 1 and the count rises by 1, e.g. 10 becomes 9 or 11. Because the
                // item in data is changed, a later full bind shows the new state.
                if (item.upvoteFlag == AppConstants.currentMode) {
                    item.upvoteFlag = 0
                    item.postCommentReply?.let {
                        item.postCommentReply?.upvoteCount = it.upvoteCount - 1

                    }
                    holder.setText(R.id.commnet_zan_numer, item.postCommentReply?.let { formatCount(it.upvoteCount.toLong()) })
                    holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zan)

                } else {
                    item.upvoteFlag = 1
                    item.postCommentReply?.let {
                        item.postCommentReply?.upvoteCount = it.upvoteCount + 1
                    }
                    holder.setText(R.id.commnet_zan_numer, item.postCommentReply?.let { formatCount(it.upvoteCount.toLong()) })
                    holder.setImageResource(R.id.commnet_zan_img, R.drawable.icon_post_details_zaned)
                }
            }
        }
    }

    /**
     * Text priority: title, then content with all HTML tags removed, then a fixed label for video,
     * image, game or resource; if none apply the text is cleared.
     */
    private fun setQuoteText(textView: AppCompatTextView?, bean: PostQuotesEntity?) {
        if (bean?.post?.title.isNullOrEmpty().not()) {
            textView?.text = bean?.post?.title
            return
        }
        // Jsoup.clean with Whitelist.none() drops every tag and keeps only text. A body made only
        // of markup therefore yields empty text and falls through to the labels below.
        val content = bean?.post?.content?.let { Jsoup.clean(it, Whitelist.none()) }
        if (content.isNullOrEmpty().not()) {
            textView?.text = content
            return
        }
        if (bean?.post?.postVideos.isNullOrEmpty().not()) {
            textView?.text = "分享视频"
            return
        }
        if (bean?.post?.postImages.isNullOrEmpty().not()) {
            textView?.text = "分享图片"
            return
        }
        if (bean?.postAppVos.isNullOrEmpty().not()) {
            textView?.text = "分享游戏"
            return
        }
        if (bean?.postUpAppVos.isNullOrEmpty().not()) {
            textView?.text = "分享资源"
            return
        }
        textView?.text = ""
    }

    /**
     * Values above 10000 are divided by 10000 and printed with afterDot decimals plus a w suffix,
     * e.g. 12345 gives 1.2w. A value of exactly 10000 is returned as plain digits.
     */
    private fun formatCount(number: Long, afterDot: Int = 1): String {
        if (number > 10000) {
            val s = String.format("%.${afterDot}f", number / 10000.0f)
            return "${s}w"
        }
        return number.toString()
    }

    /**
     * Follows the same rule as formatCount but uses the 万 suffix; it is used for the player count.
     */
    private fun formatCountWan(number: Long, afterDot: Int = 1): String {
        if (number > 10000) {
            val s = String.format("%.${afterDot}f", number / 10000.0f)
            return "${s}万"
        }
        return number.toString()
    }
}
