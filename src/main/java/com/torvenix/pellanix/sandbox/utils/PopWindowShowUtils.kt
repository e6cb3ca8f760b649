package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import com.torvenix.pellanix.sandbox.adapter.ModPopupAdapter
import com.torvenix.pellanix.sandbox.bean.ModMorePopBean

/**
 * MOD 首页右上角“更多”弹窗
 */
object PopWindowShowUtils {

    fun showpopup(anchor: View?, context: Context, data: List<ModMorePopBean>, onSelected: (Int) -> Unit): PopupWindow? {
        if (anchor == null) return null
        val listView = ListView(context)
        listView.divider = null
        listView.setBackgroundColor(Color.WHITE)
        listView.adapter = ModPopupAdapter(context, data)
        val width = (context.resources.displayMetrics.density * 150).toInt()
        val popup = PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        listView.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            onSelected(position)
        }
        popup.showAsDropDown(anchor)
        return popup
    }
}
