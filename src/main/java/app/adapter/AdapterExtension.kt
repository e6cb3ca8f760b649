package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * 带加载更多的适配器；子类可覆盖任一 get*Module 提供自己的模块
 */
interface AdapterExtension : AdapterModule {

    fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule = getAnimationModule(adapter)

    fun getAnimationModule(adapter: BaseQuickAdapter<*, *>): AdapterModule = getDragHelper(adapter)

    fun getDragHelper(adapter: BaseQuickAdapter<*, *>): AdapterModule = AdapterModuleHelper.createModule(this, adapter)

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        getAdapterModule(baseQuickAdapter) as? BaseLoadMoreModule ?: BaseLoadMoreModule(baseQuickAdapter)
}
