/*
 * Supplies the list's load-more footer: getRootView inflates the library's stock layout, and each
 * other override looks up one state view (loading, complete, end, fail) by id in that layout.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup
import app.view.inflate2
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class LoadMoreViewProvider : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.inflate2(R.layout.brvah_quick_view_load_more)
    }

    /**
     * These ids come from the same layout that getRootView inflates, so changing one means
     * changing both.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
