/*
 * Binds cash coupons into list rows. Each row has a denomination built as a spannable, an
 * expiring-soon marker, a face-value or balance label, scope and validity text, a type icon and a
 * row of combination tags. The tag row has three cases, decided by newCombinationPay,
 * splitUseState and whether the coupon is card-eligible (suitDiscount 0 and suitScope 1, 4 or 5).
 * Within that row, the first visible tag gets no left padding and each later one gets intToPx(8),
 * so a tag's padding depends on which tags come before it.
 */
package com.torvenix.pellanix.usercenter.adapter

import app.adapter.AdapterExtension
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ImageLoader2
import app.util3.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean

class PlatformCouponAdapter(data: MutableList<CashCouponBean>?) :
    BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_platfor_coupon, data),
    AdapterExtension {

    override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        val stringBuilder = SpannableStringBuilder()
        // Percentage coupons show faceAmount followed by "%", with only the "%" at 19dp; for
        // example, faceAmount 85 gives "85%".
        if (item.type == 1) {
            stringBuilder.append(item.faceAmount.toString())
            stringBuilder.append("%")
            stringBuilder.setSpan(AbsoluteSizeSpan(19, true), stringBuilder.length - 1, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Other coupons show "¥" plus amount divided by 100, with only the "¥" at 19dp.
            stringBuilder.append("¥")
            stringBuilder.append((item.amount / 100).toString())
            stringBuilder.setSpan(AbsoluteSizeSpan(19, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The expiring-soon marker shows whenever expireStr is non-empty.
        if (TextUtils.isEmpty(item.expireStr)) {
            holder.setGone(R.id.iv_expiring_soon, true)
        } else {
            holder.setGone(R.id.iv_expiring_soon, false)
        }
        holder.setText(R.id.tv_denomination, stringBuilder)
        // splitUseState 0 labels the value as 面额; any other value labels it as 余额.
        if (item.splitUseState == 0) {
            holder.setText(R.id.tv_requirement, "面额")
        } else {
            holder.setText(R.id.tv_requirement, "余额")
        }
        holder.setText(R.id.tv_scope_application, TextFormatter.stringUtils.format(item.suitScopeStr))
        holder.setText(R.id.tv_term_validity, item.validityStr)
        // ic_generation serves as the placeholder for the newIcon load.
        ImageLoader2.loadImageWithPlaceholder(context, item.newIcon, holder.getViewOrNull<ImageView>(R.id.iv_voucher_type), R.drawable.ic_generation)
        val voucherUseType = holder.getView<LinearLayout>(R.id.voucher_use_type)
        val voucherUseTypeContent = holder.getView<TextView>(R.id.voucher_use_type_content)
        val voucherUseTypeMore = holder.getView<FrameLayout>(R.id.voucher_use_type_more)
        val voucherUseTypeCard = holder.getView<FrameLayout>(R.id.voucher_use_type_card)
        // Case 1: any non-zero newCombinationPay shows the text tag, 可与卡组合 for 1 and 可与卡/券组合 for
        // any other value. The more and card tags follow it at intToPx(8).
        if (item.newCombinationPay != 0) {
            voucherUseType.visibility = View.VISIBLE
            voucherUseTypeContent.visibility = View.VISIBLE
            voucherUseTypeContent.text = if(item.newCombinationPay == 1) "可与卡组合" else "可与卡/券组合"
            if (item.splitUseState == 1) {
                voucherUseTypeMore.setPadding(intToPx(8), 0, 0, 0)
                voucherUseTypeMore.visibility = View.VISIBLE
            } else {
                voucherUseTypeMore.visibility = View.GONE
            }
            if (item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)) {
                voucherUseTypeCard.setPadding(intToPx(8), 0, 0, 0)
                voucherUseTypeCard.visibility = View.VISIBLE
            } else {
                voucherUseTypeCard.visibility = View.GONE
            }
        }    else if (item.newCombinationPay == 0 && (item.splitUseState == 1 || (item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)))){
            voucherUseType.visibility = View.VISIBLE
            voucherUseTypeContent.visibility = View.GONE
            if (item.splitUseState == 1) {
                voucherUseTypeMore.setPadding(0, 0, 0, 0)
                voucherUseTypeMore.visibility = View.VISIBLE
            } else {
                voucherUseTypeMore.visibility = View.GONE
            }
            if (item.splitUseState == 1 && item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)) {
                voucherUseTypeCard.setPadding(intToPx(8), 0, 0, 0)
                voucherUseTypeCard.visibility = View.VISIBLE
            }else if (item.splitUseState == 0 && item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                voucherUseTypeCard.setPadding(0, 0, 0, 0)
                voucherUseTypeCard.visibility = View.VISIBLE
            }else{
                voucherUseTypeCard.visibility = View.GONE
            }
        }else{
            // Case 3: with nothing to show, the whole tag row is hidden; its children keep their
            // earlier visibility but are not seen.
            voucherUseType.visibility = View.GONE
        }

    }
}
