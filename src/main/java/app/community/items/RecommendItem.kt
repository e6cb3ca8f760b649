/*
 * Binds view type 300, whose ll_recommend container holds a fixed set of prebuilt post cards.
 * convert shows one card per post, up to the number of cards, and hides the rest. bindPostCard
 * fills each shown card in one of two layouts and wires its click to a tracking event and the post
 * details screen. setTitleText picks the card's title from a fixed chain of fallbacks shared by
 * both layouts. Comment counts of 10000 and over are shortened to one decimal place with a w
 * suffix.
 */
package app.community.items

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.EventTracker
import app.common.ImageLoader
import app.constants.AppConstants
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.setPostTypeStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityMultipleTypeModel
import com.torvenix.community.bean.PostListEntity
import com.torvenix.community.ui.activity.CommunityPostDetailsActivity
import java.text.DecimalFormat
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import com.chad.library.adapter.base.provider.BaseItemProvider
import text.util.HtmlUtils

class RecommendItem : BaseItemProvider<CommunityMultipleTypeModel>() {

    override val itemViewType: Int
        get() = 300

    override val layoutId: Int
        get() = R.layout.item_type_choice

    override fun convert(helper: BaseViewHolder, model: CommunityMultipleTypeModel) {
        // The container is looked up before the null check on model; if it is missing, childCount
        // is 0 and the loop binds nothing.
        val llRecommend: ViewGroup? = helper.getViewOrNull<LinearLayoutCompat>(R.id.ll_recommend)
        model ?: return
        // Worked case: 5 cards and 3 posts show cards 0 to 2 and hide 3 and 4; with null or empty
        // posts every card is hidden, and posts beyond the card count never show.
        val validSize = model.posts?.size ?: 0
        val childCount = llRecommend?.childCount ?: 0
        for (index in 0 until childCount) {
            // Every child of ll_recommend must be a ViewGroup, since bindPostCard searches for the
            // card's views inside it.
            val child = llRecommend?.getChildAt(index) as ViewGroup
            if (index < validSize) {
                child.isVisible = true
                bindPostCard(child, index, model.posts?.get(index))
            } else {
                child.isVisible = false
            }
        }
    }

    /**
     * All views are found inside the given card, so each card carries both layouts and only the
     * visibility of cl_style_one and cl_style_two decides which one shows. A null cardData leaves
     * the card as it was, old click listener included.
     */
    fun bindPostCard(child: ViewGroup, index: Int, cardData: PostListEntity?) {
        val cl_style_one = child.findViewById<ConstraintLayout>(R.id.cl_style_one)
        val tv_post_type = child.findViewById<AppCompatTextView>(R.id.tv_post_type)
        val tv_post_title = child.findViewById<AppCompatTextView>(R.id.tv_post_title)
        val iv_cover_image = child.findViewById<AppCompatImageView>(R.id.iv_cover_image)
        val tv_comment_number = child.findViewById<AppCompatTextView>(R.id.tv_comment_number)
        val iv_comment_icon = child.findViewById<AppCompatImageView>(R.id.iv_comment_icon)
        val cl_style_two = child.findViewById<ConstraintLayout>(R.id.cl_style_two)
        val tv_post_type_two = child.findViewById<AppCompatTextView>(R.id.tv_post_type_two)
        val tv_post_title_two = child.findViewById<AppCompatTextView>(R.id.tv_post_title_two)
        val tv_comment_number_two = child.findViewById<AppCompatTextView>(R.id.tv_comment_number_two)
        val iv_comment_icon_two = child.findViewById<AppCompatImageView>(R.id.iv_comment_icon_two)

        if (cardData != null) {
            // Defaults to 0 when the post, its counts or the comment count is missing.
            val commentCount = cardData.post?.postCount?.commentCount ?: 0
            // The cover-image layout is used only at this position and only when the post has an image
            if (index == AppConstants.pendingIndex &&
                !cardData.post?.postImages?.firstOrNull()?.url.isNullOrEmpty()
            ) {
                val url: String? = cardData.post?.postImages?.firstOrNull()?.url
                ImageLoader.loadImage(context, url, iv_cover_image, 8)
                tv_post_type.setPostTypeStyle(cardData.post?.type ?: 0, true)
                setTitleText(tv_post_title, cardData)
                if (commentCount >= 10000) {
                    // Worked number: 12345 comments gives 1.2345, which the 0.0 pattern formats as
                    // 1.2, shown as 1.2w.
                    val df = DecimalFormat("0.0")
                    tv_comment_number?.text = "${df.format(commentCount * 1.0 / 10_000)}w"
                } else {
                    // Below 10000 the count is printed as is, so a missing count shows as 0.
                    tv_comment_number?.text = "$commentCount"
                }
                // Elvis binds tighter than the comparison, so this reads as (count ?: 0) > 0:
                // orange for a positive count, grey for zero or a missing count.
                if (cardData.post?.postCount?.commentCount ?: 0 > 0) {
                    iv_comment_icon.setImageResource(R.drawable.ic_comment_orange)
                } else {
                    iv_comment_icon.setImageResource(R.drawable.ic_comment_grey)
                }
                // Both visibilities are set on every bind, so a recycled card never shows both
                // layouts or keeps the previous post's choice.
                cl_style_one.isVisible = true
                cl_style_two.isVisible = false
            } else {
                // No image is loaded in this branch; the second layout gets only the type style,
                // title and comment count.
                tv_post_type_two.setPostTypeStyle(cardData.post?.type ?: 0, true)
                setTitleText(tv_post_title_two, cardData)
                if (commentCount >= 10000) {
                    val df = DecimalFormat("0.0")
                    tv_comment_number_two?.text = "${df.format(commentCount * 1.0 / 10_000)}w"
                } else {
                    tv_comment_number_two?.text = "$commentCount"
                }
                if (cardData.post?.postCount?.commentCount ?: 0 > 0) {
                    iv_comment_icon_two.setImageResource(R.drawable.ic_comment_orange)
                } else {
                    iv_comment_icon_two.setImageResource(R.drawable.ic_comment_grey)
                }
                cl_style_one.isVisible = false
                cl_style_two.isVisible = true
            }
            // The listener captures this bind's cardData, so each rebind replaces it with the
            // current post. The event value prefers homePostTitle and falls back to title, the
            // same first two steps setTitleText uses.
            child.setThrottledClickListener {
                EventTracker.helper.sendEventWithValue(
                    context,
                    "社区主页_精选帖点击",
                    if (TextUtils.isEmpty(cardData.post?.homePostTitle)) {
                        cardData.post?.title
                    } else {
                        cardData.post?.homePostTitle
                    }
                )
                CommunityPostDetailsActivity.startActivity(context, "${cardData.post?.id}", false)
            }
        }
    }

    /**
     * Tries each source in order and the first with content wins: homePostTitle, title, then
     * content stripped of all HTML by Jsoup with an empty allow list. Next come fixed texts chosen
     * by whether videos, images, postAppVos or postUpAppVos are present. Then the first quoted
     * post's title or cleaned content, and last a fixed default text, so the view always gets some
     * text.
     */
    @SuppressLint("SetTextI18n")
    private fun setTitleText(view: AppCompatTextView, cardData: PostListEntity) {
        if (!TextUtils.isEmpty(cardData.post?.homePostTitle)) {
            view.text = cardData.post?.homePostTitle
        } else if (!TextUtils.isEmpty(cardData.post?.title)) {
            view.text = cardData.post?.title
        } else if (!HtmlUtils.isBlankText(cardData.post?.content)) {
            view.text = Jsoup.clean(cardData.post?.content, Whitelist.none())
        } else if (!cardData.post?.postVideos.isNullOrEmpty()) {
            view.text = "分享视频"
        } else if (!cardData.post?.postImages.isNullOrEmpty()) {
            view.text = "分享图片"
        } else if (!cardData.postAppVos.isNullOrEmpty()) {
            view.text = "分享应用"
        } else if (!cardData.postUpAppVos.isNullOrEmpty()) {
            view.text = "分享资源"
        } else if (!cardData.postQuotes?.firstOrNull()?.post?.title.isNullOrEmpty()) {
            view.text = cardData.postQuotes?.firstOrNull()?.post?.title
        } else if (!HtmlUtils.isBlankText(cardData.postQuotes?.firstOrNull()?.post?.content)) {
            view.text = Jsoup.clean(
                cardData.postQuotes?.firstOrNull()?.post?.content,
                Whitelist.none()
            )
        } else {
            view.text = "分享帖子"
        }
    }
}
