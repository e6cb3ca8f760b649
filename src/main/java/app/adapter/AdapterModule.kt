package app.adapter

import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 列表适配器的加载更多模块标记：实现它的 BaseQuickAdapter 会带上 loadMoreModule
 */
interface AdapterModule : LoadMoreModule
