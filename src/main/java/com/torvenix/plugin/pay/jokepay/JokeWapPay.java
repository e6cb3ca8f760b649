/*
 * Opens an in-app web page for a payment, choosing the activity by a type string. The H5 type
 * opens JokeH5Activity with the url unchanged, while the Wap type opens JokeWebActivity with
 * PayEnvironment.baseUrl prefixed. setQrCodePay must be called before pay for the QR extra to be
 * attached.
 */
package com.torvenix.plugin.pay.jokepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvenix.plugin.pay.config.PayEnvironment;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.ui.activity.JokeH5Activity;
import com.torvenix.plugin.pay.ui.activity.JokeWebActivity;

public class JokeWapPay implements JokePay {

    public static final String WapPay = "joke_Wap";

    public static final String H5Pay = "joke_H5";

    private String url;

    /**
     * Static, so all instances share it and the most recent constructor call decides which
     * activity pay opens.
     */
    private static String payType = "";

    private String mQrCodePay = null;

    public JokeWapPay(String type,String url){

        this.url = url;

        JokeWapPay.payType = type;
    }

    @Override
    public void pay(Context activity, JokeOrderInfoBean JokeOrderInfoBean) {

        Intent intent=new Intent();

        Bundle bundle=new Bundle();

        if(!TextUtils.isEmpty(mQrCodePay)){

            intent.putExtra("qr_code_pay",mQrCodePay);

        }

        if(payType.equals(H5Pay)){

            bundle.putString("joke_uri",url);

            intent.setClass(activity, JokeH5Activity.class);;

        }else if(payType.equals(WapPay)){

            intent.setClass(activity, JokeWebActivity.class);

            bundle.putString("joke_uri", PayEnvironment.baseUrl+url);

        }

        intent.putExtras(bundle);

        // If the target activity is already on top, it receives this intent through onNewIntent
        // instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        activity.startActivity(intent);
    }

    public void setQrCodePay(String qrCodePay){
        mQrCodePay = qrCodePay;
    }
}
