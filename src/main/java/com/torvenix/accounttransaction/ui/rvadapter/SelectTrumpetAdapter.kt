/*
 * Binds each TrumpetEntity row of a selection list: the name, a role name line, a colored source
 * badge, tips, a check mark and an availability label. BaseQuickAdapter inflates
 * recycle_item_select_trumpet for each row and calls convert with that row's entity. The adapter
 * keeps no state of its own, so every value shown comes from the entity and the adapter's context.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.pellanix.accounttransaction.R
import app.common.ImageLoader2
import app.adapter.AdapterModule

class SelectTrumpetAdapter :
    BaseQuickAdapter<TrumpetEntity, BaseViewHolder>(R.layout.recycle_item_select_trumpet),
    AdapterModule {

    override fun convert(holder: BaseViewHolder, item: TrumpetEntity) {
        holder.setText(R.id.tv_role, item?.name)
        // The role name line is written for a non-empty roleName and cleared otherwise; the role_name string is a
        // format pattern taking roleName as its one argument.
        if (!TextUtils.isEmpty(item?.roleName))
            // The role_name string is used as a format pattern with roleName as its single
            // argument.
            holder.setText(
                R.id.tv_role_name,
                context.getString(R.string.role_name).format(item?.roleName)
            )
        else
            holder.setText(R.id.tv_role_name, "")
        val textView = holder.getViewOrNull<TextView>(R.id.tv_trumpet_state)
        // sourceType picks the badge. 1 shows the create text in color_22A658 over a rounded fill
        // of color_3322A658. 2 shows buying in color_FF9800, and 3 shows treasure in color_AB47BC,
        // each with its matching fill color.
        when (item?.sourceType) {
            1 -> {
                textView?.text = context.getString(R.string.create)
                textView?.setTextColor(ContextCompat.getColor(context, R.color.color_22A658))
                textView?.background =
                    ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(
                            context,
                            R.color.color_3322A658
                        )
                    )
            }

            2 -> {
                textView?.text = context.getString(R.string.buying)
                textView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                textView?.background =
                    ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(
                            context,
                            R.color.color_33FF9800
                        )
                    )
            }

            3 -> {
                textView?.text = context.getString(R.string.treasure)
                textView?.setTextColor(ContextCompat.getColor(context, R.color.color_AB47BC))
                textView?.background =
                    ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(
                            context,
                            R.color.color_33AB47BC
                        )
                    )
            }
        }
        holder.setText(R.id.tv_transaction_history, item?.tips)
        val ivSelect = holder.getViewOrNull<ImageView>(R.id.iv_select_trumpet)
        // The check mark shows only when isFlag is exactly true, so both false and null hide it.
        ivSelect?.isVisible = item?.isFlag == true
        // With availableness 1 the tv_frozen label is set gone. With 0, 2 or 3 it is shown with
        // its own text: frozen, not supported yet, or cannot trade.
        when (item?.availableness) {
            0 -> {
                holder.setText(R.id.tv_frozen, "已冻结")
                holder.setVisible(R.id.tv_frozen, true)
            }

            1 -> {
                holder.setGone(R.id.tv_frozen, true)
            }

            2 -> {
                holder.setText(R.id.tv_frozen, "暂不支持")
                holder.setVisible(R.id.tv_frozen, true)
            }

            3 -> {
                holder.setText(R.id.tv_frozen, "无法交易")
                holder.setVisible(R.id.tv_frozen, true)
            }
        }
    }
}
