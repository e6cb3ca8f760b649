/*
 * Draws the same grouped sticky header as the plain version, but shifts the text right to make
 * room for a small pointer. The pointer is a solid vertical line in pointerStartColor followed by
 * a rounded bar whose fill fades horizontally to pointerEndColor. getItemOffsets reserves a gap
 * above each group's first row. onDrawOver fills that gap, pins the topmost visible group's band
 * and lets the next group push it up. Sizes, colours and paints are public fields, set once in
 * init and read on every draw, so changes made later show on the next frame.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils

/**
 * 分組頭，頭部文字左側帶漸變的錨點
 */
abstract class StickyWithPointerDecoration(
    context: Context?
) : RecyclerView.ItemDecoration() {
    /**
     * Band heights in pixels: 40dp for adapter row 0 and the pinned band, and 48dp above any other
     * group start. With a null context all sizes stay 0 and all paints stay null, so neither the
     * offsets nor the drawing have any effect.
     */
    @JvmField var firstItemHeight = 0
    @JvmField var otherItemHeight = 0
    @JvmField var textMarginLeft = 0

    /**
     * Pointer geometry in pixels: 4dp wide and 16dp tall with a 2dp corner radius. Its first 2dp
     * form the solid line, and it starts 16dp from the band's left edge.
     */
    @JvmField var pointerWidth = 0
    @JvmField var lineWidth = 0
    @JvmField var pointerHeight = 0
    @JvmField var pointerMarginLeft = 0
    @JvmField var pointerRadius = 0

    @JvmField var pointerStartColor = Color.parseColor("#FF3A52")    //这里可以自己定义起始颜色值
    @JvmField var pointerEndColor = Color.parseColor("#FF6831")     //这里可以自己定义终点颜色值

    @JvmField var backgroundPaint:Paint?=null
    @JvmField var topLinePaint:Paint? = null
    @JvmField var underLinePaint:Paint? = null

    @JvmField var textPaint:TextPaint? = null
    @JvmField var textBounds:Rect? = null

    /**
     * Each pointer draw sets this paint's colour and replaces its shader and xfermode.
     */
    @JvmField var pointerPaint:Paint?=null

    init {
        context?.let {
            firstItemHeight = DimenUtils.dpToPxFromContext(it,40f)
            otherItemHeight = DimenUtils.dpToPxFromContext(it,48f)
            textMarginLeft = DimenUtils.dpToPxFromContext(it,8f)


            pointerWidth = DimenUtils.dpToPxFromContext(context,4f)
            lineWidth = DimenUtils.dpToPxFromContext(context,2f)
            pointerHeight = DimenUtils.dpToPxFromContext(context,16f)
            pointerMarginLeft = DimenUtils.dpToPxFromContext(context,16f)
            pointerRadius = DimenUtils.dpToPxFromContext(context,2f)

            backgroundPaint = Paint()
            backgroundPaint?.isAntiAlias = true
            backgroundPaint?.color = Color.parseColor("#ffffff")

            topLinePaint = Paint()
            topLinePaint?.isAntiAlias = true
            topLinePaint?.color = Color.parseColor("#f8f9fb")

            underLinePaint = Paint()
            underLinePaint?.isAntiAlias = true
            underLinePaint?.color = Color.parseColor("#eeeeee")

            textPaint = TextPaint()
            textPaint?.isAntiAlias = true
            textPaint?.color = Color.parseColor("#000000")
            textPaint?.textSize = DimenUtils.spToPx(it,19f).toFloat()
            textPaint?.isFakeBoldText = true

            pointerPaint = Paint()
            pointerPaint?.isAntiAlias = true

            textBounds = Rect()
        }
    }

    /**
     * Example: for names A, A, B, null, row 0 gets a 40dp gap, row 2 gets a 48dp gap, and rows 1
     * and 3 get none.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This can be RecyclerView.NO_POSITION for a row being removed, so getStickyHeaderName may
        // be asked for -1 or -2.
        val position = parent.getChildAdapterPosition(view)
        val currentHeaderName = getStickyHeaderName(position)
        if(TextUtils.isEmpty(currentHeaderName)){
            return
        }
        if(position == 0){
            outRect.top = firstItemHeight
            return
        }
        if(!TextUtils.equals(currentHeaderName,getStickyHeaderName(position-1))){
            //设置吸附栏
            outRect.top = otherItemHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The header spans the full width of the parent, in the parent's own canvas coordinates.
        val left = 0
        val right = parent.width
        val count = parent.childCount
        // Only the topmost visible child or the first row of a group produces a band; all other
        // children are skipped.
        for(position in 0 until count){
            val child = parent.getChildAt(position)
            val itemAdapterPosition = parent.getChildAdapterPosition(child)
            val currentHeaderName = getStickyHeaderName(itemAdapterPosition)
            if(currentHeaderName.isNullOrEmpty()){
                continue
            }
            if(itemAdapterPosition == 0 || position == 0){
                // A topmost child that has scrolled above the band height still gets its band,
                // with the lower edge held at firstItemHeight.
                var top = Math.max(child.top,firstItemHeight)
                /**
                 * 获取下个view的头部名
                 */
                val nextView = parent.getChildAt(position+1)
                val nextViewTag = getStickyHeaderName(itemAdapterPosition+1)
                // The next group's band sits otherItemHeight above the next child. When this band
                // would overlap it, this band is moved up to end where that one starts, so the new
                // header appears to push the old one out.
                if(nextView != null && !TextUtils.equals(currentHeaderName,nextViewTag) && top > nextView.top-otherItemHeight){
                    top = nextView.top - otherItemHeight
                }
                // The band fills the gap above the child, from top minus its height down to top.
                val bottom = top - firstItemHeight
                backgroundPaint?.let {
                    c.drawRect(left.toFloat(),bottom.toFloat(),right.toFloat(),top.toFloat(),it)
                }

                /**
                 * 绘制锚点
                 */
                pointerPaint?.let {
                    // Centres the pointer on the band's middle. Example with firstItemHeight 80 px
                    // and pointerHeight 32 px: top 80 gives pointerTop 80-40-16=24, so the pointer
                    // spans 24..56 around the middle at 40.
                    val pointerTop = top - firstItemHeight/2 - pointerHeight/2
                    val pointerLeft = pointerMarginLeft+left.toFloat()
                    // Once an earlier draw has set a shader, it stays on the paint and takes over
                    // from this colour. The line still shows the start colour because CLAMP
                    // extends the gradient's first colour to everything left of
                    // pointerLeft+lineWidth.
                    it.color = pointerStartColor
                    c.drawRect(pointerLeft,pointerTop.toFloat(),pointerLeft+lineWidth,pointerTop+pointerHeight.toFloat(),it)
                    // Horizontal gradient from the end of the solid line to the pointer's right
                    // edge. Both y values are equal, so the colour depends only on x.
                    it.shader = LinearGradient(pointerLeft+lineWidth,(pointerTop+pointerHeight/2).toFloat(),pointerLeft+pointerWidth,
                        (pointerTop+pointerHeight/2).toFloat(), pointerStartColor, pointerEndColor,
                        Shader.TileMode.CLAMP)
                    // DARKEN keeps the darker value of each channel from the pointer and what is
                    // already drawn. Over the white band, the gradient therefore shows unchanged.
                    it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
                    val rectF = RectF(pointerLeft,pointerTop.toFloat(),pointerLeft+pointerWidth,(pointerTop+pointerHeight).toFloat())
                    c.drawRoundRect(rectF,
                        pointerRadius.toFloat(), pointerRadius.toFloat(),it)
                    // Cleared so that the next solid-line draw with this paint blends normally.
                    it.xfermode = null
                }
                textPaint?.getTextBounds(currentHeaderName,0,currentHeaderName.length,textBounds)
                textPaint?.let { paint ->
                    textBounds?.let {
                        // The text starts after the pointer margin, pointer width and text margin,
                        // 16+4+8 = 28dp from the band's left edge, and its baseline is centred in
                        // the same way as the pointer.
                        c.drawText(currentHeaderName,left+pointerMarginLeft.toFloat()+pointerWidth+textMarginLeft,(top - firstItemHeight/2).toFloat() + it.height()/2.0f,paint)
                    }
                }
            }else if(!TextUtils.equals(getStickyHeaderName(itemAdapterPosition-1),currentHeaderName)){
                /**
                 * 已经离开当前的header View，检查Header View上面是否还有当前的Header或者上一个Header,没有的话提供Header
                 */
                var top = Math.max(child.top,otherItemHeight)
                /**
                 * 获取下个view的头部名
                 */
                val nextView = parent.getChildAt(position+1)
                val nextViewTag = getStickyHeaderName(itemAdapterPosition+1)
                /**
                 * 没有下个View或者两个View一样的，被潜了
                 * 是有下个View，且两个View不一样的，顶出去了
                 */
                if(nextView != null && !TextUtils.equals(currentHeaderName,nextViewTag) && top > nextView.top-otherItemHeight){
                    // Same push-up rule as for the pinned band, based on the 48dp band height.
                    top = nextView.top - otherItemHeight
                }
                val bottom = top - otherItemHeight
                backgroundPaint?.let {
                    c.drawRect(left.toFloat(),bottom.toFloat(),right.toFloat(),top.toFloat(),it)
                }

                /**
                 * 绘制锚点
                 */
                pointerPaint?.let {
                    // The pointer is placed firstItemHeight/2 above top, the same offset used for
                    // the first band. With the default sizes this is 4dp below the middle of this
                    // 48dp band.
                    val pointerTop = top - firstItemHeight/2 - pointerHeight/2
                    val pointerLeft = pointerMarginLeft+left.toFloat()
                    it.color = pointerStartColor
                    c.drawRect(pointerLeft,pointerTop.toFloat(),pointerLeft+lineWidth,pointerTop+pointerHeight.toFloat(),it)
                    /**
                     * 渐变
                     */
                    it.shader = LinearGradient(pointerLeft+lineWidth,(pointerTop+pointerHeight/2).toFloat(),pointerLeft+pointerWidth,
                        (pointerTop+pointerHeight/2).toFloat(), pointerStartColor, pointerEndColor,
                        Shader.TileMode.CLAMP)
                    it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
                    val rectF = RectF(pointerLeft,pointerTop.toFloat(),pointerLeft+pointerWidth,(pointerTop+pointerHeight).toFloat())
                    c.drawRoundRect(rectF,
                        pointerRadius.toFloat(), pointerRadius.toFloat(),it)
                    it.xfermode = null
                }
                textPaint?.getTextBounds(currentHeaderName,0,currentHeaderName.length,textBounds)
                textPaint?.let { paint ->
                    textBounds?.let {
                        // Uses the same x position and vertical offset as the first band's text,
                        // so labels line up across all bands.
                        c.drawText(currentHeaderName,left+pointerMarginLeft.toFloat()+pointerWidth+textMarginLeft,(top - firstItemHeight/2).toFloat() + it.height()/2.0f,paint)
                    }
                }
            }
        }
    }

    /**
     * Supplies the group name for an adapter position; null or empty means the row has no header.
     * It is called on every layout and draw pass, including for positions one past either end of
     * the list and for values derived from NO_POSITION, so it must handle out-of-range input.
     */
    abstract fun getStickyHeaderName(position:Int):String?
}
