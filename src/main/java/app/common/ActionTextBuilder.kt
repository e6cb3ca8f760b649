/*
 * Turns text containing "[action ... text=...]" tags into a SpannableStringBuilder where each tag
 * becomes an icon plus a tappable label, and the text around the tags is passed through
 * TextFormatter. buildActionText returns the result with ActionClickSpan attached; on tap, that
 * span reads the action string again and hands its first value to PageJumpUtil.openPage.
 * setClickableContent repeats the same parsing but uses an inline span that, on tap, posts to the
 * given view, puts the built text back on it and then opens the page. setClickableContent also
 * writes the result into the view and sets its movement method.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ranking.CenteredImageSpan
import app.util3.TextFormatter
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.MyTextView
import kotlin.jvm.JvmStatic

/**
 * @Package: app.common
 * @Description: Action文本构建工具类，将[action]解析为可点击的文本和图标
 */
object ActionTextBuilder {

    /**
     * 将[action]文本解析为可点击的文本和图标
     * 
     * @param context Context上下文
     * @param targetContentString 包含action标签的文本内容
     * @return SpannableStringBuilder 解析后的可点击文本
     */
    @SuppressLint("SuspiciousIndentation")
    fun buildActionText(context: Context, targetContentString: CharSequence): SpannableStringBuilder {
        val spannabStringBuilder = SpannableStringBuilder()
        // Splitting on "[action" drops the tag opener itself: "Hi[action url=abc text=Go] end"
        // gives the pieces "Hi" and " url=abc text=Go] end".
        val actionStrings = targetContentString.split("[action")
        // Piece 0 is whatever came before the first tag, so it is always plain text. A later piece
        // with no "]" is an unclosed tag, and its remainder is also shown as plain text, without
        // the "[action" prefix.
        actionStrings.forEachIndexed { index, it ->
            if (index == 0 || !it.contains("]")) {
                if (!TextUtils.isEmpty(it)) {
                    spannabStringBuilder.append(TextFormatter.stringUtils.formatText(it))
                }
            } else {
                // 按"]"拆分为action部分和其后的文本
                val strings: List<String> = it.split("]", limit = 2)
                // With limit 2 only the first "]" splits, so " url=abc text=Go] end" gives the
                // action " url=abc text=Go" and the trailing " end". The trailing part may itself
                // contain "]".
                strings.let { actionArray ->
                    actionArray.getOrNull(0)?.run {
                        // 拿到action
                        if (this.contains("text=")) {
                            // The label starts at the last "=", so it keeps that character:
                            // "text=Go" yields "=Go". Because an "=" is always present, the label
                            // is never empty, and the icon span over index 0 to 1 always sits on
                            // that "=".
                            val start = this.lastIndexOf("=")
                            val length = this.length
                            val text = this.substring(start, length)
                            // 实例化ActionClickSpan，传入当前的Action内容和context
                            val actionClickSpan = ActionClickSpan(this, context)
                            // 文本图标
                            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_intent_url)
                            // Sizes the icon to its minimum width and height. If the resource is
                            // missing, the null drawable is passed on to CenteredImageSpan
                            // unchanged.
                            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            val icon = CenteredImageSpan(drawable)
                            val spannableString: SpannableString = SpannableString(text)
                            spannableString.setSpan(icon, 0, 1, 1)
                            // The click span covers the whole label, including the icon position,
                            // so tapping either the icon or the text triggers the action.
                            spannableString.setSpan(
                                actionClickSpan,
                                0,
                                spannableString.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannabStringBuilder.append(spannableString)
                        }
                        // 拿到text
                        if (actionArray.size > 1 && !TextUtils.isEmpty(actionArray[1])) {
                            // Trailing text after "]" is appended even when the action had no
                            // "text=" part and so produced no label.
                            spannabStringBuilder.append(TextFormatter.stringUtils.formatText(actionArray[1]))
                        }
                    }
                }
            }
        }
        return spannabStringBuilder
    }

    /**********************************************************/
    //region ======================= ActionClickSpan =======================

    class ActionClickSpan(val action: String, val context: Context) : ClickableSpan() {
        /**
         * Takes the value after the first "=" and cuts it at "text=". For " url=abc text=Go" this
         * gives "abc text=Go", then "abc ", and after trimming "abc" as the page target. An action
         * with no "=" starts from index 0, since indexOf returns -1.
         */
        override fun onClick(widget: View) {
            val start = this.action.indexOf("=") + 1
            val length = this.action.length
            val targetString = this.action.substring(start, length)
            val actionDetailList = targetString.split("text=")
            actionDetailList.getOrNull(0)?.let {
                val text = it.trim().toString()
                PageJumpUtil.openPage(context, text, null)
            }
        }

        /**
         * Draws linked labels in a fixed color and without the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#0089FF")
            ds.isUnderlineText = false
        }
    }

    //endregion

    @JvmStatic
    @SuppressLint("SuspiciousIndentation")
    fun setClickableContent(context: Context, targetContentString: String, textView: AppCompatTextView?) {
        // The parsing matches buildActionText, and only the click span differs. Each span captures
        // this builder, so a tap always sees the finished text.
        val spannabStringBuilder = SpannableStringBuilder()
        val actionStrings = targetContentString.split("[action")
        actionStrings.forEachIndexed { index, it ->
            if (index == 0 || !it.contains("]")) {
                if (!TextUtils.isEmpty(it)) {
                    spannabStringBuilder.append(TextFormatter.stringUtils.formatText(it))
                }
            } else {
                // 按"]"拆分为action部分和其后的文本
                val strings: List<String> = it.split("]", limit = 2)
                strings.let { actionArray ->
                    actionArray.getOrNull(0)?.run {
                        // 拿到action
                        if (this.contains("text=")) {
                            val start = this.lastIndexOf("=")
                            val length = this.length
                            val text = this.substring(start, length)
                            // 可点击的Action文本
                            val actionClickSpan: ClickableSpan = object : ClickableSpan() {
                                // A tap does nothing when textView is null, because post is only
                                // reached through the safe call. Otherwise the work runs later on
                                // the view's message queue.
                                override fun onClick(widget: View) {
                                    // 在视图中重新设置文本后再打开页面
                                    textView?.post {
                                        // Uses the same target extraction as
                                        // ActionClickSpan.onClick, applied to the action string
                                        // captured from run.
                                        val start = this@run.indexOf("=") + 1
                                        val length = this@run.length
                                        val targetString = this@run.substring(start, length)
                                        val actionDetailList = targetString.split("text=")
                                        actionDetailList.getOrNull(0)?.let {
                                            val text = it.trim().toString()
                                            // Reassigns the whole builder to the view on every
                                            // tap, before the page opens.
                                            textView.text = spannabStringBuilder
                                            PageJumpUtil.openPage(context, text, null)
                                        }
                                    }
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = Color.parseColor("#0089FF")
                                    ds.isUnderlineText = false
                                }
                            }

                            // 文本图标
                            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_intent_url)
                            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            val icon = CenteredImageSpan(drawable)
                            val spannableString: SpannableString = SpannableString(text)
                            spannableString.setSpan(icon, 0, 1, 1)
                            spannableString.setSpan(
                                actionClickSpan,
                                0,
                                spannableString.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannabStringBuilder.append(spannableString)
                        }
                        // 拿到text
                        if (actionArray.size > 1 && !TextUtils.isEmpty(actionArray[1])) {
                            spannabStringBuilder.append(TextFormatter.stringUtils.formatText(actionArray[1]))
                        }
                    }
                }
            }
        }

        // An ExpandableTextView receives the String form through setContent, which carries no
        // spans. Other views receive the builder itself, with its icons and click spans.
        if (textView is ExpandableTextView) {
            textView?.setContent(spannabStringBuilder.toString())
        } else {
            textView?.text = spannabStringBuilder
        }
        // Installs the shared movement method instance on the view on every call, whichever branch
        // set the text.
        textView?.movementMethod = MyTextView.SingletonLinkMovementMethod.getInstance()
    }
}
