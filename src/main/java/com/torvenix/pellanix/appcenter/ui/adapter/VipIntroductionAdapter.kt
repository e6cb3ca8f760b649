/*
 * Shows VIP introduction rows through data binding. A binding is attached once when each holder is
 * created, and every bind fetches it back, sets the item and runs pending bindings at once, so a
 * reused row shows the new item's values right away.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo
import com.torvenix.pellanix.appcenter.databinding.ItemVipIntroductionBinding

class VipIntroductionAdapter(data: MutableList<VipIntroductionTextVo>?) :
    BaseQuickAdapter<VipIntroductionTextVo, BaseViewHolder>(R.layout.item_vip_introduction, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemVipIntroductionBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: VipIntroductionTextVo) {
        val binding = DataBindingUtil.getBinding<ItemVipIntroductionBinding>(holder.itemView)
        binding?.apply {
            this.vipIntroduction = item
            executePendingBindings()
        }
    }
}
