package mb

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** BRVAH's child-view click listener, with the callback under the name the app implements: [E]. */
interface d_2 : OnItemChildClickListener {
    fun E(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        E(adapter, view, position)
}
