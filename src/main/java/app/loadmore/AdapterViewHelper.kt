package app.loadmore

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

object AdapterViewHelper {

    // Returns the id of the view reported by the adapter. The two names are
    // only used as messages when the adapter or the view is null.
    @JvmStatic
    fun getViewId(
        adapter: BaseQuickAdapter<*, *>?,
        recyclerName: String?,
        child: View?,
        callerName: String?,
    ): Int {
        // The adapter is only checked for null and is not otherwise read; the returned id comes
        // from the child view alone.
        if (adapter == null) throw NullPointerException(recyclerName)
        if (child == null) throw NullPointerException(callerName)
        return child.id
    }
}
