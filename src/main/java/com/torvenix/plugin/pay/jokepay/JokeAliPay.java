// Stand-in for the Alipay app payment (the Alipay SDK is not served): the payment is never made, it answers cancelled.
package com.torvenix.plugin.pay.jokepay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvenix.plugin.pay.JokePlugin;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

/**
 * Pays an order through the Alipay app. Here no payment app is reached: the result handed back is
 * always "cancelled by the user" (6001), on the main thread, and the order stays unpaid.
 */
public class JokeAliPay implements JokePay {

    public interface AliPayResult {
        void aliPayResult(PayResult result);
    }

    private final AliPayResult callback;

    public JokeAliPay(AliPayResult callback) {
        this.callback = callback;
    }

    @Override
    public void pay(Context activity, JokeOrderInfoBean orderInfoBean) {
        if (orderInfoBean != null && orderInfoBean.getContent() != null
                && orderInfoBean.getContent().getOrderNo() != null) {
            JokePlugin.JokeOrderNo = orderInfoBean.getContent().getOrderNo();
        }
        final PayResult result = new PayResult(PayResult.CANCELLED, "", "用户取消");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.aliPayResult(result);
                }
            }
        });
    }
}
