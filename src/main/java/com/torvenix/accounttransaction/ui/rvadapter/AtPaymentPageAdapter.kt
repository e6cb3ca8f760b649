/*
 * Binds one payment-channel row, choosing an icon from the exact paymentMode string and showing
 * the channel's button name. The constructor supplies promo texts for WeChat and Alipay plus an
 * anniversary flag. Those two channels show a welfare label when their text is non-empty, styled
 * with the anniversary shape or a red border depending on the flag. A discount badge appears for
 * positive discounts, and the divider is hidden for the last entry.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import app.common.ImageLoader2
import app.adapter.AdapterModule

class AtPaymentPageAdapter(private val mWeChatContent:String, private val mAliPayContent:String, private val isAnniversary:Boolean) : BaseQuickAdapter<JokePayChannelBean.PayChannelBean, BaseViewHolder>(
    R.layout.atjoke_item_paychannel, null), AdapterModule {
    override fun convert(holder: BaseViewHolder, item: JokePayChannelBean.PayChannelBean) {
        // The label is hidden first, so a recycled holder that showed it for WeChat or Alipay does
        // not keep it on another channel.
        holder.setVisible(R.id.tv_welfare_label, false)
        // Matching is exact and case-sensitive. An unrecognised mode falls through to
        // joke_pay_logo, the same icon Jdpay uses, and BankPay and Unionpay share the unionpay
        // icon.
        when (item.paymentMode) {
            "WeChatPay" -> {
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_weixin_new)
                // An empty promo text leaves the label hidden from the reset above.
                if (!TextUtils.isEmpty(mWeChatContent)) {
                    holder.setText(R.id.tv_welfare_label, mWeChatContent)
                    if (isAnniversary) {
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ContextCompat.getDrawable(context, R.drawable.shape_anniversary_bg)
                    } else {
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ImageLoader2.createBorderDrawable(context,ContextCompat.getColor(context,R.color.color_FF3B30),R.dimen.dp1)
                    }
                    holder.setVisible(R.id.tv_welfare_label, true)
                }
            } "Alipay" -> {
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_zhifubao_new)
                if (!TextUtils.isEmpty(mAliPayContent)) {
                    holder.setText(R.id.tv_welfare_label, mAliPayContent)
                    if (isAnniversary) {
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ContextCompat.getDrawable(context, R.drawable.shape_anniversary_bg)
                    } else {
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ImageLoader2.createBorderDrawable(context,ContextCompat.getColor(context,R.color.color_FF3B30),R.dimen.dp1)
                    }
                    holder.setVisible(R.id.tv_welfare_label, true)
                }
            } "Qpay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_qq_wallet)
            "Jdpay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo)
            "BankPay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay)
            "Unionpay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay)
            else -> {
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo)
            }
        }
        holder.setText(R.id.joke_item_pay_name, item.payButtonName)
        // A discount of zero or below collapses the whole discount row. A positive value is shown
        // as its toString followed by 折, for example 8 becomes "8折".
        if (item.discount > 0) {
            holder.setGone(R.id.linear_pay_discount,false)
            holder.setText(R.id.joke_item_pay_discount,item.discount.toString()+"折")
            holder.getViewOrNull<View>(R.id.joke_item_pay_discount)?.background = ImageLoader2.createStrokedDrawable(context,ContextCompat.getColor(context,R.color.color_ff7f2c),3)
        } else {
            holder.setGone(R.id.linear_pay_discount, true)
        }
        // indexOf finds the first entry equal to item. If an equal entry appears earlier, the last
        // row is not recognised as last.
        if (data.indexOf(item) == data.size - 1) {
            holder.setVisible(R.id.adapter_line, false)
        } else {
            holder.setVisible(R.id.adapter_line, true)
        }
    }
}
