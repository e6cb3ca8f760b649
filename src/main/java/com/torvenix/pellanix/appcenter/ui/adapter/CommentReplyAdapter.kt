/*
 * Binds each reply in a comment details list: author avatar, name and badges, floor number, reply
 * text, attached images, review and highlight markers, time, IP, counters, a reward badge and a
 * praise toggle. For every row, convert first hides the optional badge views and then shows only
 * those the item supplies. Attachments go through bindImages, which builds a nested three-column
 * grid. landlordUserId, set through setLandlordId, is read on every bind. The praise click changes
 * the bound item in place and updates the counter text, then calls the view model, so the row
 * shows the new state without being rebound.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.common2.DateUtils
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyListInfo
import com.torvenix.pellanix.appcenter.ui.view.divider.GridLayoutDivider
import com.torvenix.pellanix.appcenter.vm.appdetails.CommentDetailsVM
import com.torvenix.pellanix.basecommons.utils.setGradeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import io.reactivex.Flowable
import java.util.Date

/**
 * isThematic chooses between specialPraise and appPraise when a reply is praised. If viewModel is
 * null, the toggle still updates the row but sends no request. The same divider instance is
 * attached to every nested image grid.
 */
class CommentReplyAdapter constructor(
    data: MutableList<CommentReplyListInfo>?,
    val viewModel: CommentDetailsVM?,
    val isThematic: Boolean,//是否查看专题回复
    val divider: GridLayoutDivider
) : BaseQuickAdapter<CommentReplyListInfo, BaseViewHolder>(R.layout.item_comment_reply, data), AdapterExtension {

    /**
     * Compared with item.userId on each bind to show the landlord label. It stays 0 until
     * setLandlordId is called, and rows already bound only change after they are rebound.
     */
    private var landlordUserId = 0

    /**
     * Maps levels 1 to 9 onto the nine label drawables by index vipLevel - 1. For example, level 3
     * gives index 2, which is vip_label_level3. Level 10 falls off the array and returns null, and
     * level 0 or below also returns null.
     */
    private fun getVipLevelDrawable(vipLevel: Int): Drawable? {
        return if (vipLevel > 0) {
            ContextCompat.getDrawable(context, intArrayOf(R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9).getOrNull(vipLevel - 1) ?: return null)
        } else null
    }

    companion object {
        /**
         * Clears the button's own click listener and shows the checked thumb. It is used both for
         * rows already praised and after the praise animation starts.
         */
        private fun resetStarImage(starImg : ShineButton) {
            starImg.setOnClickListener(null)
            starImg.setImageResource(R.drawable.ic_thumb_checked)
        }
    }

    fun setLandlordId(userId: Int) {
        landlordUserId = userId
    }

    override fun getDragHelper(adapter: BaseQuickAdapter<*, *>): AdapterModule = AdapterModuleHelper.getDragHelper(this, adapter)

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: CommentReplyListInfo) {
        // Rows are recycled, so these badges are hidden first and only made visible below when
        // this item has data for them.
        helper.setGone(R.id.iv_user_vip_level, true)
            .setGone(R.id.tv_user_growth_level, true)
            .setGone(R.id.iv_user_medal, true)

        // Everything in this block runs only when userInfo is non-null, including the landlord
        // check.
        item.userInfo?.let {
            if (!it.headUrl.isNullOrEmpty()) {
                ImageLoader2.loadImageWithError(
                    context,
                    it.headUrl,
                    helper.getViewOrNull(R.id.comment_detail_item_userImg),
                    R.drawable.weidenglu_touxiang
                )
            } else {
                ImageLoader2.loadImage(
                    context,
                    AppConstants.pendingIndex.toString(),
                    helper.getViewOrNull(R.id.comment_detail_item_userImg)
                )
            }

            helper.getViewOrNull<AppCompatTextView>(R.id.comment_detail_item_userName)?.text = it.userName

            // The VIP label stays hidden when getVipLevelDrawable returns null, that is, for a
            // level outside 1 to 9.
            val vipLevelDrawable = getVipLevelDrawable(it.vipLevel)
            if (vipLevelDrawable != null) {
                helper.setImageDrawable(R.id.iv_user_vip_level, vipLevelDrawable)
                helper.setVisible(R.id.iv_user_vip_level, true)
            }
            // The growth badge is styled and shown only when growthLevel is above
            // AppConstants.pendingIndex.
            if (it.growthLevel > AppConstants.pendingIndex) {
                helper.getViewOrNull<AppCompatTextView>(R.id.tv_user_growth_level)?.setGradeStyle(it.growthLevel)
                helper.setVisible(R.id.tv_user_growth_level, true)
            }
            // Only the first medal is displayed, and an empty list leaves the medal hidden.
            it.medals?.let { medals ->
                medals.firstOrNull()?.let { medal ->
                    ImageLoader2.loadCircleImage(
                        context,
                        medal,
                        helper.getViewOrNull(R.id.iv_user_medal)
                    )
                    helper.setVisible(R.id.iv_user_medal, true)
                }
            }


            // Only the first title's fullImg is loaded. A null list and an empty list both hide
            // the icon through the elvis branches.
            it.titles?.let { titles ->
                titles.firstOrNull()?.let { title  ->
                    ImageLoader2.loadCircleImage(
                        context,
                        title.fullImg,
                        helper.getViewOrNull(R.id.comment_detail_highlighting_icon)
                    )
                    if (helper.setVisible(R.id.comment_detail_highlighting_icon, true) == null) {
                        helper.setGone(R.id.comment_detail_highlighting_icon, true)
                    }
                }?: helper.setGone(R.id.comment_detail_highlighting_icon, true)
            }?: helper.setGone(R.id.comment_detail_highlighting_icon, true)


            if (landlordUserId == item.userId) {//楼主
                helper.setVisible(R.id.comment_detail_landlord, true)
            } else {
                helper.setGone(R.id.comment_detail_landlord, true)
            }

        }
        //楼层
        if (item.level == 0) {
            // A level of 0 hides the floor label. Level 5, for example, shows "5楼".
            helper.setGone(R.id.comment_detail_level, true)
        } else {
            helper.setText(R.id.comment_detail_level, "${item.level}楼")
                .setVisible(R.id.comment_detail_level, true)
        }
        //回复的人
        if (!TextUtils.isEmpty(item.replayUserName)) {
            // When the reply targets another user, the text is built as HTML with a grey @name
            // prefix before the content. Otherwise the plain content is shown.
            helper.setText(
                R.id.comment_detail_item_content,
                TextFormatter.fromHtml("回复&nbsp;&nbsp;<font  color=\"#C4C4C4\">@${item.replayUserName}</font>&nbsp;&nbsp;：${item.content}")
            )
        } else {
            helper.setText(R.id.comment_detail_item_content, item.content)
        }
        val recyclerView: RecyclerView? =
            helper.getViewOrNull(R.id.commemt_detail_item_imgs)//多图的属性集合
        val imgList = item.commentFileList
        // Both null and empty attachment lists hide the grid. Any other list is handed to
        // bindImages.
        if (imgList.isNullOrEmpty()) {
            helper.setGone(R.id.commemt_detail_item_imgs, true)
        } else {
            helper.setVisible(R.id.commemt_detail_item_imgs, true)
            bindImages(context, imgList, recyclerView)
        }
        // Only an auditState of exactly "0" shows the in-review marker.
        if (!TextUtils.isEmpty(item.auditState) && item.auditState == "0") {
            helper.setVisible(R.id.comment_detail_in_review, true)
        } else {
            helper.setGone(R.id.comment_detail_in_review, true)
        }
        if (item.lightState == 1) {
            helper.setVisible(R.id.comment_detail_item_illuminated, true)
        } else {
            helper.setGone(R.id.comment_detail_item_illuminated, true)
        }
        // createTime is set as Date.time, so it is read as epoch milliseconds before relative
        // formatting.
        val date = Date()
        date.time = item.createTime
        helper.setText(R.id.comment_detail_item_time, DateUtils.formatRelativeDateShort(date))

        // The IP string is formatted even when empty, and the view is then hidden when ipAddr is
        // empty.
        helper.setText(
            R.id.tv_ip_address,
            String.format(context.getString(R.string.ip_address), item.ipAddr)
        ).setGone(R.id.tv_ip_address,TextUtils.isEmpty(item.ipAddr))

        // When ObjectUtils does not consider commentCount empty, its praise and reply counts are
        // shown. Otherwise both counters read "0".
        if (!ObjectUtils.isEmpty(item.commentCount)) {
            helper.setText(R.id.comment_detail_item_star, item.commentCount?.praiseCount.toString())
                .setText(R.id.comment_item_reply, item.commentCount?.replyCount.toString())
        } else {
            helper.setText(R.id.comment_detail_item_star, "0")
                .setText(R.id.comment_item_reply, "0")
        }

        //bdsq 打赏
        val rtvRewardNumber = helper.getView<RotateTextView>(R.id.rtv_reward_number)
        // The reward badge appears only for items whose tag equals AppConstants.maxRetries. A
        // positive reward amount shows the amount with a blue style, and any other case shows an
        // empty badge with the other background.
        if (item.tag == AppConstants.maxRetries) {
            if (!ObjectUtils.isEmpty(item.commentCount)) {
                if ((item.commentReward?.amount ?: AppConstants.pendingIndex) > AppConstants.pendingIndex) {
                    rtvRewardNumber.text = "${item.commentReward?.amount}八门豆"
                    rtvRewardNumber.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.selected_replies
                    )
                    rtvRewardNumber.setTextColor(ContextCompat.getColor(context, R.color.color_00B4FF))
                } else {
                    rtvRewardNumber.text = ""
                    rtvRewardNumber.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.selected_critical_essays
                    )
                }
            } else {
                rtvRewardNumber.text = ""
                rtvRewardNumber.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.selected_critical_essays
                )
            }
            helper.setVisible(R.id.rtv_reward_number, true)
        } else {
            helper.setGone(R.id.rtv_reward_number, true)
        }
        //评论点赞
        val starImg: ShineButton = helper.getView(R.id.comment_detail_item_star_img)
        // The adapter's context must be an Activity, or this cast throws.
        starImg.bindActivity(context as Activity)
        starImg.isClickable = false
        // A positive praise value means the current user has already praised. The checked image is
        // applied after 100 ms through resetStarImage.
        if (item.praise > 0) {
            starImg.postDelayed({ resetStarImage(starImg) }, 100)
        } else {
            starImg.setImageResource(R.drawable.ic_thumb_uncheck)
        }

        //自己的评论不显示举报
        val userCache = SystemUserCache.UserSessionHolder.getSystemUserCache()
        // The report entry is hidden on the signed-in user's own replies. The else branch shows it
        // again for recycled rows.
        if (userCache != null && userCache.userId.toInt() == item.userId) {
            helper.setGone(R.id.comment_item_report,true)
        } else  {
            helper.setGone(R.id.comment_item_report,false)
        }

        // Clicks are throttled to one per 1000 ms. Each click toggles item.praise, so the next
        // click takes the opposite branch.
        helper.getView<View>(R.id.comment_detail_item_star_img_iv).setThrottledClickListener(1000) {
            if (item.praise > 0) {
                starImg.setImageResource(R.drawable.ic_thumb_uncheck)
                // The praise count is lowered by AppConstants.countStep and clamped at 0 so it
                // never goes negative. Cancelling always calls praiseCancel, whatever isThematic
                // is.
                val praiseCount = if (item.commentCount != null) (item.commentCount!!.praiseCount - AppConstants.countStep) else null
                if (praiseCount != null) {
                    item.commentCount?.let {
                        it.praiseCount = if (praiseCount > 0) praiseCount else 0
                    }
                }
                item.commentCount?.let { helper.setText(R.id.comment_detail_item_star, it.praiseCount.toString()) }
                item.praise = 0 //取消点赞
                val map = PublicParamsUtils.getPublicObjectParams(context)
                map["id"] = item.id
                viewModel?.praiseCancel(map, false)
            } else {
                // Praising plays the shine animation, raises the count by AppConstants.countStep,
                // and shows the checked image after 100 ms.
                starImg.playShineAnimation()
                starImg.postDelayed({ resetStarImage(starImg) }, 100)
                val praiseCount = if (item.commentCount != null) item.commentCount!!.praiseCount + AppConstants.countStep else null
                if (praiseCount != null) {
                    item.commentCount?.let {
                        it.praiseCount = praiseCount
                    }
                }
                item.commentCount?.let { helper.setText(R.id.comment_detail_item_star, it.praiseCount.toString()) }
                item.praise = 1
                val map = PublicParamsUtils.getPublicObjectParams(context)
                map["id"] = item.id
                // Thematic replies use specialPraise and all others use appPraise, both called
                // with the item id added to the shared public params.
                if (isThematic) {
                    viewModel?.specialPraise(map, false)
                } else {
                    viewModel?.appPraise(map, false)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun bindImages(context: Context, imgList: MutableList<CommentFileListInfo>, recyclerView: RecyclerView?) {
        // This early return skips the Flowable entirely for null or empty lists.
        if (imgList.isNullOrEmpty()) {
            return
        }
        // Flowable.just with no scheduler emits on the calling thread, so the grid is configured
        // synchronously inside convert.
        Flowable.just(imgList)
            .filter { t-> !t.isNullOrEmpty() }
            .subscribe{
                // Each bind sets a new three-column grid layout and a fresh CommentAdapter on the
                // recycled RecyclerView.
                recyclerView?.layoutManager = GridLayoutManager(context, 3)
                val commentAdapter = CommentAdapter(imgList)
                commentAdapter.setNewInstance(it)

                recyclerView?.adapter = commentAdapter
                recyclerView?.setHasFixedSize(false)
                recyclerView?.isNestedScrollingEnabled = false
                // The shared divider is removed before it is added, so a recycled grid never
                // carries it twice.
                recyclerView?.removeItemDecoration(divider)
                recyclerView?.addItemDecoration(divider)
                recyclerView?.visibility = View.VISIBLE
            }
    }
}
