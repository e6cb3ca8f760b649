/*
 * Opens a Tencent X5 web view on one of three start URLs chosen by the "type" intent extra and
 * keeps it inside the app. The web view clients record each page's URL as it starts, hand links of
 * non-web schemes to the system and cancel loads with certificate errors. A JavaScript bridge
 * named "obj" lets the page close the screen, record a passed exam, open follow-up screens and
 * fetch user data; its two data methods answer only while the current page shares host and scheme
 * with the start URL. Back steps through web history before leaving, and destroy detaches and
 * tears down the web view.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.VideoFragmentBus;
import com.torvenix.pellanix.gamevideo.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils;
import com.torvenix.base.data.AppRuntimeState;
import app.util3.AppConfigHolder;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import app.common.SignUtils;
import app.util3.ConfigUtils;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/gameVideo/GVWebViewActivity")
public class GVWebViewActivity extends BaseVideoActivity {

    public WebView webView;
    public TextView titleView;
    /**
     * Replaced in initView by the URL picked from type.
     */
    public String url = AppRuntimeState.DEFAULT_URL;
    public String type;
    /**
     * Set in onPageStarted and read by the bridge methods; volatile so a bridge call on another
     * thread sees the latest value.
     */
    private volatile String currentPageUrl;

    /**
     * Compares host and scheme only, ignoring case; e.g. a page on the start host reached over
     * http while the start URL is https gives false, and so does an empty page URL or start URL.
     */
    private boolean isPageFromStartHost() {
        String current = currentPageUrl;
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri start = Uri.parse(url);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(start.getScheme());
    }

    private void loadPage(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Reads url, so the choice made in initView has to come first for the customer-service check
     * to see it.
     */
    private void initWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop cookies must be allowed per web view to include third-party ones;
            // older versions only have the global switch.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The cache is skipped, so every visit loads the pages afresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        //打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode for mixed content
            settings.setMixedContentMode(2);
        }
        // 客服不需要JS交互
        if ( !url.equals(AppRuntimeState.KEFU_URL)) {
            webView.addJavascriptInterface(new JavaScriptCallBack(this), "obj");
        }
        webView.setWebChromeClient(new WebChromeClient());
        // This client is replaced in initData by a subclass that keeps its behaviour through
        // super.
        webView.setWebViewClient(new InnerWebViewClient());
    }

    @Override public void initData() {
        initWebView();
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置WebViewClient
        webView.setWebViewClient(new InnerWebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override public void onPageFinished(WebView view, String url) {
                // 页面加载完毕时的逻辑处理
                super.onPageFinished(view, url);
                // 在页面加载完毕后更新标题
                if (!TextUtils.isEmpty(view.getTitle())) {
                    // Pages without a title leave the header as it was, e.g. blank for customer
                    // service.
                    titleView.setText(view.getTitle());
                }
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在URL加载之前的逻辑处理: a link of another app's scheme goes to the system, as InnerWebViewClient hands it on
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                // Loading in the same view and returning true keeps ordinary links inside this
                // screen rather than a browser.
                view.loadUrl(url);
                return true;
            }

        });
        loadPage(url);
    }

    @Override public int getLayoutId() {
        return R.layout.gv_activity_web;
    }

    @Override public void initView() {
        // A missing or empty extra becomes "", which also picks the branch taken later by examPass
        // and correctAnswer.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        webView = (WebView) findView(R.id.webView);
        titleView = (TextView) findView(R.id.gv_web_title);
        // 客服标识
        if (type.equals("kefu")) {
            url = AppRuntimeState.KEFU_URL;
            titleView.setText("");
        } else if (type.equals("")) {
            url = AppRuntimeState.EMPTY_TYPE_URL;
        } else {
            url = AppRuntimeState.DEFAULT_URL;
        }
        findView(R.id.img_gamevideo_back).setOnClickListener(v -> onBackPressed());
    }

    @Override public void onBackPressed() {
        // Back walks the web history first and only leaves the screen once there is no earlier
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override public void onDestroy() {
        try {
            // The web view is detached from its parent before destroy; any throwable during
            // teardown is swallowed so super.onDestroy still runs.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            if (webView != null) {
                webView.removeAllViews();
                webView.clearFormData();
                webView.clearSslPreferences();
                webView.destroy();
            }
        } catch (Throwable ignored) {
        }
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
        // Pauses and resumes the web view together with the activity.
        webView.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override public String getClassName() {
        return null;
    }

    public class JavaScriptCallBack {
        public Context context;

        public JavaScriptCallBack(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void giveUp() {
            finish();
        }

        // 所有需要H5交互的参数需要传递的地方
        @JavascriptInterface
        public String h5Parameter(String activities, String memberId) {
            // Both arguments are ignored; the reply depends only on the signed-in user and the
            // current page's origin.
            if (!isPageFromStartHost()) {
                return null;
            }
            try {
                JSONObject jsonObjectData = new JSONObject();
                UserInfoManager user = UserInfoManager.getInstance();
                String accessToken = user.accessToken;
                jsonObjectData.put("AccessToken", accessToken);
                jsonObjectData.put("userId", user.userId);
                // The platform id is always the string "1".
                jsonObjectData.put("platform_id", "1");
                jsonObjectData.put("statistics_no", AppInfoUtils.getStatisticsNo(context));
                return jsonObjectData.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Null goes back to the page when the origin check fails or the JSON cannot be built.
            return null;
        }

        // 考试通过的逻辑处理
        @JavascriptInterface
        public void examPass() {
            if (type.equals("")) {
                // The flag key depends on type; e.g. for user id 42 it is "42" when type is empty
                // and "is_exam42" otherwise, each set to "1".
                AppConfigHolder.getInstance(context).put(UserInfoManager.getInstance().userId + "", "1");
            }else{
                AppConfigHolder.getInstance(context).put("is_exam" + "" + UserInfoManager.getInstance().userId, "1");
            }
        }

        // 考试正确答案的逻辑处理
        @JavascriptInterface
        public void correctAnswer() {
            if (type.equals("")) {
                Bundle bundle = new Bundle();
                // With an empty type the Bm vow screen is asked for under both the app and forum
                // routes, then this screen closes.
                ARouter.getInstance().build("/app/BmVowActivity").with(bundle).navigation();
                RouterUtils.navigate("/forum/BmVowActivity");
                finish();
            }else{
                // Otherwise the video fragment is told with code 2, the release screen opens and
                // this screen closes.
                EventBus.getDefault().post(new VideoFragmentBus(2));
                Intent intent = new Intent(context, VideoReleaseActivity.class);
                startActivity(intent);
                finish();
            }
        }

        // 关闭正在的BmWebViewActivity界面
        @JavascriptInterface
        public void closeBmWebViewActivity() {
            finish();
        }

        // 拼接好的URL需要在JS中获取的对象
        @JavascriptInterface
        public String getUserInfo(String url) {
            if (!isPageFromStartHost()) {
                return null;
            }
            JSONObject jsonObjectData = new JSONObject();
            // Whole seconds since the epoch, e.g. 1234567 ms gives 1234; the same value goes into
            // the signed message and into the time field.
            long time = System.currentTimeMillis() / 1000;
            UserInfoManager user = UserInfoManager.getInstance();
            try {
                jsonObjectData.put("userId", user.userId);
                jsonObjectData.put("AccessId", ConfigUtils.get("ACCESS_ID"));
                // The runtime token wins when it is non-empty; otherwise the stored user token is
                // used.
                String accessToken = TextUtils.isEmpty(AppRuntimeState.INSTANCE.getACCESSTOKEN()) ? UserInfoManager.getInstance().accessToken : AppRuntimeState.INSTANCE.getACCESSTOKEN();
                jsonObjectData.put("AccessToken", accessToken);
                // 组装hush内容
                String message = "syvimex" + ConfigUtils.get("ACCESS_ID") + ":" + url + ":" + time;
                // SignUtils.encrypt runs twice: first over the message, then over that result with
                // ACCESS_SECRET appended.
                jsonObjectData.put("AccessSign", SignUtils.encrypt(SignUtils.encrypt(message) + ConfigUtils.get("ACCESS_SECRET")));
                jsonObjectData.put("time", String.valueOf(time));
                return jsonObjectData.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class InnerWebViewClient extends WebViewClient {

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any non-empty URL not starting with http or ftp, such as a tel: link, goes to the
            // system as an Intent; an empty URL returns false and is loaded normally.
            if ( !TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                //处理自定义scheme协议
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setData(uri);
                    startActivity(intent);

                } catch (Exception e) {
                    // A failure to start the Intent is only printed; the link is still reported as
                    // handled, so the web view does not try to load it.
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of going on to the page.
            handler.cancel();
        }

    }
}
