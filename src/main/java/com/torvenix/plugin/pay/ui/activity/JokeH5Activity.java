/*
 * Shows a payment page from the "joke_uri" extra in a WebView and hands app-launch links off to
 * external apps. A progress dialog is shown when each page load starts and hidden when it
 * finishes. The WebView itself is set GONE in initWebView. Links using the three listed schemes
 * are opened with an ACTION_VIEW intent and this activity finishes. The two non-weixin schemes
 * also set JokePlugin.isAliH5, which JokePayActivity reads on its next resume.
 */
package com.torvenix.plugin.pay.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torvenix.plugin.pay.JokePlugin;
import com.torvenix.plugin.pay.utils.LightProgressDialog;

/**
 * 支付宝和微信H5打开第三方app的回调
 */
public class JokeH5Activity extends Activity {

    private android.app.AlertDialog loadingDialog;

    private WebView webView;

    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getExtras() is null when the intent has no extras, so this activity must be started with
        // a bundle holding "joke_uri", as JokeWapPay does.
        Bundle Bundle = getIntent().getExtras();
        url = Bundle.getString("joke_uri");
        // The dialog cannot be cancelled by the user; it closes only when a page finishes loading
        // or in onDestroy.
        loadingDialog = LightProgressDialog.create(this, "载入中，请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initWebView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if(loadingDialog!=null){

            // Dismissing here keeps the dialog's window from outliving the activity.
            loadingDialog.dismiss();

            loadingDialog=null;
        }
    }

    private void initWebView(){

        webView = new WebView(this);

        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptEnabled(true);

        webSetting.setDomStorageEnabled(true);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setVisibility(View.GONE);

        setContentView(webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                log("onPageFinished:"+url);

                if(loadingDialog!=null&&loadingDialog.isShowing()){

                    loadingDialog.dismiss();

                }

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

                log("onPageStarted:"+url);

                // Every page start, including each redirect, reshows the dialog if it was hidden,
                // and onPageFinished hides it again.
                if(loadingDialog!=null&&!loadingDialog.isShowing()){

                    loadingDialog.show();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                log("shouldOverrideUrlLoading:"+url);
                if(url.startsWith("weixin:")||url.startsWith("alipayqr:")||url.startsWith("alipays:")){

                    try {

                        // This flag makes JokePayActivity ask the user to confirm the payment when
                        // it next resumes.
                        if(url.startsWith("alipayqr:")||url.startsWith("alipays:")) JokePlugin.isAliH5 = true;

                        Intent intent=new Intent();

                        intent.setAction( Intent.ACTION_VIEW);

                        intent.setData(Uri.parse(url));

                        startActivity(intent);

                        // Finishing returns the user to the activity beneath, so coming back from
                        // the external app resumes that screen rather than this page.
                        finish();

                        return true;

                    } catch (ActivityNotFoundException e) {

                        log("ActivityNotFoundException:"+e.getMessage());

                        // Only a failed weixin launch shows a toast and closes; for the other two
                        // schemes the activity stays, and returning false lets the WebView handle
                        // the URL itself.
                        if(url.startsWith("weixin:")){

                            Toast.makeText(JokeH5Activity.this,"未安装客户端",Toast.LENGTH_SHORT).show();

                            finish();
                        }
                        return false;
                    }
                }
                // Ordinary web URLs are left to the WebView to load.
                return false;
            }
        });
        webView.loadUrl(url);
    }
    private void log(String message){

        // Logging happens only when JokePlugin.isShowLog is on and the message is non-empty.
        if(JokePlugin.isShowLog&&!TextUtils.isEmpty(message)) {

            Log.i(JokeH5Activity.class.getSimpleName(), message);

        }
    }
}
