/*
 * Shows the payment-channel picker, starts the chosen payment and asks the server for the order's
 * result. initViews binds the views, then initData copies the launch extras into payParams and
 * either parses a channel list passed as JSON or asks the presenter to fetch one. The presenter
 * answers through the JokePayView callbacks: showPayChannel fills the list, showOrderInfo starts a
 * payment and showPayResult reports to JokePlugin and closes the activity. Choosing a channel sets
 * pendingQuery, and coming back to this activity afterwards schedules one delayed result query.
 */
package com.torvenix.plugin.pay.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvenix.plugin.pay.JokePlugin;
import com.torvenix.plugin.pay.channel.adapter.PayChannelAdapter;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.http.bean.JokePayResultBean;
import com.torvenix.plugin.pay.jokepay.JokeAliPay;
import com.torvenix.plugin.pay.jokepay.JokePay;
import com.torvenix.plugin.pay.jokepay.JokeWapPay;
import com.torvenix.plugin.pay.jokepay.PayResult;
import com.torvenix.plugin.pay.ui.present.JokePayImpl;
import com.torvenix.plugin.pay.ui.view.JokePayView;
import app.timer.DensityUtils;
import com.torvenix.plugin.pay.utils.JokePromptDialog;
import com.torvenix.plugin.pay.utils.LightProgressDialog;
import com.torvenix.plugin.pay.utils.PackageConfig;
import com.torvenix.plugin.pay.utils.statusbar.StatusBarUtil;

import java.util.HashMap;

import json.GsonParser;

public class JokePayActivity extends Activity implements JokePayView {


    private LinearLayout channelContainer;

    private ListView channelList;

    private ImageButton backButton;

    private TextView amountText;
    private AlertDialog loadingDialog;

    private JokePayImpl presenter;

    private Handler handler;

    private Runnable pollRunnable;

    /**
     * Static, so it is shared by every instance; it is in seconds and startPolling multiplies it
     * by 1000.
     */
    private static long pollIntervalSeconds = 3;

    private JokePay payment;

    private JokePromptDialog  confirmDialog;

    /**
     * Set when the user confirms a channel, and cleared once onResume has scheduled a query or
     * when an in-app payment handles its own result.
     */
    private boolean pendingQuery = false; // 标记是否正在等待查询

    private AlertDialog queryDialog; // 查询进度弹框

    private HashMap<String,String> payParams;

    /**
     * Starting at creation time means taps in the first second after the activity opens are
     * ignored by the click debounce.
     */
    private long lastClickTime = System.currentTimeMillis();

    private String payChannel;

    private long payStartTime;

    JokePromptDialog tipDialog;

    /**
     * The first resume follows onCreate, so only counts above 1 mean the user came back from
     * another screen.
     */
    private int resumeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(PackageConfig.getLayoutId("joke_activity_pay"));

        // initViews must run first because initData writes to amountText and the channel list.
        initViews();

        initData();
    }

    @Override
    public void onBackPressed() {
        // The plugin is told about the cancel before super closes the activity.
        JokePlugin.onPayCancel();
        super.onBackPressed();
    }

    private void setupWindow(){

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = this.getWindow().getAttributes();

        if(display.getWidth() < display.getHeight()){

            params.width = DensityUtils.dpToPx(this, 330);

            params.height = DensityUtils.dpToPx(this,470);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        }else{

            params.width = DensityUtils.dpToPx(this,470);

            params.height = DensityUtils.dpToPx(this,310);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        channelContainer = (LinearLayout) findViewById(PackageConfig.getId("joke_pay_linear"));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.width,params.height);

        channelContainer.setLayoutParams(layoutParams);

        getWindow().setAttributes(params);

        getWindow().setGravity(Gravity.CENTER);

    }
    @Override
    public void onDestroy() {

        super.onDestroy();

        if(confirmDialog!=null&&confirmDialog.isShowing()){

            confirmDialog.dismiss();

        }
        if(handler!=null){
            // Removing the pending query keeps it from firing against a destroyed activity.
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
    }

    public static long getLastClickTime(JokePayActivity activity){

        return activity.lastClickTime;
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Storing the new intent makes later getIntent() calls return it instead of the launch
        // intent.
        setIntent(intent);
    }

    @Override
    public void onResume() {

        super.onResume();

        resumeCount++;

        // Example: onCreate then resume (count 1) does nothing; after the user picks a channel,
        // leaves and returns (count 2), a query is scheduled if an order number exists.
        if(resumeCount > 1&&pendingQuery&&!TextUtils.isEmpty(JokePlugin.JokeOrderNo)) {

            if(JokePlugin.isAliH5){

                // Clearing the flag makes the confirmation prompt appear once per external launch.
                JokePlugin.isAliH5 = false;

                // Both buttons start the same query, so the user's answer only delays the check
                // and does not change what the server reports.
                confirmDialog=JokePromptDialog.with(this)
                    .setContent("请确认本次交易支付状态!")
                    .setRightButtonText("已支付")
                    .setLeftButtonText("我没有支付")
                    .setOnclick(new JokePromptDialog.OnClickListener() {
                        @Override
                        public void onLiftClick(JokePromptDialog dialog, View v) {

                           startPollingFor(JokePayActivity.this);

                            dialog.dismiss();

                        }

                        @Override
                        public void onRightClick(JokePromptDialog dialog, View v) {

                            startPollingFor(JokePayActivity.this);

                            dialog.dismiss();
                        }
                    });

                confirmDialog.show();

            }else{

               startPolling();

            }
            // Cleared so further resumes do not schedule more queries.
            pendingQuery = false;
        }
    }

    @Override
    public void onFilish(String Str){

        Toast.makeText(JokePayActivity.this,Str,Toast.LENGTH_SHORT).show();

        finish();

    }
    @Override
    public void showLoading(){

        if(loadingDialog!=null&&!loadingDialog.isShowing()){

            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading(){

        if(loadingDialog!=null&&loadingDialog.isShowing()){

            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String Str){

        Toast.makeText(JokePayActivity.this,Str,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPayChannel(JokePayChannelBean JokePayChannelBean){

        // An empty list returns early, leaving the container hidden as initViews left it.
        if(JokePayChannelBean.getContent().size()<1){

            return;
        }

        PayChannelAdapter adapter=new PayChannelAdapter(this,JokePayChannelBean.getContent());

        channelList.setAdapter(adapter);

        channelList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        channelContainer.setVisibility(View.VISIBLE);

        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#00c8f0"));

        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                // A tap counts only if more than 1000 ms have passed since the last accepted tap;
                // two taps 400 ms apart open the prompt once.
                if(Math.abs(System.currentTimeMillis()-getLastClickTime(JokePayActivity.this)) > 1000) {

                    JokePromptDialog.with(JokePayActivity.this)
                            .setContent("交易完成后，记得重新进入游戏界面哦")
                            .setRightButtonText("我知道了")
                            .setOnclick(new JokePromptDialog.OnClickListener() {
                                @Override
                                public void onLiftClick(JokePromptDialog dialog, View v) {

                                }

                                @Override
                                public void onRightClick(JokePromptDialog dialog, View v) {

                                    // Set before the request so that returning from the payment
                                    // app triggers the query in onResume.
                                    pendingQuery = true;

                                    presenter.selH5OrApp(JokePayChannelBean.getContent().get(position), payParams);

                                    dialog.dismiss();
                                }
                            }).show();


                    // Only accepted taps move the timestamp, so ignored taps do not extend the
                    // wait.
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });

    }

    @Override
    public void showPayResult(JokePayResultBean JokePayResultBean) {

        // A null result returns early, so the activity stays open and the query dialog keeps
        // showing.
        if(JokePayResultBean==null) return;

            dismissQueryDialog();

            // Status 1 with payStatus 1 reports success; status 1 with another payStatus reports
            // failure code 0; any other status reports -1; every non-null result then finishes the
            // activity.
            if (JokePayResultBean.getStatus() == 1) {

                if (JokePayResultBean.getContent().getPayStatus() == 1) {

                    // 支付成功
                    JokePlugin.onPaySucc();

                } else {

                    JokePlugin.onPayFailure(0, "支付失败");

                }
            } else {
                JokePlugin.onPayFailure(-1,"服务器异常");
            }
        finish();
    }

    @Override
    public void showOrderInfo(final String payChannel,JokeOrderInfoBean JokeOrderInfoBean){

        switch (payChannel){

            case "appalipay":

                // Cleared because this payment reports back through its callback, so onResume must
                // not also schedule a query.
                pendingQuery = false;
                payment = new JokeAliPay(new JokeAliPay.AliPayResult() {
                    @Override
                    public void aliPayResult(PayResult result) {

                        // 支付宝返回支付结果后启动轮询
                        if (!TextUtils.isEmpty(JokePlugin.JokeOrderNo)) {

                            startPollingFor(JokePayActivity.this);
                        }
                    }
                });
                payment.pay(this, JokeOrderInfoBean);

                break;
            case "appwechatpay":

            case "appqqpay":

            case "appunionpay":

            case "appjtqqpay":

            case "appjtalipay":

            case "appjtwechatpay":

            case "appjtunionpay":

            case "appjtjdpay":

            case "appheealipay":

            case "appheewechatpay":

                break;
            case "wapappwmalipay":

            case "wapappwmwechatpay":

                // An empty pay URL stops here with an error toast and no page is opened.
                if(TextUtils.isEmpty(JokeOrderInfoBean.getContent().getPayUrl())){

                    showError("支付异常");

                    return;

                }
                // The H5 type makes JokeWapPay open JokeH5Activity with this URL unchanged;
                // constructing it also resets the static type shared by every JokeWapPay.
                payment = new JokeWapPay(JokeWapPay.H5Pay,JokeOrderInfoBean.getContent().getPayUrl());
                payment.pay(this,null);

                break;
            default:

                showError("无此支付通道");

                break;

        }

    }

    private void initData(){

        loadingDialog = LightProgressDialog.create(this, "载入中，请稍候...");

        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setCancelable(false);

        presenter = new JokePayImpl(this,this);

        payParams = new HashMap<>();

        Bundle bundle = getIntent().getExtras();

        String appId = bundle.getString("appId");

        payChannel = bundle.getString("Pay_Channel");

        // Every extra is copied as a string, including the channel JSON and amount;
        // Bundle.getString yields null for extras that are not strings.
        for (String Key:bundle.keySet()) {

            payParams.put(Key ,bundle.getString(Key));
        }
        // Added after the copy, so it replaces any extra with the same key.
        payParams.put("packageName",getPackageName());

        // The amount string is divided by 100 for display, e.g. "1250" shows 12.5; a missing
        // amount makes Float.parseFloat throw NullPointerException.
        amountText.setText(""+Float.parseFloat(bundle.getString("totalAmount"))/100);

        // A channel list passed in as JSON skips the network request.
        if(!TextUtils.isEmpty(payChannel)){

            showPayChannel(new GsonParser().fromJson(payChannel,JokePayChannelBean.class));

        }else{

            // String.valueOf turns a missing appId into the text "null".
            presenter.getPayChannel(String.valueOf(appId));
        }

    }
    private void initViews() {

        channelContainer = (LinearLayout) findViewById(PackageConfig.getId("joke_pay_linear"));

        channelContainer.setVisibility(View.GONE);

        channelList = (ListView) findViewById(PackageConfig.getId("joke_pay_listView"));

        backButton = (ImageButton) findViewById(PackageConfig.getId("joke_pay_back"));

        amountText = (TextView) findViewById(PackageConfig.getId("bm_pay_order_amount"));


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

    }

    private void startPolling() {

        showQueryDialog();

        // A new Handler is created on each call, and onDestroy removes only the runnable held in
        // the fields.
        handler = new Handler();

        pollRunnable = new Runnable() {

            @Override
            public void run() {
                if (presenter != null) {

                    // The order number and identification are read when the runnable runs, not
                    // when it is posted; one query is made per call, and showPayResult then
                    // finishes the activity.
                    presenter.queryPayResult(JokePlugin.JokeOrderNo, JokePlugin.Identification);

                }
            }
        };
        // The delay is pollIntervalSeconds times 1000 ms: with the default 3 that is 3000 ms.
        handler.postDelayed(pollRunnable, pollIntervalSeconds * 1000);

    }

    public static void startPollingFor(JokePayActivity targetActivity) {

            // Static entry point used by the dialog buttons and the in-app payment callback.
            targetActivity.startPolling();

    }

    public static HashMap getPayParams(JokePayActivity fragment){
        return fragment.payParams;
    }

    public static JokePayImpl getPresenter(JokePayActivity fragment) {
        return fragment.presenter;
    }

    /**
     * 设置待查询状态
     */
    public static boolean setPendingQuery(JokePayActivity fragment, boolean pending) {
        fragment.pendingQuery = pending;
        // Returns the value it stored.
        return pending;
    }

    public static long setLastClickTime(JokePayActivity fragment,long lastClickTime){

        fragment.lastClickTime = lastClickTime;

        // Returns the value it stored, so it can be used inline.
        return lastClickTime;
    }

    /**
     * 设置轮询间隔时间
     */
    public static void setPollIntervalSeconds(long pollIntervalSeconds){
        // Applies to queries scheduled after the call, in all instances, because the field is
        // static.
        JokePayActivity.pollIntervalSeconds = pollIntervalSeconds;
    }
    /**
     * 显示查询进度弹框
     */
    private void showQueryDialog() {
        // Reuses an existing dialog, showing it if hidden; otherwise creates one.
        if (queryDialog != null) {
            if (!queryDialog.isShowing()) queryDialog.show();
        } else {
            queryDialog = LightProgressDialog.create(this, "正在查询交易状态,请稍后...");
            queryDialog.setCanceledOnTouchOutside(false);
            queryDialog.setCancelable(false);
            queryDialog.show();
        }
    }
    /**
     * 关闭查询进度弹框
     */
    private void dismissQueryDialog() {
        // Called by showPayResult whether or not a query dialog was ever created.
        if (queryDialog != null && queryDialog.isShowing()) {
            queryDialog.dismiss();
        }
    }

}
