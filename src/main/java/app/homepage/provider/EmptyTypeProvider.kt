/*
 * Supplies a fixed empty layout for view type 721 and binds nothing, so items routed here take up
 * the layout's space without any content.
 */
package app.homepage.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 空的默认类型
 */
class EmptyTypeProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType: Int
        get() = 721

    override val layoutId: Int
        get() = R.layout.bm_item_type_default_empty

    /**
     * Nothing is bound, so a recycled holder needs no reset.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {

    }
}
