/*
 * Wraps an item-child click handler so that clicks arriving sooner than throttleInterval
 * milliseconds after the last accepted click are dropped; one timestamp is shared by all items and
 * views.
 */
package app.community.jsbridge

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ThrottledItemClickListener(
    private val onItemClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
    private val throttleInterval: Long = 1000L // 防重复点击时间
) : OnItemChildClickListener {

    private var lastClickTime: Long = 0

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // elapsedRealtime is monotonic, so changing the wall clock does not affect the throttle.
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime >= throttleInterval) {
            onItemClick(adapter, view, pos)
            lastClickTime = currentTime
        }
    }
}
