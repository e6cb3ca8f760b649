/*
 * Supplies the adapter library's load-more footer: it inflates custom_load_more and returns the
 * child view for each state (loading, complete, end, fail), which the base class shows or hides as
 * loading moves on.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

class CustomLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches the footer itself.
        return  LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        // Each state getter finds its id inside the inflated footer, so custom_load_more must
        // contain all four ids.
        return holder.itemView.findViewById<View>(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_load_fail_view)
    }
}
