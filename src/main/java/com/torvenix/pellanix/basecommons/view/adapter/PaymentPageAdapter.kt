/*
 * Builds the payment channel list: each row gets an icon chosen from the channel's paymentMode,
 * the channel's button name, and an optional discount badge. Nothing is shared between rows; each
 * bind sets every view it touches, so recycled rows show the right state. BaseQuickAdapter
 * supplies the context used for colors and for the badge border.
 */
package com.torvenix.pellanix.basecommons.view.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import app.adapter.AdapterExtension

class PaymentPageAdapter(data: MutableList<JokePayChannelBean.PayChannelBean>?) :
        BaseQuickAdapter<JokePayChannelBean.PayChannelBean, BaseViewHolder>(R.layout.joke_item_paychannel,data),
        AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: JokePayChannelBean.PayChannelBean) {
        // The match is exact and case-sensitive; for example, "alipay" falls through to the
        // default logo.
        when(item.paymentMode){
            "Unionpay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon,R.drawable.joke_pay_unionpay)
            }
            "Alipay"->{//支付宝支付
                holder.setBackgroundResource(R.id.joke_item_pay_icon,R.drawable.joke_pay_zhifubao)
            }
            "WeChatPay"->{//微信支付
                holder.setBackgroundResource(R.id.joke_item_pay_icon,R.drawable.joke_pay_weixin)
            }
            "Qpay"->{//QQ钱包 QPay
                holder.setBackgroundResource(R.id.joke_item_pay_icon,R.drawable.joke_pay_qq_wallet)
            }
            "BankPay"->{//网银支付
                // Bank payments reuse the UnionPay icon.
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay)
            }
            else->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo)
            }
        }
        holder.setText(R.id.joke_item_pay_name,item.payButtonName)
        // Only a positive discount shows the badge; zero or negative hides the whole discount row.
        if (item.discount>0){
            holder.setGone(R.id.linear_pay_discount,false)
            // The badge text is the discount's string form followed by 折.
            holder.setText(R.id.joke_item_pay_discount,item.discount.toString().plus("折"))
            // A new stroked border, 3 in width, in the orange color is built on each bind; if the
            // layout lacks the discount view, this step is skipped.
            holder.getViewOrNull<TextView>(R.id.joke_item_pay_discount)?.background =
                    ImageLoader2.createStrokedDrawable(context,ContextCompat.getColor(context,R.color.color_ff7f2c),3)
        }else{
            // Hiding it explicitly here stops a recycled row from keeping the previous channel's
            // badge.
            holder.setGone(R.id.linear_pay_discount,true)
        }
    }

}
