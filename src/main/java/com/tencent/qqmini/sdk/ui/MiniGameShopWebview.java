/*
 * Opens the game shop page for a user id inside this web view. It hands the activity to the
 * ChannelProxy, if one is registered, and prepares the view with initWebview. It then copies the
 * cookies from TitanLog into the system CookieManager under the shop URL's host and finally loads
 * the URL.
 */
package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy;
import com.tencent.qqmini.sdk.manager.CommonManager;

import cookie.TitanLog;

/**
 * 小游戏商城webview
 */
public class MiniGameShopWebview extends MiniWebView {

    public MiniGameShopWebview(Context context) {
        super(context);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MiniGameShopWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show(Activity activity,String uin) {
        // ProxyManager.get returns null when no ChannelProxy implementation is registered; in that
        // case the activity is simply not passed on.
        ChannelProxy channelProxy = ProxyManager.get(ChannelProxy.class);
        if (channelProxy != null) {
            channelProxy.setActivity(activity);
        }

        // This must run before loadUrl so that the wrapping WebViewClient and the plugin engine
        // are in place for the first navigation.
        initWebview(activity);
        String url = CommonManager.getMiniGameShopUrl(uin);
        String formatCookies = TitanLog.getCookies(false, true);
        if (!TextUtils.isEmpty(formatCookies)) {
            // Spaces are stripped so that the split on ";" yields bare pairs, for example "a=1;
            // b=2" becomes "a=1;b=2" and then the cookies "a=1" and "b=2".
            formatCookies = formatCookies.replace(" ", "");
            if (!TextUtils.isEmpty(formatCookies)) {
                // Below API 21, a CookieSyncManager instance has to exist before CookieManager is
                // used.
                if (Build.VERSION.SDK_INT < 21 && activity != null) {//解决兼容性问题
                    CookieSyncManager.createInstance(activity);
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                String[] xxx = formatCookies.split(";");
                for (String cookie : xxx) {
                    // Every cookie is stored against the host only, so it applies to every path on
                    // the shop host.
                    cookieManager.setCookie(Uri.parse(url).getHost(), cookie);
                }
                try {
                    // Any exception from the sync is swallowed, so a failed sync never stops the
                    // page from loading.
                    CookieSyncManager.getInstance().sync();
                } catch (Exception e) {
                }
            }
        }
        loadUrl(url);
    }
}
