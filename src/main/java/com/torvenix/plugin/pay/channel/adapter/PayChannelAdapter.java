/*
 * Feeds a ListView with payment channels, one row per channel showing an icon and the channel's
 * name. Each row's icon is chosen from the channel's payment-mode string. Rows are recycled
 * through a holder stored as the view's tag, so findViewById runs only when a new row is inflated.
 * Layout, view and drawable ids are looked up by name at runtime through PackageConfig. The list
 * is kept by reference, so count and items follow the caller's list.
 */
package com.torvenix.plugin.pay.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.utils.PackageConfig;

import java.util.List;

public class PayChannelAdapter extends BaseAdapter {
    private Context context;
    private List<JokePayChannelBean.PayChannelBean> payChannels;
    /**
     * Holds one row's icon and name views so a recycled row can be refilled without looking its
     * children up again.
     */
    public static class ViewHolder2{
        TextView name;
        ImageView icon;
    }
    public PayChannelAdapter(Context context, List<JokePayChannelBean.PayChannelBean> payChannels){
        this.context = context;
        this.payChannels = payChannels;
    }
    @Override
    public int getCount() {
        return payChannels.size();
    }

    @Override
    public JokePayChannelBean.PayChannelBean getItem(int i) {
        return payChannels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // channel.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder2 holder;

        if (view == null) {

            holder = new ViewHolder2();

            // Inflating with a null parent means the row root's layout_ attributes from the XML
            // are not applied against the ListView.
            view = LayoutInflater.from(context).inflate(PackageConfig.getLayoutId("joke_item_paychannel"), null);

            holder.icon = (ImageView)view.findViewById(PackageConfig.getId("joke_item_pay_icon"));

            holder.name = (TextView)view.findViewById(PackageConfig.getId("joke_item_pay_name"));

            // The holder travels with the view, which is how the recycled branch below gets it
            // back.
            view.setTag(holder);

        } else {

            holder = (ViewHolder2)view.getTag();

        }
        JokePayChannelBean.PayChannelBean payChannelBean = payChannels.get(i);

        // Matching is exact and case-sensitive, so a lower-case or unlisted mode gets the generic
        // logo, and a null mode would throw NullPointerException from the string switch.
        switch (payChannelBean.getPaymentMode()){

            case "Alipay":

                holder.icon.setBackgroundResource(PackageConfig.getDrawableId("joke_pay_zhifubao"));

                break;

            case "Qpay":

                holder.icon.setBackgroundResource(PackageConfig.getDrawableId("joke_pay_qq_wallet"));

                break;

            case "Unionpay":

                holder.icon.setBackgroundResource(PackageConfig.getDrawableId("joke_pay_unionpay"));

                break;

            case "WeChatPay":

                holder.icon.setBackgroundResource(PackageConfig.getDrawableId("joke_pay_weixin"));

                break;

            case "Jdpay":

                holder.icon.setBackgroundResource(PackageConfig.getDrawableId("joke_pay_qq_jd"));

                break;

            default:

                holder.icon.setBackgroundResource(PackageConfig.getDrawableId("joke_pay_logo"));

                break;

        }

        holder.name.setText(payChannelBean.getName());

        return view;
    }
}
