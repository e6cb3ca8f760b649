package tabview

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class PlainTabTextView(context: Context) : TabTextView(context) {
    /**
     * The size is 16 in both onDeselected and onSelected, so the typeface and the color alone mark the selected tab.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        // 失去焦点时，字体要设置为NORMAL
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // 失去焦点时，字体大小要还原到16sp
        setTextSize(16f)
    }

    /**
     * There is no scaling here. Only the color blends, from normal at 0 to selected at 1.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // 同时改变文字的颜色
        setTextColor(
            ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor)
        )
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        setTextSize(16f)
    }

    /**
     * The arguments are reversed from onEnter, so the color moves from selected back to normal as the
     * tab leaves.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(
            ArgbEvaluatorHolder.eval(
                leavePercent,
                mSelectedColor,
                mNormalColor
            )
        )
    }
}
