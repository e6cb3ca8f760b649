package app.loadmore

import app.modules.base.common.widget.CommonLoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * 列表加载更多的统一设置：通用底栏，滑到底自动加载，不满一屏时不触发
 */
object LoadMoreUtils {

    @JvmStatic
    fun configure(module: BaseLoadMoreModule?) {
        module ?: return
        module.loadMoreView = CommonLoadMoreView()
        module.isAutoLoadMore = true
        module.isEnableLoadMoreIfNotFullPage = false
    }

    @JvmStatic
    fun setup(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun setupLoadMore(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun attach(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun bind(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun bindLoadMore(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun init(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun enable(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun setLoadMoreView(module: BaseLoadMoreModule?) = configure(module)

    @JvmStatic
    fun initLoadMoreWithNoData(module: BaseLoadMoreModule?) = configure(module)
}
