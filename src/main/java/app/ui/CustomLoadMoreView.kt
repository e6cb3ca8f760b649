package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import ui.adapter.a_2

/**
 * Supplies the load-more footer layout; each state getter looks its view up by id, so every id
 * must exist in custom_load_more or the lookup fails.
 */
class CustomLoadMoreView : a_2() {
    /**
     * Inflated with attachToRoot false because the adapter attaches the footer itself.
     */
    override fun f(parent: ViewGroup): View {
        return  LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_load_more, parent, false)
    }

    override fun e(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_loading_view)
    }

    override fun b(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.itemView.findViewById<View>(R.id.load_more_load_fail_view)
    }
}
