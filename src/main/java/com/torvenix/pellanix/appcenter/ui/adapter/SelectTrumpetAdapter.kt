/*
 * Lists ChildUsersBean entries for selection, with each row rendered by data binding through the
 * holder's ItemSelectTrumpetBinding.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.databinding.ItemSelectTrumpetBinding

class SelectTrumpetAdapter(data : MutableList<ChildUsersBean>) :
    BaseQuickAdapter<ChildUsersBean, BaseDataBindingHolder<ItemSelectTrumpetBinding>>(R.layout.item_select_trumpet, data) {


    override fun convert(holder: BaseDataBindingHolder<ItemSelectTrumpetBinding>, item: ChildUsersBean) {
        // The holder's binding may be null, in which case the row is left unbound.
        val binding = holder.dataBinding
        binding?.let {
            it.childUsersBean = item
            // Applies the bound item at once, so the row is current before it is drawn.
            it.executePendingBindings()
        }
    }
}
