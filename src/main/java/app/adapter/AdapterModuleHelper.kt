package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * 为适配器创建加载更多模块
 */
object AdapterModuleHelper {

    /** BRVAH 的加载更多模块，同时是 [AdapterModule] */
    class LoadMoreAdapterModule(adapter: BaseQuickAdapter<*, *>) : BaseLoadMoreModule(adapter), AdapterModule

    @JvmStatic
    fun createModule(owner: Any?, adapter: BaseQuickAdapter<*, *>): AdapterModule = LoadMoreAdapterModule(adapter)

    @JvmStatic
    fun getDragHelper(owner: Any?, adapter: BaseQuickAdapter<*, *>): AdapterModule = LoadMoreAdapterModule(adapter)
}
