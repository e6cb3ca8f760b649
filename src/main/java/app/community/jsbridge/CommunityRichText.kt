/*
 * Builds styled text for community post and comment rows and writes it straight into the given
 * text views. Each render method assembles a SpannableString or SpannableStringBuilder piece by
 * piece. Wherever an icon is wanted, it appends a one-character placeholder and lays a
 * VerticalImageSpan over that single character. Names are cut to seven characters, and HTML
 * content is reduced to plain text before it is appended. Clicks are handled by the nested
 * ClickableSpan subclasses; spans in one row that share a Ref.BooleanRef share a single click
 * flag, so a tap on one can affect the others.
 */
package app.community.jsbridge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.DelayedRunner
import app.common.DimenUtils
import app.constants.AppConstants
import app.span.VerticalImageSpan
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.community.R
import com.torvenix.community.widget.QFolderTextView
import com.torvenix.community.widget.ReplyQFolderTextView
import kotlin.jvm.internal.Ref
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import textutils.TextUtilsHelper

/**
 * Holds no state of its own: every method takes all inputs as parameters, returns nothing, and its
 * only output is what it sets on a nullable view, so a null view means the text is built and then
 * dropped.
 */
object CommunityRichText {

    /** 渲染信息：图标、作者名、角标、文本内容 */
    fun renderPostSummary(
        context: Context,
        leadingIcon: Drawable?,
        name: String,
        authorFlag: Int,
        isOldVersion: Boolean,
        hasImage: Boolean,
        content: String,
        tvInfo: AppCompatTextView?,
        onNameClick: (() -> Unit)? = null,
        onContentClick: (() -> Unit)? = null
    ) {
        // Pieces are appended in a fixed order: leading icon, name, optional author badge,
        // separator, then content; each piece keeps its own spans when appended.
        val spannableStringBuilder = SpannableStringBuilder()
        //前置图标
        if (leadingIcon != null) {
            // The placeholder character only reserves a slot: the VerticalImageSpan set on index 0
            // to 1 draws leadingIcon in its place, after its bounds are set to the drawable's
            // minimum width and height.
            val spannableStringIcon = SpannableString("神")
            leadingIcon.setBounds(0, 0, leadingIcon.minimumWidth, leadingIcon.minimumHeight)
            val verticalImageSpan = VerticalImageSpan(leadingIcon, intToPx(0), intToPx(4))
            spannableStringIcon.setSpan(verticalImageSpan, 0, 1, 1)
            spannableStringBuilder.append(spannableStringIcon)
        }

        var newName: String = name
        // Names longer than seven characters keep their first seven plus "...", so the
        // ten-character "abcdefghij" becomes "abcdefg..."; a name of exactly seven characters is
        // left unchanged.
        if (name.length > 7) {
            newName = name.substring(0, 7) + "..."
        }
        //作者名称
        val spannableStringName = SpannableString(newName)
        // SimpleClickSpan forwards taps to onNameClick, and the separate ForegroundColorSpan
        // supplies the color because SimpleClickSpan adds no styling.
        spannableStringName.setSpan(SimpleClickSpan(onNameClick), 0, newName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringName.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_323232)), 0, newName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannableStringName)

        //作者logo
        if (authorFlag == AppConstants.currentMode) {
            val icAuthorLogo = ContextCompat.getDrawable(context, R.drawable.ic_author_logo)
            icAuthorLogo?.setBounds(0, 0, icAuthorLogo.minimumWidth, icAuthorLogo.minimumHeight)
            val spannableStringAuthorFlag = SpannableString("者")
            val verticalImageSpan = VerticalImageSpan(icAuthorLogo, intToPx(4), intToPx(0))
            spannableStringAuthorFlag.setSpan(verticalImageSpan, 0, 1, 1)
            spannableStringBuilder.append(spannableStringAuthorFlag)
        }

        //标题内容分隔符
        val spannableSplit = SpannableString("：")
        spannableSplit.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_323232)), 0, spannableSplit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannableSplit)

        //标题内容
        val info = StringBuilder()
        // The placeholder must be the first character of info, because the link drawable span
        // below is set on index 0 only; the image marker and the tag-free content follow it.
        if (isOldVersion) {
            info.append("链")
        }
        if (hasImage) {
            info.append("[图片]")
        }
        if (!TextUtils.isEmpty(content)) {
            // Jsoup.clean with Whitelist.none() allows no tags, so only the text of the HTML
            // content is appended.
            val contentString = Jsoup.clean(content, Whitelist.none())
            info.append(contentString)
        }
        val detailContent = SpannableString(info)

        // The link drawable replaces the first character of info, which is the placeholder
        // appended above under the same condition.
        if (isOldVersion) {
            val linkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_link_logo)
            linkDrawable?.setBounds(0, 0, linkDrawable.minimumWidth, linkDrawable.minimumHeight)
            val verticalImageSpan = VerticalImageSpan(linkDrawable, intToPx(0), intToPx(4))
            detailContent.setSpan(verticalImageSpan, 0, 1, 1)
        }

        // LinkClickSpan covers the whole content, including the link icon slot and the image
        // marker, so a tap anywhere on it calls onContentClick.
        detailContent.setSpan(LinkClickSpan(onContentClick), 0, info.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(detailContent)


        // Only the text of tvInfo is replaced here; unlike the comment renderers, this method
        // changes no other property of the view.
        tvInfo?.text = spannableStringBuilder
    }

    fun renderCommentHeader(
        context: Context,
        status: Int,
        name: String,
        userFlag: Int,
        isNewVersion: Boolean,
        haveImage: Boolean,
        content: String,
        replyName: String,
        targetFlag: Int,
        tvTitle: AppCompatTextView?,
        onAuthorClick: ((Boolean) -> Unit)? = null,
        onCommentClick: ((Boolean) -> Unit)? = null,
        onContentClick: ((Boolean) -> Unit)? = null
    ) {
        // Both names start as the raw values and are shortened only later, so the isSelf test
        // below compares the full, untruncated names.
        var newCommentName = replyName
        var newAuthorName = name
        // One flag object is shared by the author, reply-name and content spans; each sets it to
        // true before calling its callback, so every callback receives true.
        val isClick = Ref.BooleanRef()
        // Turning off focus and long click and making the highlight transparent keeps the view
        // from painting a selection color over a span when LinkMovementMethod handles a tap.
        tvTitle?.isFocusable = false
        tvTitle?.isLongClickable = false
        tvTitle?.highlightColor = Color.TRANSPARENT
        // A comment counts as the author's own when there is no reply target or the target has the
        // same name; the row then reads "name：content" instead of "name 回复 target：content".
        val isSelf = TextUtils.isEmpty(replyName) || newAuthorName == newCommentName
        val contentBuilder = SpannableStringBuilder()
        //审核状态
        if (status == 1) {
            val spannableString = SpannableString("(审核中) ")
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff3b30)),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(DimenUtils.spToPx(context, 12f)),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentBuilder.append(spannableString)
        }

        //过长截取(发表者)
        if (newAuthorName.length > 7) {
            newAuthorName = newAuthorName.substring(0, 7) + "..."
        }
        val str3 = SpannableString(newAuthorName)
        str3.setSpan(ToggleClickSpan(isClick, onAuthorClick), 0, newAuthorName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str3.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_505050)), 0, newAuthorName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentBuilder.append(str3)

        //作者logo
        if (userFlag == AppConstants.currentMode) {
            val icAuthorLogo = ContextCompat.getDrawable(context, R.drawable.ic_author_logo)
            icAuthorLogo?.setBounds(0, 0, icAuthorLogo.minimumWidth, icAuthorLogo.minimumHeight)
            val spannableStringAuthorFlag = SpannableString("者")
            val verticalImageSpan = VerticalImageSpan(icAuthorLogo, intToPx(4), intToPx(4))
            spannableStringAuthorFlag.setSpan(verticalImageSpan, 0, 1, 1)
            contentBuilder.append(spannableStringAuthorFlag)
        }

        //自评
        if (isSelf) {
            contentBuilder.append("：")
        }

        //回复谁
        if (!isSelf) {
            contentBuilder.append(" 回复 ")

            //过长截取(被回复者)
            if (replyName.length > 7) {
                newCommentName = replyName.substring(0, 7) + "..."
            }
            val string = SpannableString(newCommentName)
            string.setSpan(ReplyToggleSpan(isClick, onCommentClick), 0, newCommentName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_505050)), 0, newCommentName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentBuilder.append(string)

            //被回复者logo
            if (targetFlag == AppConstants.currentMode) {
                val replyAuthorLogo = ContextCompat.getDrawable(context, R.drawable.ic_author_logo)
                replyAuthorLogo?.setBounds(0, 0, replyAuthorLogo.minimumWidth, replyAuthorLogo.minimumHeight)
                val logoSpan = SpannableString("者")
                val verticalImageSpan = VerticalImageSpan(replyAuthorLogo, intToPx(4), intToPx(4))
                logoSpan.setSpan(verticalImageSpan, 0, 1, 1)
                contentBuilder.append(logoSpan)
            }
            contentBuilder.append("：")
        }

        //标题内容
        val stringBuilder = StringBuilder()
        // As in renderPostSummary, the placeholder comes first so that the link image span on
        // index 0 lands on it; here isNewVersion controls both.
        if (isNewVersion) {
            stringBuilder.append("链")
        }
        if (haveImage) {
            stringBuilder.append("[图片]")
        }
        if (!TextUtils.isEmpty(content)) {
            val trim = Jsoup.clean(content, Whitelist.none())
            stringBuilder.append(trim)
        }
        val spannableString = SpannableString(stringBuilder)
        if (isNewVersion) {
            val ic_link_logo = ContextCompat.getDrawable(context, R.drawable.ic_link_logo)
            ic_link_logo?.setBounds(0, 0, ic_link_logo.minimumWidth, ic_link_logo.minimumHeight)
            val verticalImageSpan = VerticalImageSpan(ic_link_logo, intToPx(0), intToPx(4))
            spannableString.setSpan(verticalImageSpan, 0, 1, 1)
        }
        // ColoredToggleSpan both handles taps on the content and paints it in color_323232 without
        // an underline.
        spannableString.setSpan(ColoredToggleSpan(context, isClick, onContentClick), 0, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentBuilder.append(spannableString)

        tvTitle?.text = contentBuilder
        // LinkMovementMethod routes touches on the text to the ClickableSpans set above; without
        // it, none of the callbacks would fire.
        tvTitle?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun renderReplyContent(
        context: Context,
        isOldVersion: Boolean,
        status: Int,
        content: String,
        replyName: String,
        tvComment: ReplyQFolderTextView?,
        onCommentClick: (() -> Unit)? = null,
        onContentClick: (() -> Unit)?
    ) {
        // Builds an optional in-review icon, the reply prefix with "@name", and the content; both
        // clickable parts share isClick, so one tap blocks taps on both until the flag is reset.
        val replyBuilder = SpannableStringBuilder()
        val isClick = Ref.BooleanRef()
        //审核状态
        if (status == 1) {
            // On status 1, the in-review drawable is drawn over a one-character placeholder at the
            // very start of the text.
            val ic_in_review_logo = ContextCompat.getDrawable(context, R.drawable.ic_in_review_logo)
            val spannableString = SpannableString("审")
            ic_in_review_logo?.setBounds(0, 0, ic_in_review_logo.minimumWidth, ic_in_review_logo.minimumHeight)
            val verticalImageSpan = VerticalImageSpan(ic_in_review_logo, intToPx(0), intToPx(2))
            spannableString.setSpan(verticalImageSpan, 0, 1, 1)
            replyBuilder.append(spannableString)
        }
        replyBuilder.append("回复 ")

        //被回复者
        val string = SpannableString("@$replyName")
        // The span end is replyName.length + 1 to include the leading "@"; for replyName "abc" it
        // covers all four characters of "@abc". The reply name is not shortened here.
        string.setSpan(DebouncedClickSpan(isClick, onCommentClick), 0, replyName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_909090)), 0, replyName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        replyBuilder.append(string)
        replyBuilder.append(": ")

        //标题内容
        val stringBuilder = StringBuilder()
        if (isOldVersion) {
            stringBuilder.append("链")
        }
        // Content is cleaned before the emptiness check, so HTML made only of tags adds no text;
        // this cleaned summary is also what setReplyInfo receives.
        val summary = Jsoup.clean(content, Whitelist.none())
        if (!TextUtils.isEmpty(summary)) {
            stringBuilder.append(summary)
        }
        val commentContent = SpannableString(stringBuilder)
        // The link icon replaces the placeholder at index 0 of the content, added above under the
        // same isOldVersion condition.
        if (isOldVersion) {
            val ic_link_logo = ContextCompat.getDrawable(context, R.drawable.ic_link_logo)
            ic_link_logo?.setBounds(0, 0, ic_link_logo.minimumWidth, ic_link_logo.minimumHeight)
            val verticalImageSpan = VerticalImageSpan(ic_link_logo, intToPx(0), intToPx(4))
            commentContent.setSpan(verticalImageSpan, 0, 1, 1)
        }
        // DebouncedLinkSpan covers the link placeholder and the content text alike.
        commentContent.setSpan(DebouncedLinkSpan(isClick, onContentClick), 0, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        replyBuilder.append(commentContent)

        // setReplyInfo receives the raw reply name and the cleaned summary rather than the styled
        // text, and it is called before the text itself is assigned.
        tvComment?.setReplyInfo(summary, replyName, status, isOldVersion)
        tvComment?.text = replyBuilder
        tvComment?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun renderReplyPrefix(
        context: Context,
        isOldVersion: Boolean,
        targetName: String?,
        summary: String?,
        tvSummary: AppCompatTextView?,
        onReplyClick: (() -> Unit)? = null
    ) {
        // Plain text is built first and spans are added afterwards, so the span offsets are
        // computed from the fixed pieces appended here.
        val builder = StringBuilder()
        // On old-version rows, the leading space is the slot that the image span below draws over.
        if (isOldVersion) {
            builder.append(" ")
        }
        // The reply prefix is added only for a non-null, non-empty target name; otherwise the text
        // is just the optional space and the summary.
        if (targetName != null && targetName.isNotEmpty()) {
            builder.append("回复 ")
            builder.append(targetName)
            builder.append("：")
        }
        // A null summary adds nothing to the text.
        val text = SpannableString(builder.append(summary ?: "").toString())
        if (isOldVersion) {
            val link = ContextCompat.getDrawable(context, R.drawable.ic_in_review_logo)
            if (link != null) {
                link.setBounds(0, 0, link.minimumWidth, link.minimumHeight)
                // When the drawable loads, its span replaces the leading space at index 0; if
                // getDrawable returns null, the space simply stays blank.
                text.setSpan(VerticalImageSpan(link, intToPx(0), intToPx(2)), 0, 1, 1)
            }
        }

        if (targetName != null && targetName.isNotEmpty()) {
            // 跳过前置空格与"回复 "
            val praiseStartIndex = 3 + (if (isOldVersion) 1 else 0)
            text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_909090)),
                    praiseStartIndex,
                    praiseStartIndex + targetName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // PlainClickSpan covers only the target name, so taps on the summary hit no span.
            text.setSpan(PlainClickSpan(onReplyClick), praiseStartIndex, praiseStartIndex + targetName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvSummary?.text = text
        tvSummary?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun renderFolderText(
        context: Context,
        officialFlag: Int,
        toupFlag: Int,
        essenceFlag: Int,
        status: Int,
        isNewVersion: Boolean,
        html: String?,
        tvSummary: QFolderTextView?
    ) {

        // The text is a placeholder when isNewVersion is true, followed by the tag-free html, with
        // one more placeholder in front when status is 1; no spans are set here.
        var summary = if (isNewVersion) {
            ("链")
        } else {
            ""
        }
        // Jsoup.clean with Whitelist.none() keeps only the text content of html.
        summary += Jsoup.clean(html, Whitelist.none())
        var builder = StringBuilder()
        builder.append(if (status == 1) "链" else "")
        builder.append(summary)
        // configure receives all the flags and the status before the text is assigned.
        tvSummary?.configure(officialFlag, toupFlag, essenceFlag, status, isNewVersion)
        tvSummary?.text = builder.toString()
        tvSummary?.movementMethod = FloatingPanelView.createMovementMethod()
        // The movement method made the text clickable, which kept every other tap from the card around it.
        tvSummary?.isClickable = false
        tvSummary?.isLongClickable = false
    }

    fun renderBadgeIcons(
        context: Context,
        officialFlag: Int,
        toupFlag: Int,
        essenceFlag: Int,
        status: Int,
        isNewVersion: Boolean,
        html: String?,
        tvSummary: AppCompatTextView?,
        colorRes: Int
    ) {

        // The summary starts with one space when isNewVersion is true, which becomes the link icon
        // slot at index drawables.size; the stripHtml result follows it.
        val summary = StringBuilder().append(if (isNewVersion) " " else "")
                .append(TextUtilsHelper.stripHtml(html)).toString()
        var drawables: MutableList<Drawable> = ArrayList()

        // With status equal to AppConstants.minVersion, the official, top-up and essence badges
        // are gathered in that order, one for each flag equal to AppConstants.currentMode; a
        // drawable that fails to load is skipped.
        if (status == AppConstants.minVersion) {

            if (officialFlag == AppConstants.currentMode) {
                val officialLogo = ContextCompat.getDrawable(context, R.drawable.ic_official_logo)
                if (officialLogo != null) {
                    drawables.add(officialLogo)
                }
            }
            if (toupFlag == AppConstants.currentMode) {
                val toupLogo = ContextCompat.getDrawable(context, R.drawable.ic_top_up_logo)
                if (toupLogo != null) {
                    drawables.add(toupLogo)
                }
            }
            if (essenceFlag == AppConstants.currentMode) {
                val essenceLogo = ContextCompat.getDrawable(context, R.drawable.ic_essence_logo)
                if (essenceLogo != null) {
                    drawables.add(essenceLogo)
                }
            }
            //最多展示2个icon，超过就截取
            if (drawables.size > 2) {
                // Only the first two badges survive: with all three flags set, official and top-up
                // are kept and essence is dropped.
                drawables = drawables.subList(0, 2)
            }
        } else if (status == AppConstants.currentMode) {
            val inReviewLogo = ContextCompat.getDrawable(context, R.drawable.ic_in_review_logo)
            if (inReviewLogo != null) {
                drawables.add(inReviewLogo)
            }
        }

        // One space per drawable gives each badge its own slot; two badges with isNewVersion give
        // three leading spaces, with badges on 0 and 1 and the link icon on 2.
        val prefix = drawables.joinToString("", transform = { " " })
        val spannableString = SpannableString(prefix + summary)
        drawables.forEachIndexed { index, drawable ->
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // Each drawable gets bounds at its minimum size and an image span on exactly one slot
            // character, from index to index + 1.
            spannableString.setSpan(VerticalImageSpan(drawable, intToPx(0), intToPx(4)), index, index + 1, 1)
        }
        if (isNewVersion) {
            //链接
            val linkLogo = ContextCompat.getDrawable(context, R.drawable.ic_link_logo)
            linkLogo?.setBounds(0, 0, linkLogo.minimumWidth, linkLogo.minimumHeight)
            // The link span goes right after the badge slots, on the space that summary starts
            // with.
            spannableString.setSpan(VerticalImageSpan(linkLogo, intToPx(0), intToPx(2)), drawables.size, drawables.size + 1, 1)
        }

        // One color span over the whole string sets the text color from colorRes; the string holds
        // no clickable spans.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvSummary?.text = spannableString


    }

    fun renderBigBadgeIcons(
        context: Context,
        officialFlag: Int,
        toupFlag: Int,
        essenceFlag: Int,
        status: Int,
        isNewVersion: Boolean,
        html: String?,
        tvSummary: AppCompatTextView?,
        colorRes: Int
    ) {

        // As in renderBadgeIcons, tags are stripped from the html before it is appended.
        val summary = StringBuilder().append(if (isNewVersion) " " else "")
                .append(TextUtilsHelper.stripHtml(html)).toString()
        // Same flow as renderBadgeIcons, except that the official, top-up and essence badges use
        // their large drawables; the in-review and link icons are the same.
        var drawables: MutableList<Drawable> = ArrayList()

        if (status == AppConstants.minVersion) {
            if (officialFlag == AppConstants.currentMode) {
                val officialLogo: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_official_logo_big)
                if (officialLogo != null) {
                    drawables.add(officialLogo)
                }
            }
            if (toupFlag == AppConstants.currentMode) {
                val toupLogo: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_top_up_logo_big)
                if (toupLogo != null) {
                    drawables.add(toupLogo)
                }
            }
            if (essenceFlag == AppConstants.currentMode) {
                val essenceLogo: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_essence_logo_big)
                if (essenceLogo != null) {
                    drawables.add(essenceLogo)
                }
            }
            //最多展示2个icon，超过就截取
            if (drawables.size > 2) {
                // Same cap of two badges as in renderBadgeIcons, in the same order.
                drawables = drawables.subList(0, 2)
            }
        } else if (status == AppConstants.currentMode) {
            val inReviewLogo = ContextCompat.getDrawable(context, R.drawable.ic_in_review_logo)
            if (inReviewLogo != null) {
                drawables.add(inReviewLogo)
            }
        }

        // The slot layout matches renderBadgeIcons: one space per badge, then the optional link
        // slot.
        val prefix = drawables.joinToString("", transform = { " " })
        val spannableString = SpannableString(prefix + summary)
        drawables.forEachIndexed { index, drawable ->
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            spannableString.setSpan(VerticalImageSpan(drawable, intToPx(0), intToPx(4)), index, index + 1, 1)
        }
        if (isNewVersion) {
            //链接
            val linkLogo = ContextCompat.getDrawable(context, R.drawable.ic_link_logo)
            linkLogo?.setBounds(0, 0, linkLogo.minimumWidth, linkLogo.minimumHeight)
            spannableString.setSpan(VerticalImageSpan(linkLogo, intToPx(0), intToPx(2)), drawables.size, drawables.size + 1, 1)
        }

        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvSummary?.text = spannableString


    }

    /**
     * Forwards taps unchanged; the empty updateDrawState stops ClickableSpan from applying its
     * default link color and underline, so the surrounding spans decide how the text looks.
     */
    class SimpleClickSpan(private val onClick: (() -> Unit)?) : ClickableSpan() {
        override fun onClick(view: View) {
            onClick?.invoke()
        }
        override fun updateDrawState(ds: TextPaint) {
            // 不添加额外样式
        }
    }

    /**
     * Behaves exactly like SimpleClickSpan; renderPostSummary uses it for the post content.
     */
    class LinkClickSpan(private val onClick: (() -> Unit)?) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }

    /**
     * Sets the shared flag to true if it is still false, then passes the flag to onToggle; nothing
     * here resets it, so the value passed is true on every tap.
     */
    class ToggleClickSpan(
        private val isClickFlag: Ref.BooleanRef,
        private val onToggle: ((Boolean) -> Unit)?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!isClickFlag.element) {
                isClickFlag.element = true
            }
            onToggle?.invoke(isClickFlag.element)
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }

    /**
     * Same logic as ToggleClickSpan; renderCommentHeader uses it for the reply target name.
     */
    class ReplyToggleSpan(
        private val isClickFlag: Ref.BooleanRef,
        private val onToggle: ((Boolean) -> Unit)?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!isClickFlag.element) {
                isClickFlag.element = true
            }
            onToggle?.invoke(isClickFlag.element)
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }

    /**
     * Same toggle logic as ToggleClickSpan, and updateDrawState paints the text in color_323232
     * while leaving the underline off.
     */
    class ColoredToggleSpan(
        private val context: Context,
        private val isClickFlag: Ref.BooleanRef,
        private val onToggle: ((Boolean) -> Unit)?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!isClickFlag.element) {
                isClickFlag.element = true
            }
            onToggle?.invoke(isClickFlag.element)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.color_323232)
        }
    }

    /**
     * The first tap sets the shared flag, calls onClick, and hands a reset of the flag to
     * DelayedRunner.runDelayed with 500 ms; any tap while the flag is still true does nothing.
     */
    class DebouncedClickSpan(
        private val isClickFlag: Ref.BooleanRef,
        private val onClick: (() -> Unit)?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!isClickFlag.element) {
                isClickFlag.element = true
                onClick?.invoke()

                // 500ms 内忽略重复点击
                DelayedRunner.runDelayed({ isClickFlag.element = false }, 500L)
            }
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }

    /**
     * Same debounce as DebouncedClickSpan; because renderReplyContent gives both spans one flag, a
     * tap on either suppresses both until the reset runs.
     */
    class DebouncedLinkSpan(
        private val isClickFlag: Ref.BooleanRef,
        private val onClick: (() -> Unit)?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!isClickFlag.element) {
                isClickFlag.element = true
                onClick?.invoke()

                // 500ms 内忽略重复点击
                DelayedRunner.runDelayed({ isClickFlag.element = false }, 500L)
            }
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }

    /**
     * Behaves like SimpleClickSpan; renderReplyPrefix uses it for the reply target name.
     */
    class PlainClickSpan(private val onClick: (() -> Unit)?) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }
}
