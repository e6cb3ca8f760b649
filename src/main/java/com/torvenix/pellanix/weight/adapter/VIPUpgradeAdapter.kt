/*
 * Lists AwardBean rewards, and each row is filled by data binding from the item itself. convert
 * hands the item to the binding and hides the view with id view on every row except position 0. It
 * then runs pending bindings at once, so a recycled row shows the new item straight away.
 */
package com.torvenix.pellanix.weight.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvenix.pellanix.R
import com.torvenix.pellanix.bean.AwardBean
import com.torvenix.pellanix.databinding.ItemVipUpgradeRewardBinding

class VIPUpgradeAdapter(data: MutableList<AwardBean>?) : BaseQuickAdapter<AwardBean, BaseDataBindingHolder<ItemVipUpgradeRewardBinding>>(R.layout.item_vip_upgrade_reward,data) {
    override fun convert(holder: BaseDataBindingHolder<ItemVipUpgradeRewardBinding>, item: AwardBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.setAwardBean(item)
        holder.setGone(R.id.view,getItemPosition(item) != 0)
        dataBinding?.executePendingBindings()
    }
}
