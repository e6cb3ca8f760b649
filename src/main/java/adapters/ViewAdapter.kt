package adapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener

/**
 * 布局里的点击绑定：listener 为 null 时清除点击，clickInterval 为防抖间隔（毫秒）
 */
object ViewAdapter {
    @JvmStatic
    @BindingAdapter(value = ["onClick", "clickInterval"], requireAll = false)
    fun setOnClick(view: View, listener: View.OnClickListener?, clickInterval: Long) {
        if (listener == null) {
            view.setOnClickListener(null)
        } else {
            view.setThrottledClickListener(clickInterval) { listener.onClick(it) }
        }
    }
}
