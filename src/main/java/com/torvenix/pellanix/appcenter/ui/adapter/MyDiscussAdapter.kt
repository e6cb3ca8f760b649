/*
 * Binds each of the user's comments into an item_mycomment row with load-more support. convert
 * fills the target name and icon, relative time, praise and reply counts, score and text. It then
 * picks the reward badge, ordinary marker and essence marker from the comment's tag and reward,
 * builds the image grid and sets the like icon. Rows are recycled, so each visibility branch sets
 * every view it covers. The show-all view is decided afterwards by updateShowAllButton, posted to
 * the content view so it runs once the text has been laid out.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentRewardInfo
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView
import app.common2.DateUtils
import app.ninegrid.ImageGridAdapter
import app.bean.ImageInfo
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.Date

class MyDiscussAdapter(data: MutableList<CommentListInfo>?) :
    BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.item_mycomment, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommentListInfo) {
        //游戏名称
        holder.setText(R.id.my_comment_item_gameName, item.targetName)

        //游戏Icon
        val ivGameIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.my_comment_item_gameIcon)
        // A targetType of 2 shows a fixed local drawable and skips the remote icon and corner tag;
        // every other type loads targetIcon center-cropped and sets appCornerMarks.
        if (item.targetType == 2) {
            ivGameIcon?.setIconImage(R.drawable.thematic_collection)
        } else {
            ivGameIcon?.setIconCenterCrop(item.targetIcon)
            ivGameIcon?.setTagImage(item.appCornerMarks)
        }
        //评论时间
        val date = Date()
        // createTime is used as epoch milliseconds and shown as a short relative date.
        date.time = item.createTime
        holder.setText(R.id.my_comment_item_time, DateUtils.formatRelativeDateShort(date))

        // Counts are written when commentCount is present; otherwise the star and reply views
        // show zero.
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            val commentCount = item.commentCount
            //点赞数量
            holder.setText(R.id.my_comment_item_star, commentCount?.praiseCount.toString())

            //回复数量
            holder.setText(R.id.my_comment_item_reply, commentCount?.replyCount.toString())

        } else {
            holder.setText(R.id.my_comment_item_star, "0")
            holder.setText(R.id.my_comment_item_reply, "0")
        }

        //星级
        val ratingBar = holder.getViewOrNull<RatingBar>(R.id.my_comment_item_ratingbar)
        // The score is passed unchanged to the rating bar.
        ratingBar?.setStar(item.score)
        val tvContent = holder.getViewOrNull<TextView>(R.id.my_comment_item_content)
        if (!TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.my_comment_item_content, false)
            holder.setText(R.id.my_comment_item_content, item.content)
        } else {
            holder.setGone(R.id.my_comment_item_content, true)
        }

        // lineCount is only meaningful after the text has been laid out, so the check is posted to
        // the view instead of running during binding.
        tvContent?.post { updateShowAllButton(tvContent, holder) }

        val rotateTextView = holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
        val commentReward: CommentRewardInfo? = item.commentReward
        val sourceType = item.tag
        // Every branch sets all three of the ordinary marker, reward badge and essence marker, so
        // a recycled row keeps no state from its previous comment; for example, tag 2 with amount
        // 0 hides the badge and ordinary marker and shows only the essence marker.
        when (sourceType) {
            // A reward counts only when commentReward is non-null and its amount is above zero;
            // then the red badge replaces the ordinary marker, so an amount of 50 shows "50"
            // followed by the bean suffix.
            COMMENT_ORDINARY -> {
                //普通评论
                if (!ObjectUtils.isEmpty(commentReward)
                    &&
                    commentReward != null
                    &&
                    commentReward.amount > 0) {
                    holder.setGone(R.id.my_comment_item_shen, true)
                    holder.setText(R.id.rtv_reward_number, "${commentReward.amount}" + "八门豆")
                    rotateTextView?.background = ContextCompat.getDrawable(context, R.drawable.shen_bmb)
                    rotateTextView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
                    holder.setVisible(R.id.rtv_reward_number, true)

                } else {
                    //评论  没打赏
                    holder.setVisible(R.id.my_comment_item_shen, true)
                    holder.setGone(R.id.rtv_reward_number, true)
                }

                holder.setGone(R.id.my_comment_item_essence, true)

            }

            // An essence comment with a reward shows an orange badge with the amount and the
            // string-resource suffix and hides the essence marker; without a reward, the essence
            // marker is shown instead.
            COMMENT_BOUTIQUE -> {
                //精华评论
                if (!ObjectUtils.isEmpty(commentReward)
                    &&
                    commentReward != null
                    &&
                    commentReward.amount > 0) {
                    //评论  有打赏
                    holder.setText(R.id.rtv_reward_number, "${commentReward.amount}${context.getString(R.string.syvimex_bean)}")
                    rotateTextView?.background =
                        ContextCompat.getDrawable(context, R.drawable.new_essence_review_bmb)
                    rotateTextView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                    holder.setVisible(R.id.rtv_reward_number, true)
                    holder.setGone(R.id.my_comment_item_essence, true)

                } else {
                    //评论  没打赏
                    holder.setGone(R.id.rtv_reward_number, true)
                    holder.setVisible(R.id.my_comment_item_essence, true)
                }
                holder.setGone(R.id.my_comment_item_shen, true)

            }

            // A reply always shows the badge view. With a reward it carries the amount on a blue
            // background; without one its text is cleared and a different background is used.
            COMMENT_REPLY -> {
                //回复
                if (!ObjectUtils.isEmpty(commentReward)
                    &&
                    commentReward != null
                    &&
                    commentReward.amount > 0) {
                    //评论  有打赏
                    rotateTextView?.text = "${commentReward.amount}" + "八门豆"
                    rotateTextView?.background = ContextCompat.getDrawable(context, R.drawable.selected_replies)
                    rotateTextView?.setTextColor(ContextCompat.getColor(context, R.color.color_00B4FF))
                } else {
                    rotateTextView?.text = ""
                    rotateTextView?.background =
                        ContextCompat.getDrawable(context, R.drawable.selected_critical_essays)
                }
                holder.setGone(R.id.my_comment_item_shen, true)
                holder.setVisible(R.id.rtv_reward_number, true)
                holder.setGone(R.id.my_comment_item_essence, true)
            }

            else -> {
                holder.setGone(R.id.my_comment_item_shen, true)
                holder.setGone(R.id.rtv_reward_number, true)
                holder.setGone(R.id.my_comment_item_essence, true)
            }
        }


        val shineButton: ShineButton? = holder.getViewOrNull(R.id.my_comment_item_star_img)

        //图片
        val photoConfigs = item.commentFileList
        // The grid is shown only for a non-null, non-empty file list. Each file becomes an
        // ImageInfo with its url and a fixed 100 by 100 size, and a new grid adapter is set on
        // every bind.
        if (photoConfigs != null && photoConfigs.isNotEmpty()) {
            holder.setGone(R.id.my_comment_item_imgs, false)
            val datas: MutableList<ImageInfo> = ArrayList()

            val mSize = photoConfigs.size

            for (i in 0 until mSize) {
                val imageInfo = ImageInfo()
                imageInfo.url = photoConfigs[i].url
                imageInfo.width = 100
                imageInfo.height = 100
                datas.add(imageInfo)
            }
            val nineGridView = holder.getViewOrNull<CommentAssNineGridView>(R.id.my_comment_item_imgs)
            nineGridView?.setAdapter(ImageGridAdapter(context, datas))


        } else {
            holder.setGone(R.id.my_comment_item_imgs, true)
        }

        //控制点赞图标
        shineButton?.isClickable = false
        if (item.praise > 0) {
            shineButton?.setImageResource(R.drawable.ic_thumb_checked)
        } else {
            shineButton?.setImageResource(R.drawable.ic_thumb_uncheck)
        }

    }

    /**
     * Hides the show-all view when the content has fewer than 3 lines and shows it otherwise, so 2
     * lines hide it and 3 or more show it. Both arguments must be non-null.
     */
    private fun updateShowAllButton(tvContent: TextView?, helper: BaseViewHolder?) {
        if (tvContent!!.lineCount < 3) {
            helper!!.setGone(R.id.my_comment_item_showall, true)
        } else {
            helper!!.setGone(R.id.my_comment_item_showall, false)

        }
    }

    companion object {

        /**
         * These are the values of item.tag that select the reward and marker layout in convert.
         */
        private val COMMENT_ORDINARY = 1//普通评论
        private val COMMENT_BOUTIQUE = 2//精华评论
        private val COMMENT_REPLY = 3//回复
    }
}
