/*
 * Tab title that changes color and scale as it is entered or left, with minScale as the smallest
 * scale. onSelected and onDeselected do not call the base versions, so they set only the typeface
 * and the 18sp size. The text color comes from onEnter and onLeave alone.
 */
package tabview

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class ShrinkTabTextView(context: Context) : TabTextView(context) {
    /**
     * 不获取焦点的文本的最小scale，这里的浮点是必须的，不然会被识别为Int
     * 这里认为任何tab放大都是相同比例的
     * 即 1是基准 和0.75之间线性插值
     */
    var minScale = 0.75f

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // 失去焦点时，字体大小要还原到18sp
        setTextSize(18f)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // 设置字体颜色
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))

        // 通过缩放线性计算，达到最后时1倍，第一时候是0.75倍的效果，
        scaleX = (1 - minScale) * enterPercent + minScale
        // With minScale 0.75, an enterPercent of 0.5 gives 0.25 * 0.5 + 0.75 = 0.875.
        scaleY = (1 - minScale) * enterPercent + minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        setTextSize(18f)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))

        // This mirrors onEnter: as leavePercent goes from 0 to 1, the scale goes from 1 down to
        // minScale.
        scaleX = (minScale - 1) * leavePercent + 1
        // A leavePercent of 0.5 gives -0.25 * 0.5 + 1 = 0.875, the same value onEnter reaches at
        // 0.5.
        scaleY = (minScale - 1) * leavePercent + 1
    }
}
