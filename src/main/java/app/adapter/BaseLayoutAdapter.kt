/*
 * Lets ranking adapters supply only a layout resource: onCreateDefViewHolder passes
 * getLayoutResId() to parent.inflate2 and wraps the resulting view in a BaseViewHolder.
 */
package app.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.view.inflate2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 通用的 BaseLayoutAdapter , 解决了需要自写 onCreateDefViewHolder 的问题
 */
abstract class BaseLayoutAdapter<T> : BaseRankingAdapter<T, BaseViewHolder>() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreateDefViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(parent.inflate2(getLayoutResId()))
    }
}
