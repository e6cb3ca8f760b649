/*
 * Fills a fixed grid of text cells with category names from a home-page item and opens a
 * category's page when it is tapped. convert walks the grid's children by index, binding one entry
 * to each cell and hiding the cells that have no entry; the number of cells comes from the layout,
 * not from the data. A tap sends two tracking events and then navigates with the entry's jump
 * data.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

class HotClassificationProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType get(): Int {
        return 232
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_menu_hot_classification
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val glContainer = helper.getViewOrNull<GridLayout>(R.id.gl_container)
        val datas = item?.homeAppInfoDatas
        if (item == null || datas == null) return
        glContainer?.let {
            val containerChildCount = it.childCount
            val dataSize = datas.size
            // For example, 8 cells and 5 entries show cells 0 to 4 and hide cells 5 to 7; entries
            // past the cell count are never shown.
            for (index in 0 until containerChildCount) {
                // Every grid child must be a TextView, because any other view type makes this cast
                // throw.
                val tvItem = it.getChildAt(index) as TextView
                if (index < dataSize) {
                    tvItem.visibility = View.VISIBLE
                    bindItem(tvItem, datas[index], item.statisticsType)
                } else {
                    tvItem.visibility = View.GONE
                }
            }
        }
    }

    private fun bindItem(tvItem: TextView, data: BmHomeAppInfoEntity?, statisticsType: String?) {
        if (data == null) return
        tvItem.text = data.name
        // The listener is replaced on every bind, so a tap always uses the entry currently bound
        // to that cell.
        tvItem.setOnClickListener {
            onItemClick(this,statisticsType,data,it)
        }
    }

    private fun onItemClick(provider: HotClassificationProvider, statisticsType: String?, data: BmHomeAppInfoEntity, view: View?){
        val eventTracker = EventTracker
        // The first event uses statisticsType as its key and the name as its value. The second
        // joins the two, so "hot" and "RPG" give the key "hot_RPG".
        eventTracker.sendEventWithValue(provider.context, statisticsType, data.name)
        eventTracker.sendEvent(provider.context, "$statisticsType${'_'}${data.name}")
        // A null jumpUrl ends the click after tracking, without any navigation.
        if (data.jumpUrl == null) return
        val bundle = Bundle()
        bundle.putInt("jumpType", data.jumpType)
        bundle.putString("name", data.name)
        bundle.putString("title", data.name)
        bundle.putInt("manage_dataid", data.dataId)
        // The data id and filter travel in the Bundle alongside the jump type and title.
        bundle.putString("jump_common_list_filter", data.filter)
        PageJumpUtil.openPage(provider.context, data.jumpUrl, bundle)
    }
}
