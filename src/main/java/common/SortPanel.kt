package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * 排序下拉面板：默认 / 降序 / 升序 三项，显示在 anchor 下方。
 * 选中一项后面板关闭并把该项文字交给对应回调；面板关闭时（含点外部）调用 onDismiss。
 */
object SortPanel {

    private const val SELECTED_COLOR = "#FFA826"
    private const val NORMAL_COLOR = "#333333"

    fun show(
        anchor: View?,
        context: Context,
        currentText: String,
        defaultText: String,
        descText: String,
        ascText: String,
        onDefault: (String) -> Unit,
        onDesc: (String) -> Unit,
        onAsc: (String) -> Unit,
        onDismiss: () -> Unit
    ): PopupWindow? {
        if (anchor == null) {
            onDismiss()
            return null
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        val popup = PopupWindow(
            layout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        listOf(defaultText to onDefault, descText to onDesc, ascText to onAsc).forEach { (text, action) ->
            val item = TextView(context)
            item.text = text
            item.setPadding(48, 32, 48, 32)
            item.setTextColor(Color.parseColor(if (text == currentText) SELECTED_COLOR else NORMAL_COLOR))
            item.setOnClickListener {
                popup.dismiss()
                action(text)
            }
            layout.addView(item)
        }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.setOnDismissListener { onDismiss() }
        popup.showAsDropDown(anchor)
        return popup
    }
}
