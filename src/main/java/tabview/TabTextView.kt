/*
 * Base tab title for a pager indicator: a centered, single-line, end-ellipsized TextView. It sets
 * mNormalColor on deselection and mSelectedColor on selection, and leaves onEnter and onLeave
 * empty for subclasses. The four getContent methods measure the text with the view's paint and
 * report the box the text occupies rather than the whole view.
 */
package tabview

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 仅改对齐方式等，边框、背景，别的自行通过xml指定,
 */
open class TabTextView(context: Context) : TextView(context, null), IMeasurablePagerTitleView,
    IPagerTitleView {
    /**
     * Both colors stay 0 until they are set, and onDeselected and onSelected apply them as they are.
     */
    var mNormalColor: Int = 0
    var mSelectedColor: Int = 0

    /**
     * This runs at construction, so every subclass starts centered, single-line and ellipsized.
     */
    init {
        setupTextView(context)
    }

    open fun getNormalColor(): Int {
        return mNormalColor
    }

    open fun setNormalColor(mNormalColor: Int) {
        this.mNormalColor = mNormalColor
    }

    open fun getSelectedColor(): Int {
        return mSelectedColor
    }

    open fun setSelectedColor(mSelectedColor: Int) {
        this.mSelectedColor = mSelectedColor
    }

    // 取消选中
    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
    }

    // 进入过程
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    // 选中
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
    }

    // 离开过程
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    /*
    设置一些默认必须的属性
     */
    fun setupTextView(context: Context?) {
        //Gravity.CENTER | Gravity.CENTER_VERTICAL
        setGravity(17)
        // 不允许换行
        setSingleLine()
        // 省略号缩写
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * @return the bottom edge of the vertically centered text
     */
    override fun getContentBottom(): Int {
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        val contentHeight: Float = fontMetrics.bottom - fontMetrics.top

        // The font's full top-to-bottom span is centered vertically. For example, a height of 100
        // and a span of 40 give 50 + 20 = 70.
        val contentBottom = height / 2 + contentHeight / 2

        return contentBottom.toInt()
    }

    /**
     * @return the left edge of the tab content
     */
    override fun getContentLeft(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        val contentWidth = bound.width()
        // The text's glyph bounds are centered on the view's middle in parent coordinates. For
        // example, left 200, width 120 and text width 60 give 200 + 60 - 30 = 230, with integer
        // division rounding down odd widths.
        val contentLeft: Float = (left + width / 2 - contentWidth / 2).toFloat()
        return contentLeft.toInt()
    }

    /**
     * @return the right edge of the tab content
     */
    override fun getContentRight(): Int {
        val bound = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bound)
        val contentWidth = bound.width()
        val contentCenter = left + width / 2

        // tab中心 + 文本宽度的一半
        return contentCenter + contentWidth / 2
    }

    override fun getContentTop(): Int {
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        val contentHeight: Float = fontMetrics.bottom - fontMetrics.top

        // Like getContentBottom, this does not add the view's top, so the result is relative to
        // the view itself. A height of 100 and a span of 40 give 30.
        return (height / 2 - contentHeight / 2).toInt()
    }
}
