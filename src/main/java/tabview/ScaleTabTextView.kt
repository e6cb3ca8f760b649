package tabview

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class ScaleTabTextView(context: Context) : TabTextView(context) {
    /**
     * 不获取焦点的文本的最小scale，这里的浮点是必须的，不然会被识别为Int
     * 这里认为任何tab放大都是相同比例的
     * 即 1是基准 和0.8之间线性插值
     */
    var minScale = 0.8f

    override fun onDeselected(index: Int, totalCount: Int) {
        // 失去焦点时，字体要设置为NORMAL
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // onDeselected and onSelected both use 19, so the size never changes on selection. Only the typeface and the
        // scale differ.
        setTextSize(19f)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))

        // 只是用了缩放
        scaleX = (1 - minScale) * enterPercent + minScale
        scaleY = (1 - minScale) * enterPercent + minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        setTextSize(19f)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))

        // 只是用了缩放
        scaleX = (minScale - 1) * leavePercent + 1
        scaleY = (minScale - 1) * leavePercent + 1
    }
}
