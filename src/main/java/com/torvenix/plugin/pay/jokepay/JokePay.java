package com.torvenix.plugin.pay.jokepay;

import android.content.Context;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

/**
 * One way of paying an order (app payment, H5 page, Wap page).
 */
public interface JokePay {

    void pay(Context activity, JokeOrderInfoBean orderInfoBean);
}
