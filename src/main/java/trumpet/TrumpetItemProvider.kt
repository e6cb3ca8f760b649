/*
 * Binds TrumpetTwoEntity nodes to the rows with view type 1. A full bind and payload 110 both go
 * through bindItem, so a partial refresh rebuilds the whole row. bindItem sets the row's mode from
 * the shared checked flag: a checkbox for selection, or the bind button. It then fills the name,
 * HTML tips and optional role name, the bind button's state, a badge for the source type and a
 * frozen badge. Changing checked affects a row only when that row is bound again.
 */
package trumpet

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.util3.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import com.torvenix.pellanix.accounttransaction.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class TrumpetItemProvider() : BaseNodeProvider() {
    /**
     * Applies to every row. When true, each row bound from then on shows its checkbox instead of
     * the bind button.
     */
    var checked: Boolean = false

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.recycle_item_two_mytrumpet

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        bindItem(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        // Payloads other than 110 are ignored. If 110 appears twice in the list, the row is bound
        // twice.
        payloads.forEach { payload ->
            // payload 110 asks for the item to be bound again
            when(payload) {
                110 -> {
                    bindItem(helper, item)
                }
            }
        }
    }

    private fun bindItem(holder: BaseViewHolder, item: BaseNode) {
        // Items of any other BaseNode type are left unbound.
        if (item is TrumpetTwoEntity) {
            // The checkbox state mirrors item.isCheck, so a rebind after a selection change shows
            // the new state.
            if (checked) {
                holder.setGone(R.id.bind_number, true)
                    .setVisible(R.id.cb_trumpet, true)
                    .getViewOrNull<CheckBox>(R.id.cb_trumpet)?.isChecked = item.isCheck
            } else {
                holder.setGone(R.id.cb_trumpet, true)
                    .setVisible(R.id.bind_number, true)
            }
            holder.setText(R.id.tv_role_id, item.name ?: "")
                .setText(R.id.tv_transaction_history, TextFormatter.fromHtml(item.tips ?: ""))
            val bindTv = holder.getViewOrNull<Button>(R.id.bind_number)
            // isEmpty is true for both null and "". The role_name string is used as a format
            // pattern, with roleName as its argument.
            if (!TextUtils.isEmpty(item.roleName)) {
                // The view is set visible again explicitly, because a recycled holder may have
                // hidden it for an earlier item.
                holder.setText(R.id.tv_game_name, context.getString(R.string.role_name).format(item.roleName))
                    .setGone(R.id.tv_game_name, false)
            } else {
                holder.setGone(R.id.tv_game_name, true)
            }
            if (bindTv != null) {
                // Each branch sets the enabled state, text and colour, so a recycled button keeps
                // nothing from its last item. For example, isFlag true gives a disabled grey
                // "current binding" button.
                if (item.isFlag) {
                    bindTv.isEnabled = false
                    bindTv.text = context.getString(R.string.current_binding)
                    bindTv.setTextColor(ContextCompat.getColor(context,R.color.color_909090))
                } else {
                    bindTv.text = context.getString(R.string.binding)
                    bindTv.isEnabled = true
                    bindTv.setTextColor(ContextCompat.getColor(context,R.color.main_color))
                }
            }
            // sourceType 1, 2 and 3 each set their own label, text colour and bordered background.
            // Any other value leaves the badge as it was last bound.
            holder.getViewOrNull<TextView>(R.id.tv_trumpet_state)?.let { stateTv ->
                when (item.sourceType) {
                    1 -> {
                        stateTv.text = context.getString(R.string.create)
                        stateTv.setTextColor(ContextCompat.getColor(context,R.color.color_22A658))
                        stateTv.background = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context,R.color.color_3322A658),
                            4
                        )
                    }
                    2 -> {
                        stateTv.text = context.getString(R.string.buying)
                        stateTv.setTextColor(ContextCompat.getColor(context,R.color.color_FF9800))
                        stateTv.background = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context,R.color.color_33FF9800),
                            4
                        )
                    }
                    3 -> {
                        stateTv.text = context.getString(R.string.treasure)
                        stateTv.setTextColor(ContextCompat.getColor(context,R.color.color_AB47BC))
                        stateTv.background = ImageLoader2.createBorderedDrawable(
                            context,
                            ContextCompat.getColor(context,R.color.color_33AB47BC),
                            4
                        )
                    }
                }
            }
            holder.getViewOrNull<TextView>(R.id.tv_frozen)?.let { frozenTv ->
                if (item.availableness == 0) {
                    frozenTv.visibility = View.VISIBLE
                    frozenTv.text = context.getString(R.string.has_frozen)
                    frozenTv.setTextColor(ContextCompat.getColor(context,R.color.color_909090))
                    frozenTv.background = ImageLoader2.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context,R.color.color_33909090)
                    )
                } else {
                    frozenTv.visibility = View.GONE
                }
            }
        }

    }
}
