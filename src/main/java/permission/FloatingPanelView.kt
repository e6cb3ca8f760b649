package permission

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import bh.d1_2

/**
 * While the all-files access is asked, a panel at the top of the screen says why the app needs it;
 * the panel goes when the user has answered.
 */
open class FloatingPanelView : d1_2.Interceptor {

    private var panel: TextView? = null

    protected open fun text(permissions: List<String>): String =
        "所有文件访问权限使用说明：\n用于下载、安装和读取游戏文件及存档"

    override fun onAsk(activity: Activity, permissions: List<String>) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val density = activity.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val view = TextView(activity).apply {
            text = text(permissions)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0xCC, 0x32, 0x32, 0x32))
            setPadding(padding, padding, padding, padding)
        }
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        panel = view
    }

    override fun onAnswered(activity: Activity) {
        panel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        panel = null
    }
}
