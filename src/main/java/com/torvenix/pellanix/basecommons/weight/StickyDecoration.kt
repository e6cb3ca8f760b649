/*
 * Groups RecyclerView rows by a name that the subclass supplies, and paints a white band with bold
 * group text above the first row of each group. getItemOffsets opens a gap above a row whenever
 * its name differs from the row before it. onDrawOver paints into that gap and pins the topmost
 * visible group's band to the top edge until the next group's band pushes it up. Both methods ask
 * getStickyHeaderName about neighbouring positions, so they agree only while that function returns
 * stable names for the current data.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils

/**
 * 分組頭
 * 傳入的參數說明
 * marginLeft:頭部的左邊marginLeft，即頭部分組的背景marginLeft。 -1的時候不進行設置
 * paddingLeft:頭部的文字左邊paddingLeft。-1的時候不進行設置
 */
abstract class StickyDecoration(
    context: Context?,
    private val marginLeft:Int = -1,
    private val paddingLeft:Int = -1,
) : RecyclerView.ItemDecoration() {
    /**
     * Band heights in pixels: adapter row 0 and the pinned band use the 40dp height, and later
     * group starts use 48dp. With a null context all sizes stay 0 and the paints stay null, so no
     * space is reserved and nothing is drawn.
     */
    private var mFirstItemHeight = 0
    private var mOtherItemHeight = 0
    private var mTextMarginLeft = 0

    private var mPaint:Paint?=null
    private var mTopLinePaint:Paint? = null
    private var mUnderLinePaint:Paint? = null
    private var mTextPaint:TextPaint? = null
    private var mTextBounds:Rect? = null

    init {
        context?.let {
            mFirstItemHeight = DimenUtils.dpToPxFromContext(it,40f)
            mOtherItemHeight = DimenUtils.dpToPxFromContext(it,48f)
            mTextMarginLeft = DimenUtils.dpToPxFromContext(it,16f)
            // paddingLeft is treated as dp and converted here, while marginLeft is used as raw
            // pixels in onDrawOver.
            if(paddingLeft > -1){
                mTextMarginLeft = DimenUtils.dpToPxFromContext(context,paddingLeft.toFloat())
            }
            mPaint = Paint()
            mPaint?.isAntiAlias = true
            mPaint?.color = Color.parseColor("#ffffff")

            mTopLinePaint = Paint()
            mTopLinePaint?.isAntiAlias = true
            mTopLinePaint?.color = Color.parseColor("#f8f9fb")

            mUnderLinePaint = Paint()
            mUnderLinePaint?.isAntiAlias = true
            mUnderLinePaint?.color = Color.parseColor("#eeeeee")

            mTextPaint = TextPaint()
            mTextPaint?.isAntiAlias = true
            mTextPaint?.color = Color.parseColor("#000000")
            mTextPaint?.textSize = DimenUtils.spToPx(it,19f).toFloat()
            mTextPaint?.isFakeBoldText = true
            mTextBounds = Rect()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This can be RecyclerView.NO_POSITION for a row being removed, so getStickyHeaderName may
        // be asked for -1 or -2.
        val position = parent.getChildAdapterPosition(view)
        val currentHeaderName = getStickyHeaderName(position)
        // Rows whose name is null or empty get no gap.
        if(TextUtils.isEmpty(currentHeaderName)){
            return
        }
        if(position == 0){
            outRect.top = mFirstItemHeight
            return
        }
        // Example: for names A, A, B, the third row gets a 48dp gap and the second row gets none.
        if(!TextUtils.equals(currentHeaderName,getStickyHeaderName(position-1))){
            //设置吸附栏
            outRect.top = mOtherItemHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        var left = 0
        if(marginLeft > -1){
            left = marginLeft
        }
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
            // The topmost visible child always gets its group's band, even in the middle of a
            // group, and this is what makes the header stick.
            if(itemAdapterPosition == 0 || position == 0){
                // Taking the maximum with the band height keeps the band's lower edge at least
                // that far down, so the band stays fully on screen while its row scrolls away.
                var top = Math.max(child.top,mFirstItemHeight)
                /**
                 * 获取下个view的头部名
                 */
                val nextView = parent.getChildAt(position+1)
                val nextViewTag = getStickyHeaderName(itemAdapterPosition+1)
                // When the next row starts another group and that group's band, which is
                // mOtherItemHeight tall above it, would overlap this one, this band is moved up to
                // end where that one starts. Example with heights 80 and 96 px: child.top 30 gives
                // top 80, and a next top of 150 gives 150-96=54, so top becomes 54 and the band
                // spans -26..54.
                if(nextView != null && !TextUtils.equals(currentHeaderName,nextViewTag) && top > nextView.top-mOtherItemHeight){
                    top = nextView.top - mOtherItemHeight
                }
                // The band is drawn from top minus its height down to top, which is the gap above
                // the child.
                var bottom = top - mFirstItemHeight
                mPaint?.let {
                    c.drawRect(left.toFloat(),bottom.toFloat(),right.toFloat(),top.toFloat(),it)
                }
                // Measures the text so that the baseline can sit at the band's middle plus half
                // the glyph height, which centres the text vertically.
                mTextPaint?.getTextBounds(currentHeaderName,0,currentHeaderName.length,mTextBounds)
                mTextPaint?.let { paint ->
                    mTextBounds?.let {
                        c.drawText(currentHeaderName,left+mTextMarginLeft.toFloat(),(top - mFirstItemHeight/2).toFloat() + it.height()/2.0f,paint)
                    }
                }
            }else if(!TextUtils.equals(getStickyHeaderName(itemAdapterPosition-1),currentHeaderName)){
                /**
                 * 已经离开当前的header View，检查Header View上面是否还有当前的Header或者上一个Header,没有的话提供Header
                 */
                var top = Math.max(child.top,mOtherItemHeight)
                /**
                 * 获取下个view的头部名
                 */
                val nextView = parent.getChildAt(position+1)
                val nextViewTag = getStickyHeaderName(itemAdapterPosition+1)
                /**
                 * 没有下个View或者两个View一样的，被潜了
                 * 是有下个View，且两个View不一样的，顶出去了
                 */
                if(nextView != null && !TextUtils.equals(currentHeaderName,nextViewTag) && top > nextView.top-mOtherItemHeight){
                    top = nextView.top - mOtherItemHeight
                }
                // For a group start that is below the top edge, top equals child.top, so this 48dp
                // band exactly fills the gap that getItemOffsets reserved.
                var bottom = top - mOtherItemHeight
                mPaint?.let {
                    c.drawRect(left.toFloat(),bottom.toFloat(),right.toFloat(),top.toFloat(),it)
                }
                mTextPaint?.getTextBounds(currentHeaderName,0,currentHeaderName.length,mTextBounds)
                mTextPaint?.let { paint ->
                    mTextBounds?.let {
                        c.drawText(currentHeaderName,left+mTextMarginLeft.toFloat(),(top - mOtherItemHeight/2).toFloat() + it.height()/2.0f,paint)
                    }
                }
            }
        }
    }

    /**
     * Returns the group name for an adapter position, or null or empty when there is no header. It
     * is called on every layout and draw pass, including for positions one past either end of the
     * list.
     */
    abstract fun getStickyHeaderName(position:Int):String?
}
