package ob

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** Default body of [m_2.d]: a plain load-more module for the given adapter. */
object l_2 {
    @JvmStatic
    fun a(module: m_2, adapter: BaseQuickAdapter<*, *>?): h_2 = BaseLoadMoreModule(requireNotNull(adapter))
}
