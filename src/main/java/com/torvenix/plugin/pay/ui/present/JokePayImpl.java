// Stand-in for the pay plugin's billing (not served): no payment is made, every order answers unpaid.
package com.torvenix.plugin.pay.ui.present;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.torvenix.plugin.pay.JokePlugin;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.http.bean.JokePayResultBean;
import com.torvenix.plugin.pay.ui.view.JokePayView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The pay presenter: the channels of an app, the pay order of a chosen channel, and the result
 * of an order. No billing service is reached: no channel is offered by the plugin itself, an order
 * gets no pay URL, and every result is unpaid unless a test has marked the order paid.
 */
public class JokePayImpl {

    private static final Set<String> paidOrders = new HashSet<>();

    private final Context context;
    private final JokePayView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JokePayImpl(Context context, JokePayView view) {
        this.context = context;
        this.view = view;
    }

    /** The channels for an app: none is offered by the stand-in. */
    public void getPayChannel(String appId) {
        final JokePayChannelBean bean = new JokePayChannelBean();
        bean.setStatus(1);
        bean.setContent(new ArrayList<JokePayChannelBean.PayChannelBean>());
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.showPayChannel(bean);
            }
        });
    }

    /** Makes the pay order of the chosen channel and hands it to the view. */
    public void selH5OrApp(JokePayChannelBean.PayChannelBean channel, Map<String, String> params) {
        selH5OrAppByCF(channel, params, view, context);
    }

    /**
     * Makes the pay order for a channel from the pay parameters (appOrderNo, totalAmount, ...) and
     * hands it to the view as showOrderInfo(channel code, order). The order number becomes
     * JokePlugin.JokeOrderNo, which the result queries use.
     */
    public static void selH5OrAppByCF(JokePayChannelBean.PayChannelBean channel, Map<String, String> params,
                                      final JokePayView view, Context context) {
        if (channel == null) {
            if (view != null) view.showError("无此支付通道");
            return;
        }
        String orderNo = params != null ? params.get("appOrderNo") : null;
        JokePlugin.JokeOrderNo = orderNo == null ? "" : orderNo;
        if (params != null && !TextUtils.isEmpty(params.get("identification"))) {
            JokePlugin.Identification = params.get("identification");
        }
        final JokeOrderInfoBean info = new JokeOrderInfoBean();
        info.setStatus(1);
        JokeOrderInfoBean.ContentBean content = new JokeOrderInfoBean.ContentBean();
        content.setOrderNo(orderNo);
        info.setContent(content);
        final String code = channel.getPayChannel();
        if (view != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.showOrderInfo(code, info);
                }
            });
        }
    }

    /** The result of an order: paid only when a test marked it so. */
    public void queryPayResult(String orderNo, String identification) {
        final JokePayResultBean result = new JokePayResultBean();
        result.setStatus(1);
        JokePayResultBean.ContentBean content = new JokePayResultBean.ContentBean();
        content.setOrderNo(orderNo);
        content.setPayStatus(isPaid(orderNo) ? 1 : 0);
        result.setContent(content);
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.showPayResult(result);
            }
        });
    }

    public static boolean isPaid(String orderNo) {
        synchronized (paidOrders) {
            return orderNo != null && paidOrders.contains(orderNo);
        }
    }

    /** For a test only: the billing answers this order as paid from now on. */
    @VisibleForTesting
    public static void markPaidForTest(String orderNo) {
        synchronized (paidOrders) {
            paidOrders.add(orderNo);
        }
    }
}
