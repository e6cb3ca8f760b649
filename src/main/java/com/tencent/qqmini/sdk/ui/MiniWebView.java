/*
 * Provides a WebView that always passes its WebViewClient through an inner wrapper. The wrapper
 * forwards each callback to an optional delegate and also catches blank, jsbridge and
 * third-party-app URLs. It records load and HTTP errors in a shared errorParams map, and errors
 * with a code of 400 or more are sent on to the BrowserPluginEngine. initWebview turns on
 * JavaScript, installs the wrapper and creates the engine; release marks every plugin as destroyed
 * and detaches the engine. Because the wrapper reads arguments only when it is built, setArguments
 * has to be called before the client is set.
 */
package com.tencent.qqmini.sdk.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.widget.MiniToast;

import plugin.BrowserPlugin;
import plugin.BrowserPluginEngine;

import java.util.HashMap;

public class MiniWebView extends WebView {
    private static final String TAG = "MiniWebView";

    /**
     * This is null before initWebview and again after release, so every use of it checks for null
     * first.
     */
    public BrowserPluginEngine pluginEngine;
    /**
     * Created lazily and then reused; each error overwrites the same three keys instead of adding
     * new entries.
     */
    public ArrayMap<String, Object> errorParams;
    public Bundle arguments = null;

    public MiniWebView(Context context) {
        super(context, null);
    }

    public MiniWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MiniWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initWebview(Activity activity) {
        WebSettings setting = getSettings();
        setting.setJavaScriptEnabled(true);
        // Passing null installs the wrapper with no delegate, so URL interception and error
        // reporting run on top of WebView's default handling.
        setWebViewClient(null);
        pluginEngine = new BrowserPluginEngine(activity, this);
    }

    public void release() {
        if (pluginEngine != null) {
            // The plugins map can hold one plugin object under several keys; this map makes sure
            // each distinct plugin is marked only once, so two keys that point to one plugin give
            // one mark.
            HashMap<BrowserPlugin, Boolean> destroyedPlugins = new HashMap<>();
            for (BrowserPlugin plugin : pluginEngine.plugins.values()) {
                if (plugin != null && !destroyedPlugins.containsKey(plugin)) {
                    long startTime = System.currentTimeMillis();
                    try {
                        plugin.destroyed = true;
                        destroyedPlugins.put(plugin, Boolean.TRUE);
                    } catch (Exception e) {
                        if (QMLog.isColorLevel()) {
                            QMLog.d("BrowserPluginEngine", "", e);
                        }
                    }
                    if (QMLog.isColorLevel()) {
                        long cost = System.currentTimeMillis() - startTime;
                        // When colour-level logging is on, only plugins that took more than 50 ms
                        // to mark are logged.
                        if (cost > 50L) {
                            QMLog.d("BrowserPluginEngine", "plugin[" + plugin.getClass().getSimpleName() + "] onDestroy cost " + cost + " ms.");
                        }
                    }
                }
            }
            // Clears the engine's references to the plugins, the view and the activity. With
            // pluginEngine set to null afterwards, URL handling and error dispatch leave the
            // engine out.
            pluginEngine.plugins.clear();
            pluginEngine.webView = null;
            pluginEngine.activity = null;
            pluginEngine = null;
        }
    }

    public void setArguments(@Nullable Bundle pArguments) {
        arguments = pArguments;
    }

    /**
     * Declared final so that no subclass can install a client without the wrapper. Each call
     * builds a new wrapper that captures the arguments value current at that moment.
     */
    @Override
    public final void setWebViewClient(WebViewClient webviewclient) {
        super.setWebViewClient(new WebViewClientWrapper(webviewclient, arguments));
    }

    public static boolean isThirdPartyAppUrl(MiniWebView miniWebView, String url) {
        return (url.startsWith("mqqapi://") || url.startsWith("weixin://") || url.startsWith("sms://"));
    }

    public static boolean isBlankUrl(MiniWebView miniWebView, String url) {
        // Null or empty URLs count as blank, and so do "about:blank" and "about:blank;" (with a
        // trailing semicolon).
        return TextUtils.isEmpty(url) || "about:blank;".equals(url) || "about:blank".equals(url);
    }

    /**
     * Non-static, so it can reach the outer view's pluginEngine, errorParams and getContext.
     */
    public class WebViewClientWrapper extends WebViewClient {
        @Nullable
        public WebViewClient delegate;
        @Nullable
        public Bundle delegateArguments;

        public WebViewClientWrapper(@Nullable WebViewClient delegate, @Nullable Bundle pDelegateArguments) {
            this.delegate = delegate;
            this.delegateArguments = pDelegateArguments;
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
            if (delegate != null) {
                delegate.doUpdateVisitedHistory(webView, s, b);
            } else {
                super.doUpdateVisitedHistory(webView, s, b);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (delegate != null) {
                delegate.onPageFinished(webView, url);
            } else {
                QMLog.d(TAG, "onPageFinished " + url);
                super.onPageFinished(webView, url);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (delegate != null) {
                delegate.onPageStarted(webView, url, bitmap);
            } else {
                QMLog.d(TAG, "onPageStarted " + url);
                super.onPageStarted(webView, url, bitmap);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // This is the older error callback: the delegate, or the default handler, runs first,
            // and the error is then reported whether or not a delegate exists.
            if (delegate != null) {
                delegate.onReceivedError(webView, i, s, s1);
            } else {
                super.onReceivedError(webView, i, s, s1);
            }
            String webViewUrl = webView.getUrl();
            QMLog.d(TAG, "onReceivedError " + webViewUrl + "; webResourceError : " + s + ", errCode = " + i + ", failingUrl=" + s1);
            reportError(MiniWebView.this, i, s, s1, webViewUrl);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            if (delegate != null) {
                delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            } else {
                QMLog.i(TAG, "onReceivedHttpError:" + webResourceResponse.getStatusCode());
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
            // The status code and reason phrase of the failing resource are reported along with
            // the page URL, so a 404 for a sub-resource reaches the engine under the page's URL.
            reportError(MiniWebView.this, webResourceResponse.getStatusCode(), webResourceResponse.getReasonPhrase(), webResourceRequest.getUrl().toString(), webView.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            QMLog.d(TAG, "shouldOverrideUrlLoading " + url);
            if (isBlankUrl(MiniWebView.this, url)) {
                QMLog.e(TAG, "shouldOverrideUrlLoading fail , url=[" + url + "].");
                // Returning true cancels navigation to a blank URL.
                return true;
            }
            // intercept jsbridge request
            if (url.startsWith("https://jsbridge/")) {
                url = url.replace("https://jsbridge/", "jsbridge://");
            } else if (url.startsWith("http://jsbridge/")) {
                url = url.replace("http://jsbridge/", "jsbridge://");
            } else if (isThirdPartyAppUrl(MiniWebView.this, url)) {
                //跳转外部应用
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A null result means no installed app handles the scheme. The optional toast text
                // comes from the "key_uri_invalid_toast" argument. In both branches the URL is
                // consumed by returning true.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                } else {
                    String invalidUriToast = delegateArguments != null ? delegateArguments.getString("key_uri_invalid_toast", null) : null;
                    if (!TextUtils.isEmpty(invalidUriToast)) {
                        MiniToast.makeText(getContext(), invalidUriToast, 0).show();
                    }
                    QMLog.e(TAG, "cannot resolve activity url:" + url);
                }
                return true;
            }
            // The plugin engine sees each remaining URL before the delegate does, including
            // rewritten jsbridge URLs, and the delegate receives the rewritten form if the engine
            // declines it.
            if (pluginEngine != null && pluginEngine.handleRequest(url)) {
                return true;
            }
            if (delegate != null) {
                return delegate.shouldOverrideUrlLoading(webView, url);
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        /**
         * This newer error callback records the error itself instead of calling reportError, and
         * it calls the delegate last; when there is no delegate, the default handler is not
         * called.
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
            String webViewUrl = webView.getUrl();
            String errorMsg = null;
            if (webResourceError != null) {
                errorMsg = webResourceError.getDescription() + " " + webResourceError.getErrorCode();
            }
            QMLog.d(TAG, "onReceivedError " + webViewUrl + "; webResourceError : " + errorMsg);
            if (errorParams == null) {
                errorParams = new ArrayMap<>(4);
            }
            errorParams.put("errorCode", webResourceError.getErrorCode());
            errorParams.put("errorMsg", webResourceError.getDescription());
            errorParams.put("requestUrl", request.getUrl().toString());
            if (pluginEngine != null && webResourceError.getErrorCode() >= 400) {
                // The event is sent with the same id, 1, that reportError uses, and only when the
                // engine still exists.
                pluginEngine.dispatchEvent(webView.getUrl(), 1, errorParams);
            }
            if (delegate != null)
                delegate.onReceivedError(webView, request, webResourceError);
        }
    }

    /**
     * Shared by the older error callback and the HTTP error callback. It writes errorCode,
     * errorMsg and requestUrl into the view's map and sends them to the engine only when the code
     * is 400 or more. For example, 500 is both recorded and sent, while -2 is only recorded.
     */
    public static void reportError(MiniWebView miniWebView, int errCode, String errMsg, String reqUrl, String currentUrl) {
        if (miniWebView.errorParams == null) {
            miniWebView.errorParams = new ArrayMap<>(4);
        }
        miniWebView.errorParams.put("errorCode", errCode);
        miniWebView.errorParams.put("errorMsg", errMsg);
        miniWebView.errorParams.put("requestUrl", reqUrl);
        if (miniWebView.pluginEngine != null && errCode >= 400) {
            miniWebView.pluginEngine.dispatchEvent(currentUrl, 1, miniWebView.errorParams);
        }
    }

}
