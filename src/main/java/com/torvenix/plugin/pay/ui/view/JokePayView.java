package com.torvenix.plugin.pay.ui.view;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.http.bean.JokePayResultBean;

/**
 * What a pay screen shows for the presenter JokePayImpl.
 */
public interface JokePayView {

    void onFilish(String str);

    void showLoading();

    void hideLoading();

    void showError(String str);

    void showPayChannel(JokePayChannelBean payChannelBean);

    void showPayResult(JokePayResultBean payResultBean);

    void showOrderInfo(String payChannel, JokeOrderInfoBean orderInfoBean);
}
