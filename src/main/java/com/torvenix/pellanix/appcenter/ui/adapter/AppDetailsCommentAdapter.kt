/*
 * Binds comment rows for an app details page into a load-more list. Each row shows the author's
 * avatar, badges, review and highlight flags, rating, reward tags, collapsible text, image
 * attachments and inline replies. Because rows are recycled, every bind first hides or resets
 * views that earlier items may have changed, and then shows only what the current item has. The
 * like button updates the item and the row at once, then asks the view model to record the change.
 * Tapping the expand control on long text opens the comment details screen, carrying the adapter's
 * two constructor flags with it.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsCommentVM
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.MySpannableTextView
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.common2.DateUtils
import app.ninegrid.ImageGridAdapter
import app.bean.ImageInfo
import app.ui.detail.ReplyContentView
import app.util3.SystemUserCache
import java.util.Date

/**
 * Adapter over CommentListInfo rows using item_app_details_comment. The flags h5GameFlag and isUp
 * are not used in binding; they are only forwarded to the details screen. viewModel receives the
 * like and unlike requests.
 */
class AppDetailsCommentAdapter(
    data: MutableList<CommentListInfo>?,
    private val h5GameFlag: Boolean,
    private val isUp: Boolean,
    val viewModel: AppDetailsCommentVM
) : BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.item_app_details_comment, data),
    LoadMoreModule {

    /**
     * Fills one recycled row from item. Every view it may show is also explicitly hidden or reset
     * on the other branch, so nothing from a previously bound item stays visible.
     */
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: CommentListInfo) {
        // 重置 VIP、成长等级和徽章标签状态
        holder.setGone(R.id.iv_user_vip_level, true)
        // These three start hidden so that the VIP, growth and medal blocks below only need to
        // turn them on. A user with none of them then shows nothing left over from the last bind.
        holder.setGone(R.id.tv_user_growth_level, true)
        holder.setGone(R.id.iv_user_medal, true)

        // 绑定用户信息
        item.userInfo?.let { userInfo ->
            // 用户头像和昵称
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                ImageLoader2.loadCircleImageWithPlaceholder(
                    context,
                    userInfo.headUrl,
                    holder.getViewOrNull<ImageView>(R.id.comment_item_userImg),
                    R.drawable.weidenglu_touxiang
                )
            } else {
                // An empty head URL still goes through the loader with the default-avatar
                // placeholder, so the image view is rebound on every row.
                ImageLoader2.loadCircleImageWithPlaceholder(context, "0", holder.getViewOrNull<ImageView>(R.id.comment_item_userImg), R.drawable.weidenglu_touxiang)
            }
            holder.getView<TextView>(R.id.comment_item_userName).text = userInfo.userName

            // VIP标签
            getVipLevelDrawable(userInfo.vipLevel)?.let { drawable ->
                holder.setImageDrawable(R.id.iv_user_vip_level, drawable)
                holder.setVisible(R.id.iv_user_vip_level, true)
            }

            // 成长等级
            if (userInfo.growthLevel > AppConstants.pendingIndex) {
                // Growth level is shown only when it is above AppConstants.pendingIndex. Otherwise
                // the view stays gone from the reset above.
                holder.getViewOrNull<TextView>(R.id.tv_user_growth_level)?.apply {
                    // 应用等级样式
                    setGradeStyle(userInfo.growthLevel)
                }
                holder.setVisible(R.id.tv_user_growth_level, true)
            }

            // 徽章
            userInfo.medals?.firstOrNull()?.let { badgeUrl ->
                ImageLoader2.loadCircleImage(context, badgeUrl, holder.getViewOrNull<ImageView>(R.id.iv_user_medal))
                holder.setVisible(R.id.iv_user_medal, true)
            }
            // 称号
            userInfo.titles?.firstOrNull()?.let { badgeUrl ->
                ImageLoader2.loadCircleImage(context, badgeUrl.fullImg, holder.getViewOrNull<ImageView>(R.id.comment_highlighting_icon))
                holder.setVisible(R.id.comment_highlighting_icon, true)?:holder.setGone(R.id.comment_highlighting_icon, true)
            }?:holder.setGone(R.id.comment_highlighting_icon, true)
        } ?: run {
            // With no userInfo, the avatar, name and title icon are all cleared. The VIP, growth
            // and medal views are already hidden by the reset at the top.
            ImageLoader2.loadCircleImageWithPlaceholder(context, "0", holder.getViewOrNull<ImageView>(R.id.comment_item_userImg), R.drawable.weidenglu_touxiang)
            holder.getView<TextView>(R.id.comment_item_userName).text = ""
            holder.setGone(R.id.comment_highlighting_icon, true)
        }

        // 审核状态
        if (!TextUtils.isEmpty(item.auditState) && item.auditState == "0") {
            // Only an audit state of exactly "0" shows the in-review label. A null, empty or any
            // other value hides it.
            holder.setVisible(R.id.comment_in_review, true)
        } else {
            holder.setGone(R.id.comment_in_review, true)
        }

        // 高亮标识
        if (item.lightState == 1) {
            holder.setVisible(R.id.comment_item_illuminated, true)
        } else {
            holder.setGone(R.id.comment_item_illuminated, true)
        }

        // IP地址
        holder.setText(R.id.tv_ip_address, String.format(context.getString(R.string.ip_address), item.ipAddr))
        // The IP text is always formatted, but the view is hidden when ipAddr is empty.
        holder.setGone(R.id.tv_ip_address, TextUtils.isEmpty(item.ipAddr))

        // biu 标识
        holder.setGone(R.id.comment_biu, item.whetherBiu != 1)

        // 评分
        holder.getViewOrNull<RatingBar2>(R.id.comment_item_ratingbar)?.setStar(item.score)

        // 星星按钮
        val comment_item_star_img = holder.getViewOrNull<ShineButton>(R.id.comment_item_star_img)
        // context is cast to Activity, so this adapter must be attached with an Activity context
        // or the bind throws.
        comment_item_star_img?.bindActivity(context as Activity)
        comment_item_star_img?.isClickable = false

        // 设置点赞按钮状态
        comment_item_star_img?.setTag(R.id.comment_item_star_img, item)
        if (item.praise > 0) {
            // 已点赞
            comment_item_star_img?.postDelayed({
                // This runs 100 ms later, by which time the holder may have been rebound to
                // another comment. The identity check keeps the checked thumb from landing on the
                // wrong row.
                if (comment_item_star_img.getTag(R.id.comment_item_star_img) === item && item.praise > 0) {
                    comment_item_star_img.setImageResource(R.drawable.ic_thumb_checked)
                }
            }, 100)
        } else {
            // 未点赞
            comment_item_star_img?.setImageResource(R.drawable.ic_thumb_uncheck)
        }

        // 评论时间
        val date = Date()
        // createTime is taken as epoch milliseconds and shown as a short relative date.
        date.time = item.createTime
        holder.setText(R.id.comment_item_time, DateUtils.formatRelativeDateShort(date))

        // 评论统计数据
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            holder.setText(R.id.comment_item_star, item.commentCount?.praiseCount.toString())
            holder.setText(R.id.comment_item_reply, item.commentCount?.replyCount.toString())

            // 显示"查看全部评论"标签
            if (item.commentCount != null && item.commentCount!!.replyCount > 5) {
                holder.setText(R.id.tv_view_all_comments, "查看全部${item.commentCount?.replyCount}条评论")
                holder.setGone(R.id.tv_view_all_comments, false)
            } else {
                holder.setGone(R.id.tv_view_all_comments, true)
            }
        } else {
            holder.setText(R.id.comment_item_star, "0")
            holder.setText(R.id.comment_item_reply, "0")
            holder.setGone(R.id.tv_view_all_comments, true)
        }

        val imgs = item.commentFileList
        // 奖励
        when (item.tag) {
            // Tag 1 with a positive reward amount hides the plain shen icon and shows a red reward
            // badge. For example, an amount of 20 gives "20八门豆". With no reward, the shen icon is
            // shown instead. The essence icon is always hidden in this branch.
            1 -> {
                // 神评
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward!!.amount > 0) {
                    holder.setGone(R.id.comment_item_shen, true)
                    holder.setText(R.id.rtv_reward_number, "${item.commentReward?.amount}八门豆")
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
                        ?.setBackground(ContextCompat.getDrawable(context, R.drawable.shen_bmb))
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
                    holder.setGone(R.id.rtv_reward_number, false)
                } else {
                    holder.setGone(R.id.comment_item_shen, false)
                    holder.setGone(R.id.rtv_reward_number, true)
                }
                holder.setGone(R.id.comment_item_essence, true)
            }
            // Tag 2 follows the same pattern with orange styling. With a reward, it hides both the
            // shen and essence icons. Without one, it shows the essence icon and hides the reward
            // badge.
            2 -> {
                // 精评
                if (!ObjectUtils.isEmpty(item.commentReward) && item.commentReward != null && item.commentReward!!.amount > 0) {
                    holder.setGone(R.id.comment_item_shen, true)
                    holder.setText(R.id.rtv_reward_number, "${item.commentReward?.amount}八门豆")
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
                        ?.setBackground(ContextCompat.getDrawable(context, R.drawable.new_essence_review_bmb))
                    holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.color_FFAD21))
                    holder.setGone(R.id.rtv_reward_number, false)
                    holder.setGone(R.id.comment_item_essence, true)
                } else {
                    holder.setGone(R.id.comment_item_shen, true)
                    holder.setGone(R.id.rtv_reward_number, true)
                    holder.setGone(R.id.comment_item_essence, false)
                }
            }
            else -> {
                // Any other tag hides all three reward views.
                holder.setGone(R.id.comment_item_shen, true)
                holder.setGone(R.id.rtv_reward_number, true)
                holder.setGone(R.id.comment_item_essence, true)
            }
        }

        // 评论内容
        if (!TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.comment_item_content, false)
            // 设置内容
            val commentContent = holder.getViewOrNull<MySpannableTextView>(R.id.comment_item_content)
            commentContent?.text = item.content
            // 设置可折叠文本，点击后进入评论详情
            commentContent?.apply {
                // 先设置最大行数为10行
                setMaxLine(10)
                // Folding is applied in post so that it runs after the text view has laid out the
                // content. Tapping the expand control opens the details screen rather than
                // expanding in place.
                post {
                    setExpandableText(text.toString(), 223, this, View.OnClickListener {
                        // bindingAdapterPosition is read when the click happens, so it reflects
                        // the row's position at that moment, not at bind time.
                        startCommentDetails(item, holder.bindingAdapterPosition)
                    })
                }
            }
        } else {
            holder.setGone(R.id.comment_item_content, true)
        }

        // 评论附件
        if (!imgs.isNullOrEmpty()) {
            holder.setGone(R.id.comment_item_imgs, false)
            val imgesList = ArrayList<ImageInfo>()
            // Each attachment becomes an ImageInfo with a fixed 100 by 100 size, whatever the real
            // image dimensions are.
            for (i in imgs.indices) {
                val imageInfo = ImageInfo()
                imageInfo.url = imgs[i].url
                imageInfo.width = 100
                imageInfo.height = 100
                imgesList.add(imageInfo)
            }
            holder.getViewOrNull<CommentAssNineGridView>(R.id.comment_item_imgs)
                ?.setAdapter(ImageGridAdapter(context, imgesList))
        } else {
            holder.setGone(R.id.comment_item_imgs, true)
        }

        // 评论列表
        val comments = item.replyList
        val relativeComments = holder.getViewOrNull<LinearLayout>(R.id.linear_comment_reply)
        // Old reply views are removed first because the holder is reused. Without this, replies
        // from earlier items would pile up under this comment.
        relativeComments?.removeAllViews()
        if (!comments.isNullOrEmpty()) {
            holder.setGone(R.id.relative_comments, false)
            for (i in comments.indices) {
                val contentView = ReplyContentView(context)
                // Replies with officeReply equal to 1 are drawn as customer-service text. All
                // other replies are bound together with the comment author's userId.
                if (comments[i].officeReply == 1) {
                    // 官方回复
                    contentView.setCustomerReply(comments[i].content)
                } else {
                    // 普通回复
                    contentView.bindReply(item.userId, comments[i])
                }
                relativeComments?.addView(contentView)
            }
        } else {
            holder.setGone(R.id.relative_comments, true)
        }

        // 举报按钮（非当前用户的评论显示）
        val user = SystemUserCache.getCachedUser()
        // Report is hidden on the viewer's own comment. When no user is cached,
        // AppConstants.pendingIndex is compared with item.userId instead.
        if ((user?.userId?.toInt() ?: AppConstants.pendingIndex) == item.userId) {
            holder.setGone(R.id.comment_item_report, true)
        } else {
            holder.setGone(R.id.comment_item_report, false)
        }

        // 设置点赞点击事件
        val commentStarImgIv = holder.getView<View>(R.id.comment_item_star_img_iv)
        // Clicks within 1000 ms of each other are throttled. Both branches update the item and the
        // row text first, then call the view model, so the UI does not wait for the server.
        setThrottledClickListener(commentStarImgIv, 1000L) {
            if (item.praise > 0) {
                // 取消点赞
                comment_item_star_img?.setImageResource(R.drawable.ic_thumb_uncheck)
                val praise = item.commentCount?.let { it.praiseCount - AppConstants.countStep }
                if(praise!=null && item.commentCount !=null){
                    // The decremented count is stored only if it is positive; otherwise it is
                    // stored as 0, so the displayed count never goes negative.
                    item.commentCount!!.praiseCount = if (praise > 0) praise else 0
                }
                item.commentCount?.let { holder.setText(R.id.comment_item_star, it.praiseCount.toString()) }
                // item.praise is flipped here, so the next click takes the opposite branch, and a
                // rebind shows the new state.
                item.praise = 0

                val map = PublicParamsUtils.buildBaseParams(context)
                map["id"] = item.id
                viewModel.praiseCancel(map)
            } else {
                // 点赞
                comment_item_star_img?.playAnimation()
                // The checked image is set after 100 ms, giving the shine animation time to start
                // first.
                comment_item_star_img?.postDelayed({
                    comment_item_star_img.setImageResource(R.drawable.ic_thumb_checked)
                }, 100)
                val praise = item.commentCount?.let { it.praiseCount + AppConstants.countStep }
                if(praise!=null && item.commentCount !=null){
                    item.commentCount!!.praiseCount = praise
                }
                item.commentCount?.let { holder.setText(R.id.comment_item_star, it.praiseCount.toString()) }
                item.praise = 1

                val map = PublicParamsUtils.buildBaseParams(context)
                map["id"] = item.id
                viewModel.appPraise(map)
            }
        }

    }

    /**
     * Opens the details screen for one comment. It does nothing when no user is logged in.
     */
    private fun startCommentDetails(commentContent: CommentListInfo, position: Int) {
        if (SystemUserCache.isNotLogin()) {
            return
        }

        val intent = Intent(context, CommentDetailsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("appId", commentContent.targetId.toString())
        bundle.putInt("commentId", commentContent.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", commentContent.praise)
        bundle.putInt("whetherBiu", commentContent.whetherBiu)

        // An empty reward sends 0. A present reward with a null amount falls back to
        // AppConstants.pendingIndex.
        val rewardPoints = if (ObjectUtils.isEmpty(commentContent.commentReward)) 0
        else commentContent.commentReward?.amount ?: AppConstants.pendingIndex
        bundle.putInt("rewardPoints", rewardPoints)

        // isThematic is always false from this adapter.
        bundle.putBoolean("isThematic", false)

        bundle.putBoolean("h5GameFlag", h5GameFlag)
        bundle.putBoolean("isUp", isUp)

        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Maps a VIP level from 1 to 9 onto its label drawable by index num − 1. For example, 3 reads
     * levels[2], which is vip_label_level3. Zero or a negative level returns null, so the VIP view
     * stays hidden.
     */
    private fun getVipLevelDrawable(num: Int): Drawable? {
        return if (num > 0) {
            val levels = intArrayOf(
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
            ContextCompat.getDrawable(context, levels[num - 1])
        } else {
            null
        }
    }

}
