/*
 * Shows a section header whose text is leftTitle from the first entry of model.homeAppInfoDatas.
 * convert first makes the three header views visible, then sets the title. onChildClick is reached
 * through the adapter's child-click dispatch. It logs a "_更多" event under model.statisticsType,
 * then opens the entry's jumpUrl with a bundle of title, data id and filter.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.IntentNavigator
import app.common.StatisticsHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

/**
 * 简单的header 标题
 */
class TitleSimpleProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType get(): Int = 513

    override val layoutId get(): Int = R.layout.bm_item_title_with_jump_type

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // setGone with false makes each header view visible, undoing any hiding left on a recycled
        // holder.
        helper.setGone(R.id.view_title_with_jump_type, false)
        helper.setGone(R.id.tv_title_with_jump_type_name, false)
        helper.setGone(R.id.view_title_with_jump_type_more, false)
        bindTitle(helper, model)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, model: HomeMultipleTypeModel, position: Int) {
        val child = model?.homeAppInfoDatas
        // Only the first entry drives the click; a null or empty list makes the click do nothing.
        val item = if (child != null && child.size > 0) child[0] else null
        item?.let { bmHomeAppInfoEntity ->
            bmHomeAppInfoEntity.leftTitle?.let { leftTitle ->
                StatisticsHelper.onEventWithValue(context, model?.statisticsType + "_更多", leftTitle)
            }
            val bundle = Bundle()
            bundle.putString("title", bmHomeAppInfoEntity.leftTitle)
            // dataId is put as an Int, while title and filter are put as strings.
            bundle.putInt("manage_dataid", bmHomeAppInfoEntity.dataId)
            bundle.putString("jump_common_list_filter", bmHomeAppInfoEntity.filter)
            IntentNavigator.openPage(context, bmHomeAppInfoEntity.jumpUrl, bundle)
        }
    }

    private fun bindTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // A null list, or an empty one via getOrNull, leaves the title text unchanged.
        if (model?.homeAppInfoDatas == null) return
        model.homeAppInfoDatas?.getOrNull(0)?.let {
            val title = it.leftTitle
            helper.setText(R.id.tv_title_with_jump_type_name, title)
        }
    }
}
