/*
 * Tencent X5 WebView that loads a bundled detail.html page and then pushes HTML into it through a
 * script call. setTextHtml Base64-encodes the HTML and hands it to exec. exec sends it at once
 * when isReady is true, and onPageFinished sets that flag. Otherwise exec polls every 100 ms until
 * the flag is set. Caching is disabled, scrolling is pinned at the origin, and full-screen video
 * show/hide events go to an optional WebChromeCallback.
 */
package jp.wasabeef.richeditor;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.nio.charset.StandardCharsets;

import app.webview.WebChromeCallback;

import app.community.jsbridge.PostDetailsJsBridge;

public class CommunityDetailsWebView extends WebView {

	private static final String SETUP_HTML = "file:///android_asset/detail.html";
	public boolean isReady = false;
	/**
	 * Retry counter in ms; shared by every pending exec call on this view.
	 */
	private long time =0;
	private WebChromeCallback webViewVideoShowHinde;

	public CommunityDetailsWebView(Context context) {
		this(context, null);
	}

	public CommunityDetailsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(false);
		setFocusableInTouchMode(false);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		initSett();
		initClient();
		init();
	}

	private void init() {
		loadUrl(SETUP_HTML);
	}

	private void initClient() {
		clearCache(true);
		clearHistory();
		clearFormData();
		// Page JavaScript reaches PostDetailsJsBridge as the global object "obj".
		addJavascriptInterface(new PostDetailsJsBridge(getContext()), "obj");
		setWebChromeClient(new ShowWebChromeClient());
		setWebViewClient(new ShowWebViewClient());
	}

	private void initSett() {
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		//设置缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		//关闭webview中缓存
		webSettings.setAppCacheEnabled(false);
		webSettings.setDatabaseEnabled(false);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(-1);
		}
		//设置是否允许网络获取图片
		webSettings.setBlockNetworkImage(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setGeolocationEnabled(false);
	}


	private void load(String id) {
		// Passes the function name "inHtml" and the argument to WebCommunityInteractUtils.loadUrl.
		WebCommunityInteractUtils.loadUrl(this, "inHtml",id);
	}

	public void exec(final String trigger) {
		if (isReady) {
			load(trigger);
		} else {
			// retry until the page has loaded; after a few attempts treat it as ready
			postDelayed(new Runnable() {
				@Override
				public void run() {
					exec(trigger);
					time += 200;
					if (time >= 400) {
						time = 0;
						isReady = true;
					}
				}
			}, 100);
		}
	}


	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Resetting after every scroll keeps the content fixed at the top-left, so the page never
		// scrolls inside this view.
		scrollTo(0, 0);
	}


	public class ShowWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {

			// Marks the page ready, so the next exec or pending retry loads immediately.
			isReady =true;

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
			return super.shouldOverrideUrlLoading(webView, webResourceRequest);
		}
	}

	public class ShowWebChromeClient extends WebChromeClient{

		@Override
		public void onHideCustomView() {
			// The callback is optional, so events without one go straight to the default handling.
			if(webViewVideoShowHinde!=null)
			{
				webViewVideoShowHinde.onHideCustomView();
			}
			super.onHideCustomView();
		}

		@Override
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
			if(webViewVideoShowHinde!=null)
			{
				webViewVideoShowHinde.onShowCustomView(view,callback);
			}
			super.onShowCustomView(view, callback);
		}
	}

	public void setTextHtml(String textHtml) {

		// UTF-8 bytes are Base64-encoded before exec, so the raw HTML is never placed directly in
		// the script call; the DEFAULT flag breaks the output into lines.
		exec(Base64.encodeToString(textHtml.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
	}

	public void setWebViewVideoShowHinde(WebChromeCallback webViewVideoShowHinde) {
		this.webViewVideoShowHinde = webViewVideoShowHinde;
	}
}
