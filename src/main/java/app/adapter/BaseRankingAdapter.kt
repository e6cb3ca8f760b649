package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The quick adapter the layout adapters extend (BaseLayoutAdapter): no item layout of its own,
 * subclasses make their rows in onCreateDefViewHolder.
 */
abstract class BaseRankingAdapter<T, VH : BaseViewHolder> : BaseQuickAdapter<T, VH>(0)
