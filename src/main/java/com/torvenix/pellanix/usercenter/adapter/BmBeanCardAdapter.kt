/*
 * Shows card entries with face value, balance, usage scope and source group, styled for active or
 * inactive cards by the constructor flag. Edit mode toggles a per-row checkbox mirroring each
 * item's isCheck, and a list type of 0 limits the list to a two-card preview.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import app.adapter.AdapterExtension
import app.util3.TextFormatter

class BmBeanCardAdapter(data: MutableList<BmCardBean>?, private val listType: Int, private val active: Boolean) : BaseQuickAdapter<BmCardBean, BaseViewHolder>(R.layout.item_bm_card, data), AdapterExtension {
    private var editMode = false

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Redraws every row because checkbox visibility depends on this flag.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For listType 0 with five cards only 2 rows show; with one card, 1 row; any other list
        // type shows all.
        return if (listType != 0) super.getItemCount() else if (data.size < 2) super.getItemCount() else 2
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: BmCardBean) {
        holder.setBackgroundResource(R.id.bmcard_relat_one, if (active) R.drawable.bamenka_zhanshi_tit else R.drawable.bamenka_zhanshi_off_tit)
        holder.setBackgroundResource(R.id.bmcard_relat_two, if (active) R.drawable.bamenka_zhanshi else R.drawable.bamenka_zhanshi_off)
        holder.setText(R.id.bmcard_total, "¥" + item.faceValueStr)
        holder.setText(R.id.bmcard_balance, "¥" + item.balanceStr)
        // The scope text is HTML; one color code is swapped before parsing, and an empty or null
        // scope shows empty text.
        holder.setText(R.id.bmcard_usagetype, if (TextUtils.isEmpty(item.suitScopeStr)) "" else TextFormatter.fromHtml(item.suitScopeStr?.replace("#0089FF", "#FFEB00")))
        holder.setText(R.id.card_type, if (!TextUtils.isEmpty(item.sourceGroupName)) item.sourceGroupName else "")
        holder.setGone(R.id.check_box, !editMode)
        // getViewOrNull skips layouts without this checkbox instead of failing.
        holder.getViewOrNull<CheckBox>(R.id.check_box)?.isChecked = item.isCheck
        holder.setGone(R.id.id_new_card, !item.isNewCard)
    }
}
