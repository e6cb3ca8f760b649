package com.torvenix.community.widget

import android.content.Context
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 发帖弹窗里的标签栏：标签之间留出 mRightMargin 的间距（最后一个标签除外）
 */
class PagerTabNavigator(context: Context) : CommonNavigator(context) {

    private var mRightMargin = 0

    fun setmRightMargin(rightMargin: Int) {
        mRightMargin = rightMargin
        applyRightMargin()
    }

    override fun onIndicatorAttached() {
        super.onIndicatorAttached()
        applyRightMargin()
    }

    override fun onIndicatorReset() {
        super.onIndicatorReset()
        applyRightMargin()
    }

    /**
     * 标题在 attach 或数据变化时重新生成，所以每次生成后都重新设置间距
     */
    private fun applyRightMargin() {
        val container = titleContainer ?: return
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val params = child.layoutParams as? LinearLayout.LayoutParams ?: continue
            params.rightMargin = if (i < container.childCount - 1) mRightMargin else 0
            child.layoutParams = params
        }
    }
}
