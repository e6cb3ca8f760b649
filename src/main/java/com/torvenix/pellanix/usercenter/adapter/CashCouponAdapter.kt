/*
 * Renders cash coupons into item_bm_cashcoupon rows, and shows at most the first two when built
 * with type 0. For each coupon, convert fills the text fields, picks the large number and its
 * label from splitUseState, then decides which tags in the voucher_use_type strip appear and how
 * they are padded. Each path sets the views it uses, because a recycled row keeps whatever the
 * previous coupon left.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import app.util3.TextFormatter
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class CashCouponAdapter(data: MutableList<CashCouponBean>?, private val type: Int)
    : BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_bm_cashcoupon, data), AdapterExtension {

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(this, adapter)
    }

    /**
     * With type 0 the count is capped at 2, so five coupons give 2 and one coupon gives super's
     * count. Any other type shows the whole list.
     */
    override fun getItemCount(): Int {
        return if (type == 0){
            if (data.size < 2) super.getItemCount() else 2
        } else{
            super.getItemCount()
        }
    }
    override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        // A null or empty limitUseContent hides the label. Otherwise the text is set and the view
        // is made visible again, undoing a hide left on a recycled row.
        if (TextUtils.isEmpty(item.limitUseContent)) {
            holder.setGone(R.id.tv_trumpet_use, true)
        } else {
            holder.setText(R.id.tv_trumpet_use, item.limitUseContent)
                .setVisible(R.id.tv_trumpet_use, true)
        }
        // Null or empty strings become "" so a reused row never shows the previous coupon's text.
        // The scope text passes through TextFormatter.format first.
        holder.setText(R.id.bm_cashcoupon_title, if (TextUtils.isEmpty(item.name)) "" else item.name)
            .setText(R.id.bm_cashcoupon_time, if (TextUtils.isEmpty(item.validityStr)) "" else item.validityStr)
            .setText(R.id.bm_cashcoupon_scope, if (TextUtils.isEmpty(item.suitScopeStr)) "" else TextFormatter.format(item.suitScopeStr))
            .setText(R.id.bm_cashcoupon_type, if (!TextUtils.isEmpty(item.expireStr)) item.expireStr else "")

        // splitUseState 0 labels the number as face value (面额). A faceAmountStr containing % is
        // shown as is. A faceAmount that is a multiple of 100 is divided by 100, so 500 shows "5",
        // and any other value falls back to faceAmountStr.
        if (item.splitUseState == 0) {
            if (item.faceAmountStr.contains("%")) {
                holder.setText(R.id.voucher_number, item.faceAmountStr)
                holder.setText(R.id.voucher_number_type, "面额")
            }else {
                if (item.faceAmount % 100 == 0L) {
                    holder.setText(R.id.voucher_number, (item.faceAmount / 100).toString())
                    holder.setText(R.id.voucher_number_type, "面额")
                }else {
                    holder.setText(R.id.voucher_number, item.faceAmountStr)
                    holder.setText(R.id.voucher_number_type, "面额")
                }
            }
        } else {
            // Any other state labels the number as balance (余额) from amount. For example, 1200
            // shows "12", and 1250 shows "12.50".
            if (item.amount % 100 == 0){
                holder.setText(R.id.voucher_number, (item.amount / 100).toString())
                holder.setText(R.id.voucher_number_type, "余额")

            }else{
                holder.setText(R.id.voucher_number, String.format("%.2f",item.amount / 100f))
                holder.setText(R.id.voucher_number_type, "余额")
            }
        }
        val useTypeLayout = holder.getView<LinearLayout>(R.id.voucher_use_type)
        val useTypeContent = holder.getView<TextView>(R.id.voucher_use_type_content)
        val useTypeMore = holder.getView<FrameLayout>(R.id.voucher_use_type_more)
        val useTypeCard = holder.getView<FrameLayout>(R.id.voucher_use_type_card)
        // A non-zero newCombinationPay always shows the strip and its text. A value of 1 reads as
        // combinable with a card, and any other value as combinable with a card or coupon. Any tag
        // shown here gets a left padding of 8.intToPx().
        if (item.newCombinationPay != 0) {
            useTypeLayout.visibility = View.VISIBLE
            useTypeContent.visibility = View.VISIBLE
            useTypeContent.text = if (item.newCombinationPay==1) "可与卡组合" else "可与卡/券组合"
            if (item.splitUseState == 1) {
                useTypeMore.setPadding(8.intToPx(),0,0,0)
                useTypeMore.visibility = View.VISIBLE
            }else {
                useTypeMore.visibility = View.GONE

            }
            if (item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope ==4 || item.suitScope == 5)) {
                useTypeCard.setPadding(8.intToPx(),0,0,0)
                useTypeCard.visibility = View.VISIBLE

            }else {
                useTypeCard.visibility = View.GONE
            }
        }else {
            // Here newCombinationPay is already 0, so the strip appears only for split-use coupons
            // or those with suitDiscount 0 and suitScope 1, 4 or 5, and the text stays hidden.
            if (item.newCombinationPay == 0 && (item.splitUseState == 1 || (item.suitDiscount == 0 &&
                        (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)))) {
                useTypeLayout.visibility = View.VISIBLE
                useTypeContent.visibility = View.GONE
                if (item.splitUseState == 1) {
                    useTypeMore.setPadding(0,0,0,0)
                    useTypeMore.visibility = View.VISIBLE
                }else {
                    useTypeMore.visibility = View.GONE
                }
                // The card tag is padded 8.intToPx() only when the more tag is also shown, and 0
                // when it stands alone.
                if (item.splitUseState == 1 && item.suitDiscount == 0 &&
                    (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)
                ) {
                    useTypeCard.setPadding(8.intToPx(),0,0,0)
                    useTypeCard.visibility = View.VISIBLE
                }else if (item.splitUseState == 0 && item.suitDiscount == 0 &&
                    (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)
                ) {
                    useTypeCard.setPadding(0,0,0,0)
                    useTypeCard.visibility = View.VISIBLE
                }else{
                    useTypeCard.visibility = View.GONE
                }
            }else {
                useTypeLayout.visibility = View.GONE
            }
        }
    }

}
