package ob

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The app's short name for BRVAH's LoadMoreModule: an adapter that pages its list implements it, and
 * [d] builds the adapter's load-more module (an adapter may override it).
 */
interface m_2 : LoadMoreModule {
    fun d(adapter: BaseQuickAdapter<*, *>?): h_2 = l_2.a(this, adapter)

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        d(baseQuickAdapter)
}
