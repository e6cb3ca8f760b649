/*
 * Predicts how many lines a TextView's text will take at a given width by building a StaticLayout
 * from the view's own text, paint and spacing settings. getClampedLineCount uses
 * StaticLayout.Builder on API 23 and up and the constructor otherwise, then caps the count at the
 * view's maxLines.
 */
package app.common

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView
import androidx.annotation.RequiresApi

object TextLayoutUtil {
    /**
     * 仿TextView的layout创建TextView的layout
     * 对于layout中的参数根据自己的代码修改
     */
    fun createStaticLayout(
        tv: TextView,
        contentWidth: Int
    ): StaticLayout {
        // contentWidth serves both as the layout width and as the ellipsize width, and the
        // ellipsize mode is copied from the view.
        return StaticLayout(
            tv.text, 0, tv.text.length, tv.paint, contentWidth,
            /*alignment*/Layout.Alignment.ALIGN_NORMAL,
            tv.lineSpacingMultiplier, tv.lineSpacingExtra,
            tv.includeFontPadding, tv.ellipsize, contentWidth
        )
    }

    /**
     * 用 StaticLayout.Builder 按 TextView 的参数生成布局
     * 对于layout中的参数根据自己的代码修改
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun createBuilderLayout(
        tv: TextView,
        contentWidth: Int
    ): StaticLayout {
        // Builder takes spacing as extra then multiplier, the reverse of the constructor above; a
        // maxLines of -1 is widened to Int.MAX_VALUE, so no cap applies.
        val builder = StaticLayout.Builder.obtain( /*source*/
            tv.text, 0, tv.text.length,  /*paint*/
            tv.paint,  /*width*/
            contentWidth
        )
            .setAlignment( /*alignment*/Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(tv.lineSpacingExtra, tv.lineSpacingMultiplier)
            .setIncludePad(tv.includeFontPadding)
            .setBreakStrategy(tv.breakStrategy)
            .setHyphenationFrequency(tv.hyphenationFrequency)
            .setMaxLines(if (tv.maxLines == -1) Int.MAX_VALUE else tv.maxLines)

        //调整两端对齐
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(tv.justificationMode)
        }
        //调整是否需要...
        if (tv.ellipsize != null && tv.keyListener == null) {
            // Ellipsizing applies only when the view has no key listener, so editable text is laid
            // out in full.
            builder.setEllipsize(tv.ellipsize)
                .setEllipsizedWidth(contentWidth)
        }
        return builder.build()
    }

    /**
     * 根据固定宽度来得出固定的行数
     */
    fun getClampedLineCount(
        tv: TextView,
        measuredWidth: Int): Int {
        // Compound padding covers padding plus drawables on each side: a measuredWidth of 500
        // minus 24 and 24 gives 452.
        val contentWidth =
            measuredWidth - tv.compoundPaddingLeft - tv.compoundPaddingRight
        var layout: Layout? = null
        //fix 6.0
        layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createBuilderLayout(tv, contentWidth)
        } else {
            createStaticLayout(tv, contentWidth)
        }
        // With maxLines 3 and 5 laid-out lines this returns 3; with maxLines 8 it returns 5.
        val lineCount: Int = layout.lineCount
        //从合理性上来说这两个值返回小的就好了
        val maxLines = tv.maxLines
        // Returns the smaller of maxLines and the laid-out count; with maxLines at -1 this returns
        // the laid-out count.
        return if (maxLines != -1 && maxLines <= lineCount) maxLines else lineCount
    }

}
