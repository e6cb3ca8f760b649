package com.torvenix.pellanix.usercenter.dialog

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 特权信息对话框的分页：每页是一个已填好数据的视图，按加入顺序排列
 */
class PrivilegedPagerAdapter : PagerAdapter() {

    private val views = mutableListOf<View>()

    fun addView(view: View) {
        views.add(view)
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
