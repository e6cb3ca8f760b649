package com.torvenix.plugin.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.torvenix.plugin.pay.utils.PackageConfig;

/**
 * The pay plugin's shared state: the order being paid, and the outcome of the last payment.
 * The billing behind it is a stand-in: no payment is ever made, so an order stays unpaid unless
 * the app's own server says otherwise.
 */
public class JokePlugin {

    /** The order number of the payment in progress, as the app's server issued it. */
    public static String JokeOrderNo = "";

    /** The pay identification sent with a result query. */
    public static String Identification = "";

    /** Set when the H5 page handed the payment on to the Alipay app. */
    public static boolean isAliH5 = false;

    public static boolean isShowLog = false;

    /** The tab index the host app opened on when the plugin was set up. */
    public static int pageIndex = 0;

    /** The outcome of the last payment: one of the RESULT_ constants. */
    public static final int RESULT_NONE = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;
    public static final int RESULT_CANCEL = 3;

    private static int lastResult = RESULT_NONE;
    private static String lastMessage = "";

    private static Context appContext;

    public static void init(Activity activity, int pageIndex) {
        appContext = activity.getApplicationContext();
        JokePlugin.pageIndex = pageIndex;
        PackageConfig.init(appContext);
    }

    public static Context getContext() {
        return appContext;
    }

    public static void onPaySucc() {
        lastResult = RESULT_SUCCESS;
        lastMessage = "";
        log("pay success: " + JokeOrderNo);
    }

    public static void onPayFailure(int code, String message) {
        lastResult = RESULT_FAILURE;
        lastMessage = message;
        log("pay failure " + code + ": " + message);
    }

    public static void onPayCancel() {
        lastResult = RESULT_CANCEL;
        lastMessage = "";
        log("pay cancelled: " + JokeOrderNo);
    }

    public static int getLastResult() {
        return lastResult;
    }

    public static String getLastMessage() {
        return lastMessage;
    }

    private static void log(String message) {
        if (isShowLog) {
            Log.d("JokePlugin", message);
        }
    }
}
