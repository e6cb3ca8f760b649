/*
 * Binds view type 400: the row's title above a two-column grid of the model's plates. convert
 * leaves the grid alone when plates is null or empty; otherwise it installs a fresh ColumnAdapter
 * with this item as its click listener. onItemClick casts the clicked entry to PlatesEntity, sends
 * a tracking event with the plate's name, then opens SectionDetailsActivity with the plate id as
 * text.
 */
package app.community.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.ext.setGridLayout
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityMultipleTypeModel
import com.torvenix.community.bean.PlatesEntity
import com.torvenix.community.ui.activity.SectionDetailsActivity
import com.torvenix.community.ui.adapter.ColumnAdapter
import app.common.EventTracker
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider

class ColumnItem : BaseItemProvider<CommunityMultipleTypeModel>(), OnItemClickListener {

    override val itemViewType: Int
        get() = 400

    override val layoutId: Int
        get() = R.layout.item_type_column

    override fun convert(helper: BaseViewHolder, model: CommunityMultipleTypeModel) {
        model ?: return
        // The title is set before the plates check, so a row with no plates still shows its title
        // while its grid keeps whatever adapter it already had.
        helper.setText(R.id.tv_column_type, model.title)
        model.plates?.run {
            if (isEmpty()) {
                return
            }
            val recyclerView = helper.getViewOrNull<RecyclerView>(R.id.recycler_view) ?: return
            recyclerView.setGridLayout(2, false)
            // A fresh adapter per bind keeps a recycled row from showing another model's plates.
            val adapter = ColumnAdapter()
            adapter.setList(model.plates)
            // This item handles the clicks itself through OnItemClickListener, which routes them to onItemClick
            // below.
            adapter.setOnItemClickListener(this@ColumnItem)
            recyclerView.adapter = adapter
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter being the ColumnAdapter set in convert, whose items are
        // PlatesEntity.
        val plates = adapter.getItem(position) as PlatesEntity
        EventTracker.helper.sendEventWithValue(context, "社区主页_版块点击", plates.name)
        SectionDetailsActivity.startActivity(context, plates.id.toString())
    }
}
