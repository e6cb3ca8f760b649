/*
 * Binds each row of a posted-comment list. The row holds a game card whose fields depend on hidden
 * state, source and category, plus a star rating or reply target and rich-text content clamped to
 * three lines. It also holds reply and praise counts, a like icon, a relative time and a grid of
 * attached images. convert resets recycled views first and then fills each part in turn. It uses
 * getAvailableWidth to measure how many lines the content takes and formatCount to shorten
 * download numbers.
 */
package com.torvenix.community.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.view.MyTextView
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.community.R
import com.torvenix.community.bean.PostCommentEntity
import com.torvenix.community.ui.activity.CommunityPersonalCenterActivity
import app.adapter.AdapterExtension
import app.bean.ImageInfo
import app.common.ImageLoader
import app.common.TextLayoutUtil
import app.common2.DateUtils
import app.timer.DensityUtils
import app.community.jsbridge.CommunityRichText
import app.constants.AppConstants
import me.simple.view.ImageAdapter
import me.simple.view.NineGridView
import per.wsj.library.AndRatingBar
import java.util.Date

class PublishCommentListAdapter(val baseActivity: Activity?) : BaseQuickAdapter<PostCommentEntity, BaseViewHolder>(R.layout.item_publish_comment_list, null),
    AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: PostCommentEntity) {
        val tvContent = holder.getViewOrNull<MyTextView>(R.id.tv_content)
        if (tvContent != null) {
            // Holders are recycled, so the content view may still carry the three-line limit from
            // another item; it is lifted before the line count is measured further down.
            tvContent.setMaxLines(Integer.MAX_VALUE)
        }
        // Starts hidden on every bind and is shown again only when the measured content exceeds
        // three lines.
        holder.setGone(R.id.tv_view_all, true)
        // A showHide of 0, or a state of 3, replaces the game card with comment_lose_layout. When
        // app is null neither test matches, so the card is shown with null fields.
        if (item.app?.app?.showHide == 0) {
            //隐藏游戏
            holder.setVisible(R.id.comment_lose_layout, true)
            holder.setGone(R.id.cl_game_info, true)
        } else {
            if (item.app?.app != null && item.app?.app?.state == 3) {
                holder.setVisible(R.id.comment_lose_layout, true)
                holder.setGone(R.id.cl_game_info, true)
            } else {
                holder.setVisible(R.id.cl_game_info, true)
                holder.setGone(R.id.comment_lose_layout, true)
                //游戏详情
                val ivIcon = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_icon)
                ImageLoader.loadUrlTransformed(context, item.app?.app?.icon, ivIcon, 8)
                holder.setText(R.id.tv_game_name, item.app?.app?.masterName)
                // Games from source "up" show a grey version label and the package size in the tag
                // slot. The play count, heat and separate size views are hidden for them.
                if (item.app?.app?.source == "up") {
                    holder.setVisible(R.id.division, true)
                    holder.setVisible(R.id.tv_game_label, true)
                    holder.setVisible(R.id.tv_game_tag, true)
                    holder.setGone(R.id.tv_play_num, true)
                    holder.setGone(R.id.tv_degree_heat, true)
                    holder.setGone(R.id.tv_game_size, true)
                    holder.setTextColor(R.id.tv_game_label, ContextCompat.getColor(context, R.color.color_909090))
                    val version = "版本：" + item.app?.androidPackage?.version
                    holder.setText(R.id.tv_game_label, version)
                    val androidPackageSize = item.app?.androidPackage?.sizeStr
                    holder.setText(R.id.tv_game_tag, androidPackageSize)
                } else {
                    holder.setGone(R.id.division, true)
                    holder.setTextColor(R.id.tv_game_label, ContextCompat.getColor(context, R.color.color_FF9800))
                    // Tallies the labels actually shown (suffix, tags, play count or heat), so the
                    // size view is added only while there is room left.
                    var count = 0
                    //获取游戏后缀
                    val nameSuffix = item.app?.app?.nameSuffix
                    if (TextUtils.isEmpty(nameSuffix)) {
                        holder.setGone(R.id.tv_game_label, true)
                    } else {
                        holder.setText(R.id.tv_game_label, nameSuffix)
                        holder.setVisible(R.id.tv_game_label, true)
                        count = 1
                    }
                    //标签
                    val labels = item.app?.tags
                    if (labels != null && labels.size != 0) {
                        count++
                        val tagStr = labels.take(2).joinToString(" · ") { it.name  ?: ""}
                        holder.setText(R.id.tv_game_tag, tagStr)
                        holder.setVisible(R.id.tv_game_tag, true)
                    } else {
                        holder.setGone(R.id.tv_game_tag, true)
                    }
                    // Categories 2 and 8 show a heat value instead of a download count; every
                    // other category shows downloads and hides heat.
                    if (item.app?.app?.categoryId != 2 && item.app?.app?.categoryId != 8) {
                        val appCount = item.app?.appCount
                        if (appCount != null && appCount.downloadNum > 0) {
                            // The play count is hidden when subscriptionApp equals
                            // AppConstants.currentMode, even if there are downloads.
                            if (item.app?.app?.subscriptionApp == AppConstants.currentMode) {
                                holder.setGone(R.id.tv_play_num, true)
                            } else {
                                // For example, 25000 downloads gives 25000 / 10000f = 2.5, which
                                // is formatted as "2.5万人在玩"; 8000 stays "8000人在玩".
                                val num = formatCount((item.app?.appCount?.downloadNum ?: 0).toLong(), 1)
                                holder.setText(R.id.tv_play_num, num + "人在玩")
                                holder.setVisible(R.id.tv_play_num, true)
                                count++
                            }
                        } else {
                            holder.setGone(R.id.tv_play_num, true)
                        }
                        holder.setGone(R.id.tv_degree_heat, true)
                    } else {
                        //热度
                        val isHeat = item.app?.appCount?.heatNumber ?: 0
                        // Heat below 60 is hidden. A value of 75 is shown as "75℃" and styled by
                        // setTemperatureStyle according to its value.
                        if (isHeat < 60) {
                            holder.setGone(R.id.tv_degree_heat, true)
                        } else {
                            count++
                            holder.setVisible(R.id.tv_degree_heat, true)
                            holder.setText(R.id.tv_degree_heat, "$isHeat℃")
                            val tvDegreeHeat = holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)
                            if (tvDegreeHeat != null) {
                                tvDegreeHeat.setTemperatureStyle(isHeat)
                            }
                        }
                        holder.setGone(R.id.tv_play_num, true)
                    }
                    // For example, suffix, tags and play count make count 3, so the package size
                    // appears only if maxLabelCount is above 3.
                    if (count < AppConstants.maxLabelCount) {
                        //安装包大小
                        holder.setText(R.id.tv_game_size, item.app?.androidPackage?.sizeStr)
                        holder.setVisible(R.id.tv_game_size, true)
                    } else {
                        holder.setGone(R.id.tv_game_size, true)
                    }
                }
            }
        }
        //评分
        val commentRatingBar = holder.getViewOrNull<AndRatingBar>(R.id.post_comment_rating)
        val replayNickname = item.replayNickname
        // A comment that names a reply target hides its rating. Otherwise the score is shown, with
        // 0 stars when it is null.
        if (replayNickname != null && replayNickname.length > 0) {
            //评论是否有回复人 隐藏评分
            commentRatingBar?.setVisibility(View.GONE)
        } else {
            commentRatingBar?.setRating(item.score?.toFloat() ?: 0f)
            commentRatingBar?.setVisibility(View.VISIBLE)
        }

        val content = item.content
        if (content != null && content.length > 0) {
            tvContent?.setVisibility(View.VISIBLE)
            // A null auditState counts as pendingIndex, so such a comment is rendered as still in
            // review.
            val state = item.auditState ?: AppConstants.pendingIndex
            val inReview = (state == AppConstants.pendingIndex)
            // The nickname gets an "@" prefix only when it is non-empty. The click callback opens
            // the personal center for targetUserId, passing "0" when that is null.
            CommunityRichText.renderReplyPrefix(
                context,
                inReview,
                if (!replayNickname.isNullOrEmpty()) "@$replayNickname" else replayNickname,
                content,
                tvContent
            ) {
                CommunityPersonalCenterActivity.startActivity(context, item.targetUserId?.toString() ?: "0")
            }
        } else {
            tvContent?.setText("")
            tvContent?.setVisibility(View.GONE)
        }
        // The line count is measured against the screen width minus 32dp, which the layout
        // measurement needs before the clamp below can be applied.
        val availableWidth = getAvailableWidth()
        val lineCount = tvContent?.let { it ->
            TextLayoutUtil.getClampedLineCount(it, availableWidth)
        }
        // Content longer than three lines is cut to three, and tv_view_all is shown; shorter
        // content keeps the unlimited lines set at the top.
        if (lineCount != null && lineCount > 3)  {
            tvContent?.setMaxLines(3)
            holder.setVisible(R.id.tv_view_all, true)
        }
        // 回复
        val replyCount = item.commentCount?.replyCount ?: 0
        holder.setText(R.id.tv_post_comment, replyCount.toString())
        //点赞
        val praiseCount = item.commentCount?.praiseCount ?: 0
        // Only a count greater than pendingIndex is shown as a number; otherwise the post_praise
        // string label is shown instead.
        if (praiseCount > AppConstants.pendingIndex) {
            holder.setText(R.id.tv_post_praise, praiseCount.toString())
        } else {
            val praise = context.getString(R.string.post_praise)
            holder.setText(R.id.tv_post_praise, praise)
        }
        val shineLike = holder.getViewOrNull<ShineButton>(R.id.comment_item_like_star_img)
        if (shineLike != null) {
            shineLike.init(context as Activity)
        }
        if (shineLike != null) {
            // The shine button is made non-clickable during binding, so it does not react to taps
            // by itself.
            shineLike.setClickable(false)
        }
        holder.setGone(R.id.comment_item_dislike_star_img, true)
        // A praise value equal to currentMode shows the liked shine button; any other value shows
        // the dislike image and hides the shine button.
        if (item.praise == AppConstants.currentMode) {
            if (shineLike != null) {
                shineLike.setVisibility(View.VISIBLE)
            }
            if (shineLike != null) {
                shineLike.setImageResource(R.drawable.ic_post_liked)
            }
        } else {
            holder.setVisible(R.id.comment_item_dislike_star_img, true)
            if (shineLike != null) {
                shineLike.setVisibility(View.GONE)
            }
        }
        //time
        val date = item.createTime?.let { Date(it.toLong()) }
        holder.setText(R.id.tv_post_time, DateUtils.formatRelativeDateShort(date))
        //img
        val gvPostImg = holder.getViewOrNull<NineGridView>(R.id.ngv_img)
        val infoList: ArrayList<ImageInfo> = ArrayList<ImageInfo>()
        // Only file entries with type 1 become grid images; entries of any other type are skipped.
        item.commentFileList?.forEach {
            if (it.type == 1) {
                val imageInfo = ImageInfo()
                imageInfo.url = it.url
                infoList.add(imageInfo)
            }
        }
        if (infoList.isNotEmpty()) {
            gvPostImg?.setVisibility(View.VISIBLE)
        } else {
            gvPostImg?.setVisibility(View.GONE)
        }
        // A new adapter is built on every bind, so a recycled grid never keeps the previous item's
        // images.
        val adapter = ImageAdapter(infoList) { view, data, _ ->
            ImageLoader.loadWrappedUrl(view.context, data.url, view, 8)
        }
        gvPostImg?.adapter = adapter
    }

    /**
     * post sets the number of decimal places. The test is strictly greater than, so exactly 10000
     * is returned as "10000" and not "1.0万".
     */
    private fun formatCount(number: Long, post: Int = 1): String {
        return if (number > 10000L) {
            val value = number / 10000f
            return String.format("%.${post}f", value) + "万"
        } else {
            return number.toString()
        }
    }

    /**
     * Without an activity this returns a fixed 360. Otherwise it returns the display width in
     * pixels minus 32dp of padding; for example, 1080 px at density 3 gives 1080 − 96 = 984.
     */
    fun getAvailableWidth(): Int {
        if (baseActivity != null) {
            val wm = baseActivity.windowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            val horizontalPadding = DensityUtils.dpToPx(baseActivity, 32f) // 减去左右边距共 32dp
            return dm.widthPixels - horizontalPadding
        }
        return 360
    }
}
