/*
 * Draws a row of rounded bars as a pager indicator: the selected bar is wider and drawn in the
 * select colour, and the rest are narrower and drawn in the normal colour. The scroll callbacks
 * store the current index, the next index and the fractional offset. onDraw uses them to shrink
 * the current bar, widen the next one and fade their colours between the two. The row is centred
 * from the size given to onSizeChanged and the page count. The setters take dp values and convert
 * them to pixels.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import app.common.DimenUtils
import net.lucode.hackware.magicindicator.abs.IPagerNavigator as PageIndicatorListener

class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicatorListener {

    /**
     * Last width from onSizeChanged; setViewPagerCount centres against it, so before layout it is
     * 0 and the margin is computed again when the size arrives.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var viewPagerCount: Int = 0

    fun setViewPagerCount(viewPagerCount: Int) {
        this.viewPagerCount = viewPagerCount
        // Example with pixel widths 10 and 4, padding 4, width 100 and count 3: the total is 10 +
        // 8 + 8 = 26, so leftMargin = (100 - 26) / 2 = 37.
        leftMargin = (width - (lineSelectWidth + (viewPagerCount - 1) * lineNormalWidth + (viewPagerCount - 1) * padding)) / 2
        invalidate()
    }

    private var leftMargin: Int = 0
    private var topMargin: Int = 0
    var mPositionOffset = 0f
    var mAllOffset = 0f
    /**
     * nextIndex is always currentIndex + 1, and onDraw blends only these two bars.
     */
    private var currentIndex = 0
    private var nextIndex = 0

    private var selectColor: Int = -45747

    /**
     * Also splits the colour into the ARGB channel fields that onDraw interpolates; nothing is
     * redrawn here, so the change shows at the next draw.
     */
    fun setSelectColor(selectColor: Int) {
        this.selectColor = selectColor
        selectAlpha = selectColor shr 24 and 0xff
        selectRed = selectColor shr 16 and 0xff
        selectGreen = selectColor shr 8 and 0xff
        selectBlue = selectColor and 0xff
    }

    private var normalColor: Int = -2565928

    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
        normalAlpha = normalColor shr 24 and 0xff
        normalRed = normalColor shr 16 and 0xff
        normalGreen = normalColor shr 8 and 0xff
        normalBlue = normalColor and 0xff
    }

    /**
     * Channels start from the default colours and change only through setSelectColor and
     * setNormalColor.
     */
    private var selectAlpha = selectColor shr 24 and 0xff
    private var selectRed = selectColor shr 16 and 0xff
    private var selectGreen = selectColor shr 8 and 0xff
    private var selectBlue = selectColor and 0xff
    private var normalAlpha = normalColor shr 24 and 0xff
    private var normalRed = normalColor shr 16 and 0xff
    private var normalGreen = normalColor shr 8 and 0xff
    private var normalBlue = normalColor and 0xff

    private var lineHeight: Int = 0

    fun setLineHeight(lineHeight: Int) {
        this.lineHeight = DimenUtils.dpToPxFromContext(context, lineHeight.toFloat())
    }

    private var lineSelectWidth: Int = 0

    fun setLineSelectWidth(lineSelectWidth: Int) {
        this.lineSelectWidth = DimenUtils.dpToPxFromContext(context, lineSelectWidth.toFloat())
        // lineGap is how far the current bar shrinks and the next bar grows at full offset; both
        // width setters refresh it.
        lineGap = this.lineSelectWidth - lineNormalWidth
    }

    private var lineNormalWidth: Int = 0

    fun setLineNormalWidth(lineNormalWidth: Int) {
        this.lineNormalWidth = DimenUtils.dpToPxFromContext(context, lineNormalWidth.toFloat())
        lineGap = lineSelectWidth - this.lineNormalWidth
    }

    private var radius: Int = 0

    fun setRadius(radius: Int) {
        this.radius = DimenUtils.dpToPxFromContext(context, radius.toFloat())
    }

    private var padding: Int = 0

    fun setPadding(padding: Int) {
        this.padding = DimenUtils.dpToPxFromContext(context, padding.toFloat())
    }

    private var lineGap = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        //初始化设置各种属性
        lineHeight = DimenUtils.dpToPx(context, 4f)
        lineSelectWidth = DimenUtils.dpToPx(context, 10f)
        lineNormalWidth = DimenUtils.dpToPx(context, 4f)
        radius = DimenUtils.dpToPx(context, 4f)
        padding = DimenUtils.dpToPx(context, 4f)
        lineGap = lineSelectWidth - lineNormalWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until viewPagerCount) {
            val rectF = RectF()
            // With L = leftMargin, widths 10 and 4, padding 4, current 0, next 1 and offset 0.5:
            // bar 0 spans L to L + 10 - 6 * 0.5 = L + 7, and bar 1 spans L + 11 to L + 18, so both
            // bars are 7 wide.
            rectF.left = if (i == 0) {
                //第一个从左边界开始
                leftMargin.toFloat()
            } else if (i > currentIndex) {
                //选中位置右边的，前面有一个 lineSelectWidth，下一个还要减去 lineGap * positionOffset
                leftMargin + padding * i + (lineNormalWidth * (i - 1)) + (lineSelectWidth - if (i == nextIndex) lineGap * mPositionOffset else 0F)
            } else {
                //选中位置左边的，都为个数 * (lineNormalWidth + padding)
                (leftMargin + padding * i + lineNormalWidth * i).toFloat()
            }
            rectF.right = if (i > currentIndex) {
                //选中位置之后的，都应该在 lineSelectWidth 的基础上，在加 个数 * lineNormalWidth
                (lineSelectWidth + leftMargin + padding * i + lineNormalWidth * i).toFloat()
            } else if (i < currentIndex) {
                //选中位置前的，都应该在 lineNormalWidth 的基础上面，再增加个数 * (lineNormalWidth + padding)
                (leftMargin + padding * i + (i + 1) * lineNormalWidth).toFloat()
            } else {
                //当前页面的item，在 lineSelectWidth 的基础上 - lineGap * positionOffset
                leftMargin + padding * i + lineNormalWidth * i + (if (i == currentIndex) lineSelectWidth - lineGap * mPositionOffset else lineNormalWidth.toFloat())
            }
            rectF.top = topMargin.toFloat()
            rectF.bottom = (topMargin + lineHeight).toFloat()
            // preColor goes from the select colour to the normal colour as the offset runs from 0
            // to 1, and nextColor goes the other way; at 0.5 both are the midpoint of each
            // channel.
            val preColor = Color.argb(
                (selectAlpha - (selectAlpha - normalAlpha) * mPositionOffset).toInt(), (selectRed - (selectRed - normalRed) * mPositionOffset).toInt(),
                (selectGreen - (selectGreen - normalGreen) * mPositionOffset).toInt(), (selectBlue - (selectBlue - normalBlue) * mPositionOffset).toInt()
            )
            val nextColor = Color.argb(
                (normalAlpha + (selectAlpha - normalAlpha) * mPositionOffset).toInt(), (normalRed + (selectRed - normalRed) * mPositionOffset).toInt(),
                (normalGreen + (selectGreen - normalGreen) * mPositionOffset).toInt(), (normalBlue + (selectBlue - normalBlue) * mPositionOffset).toInt()
            )
            // Only the two bars in transition get blended colours; every other bar uses
            // normalColor.
            when (i) {
                currentIndex -> {
                    paint.color = preColor
                }
                nextIndex -> {
                    paint.color = nextColor
                }
                else -> {
                    paint.color = normalColor
                }
            }
            // Below Lollipop plain rectangles are drawn, so radius has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
            } else {
                canvas.drawRect(rectF, paint)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Example: position 2 and offset 0.3 give mAllOffset 2.3, currentIndex 2 and nextIndex 3.
        mAllOffset = position + positionOffset
        currentIndex = mAllOffset.toInt()
        nextIndex = currentIndex + 1
        this.mPositionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Selection snaps to a whole page with zero offset, so the selected bar is drawn at full
        // width and in its full colour.
        mAllOffset = position.toFloat()
        currentIndex = mAllOffset.toInt()
        nextIndex = currentIndex + 1
        mPositionOffset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        // Total width is one selected line plus count - 1 normal lines and gaps; it is
        // recomputed on size change and by setViewPagerCount, so a later width setter leaves
        // leftMargin as it was.
        val allWidth = lineSelectWidth + (viewPagerCount - 1) * lineNormalWidth + (viewPagerCount - 1) * padding
        leftMargin = (w - allWidth) / 2
        // Centres the bars vertically within the view height.
        topMargin = (h - lineHeight) / 2
    }

    /**
     * Left empty like the other navigator hooks; the drawing follows only the scroll and selection
     * callbacks.
     */
    override fun onIndicatorReset() {

    }

    override fun onIndicatorAttached() {

    }

    override fun onIndicatorDetached() {

    }
}
