/*
 * Binds the rows of an account's purchase records: game info, server and role, recharge total,
 * purchase time, amount and a colored status word. Each row is drawn from its InAuditBean. Only
 * the divider depends on the list as a whole, through the row's index in data.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.common.MoneyFormat
import app.adapter.AdapterModule

/**
 * 超值精品 部分账号交易记录 适配器
 */
class SuperValueTrumpetAdapter :
    BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.item_super_value_trumpet),
    AdapterModule {

    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        val iconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.item_game_icon)
        // Game icon, name and label are set when appInfo.app exists, and cleared otherwise.
        item.appInfo?.app?.let {
            holder.setVisible(R.id.item_game_icon, true)
            iconView?.setIconImage(it.icon)
            holder.setText(R.id.item_game_name, it.masterName)
            holder.setText(R.id.item_game_label, it.nameSuffix)

        } ?: run {
            holder.setVisible(R.id.item_game_icon, false)
            holder.setText(R.id.item_game_name, "")
            holder.setText(R.id.item_game_label, "")
        }
        holder.setText(
            R.id.item_game_server,
            "${item.gameServiceInfo ?: "无"}、${item.roleName}"
        )
        // totalRecharge is shown as given, with 元 appended and no conversion.
        holder.setText(R.id.item_game_recharge_amount, "${item.totalRecharge}元")
        holder.setText(R.id.item_purchase_time, item.createTime)
        // amount passes through MoneyFormat.centsToYuanFloor and is shown with a leading minus
        // sign.
        holder.setText(R.id.item_price_number, "-${MoneyFormat.centsToYuanFloor(item.amount)}")
        // goodsStatus 3 is success in green, 6 is waiting for receipt confirmation in orange, and
        // 7 is failed in color_FF3B30. Any other value also shows success in green.
        when (item.goodsStatus) {
            3 -> {
                holder.setText(R.id.item_purchase_state, "交易成功").setTextColor(
                    R.id.item_purchase_state,
                    ContextCompat.getColor(context, R.color.color_22A658)
                )
            }

            6 -> {
                holder.setText(R.id.item_purchase_state, "待确认收货").setTextColor(
                    R.id.item_purchase_state,
                    ContextCompat.getColor(context, R.color.color_FF9800)
                )
            }

            7 -> {
                holder.setText(R.id.item_purchase_state, "交易失败").setTextColor(
                    R.id.item_purchase_state,
                    ContextCompat.getColor(context, R.color.color_FF3B30)
                )
            }

            else -> {
                holder.setText(R.id.item_purchase_state, "交易成功").setTextColor(
                    R.id.item_purchase_state,
                    ContextCompat.getColor(context, R.color.color_22A658)
                )
            }
        }
        // The divider is gone only when getItemPosition gives the last index. For example, with 4
        // items only the row at index 3 hides it.
        holder.setGone(R.id.line, getItemPosition(item) == data.size - 1)
    }

}
