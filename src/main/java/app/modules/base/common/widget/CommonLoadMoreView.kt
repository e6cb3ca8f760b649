package app.modules.base.common.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 列表通用的加载更多底栏：用 BRVAH 自带的布局
 */
class CommonLoadMoreView : BaseLoadMoreView() {

    private val simple = SimpleLoadMoreView()

    override fun getRootView(parent: ViewGroup): View = simple.getRootView(parent)

    override fun getLoadingView(holder: BaseViewHolder): View = simple.getLoadingView(holder)

    override fun getLoadComplete(holder: BaseViewHolder): View = simple.getLoadComplete(holder)

    override fun getLoadEndView(holder: BaseViewHolder): View = simple.getLoadEndView(holder)

    override fun getLoadFailView(holder: BaseViewHolder): View = simple.getLoadFailView(holder)
}
