/*
 * Binds one user comment on a thematic page into comment_item, as one row per CommentListInfo.
 * Each bind fills the avatar, name with VIP icon, rating, reward or tag badges, expandable text,
 * image grid, praise state, counters and inline replies. Every view is set or hidden on each pass,
 * because rows are recycled. Tapping the thumb image updates the item and the counter locally,
 * then asks ThematicCommentVM.specialPraise to record it. Expanding long text opens the comment
 * detail screen through openCommentDetail, which the companion helpers reach through the adapter
 * passed in.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.adapter.AdapterExtension
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.common2.DateUtils
import app.ninegrid.ImageGridAdapter
import app.bean.ImageInfo
import com.jakewharton.rxbinding2.view.RxView
import app.ui.detail.ReplyContentView
import app.util3.SystemUserCache

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.vm.thematic.ThematicCommentVM
import com.torvenix.pellanix.basecommons.view.MySpannableTextView
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import java.util.concurrent.TimeUnit

class ThematicCommentAdapter constructor(
    data: MutableList<CommentListInfo>?,
    private val thematicCommentVM: ThematicCommentVM,
    private val title: String
) : AdapterExtension,
    BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.comment_item, data) {

    /**
     * Builds the extras for CommentDetailsActivity and starts it by class name. isThematic is
     * always true and title is the one this adapter was built with.
     */
    private fun openCommentDetail(commentContent: CommentListInfo, position: Int) {
        val bundle = Bundle().apply {
            putInt("commentId", commentContent.id)
            putInt("position", position)
            putInt("isPraise", commentContent.praise)
            putInt("whetherBiu", commentContent.whetherBiu)
            // rewardPoints is 0 when ObjectUtils reports the reward empty or its amount is null;
            // otherwise it is the reward amount.
            putInt(
                "rewardPoints",
                ObjectUtils.isEmpty(commentContent.commentReward).let { isEmpty ->
                    if (isEmpty) 0 else (commentContent.commentReward?.amount ?: 0)
                })
            putBoolean("isThematic", true)
            putString("title", title)
        }
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity",
            context
        )
    }

    /**
     * Maps VIP levels 1 to 9 onto their label drawables. Level 3 reads index 2 and gives
     * vip_label_level3. Level 10 falls outside the array, so getOrNull yields null, and levels of
     * zero or below also return null.
     */
    private fun getVipLevelDrawable(level: Int): Drawable? {
        return if (level > 0) {
            val vipLevelRes = intArrayOf(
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
            vipLevelRes.getOrNull(level - 1)?.let { ContextCompat.getDrawable(context, it) }
        } else {
            null
        }
    }
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: CommentListInfo) {

        // With user info present, a non-empty headUrl loads with weidenglu_touxiang as its error
        // image. Without user info, the avatar loads from "0" and the name is cleared.
        if (!ObjectUtils.isEmpty(item.userInfo)) {
            if (!TextUtils.isEmpty(item.userInfo?.headUrl)) {
                ImageLoader.loadImageWithError(
                    context,
                    item.userInfo?.headUrl,
                    holder.getViewOrNull(R.id.comment_item_userImg),
                    R.drawable.weidenglu_touxiang
                )
            } else {
                ImageLoader.loadImage(
                    context, "0",
                    holder.getViewOrNull<ImageView>(R.id.comment_item_userImg)
                )
            }
            // 用户名区域
            holder.getView<TextView>(R.id.comment_item_userName).apply {
                text = item.userInfo?.userName
                // VIP等级图标
                val vipDrawable = item.userInfo?.vipLevel?.let { getVipLevelDrawable(it) }
                // A found VIP icon is sized to its minimum bounds and placed right of the name
                // with 4dp padding. With no icon, all compound drawables are cleared so a recycled
                // row shows none.
                vipDrawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    compoundDrawablePadding = DimenUtils.dpToPx(this@ThematicCommentAdapter.context, 4f)
                    setCompoundDrawables(null, null, it, null)
                } ?: setCompoundDrawables(null, null, null, null)
            }
        } else {
            ImageLoader.loadImage(context, "0", holder.getViewOrNull<ImageView>(R.id.comment_item_userImg))
            holder.getView<TextView>(R.id.comment_item_userName).apply {
                text = ""
                setCompoundDrawables(null, null, null, null)
            }
        }

        //是否已@开发者
        holder.setGone(
            R.id.comment_biu,
            item.whetherBiu != 1
        )   // 评分
        holder.getViewOrNull<RatingBar2>(R.id.comment_item_ratingbar)?.apply {
            setStar(item.score)
        }
        //神评  精评
        val rewardTextView =
            holder.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)
        // Tag 1 and tag 2 each choose between a reward badge and a plain label; any other tag
        // hides all three views. A positive amount shows "<amount>八门豆" in the badge and removes
        // the label. A zero amount or an empty reward shows the label instead.
        when (item.tag) {
            1 -> {
                val commentReward = item.commentReward
                if (!ObjectUtils.isEmpty(item.commentReward)) {
                    commentReward?.let {
                        //展示
                        if (it.amount > 0) {
                            // The badge uses shen_bmb with dl_red text; amount 30 shows "30八门豆".
                            holder.setGone(R.id.comment_item_shen, true)
                            holder.setText(
                                R.id.rtv_reward_number,
                                "${it.amount}" + "八门豆"
                            )
                            rewardTextView?.background =
                                ContextCompat.getDrawable(
                                    context!!, R.drawable.shen_bmb
                                )
                            rewardTextView?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.dl_red
                                )
                            )
                            holder.setVisible(R.id.rtv_reward_number, true)
                        } else {
                            // setVisible keeps the label in the layout, while setGone removes the
                            // badge entirely.
                            holder.setVisible(R.id.comment_item_shen, true)
                            //打赏金额隐藏
                            holder.setGone(R.id.rtv_reward_number, true)
                        }
                    }
                } else {
                    holder.setVisible(R.id.comment_item_shen, true)
                    //打赏金额隐藏
                    holder.setGone(R.id.rtv_reward_number, true)
                }
                // Under tag 1 the essence label is always removed, whatever branch ran above.
                holder.setGone(
                    R.id.comment_item_essence,
                    true
                )
            }

            2 -> {
                val commentReward = item.commentReward
                if (!ObjectUtils.isEmpty(item.commentReward)) {
                    commentReward?.let {
                        //展示
                        if (it.amount > 0) {
                            // Under tag 2 the badge uses new_essence_review_bmb with color_FF9800
                            // text.
                            holder.setText(
                                R.id.rtv_reward_number,
                                "${it.amount}" + "八门豆"
                            )
                            rewardTextView?.background =
                                ContextCompat.getDrawable(
                                    context!!, R.drawable.new_essence_review_bmb
                                )
                            rewardTextView?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_FF9800
                                )
                            )
                            holder.setVisible(R.id.rtv_reward_number, true)
                            //精评不显示
                            holder.setGone(
                                R.id.comment_item_essence,
                                true
                            )
                        } else {
                            //打赏金额隐藏
                            holder.setGone(R.id.rtv_reward_number, true)
                            //精评标签显示
                            holder.setVisible(
                                R.id.comment_item_essence,
                                true
                            )
                        }
                    }
                } else {
                    //打赏金额隐藏
                    holder.setGone(R.id.rtv_reward_number, true)
                    //精评标签显示
                    holder.setVisible(
                        R.id.comment_item_essence,
                        true
                    )
                }
                // Under tag 2 the other tag's label is always removed.
                holder.setGone(R.id.comment_item_shen, true)
            }

            else -> {
                holder.setGone(R.id.rtv_reward_number, true)
                holder.setGone(
                    R.id.comment_item_essence,
                    true
                )
                holder.setGone(R.id.comment_item_shen, true)
            }
        }
        //评论内容
        if (!TextUtils.isEmpty(item.content)) {
            // 显示文本视图
            holder.setGone(R.id.comment_item_content, false)
            holder.getViewOrNull<MySpannableTextView>(R.id.comment_item_content)?.apply {
                //设置文本内容
                text = item.content
                // The text is capped at 10 lines first. The expandable setup runs after layout
                // through post, once the view has a measured width, and uses 223 as its length
                // argument.
                setMaxLine(10)
                // 等待布局完成后设置展开功能
                post {
                    setupExpandableText(this, this@ThematicCommentAdapter, item, holder)
                }
            }
        } else {
            // 隐藏文本视图
            holder.setGone(R.id.comment_item_content, true)
        }


        //评论内容图片
        val commentFileList = item.commentFileList
        if (!commentFileList.isNullOrEmpty()) {
            holder.setGone(R.id.comment_item_imgs, false)
            val mImageList: MutableList<ImageInfo> =
                ArrayList()
            for (i in commentFileList.indices) {
                val imageInfo = ImageInfo()
                imageInfo.url = commentFileList[i].url
                // Every image is given a fixed 100 by 100 size, whatever its real dimensions.
                imageInfo.width = 100
                imageInfo.height = 100
                mImageList.add(imageInfo)
            }
            holder.getViewOrNull<CommentAssNineGridView>(R.id.comment_item_imgs)?.apply {
                setAdapter(ImageGridAdapter(this@ThematicCommentAdapter.context, mImageList))
            }
        } else {
            holder.setGone(R.id.comment_item_imgs, true)
        }
        val star = holder.getViewOrNull<ShineButton>(R.id.comment_item_star_img)
        val star_iv =
            holder.getViewOrNull<ImageView>(R.id.comment_item_star_img_iv)
        star?.bindActivity(context as Activity)
        // The ShineButton itself takes no taps; praising goes through star_iv's subscription
        // below. Its tag records which item this row currently shows.
        star?.isClickable = false
        star?.setTag(R.id.comment_item_star_img, item)
        if (item.praise > 0) {
            // The delayed switch to the checked icon runs only if the row still holds this same
            // item 200 ms later. If the holder was rebound meanwhile, the tag differs and the call
            // is skipped.
            star?.postDelayed(
                { if (star.getTag(R.id.comment_item_star_img) === item && item.praise > 0) clearPraiseState(star) },
                200
            )
            star_iv?.isClickable = false
            star_iv?.isFocusable = false
            star_iv?.isEnabled = false
        } else {
            // Unpraised rows reset to the unchecked icon and re-enable star_iv, undoing state left
            // by a praised item that used this row before.
            star?.setImageResource(R.drawable.ic_thumb_uncheck)
            star_iv?.isClickable = true
            star_iv?.isFocusable = true
            star_iv?.isEnabled = true
        }
        val date = Date()
        // createTime is applied through Date.setTime, so it is read as epoch milliseconds.
        date.time = item.createTime
        holder.setText(R.id.comment_item_time, DateUtils.formatRelativeDateShort(date))
        // When commentCount is empty, both counters show "0" and the view-all link is hidden.
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            holder.setText(
                R.id.comment_item_star,
                item.commentCount?.praiseCount.toString()
            )
            holder.setText(
                R.id.comment_item_reply,
                item.commentCount?.replyCount.toString()
            )
            //查看所有回复的条数
            if ((item.commentCount?.replyCount ?: 0) > 5) holder.apply {
                // The link appears only above 5 replies: 6 replies gives "查看全部6条评论>", while 5
                // hides it.
                val text = "查看全部${item.commentCount?.replyCount}条评论>"
                holder.setText(
                    R.id.tv_view_all_comments,
                    text
                )
                holder.setGone(R.id.tv_view_all_comments, false)
            } else {
                holder.setGone(
                    R.id.tv_view_all_comments,
                    true
                )
            }
        } else {
            holder.setText(R.id.comment_item_star, "0")
            holder.setText(R.id.comment_item_reply, "0")
            holder.setGone(R.id.tv_view_all_comments, true)
        }
        //评论回复
        val commentReply = item.replyList
        val commentReplyMap = holder.getViewOrNull<LinearLayout>(R.id.linear_comment_reply)
        // Previous reply views are removed first; without this, a recycled row would stack old
        // replies on top of new ones.
        commentReplyMap?.removeAllViews()
        if (!commentReply.isNullOrEmpty()) {
            holder.setGone(R.id.relative_comments, false)
            for (i in commentReply.indices) {
                val replyView = ReplyContentView(context)
                // An official reply (officeReply 1) shows only its content. Other replies are
                // bound with the comment author's userId.
                if (commentReply[i].officeReply == 1) {
                    replyView.setCustomerReply(commentReply[i].content)
                } else {
                    replyView.bindReply(item.userId, commentReply[i])
                }
                commentReplyMap?.addView(replyView)
            }
        } else {
            holder.setGone(R.id.relative_comments, true)
        }
        val userInfo = SystemUserCache.getCurrent()
        // The report entry is hidden only when the cached current user's id, converted to Int,
        // equals the comment's userId; it is shown when there is no cached user.
        if (userInfo != null && userInfo.userId.toInt() == item.userId) {
            holder.setGone(R.id.comment_item_report, true)
        } else {
            holder.setGone(R.id.comment_item_report, false)
        }
        star_iv?.let {
            // throttleFirst handles the first tap in each one-second window and drops later ones.
            // The disabled star_iv then blocks further taps until the row is rebound as unpraised.
            RxView.clicks(it).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    star?.playShineAnim()
                    star?.postDelayed(
                        { clearPraiseStateDelayed(star) },
                        200
                    )
                    star_iv.isClickable = false
                    star_iv.isFocusable = false
                    star_iv.isEnabled = false
                    if (item.commentCount != null) {
                        // The count only changes when commentCount exists; a null count keeps
                        // the label as bound.
                        item.commentCount?.praiseCount = (item.commentCount?.praiseCount ?: 0) + 1
                        holder.setText(
                            R.id.comment_item_star,
                            item.commentCount?.praiseCount.toString()
                        )
                    }
                    // Setting praise to 1 makes a later rebind take the praised branch above. The
                    // request then carries the public params plus this comment's id.
                    item.praise = 1
                    val map: MutableMap<String, String> = PublicParamsUtils.getPublicParams(context)
                    map["id"] = item.id.toString()
                    thematicCommentVM.specialPraise(map)
                }
        }
    }

    // 伴生对象（相当于Kotlin版本的static）
    companion object {

        private fun setupExpandableText(
            view: MySpannableTextView,
            adapter: ThematicCommentAdapter,
            item: CommentListInfo,
            holder: BaseViewHolder
        ) {
            // The click passed here opens the comment detail screen for this row.
            view.setExpandableText(
                view.text.toString(),
                223,
                view
            ) { onExpandClick(adapter, item, holder, it) }
        }

        /**
         * Shows the checked thumb and removes the click listener, so the button shows a fixed
         * praised state.
         */
        private fun clearPraiseState(btn: ShineButton) {
            btn.setOnClickListener(null)
            btn.setImageResource(R.drawable.ic_thumb_checked)
        }

        /**
         * Same effect as clearPraiseState, but called from the tap handler without checking the
         * row's tag.
         */
        private fun clearPraiseStateDelayed(btn: ShineButton) {
            btn.setOnClickListener(null)
            btn.setImageResource(R.drawable.ic_thumb_checked)
        }

        private fun onExpandClick(
            adapter: ThematicCommentAdapter,
            item: CommentListInfo,
            holder: BaseViewHolder,
            view: View
        ) {
            // The position is read at click time, so it reflects moves since binding. It is
            // RecyclerView.NO_POSITION when the holder is no longer bound.
            val position = holder.bindingAdapterPosition
            adapter.openCommentDetail(item, position)
        }
    }
}
