package app.homepage.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import pb.a_2

/**
 * 空的默认类型
 */
class EmptyTypeProvider : a_2<HomeMultipleTypeModel>() {

    /**
     * Returns the fixed item type this provider handles; it must not clash with other providers'
     * values.
     */
    override fun i(): Int {
        return 721
    }

    override fun j(): Int {
        return R.layout.bm_item_type_default_empty
    }

    /**
     * Nothing to bind; the layout is static.
     */
    override fun c(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {

    }
}
