/*
 * Returns 100 from i and the default empty layout from j, and c binds nothing, so any model, null
 * included, leaves the layout as inflated.
 */
package app.community.items

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityMultipleTypeModel
import pb.a_2

class EmptyItem : a_2<CommunityMultipleTypeModel>() {

    override fun i(): Int {
        return 100
    }

    override fun j(): Int {
        return R.layout.item_type_default_empty
    }

    override fun c(helper: BaseViewHolder, model: CommunityMultipleTypeModel?) {

    }
}
