/*
 * Renders cash coupons into item_game_exclusive_coupon rows using spans and a loaded icon. convert
 * builds the sized amount text and labels it by splitUseState. It then prefixes the scope line
 * with a RoundTagSpan tag, toggles the VIP marker and loads newIcon. Last, it sets the
 * combination-tag strip by the same checks as CashCouponAdapter. A recycled row keeps its old
 * state, so each path sets the views it uses.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import app.common.ImageLoader2
import app.span.RoundTagSpan
import app.util3.TextFormatter
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

class GameExclusiveCouponAdapter(data: MutableList<CashCouponBean>?) :
    BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_game_exclusive_coupon, data),
    AdapterExtension {

    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(this, adapter)
    }

    override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        val spanBuilder = SpannableStringBuilder()
        // Type 1 shows faceAmount as a percentage, so 85 gives "85%" with only the % at 19dp. Any
        // other type shows ¥ plus amount/100 under integer division, so 500 gives "¥5" with only
        // the ¥ at 19dp.
        if (item.type == 1) {
            spanBuilder.append(item.faceAmount.toString())
            spanBuilder.append("%")
            spanBuilder.setSpan(AbsoluteSizeSpan(19, true), spanBuilder.length - 1, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spanBuilder.append("¥")
            spanBuilder.append((item.amount / 100).toString())
            spanBuilder.setSpan(AbsoluteSizeSpan(19, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.tv_denomination, spanBuilder)
        // Both branches set the label so a recycled row never keeps the other wording.
        if (item.splitUseState == 0) {
            // 面额
            holder.setText(R.id.tv_requirement, "面额")
        } else {
            // 余额
            holder.setText(R.id.tv_requirement, "余额")
        }
        val span = RoundTagSpan(
            context,
            R.color.color_FF6228,
            R.color.color_FFFFFF,
            10,
            8,
            3
        )
        // The tag text and the scope text are joined before formatting. The span below covers the
        // first limitUseContent.length characters, counted on the unformatted text. A null
        // limitUseContent counts as empty, which gives a 0 to 0 range.
        val title = SpannableString(
            TextFormatter.format(
                "${item.limitUseContent ?: ""}${item.suitScopeStr}"
            )
        )
        title.setSpan(span, 0, "${item.limitUseContent ?: ""}".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_scope_application, title)
        holder.setText(R.id.tv_term_validity, item.validityStr)
        // VIP尊享是否显示
        holder.setVisible(R.id.iv_vip_exclusive, item.receiveCondition == 3)
        // The icon view comes from getViewOrNull, and ic_generation is passed as the placeholder
        // for newIcon.
        ImageLoader2.loadImageWithPlaceholder(
            context, item.newIcon, holder.getViewOrNull<ImageView>(R.id.iv_card_type),
            R.drawable.ic_generation
        )
        val useTypeLayout = holder.getView<LinearLayout>(R.id.voucher_use_type)
        val useTypeContent = holder.getView<TextView>(R.id.voucher_use_type_content)
        val useTypeMore = holder.getView<FrameLayout>(R.id.voucher_use_type_more)
        val useTypeCard = holder.getView<FrameLayout>(R.id.voucher_use_type_card)
        // A non-zero newCombinationPay shows the text and pads each visible tag by 8.intToPx(). A
        // value of 1 means card only, and other values mean card or coupon.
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
            if (item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope==4 || item.suitScope == 5)) {
                useTypeCard.setPadding(8.intToPx(),0,0,0)
                useTypeCard.visibility = View.VISIBLE

            }else {
                useTypeCard.visibility = View.GONE
            }
        }else {
            // Otherwise the strip shows only for split-use coupons or for those with suitDiscount
            // 0 and suitScope 1, 4 or 5, and the text is hidden.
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
                // The card tag gets left padding only when the more tag is also visible, and
                // padding 0 when it is alone.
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
                // No tag applies, so the whole strip is hidden.
                useTypeLayout.visibility = View.GONE
            }
        }
    }
}
