/*
 * Renders one comment or reply line on a detail page into a single TextView. bindReply formats the
 * user names and content through SpannedFormatter with a format string from resources. It then
 * covers the first characters of the result with icon spans: a developer badge, a chosen badge and
 * a VIP level badge chosen by getVipLevelIcon. applyIconSpans and getVipLevelIcon serve only
 * bindReply. setCustomerReply writes a separate one-argument customer reply format into the same
 * view.
 */
package app.ui.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.ReplyListInfo
import com.torvenix.pellanix.download.bean.ObjectUtils

import app.ranking.CenteredImageSpan

import ui.text.SpannedFormatter

import app.util3.TextFormatter

/**
 * 详情页评论回复view
 */
class ReplyContentView : LinearLayout {
    /**
     * Set once by initView; both bindReply and setCustomerReply write their text here.
     */
    private var tvReplyContent: TextView? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.bm_details_reply, this)
        tvReplyContent = findViewById<View?>(R.id.tv_reply_content) as TextView?
    }

    fun bindReply(developerId: Int, replyContent: ReplyListInfo) {
        // Work happens only when ObjectUtils.isEmpty reports the reply as not empty; otherwise the
        // view keeps its old text.
        if (!ObjectUtils.isEmpty(replyContent)) {
            var spanned: Spanned? = null
            // An empty replied-to name means a plain comment. The count passed to formatSpanned
            // equals the array size in each call here.
            if (TextUtils.isEmpty(replyContent.getReplayUserName())) {
                //这是一条评论
                spanned = SpannedFormatter.formatSpanned(
                    arrayOf<Any?>(
                        replyContent.getUserName() + ": ",
                        replyContent.getContent()
                    ),
                    2,
                    context.getString(R.string.game_comment),
                    "format(...)",
                    TextFormatter
                )
            } else {
                //评论回复
                spanned = SpannedFormatter.formatSpanned(
                    arrayOf<Any?>(
                        replyContent.getUserName() + ": ",
                        replyContent.getReplayUserName() + "：",
                        replyContent.getContent()
                    ),
                    3,
                    context.getString(R.string.game_reply),
                    "format(...)",
                    TextFormatter
                )
            }

            //判断回复者是否为指定用户
            if (developerId == replyContent.getUserId()) {
                // For the author matching developerId, the VIP level passed on is 0, so
                // getVipLevelIcon returns null and only the first character gets a badge. Tag 3
                // picks the chosen variant of that badge.
                if (replyContent.getTag() == 3) {
                    if (spanned != null) {
                        if (spanned.length > 0) {
                            applyIconSpans(
                                spanned,
                                R.drawable.landlord_chosen_icon,
                                tvReplyContent,
                                0
                            )
                        }
                    }
                } else {
                    if (spanned != null) {
                        if (spanned.length > 0) {
                            applyIconSpans(spanned, R.drawable.landlord_icon, tvReplyContent, 0)
                        }
                    }
                }
            } else {
                // For other users, tag 3 puts chosen_icon on the first character and, for levels 1
                // to 9, the VIP badge on the second.
                if (replyContent.getTag() == 3) {
                    if (spanned != null) {
                        if (spanned.length > 0) {
                            applyIconSpans(
                                spanned,
                                R.drawable.chosen_icon,
                                tvReplyContent,
                                replyContent.getVipLevel()
                            )
                        }
                    }
                } else {
                    if (spanned != null) {
                        // Text of two characters or fewer is not written, which leaves the
                        // previous content in the view.
                        if (spanned.length > 2) {
                            //VIP标
                            if (replyContent.getVipLevel() > 0) {
                                // Here the VIP badge covers only the first character, so the
                                // second stays as formatted text. A level above 9 gets no icon,
                                // and the text goes out unchanged.
                                val builder = SpannableString(spanned)

                                var drawable: Drawable? = null
                                if (getVipLevelIcon(replyContent.getVipLevel()) != null) {
                                    drawable = getVipLevelIcon(replyContent.getVipLevel())

                                    if (drawable != null) {
                                        drawable.setBounds(
                                            0,
                                            0,
                                            drawable.minimumWidth,
                                            drawable.minimumHeight
                                        )
                                    }
                                    builder.setSpan(
                                        CenteredImageSpan(drawable),
                                        0,
                                        1,
                                        1
                                    )
                                }
                                tvReplyContent?.setText(builder)
                            } else {
                                // With no VIP level, the first two characters are cut off; these
                                // are the positions the other branches cover with icons. For
                                // example, a 10-character result shows its last 8.
                                tvReplyContent?.setText(spanned.subSequence(2, spanned.length))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applyIconSpans(
        spanned: Spanned,
        icon: Int,
        tvReplyContent: TextView?,
        vipLevel: Int
    ) {
        // Wraps the formatted text in a SpannableString, which accepts new spans.
        val builder = SpannableString(spanned)

        var drawable: Drawable? = null
        drawable = ContextCompat.getDrawable(getContext(), icon)
        // Bounds use the drawable's minimum size; a drawable with no bounds set would draw at zero
        // size inside the image span.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        //第一个
        builder.setSpan(CenteredImageSpan(drawable), 0, 1, 1)

        //VIP标
        if (getVipLevelIcon(vipLevel) != null) {
            // The second badge goes on character 1 only when vipLevel maps to an icon, so a
            // vipLevel of 0 leaves that character as text.
            drawable = getVipLevelIcon(vipLevel)

            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            //第二个
            builder.setSpan(CenteredImageSpan(drawable), 1, 2, 1)
        }
        tvReplyContent?.setText(builder)
    }

    /**
     * 获取会员等级图标
     */
    private fun getVipLevelIcon(vipLevel: Int): Drawable? {
        // Levels 1 to 9 map to indexes 0 to 8, so level 4 loads vip_label_level4. A level above 9
        // has no badge.
        if (vipLevel > 0) {
            val vipLevelIcons = intArrayOf(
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

            return vipLevelIcons.getOrNull(vipLevel - 1)?.let { ContextCompat.getDrawable(getContext(), it) }
        }

        // Zero and negative levels get no badge.
        return null
    }

    fun setCustomerReply(replayContent: String?) {
        tvReplyContent?.let {
            // The customer reply uses a one-element argument array with count 1 and its own format
            // string. A null content is still passed through to SpannedFormatter.
            it.text = SpannedFormatter.formatSpanned(
                arrayOf<Any?>(
                    replayContent
                ),
                1,
                context.getString(R.string.customer_reply),
                "format(...)",
                TextFormatter
            )
        }
    }
}
