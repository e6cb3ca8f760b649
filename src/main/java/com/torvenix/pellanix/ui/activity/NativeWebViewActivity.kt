/*
 * Shows one web page in an embedded WebView, taking the page address and action-bar title from the
 * launching Intent's "url" and "title" extras. initView reads the extras and wires the action bar;
 * loadData then configures the WebView and loads the stored url, so it needs initView to have run
 * first. Configuration turns on JavaScript, DOM storage and cookies, turns off caching, and
 * installs two inner clients. The chrome client logs page console output, asks the user with a
 * dialog before granting geolocation, and claims file chooser requests. The view client logs load
 * errors, cancels on certificate errors, and hands non-web links to other apps.
 */
package com.torvenix.pellanix.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.databinding.ActivityNativeWebviewBinding

class NativeWebViewActivity : BmBaseActivity<ActivityNativeWebviewBinding>() {

    /**
     * Set from the "url" extra; when it stays null, loadData configures the WebView but loads
     * nothing.
     */
    var url: String? = null

    override fun getClassName(): String = "原生WebView"


    override fun getLayoutId(): Int = R.layout.activity_native_webview

    override fun initView() {
        // Either extra may be missing, in which case url or title is null.
        url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitleWithColor(title, R.color.black_000000)
        // The back button goes through onBackPressed, so it behaves the same as the system back
        // key.
        binding?.actionBar?.backBtn?.setOnClickListener { v ->  onBackPressed()}
    }

    override fun loadData() {
        // Settings and clients are applied before loadUrl so that the very first load already uses
        // them.
        binding?.webView?.let { configureWebView(it) }
        url?.let { binding?.webView?.loadUrl(it) }
    }

    fun configureWebView(webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        //允许相互访问的跨站点
        if (Build.VERSION.SDK_INT >= 21) {
            // setAcceptThirdPartyCookies takes the WebView and only exists from API 21; older
            // versions only get the global setAcceptCookie switch.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }

        //是否能可以使用Javascript打开窗口，默认为false
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //设置插件
        webView.settings.pluginState = WebSettings.PluginState.ON
        //混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some plain HTTP subresources, as the
            // platform chooses; the property only exists from API 21.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //启用javaScript
        webView.settings.javaScriptEnabled = true
        //开启 DOM storage API 功能
        webView.settings.domStorageEnabled = true
        //设置 webview 缓存方式，LOAD_NO_CACHE 只加载网络数据；
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.settings.useWideViewPort = true//调整到适合webview大小
        webView.settings.loadWithOverviewMode = true// 缩放至屏幕的大小
        webView.settings.setSupportZoom(false)// 不支持缩放
        webView.settings.setSupportMultipleWindows(false)//设置不支持多窗口
        webView.settings.javaScriptCanOpenWindowsAutomatically = true//支持通过JS打开新窗口

        //设置chrometrace
        webView.webChromeClient = NativeWebChromeClient(this)
        //设置webviewclient
        webView.webViewClient = NativeWebViewClient()
        //隐藏横向滚动条
        webView.isHorizontalScrollBarEnabled = false
        //隐藏竖向滚动条
        webView.isVerticalScrollBarEnabled = false
    }

    inner class NativeWebChromeClient(val activity: NativeWebViewActivity) : WebChromeClient() {

        /**
         * 处理Console打印信息
         *
         * @param consoleMessage 打印信息
         * @return return super.onConsoleMessage(consoleMessage);
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Null messages are skipped; all others are logged at error level whatever their own
            // messageLevel is.
            if (consoleMessage != null) {
                BmLog.logger.e(
                    "onConsoleMessage",
                    "sourceId:" + consoleMessage.sourceId() + " line: " + consoleMessage.lineNumber()
                            + " level:" + consoleMessage.messageLevel() + " [" + consoleMessage.message() + "] "
                )
            }
            // Returning the super result keeps the WebView's default console handling.
            return super.onConsoleMessage(consoleMessage)
        }

        //询问用户后授予地理位置权限
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            //保存地理位置權限，默認為false不保存
            AlertDialog.Builder(activity)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
                .setOnCancelListener { callback?.invoke(origin, false, false) }
                .show()
        }

        /**
         * Returning true tells the WebView this request is handled here, so no default chooser is
         * shown.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return true
        }

    }

    inner class NativeWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Only logs; super keeps the WebView's default error page behaviour.
            BmLog.logger.e("onReceivedError","errorCode:$errorCode,description:$description,failingUrl:$failingUrl")
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        //https 证书校验失败时取消加载
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling means the page stops loading on every kind of certificate error, with no
            // prompt and no proceed path.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent()
                    intent.data = uri
                    intent.action = Intent.ACTION_VIEW
                    // The activity is started from the WebView client, so the target is placed in
                    // a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    // If no app can handle the scheme, the exception is caught and only printed.
                    e.printStackTrace()
                }

                // True is returned even when starting the intent failed, so the WebView never
                // tries to load such a link.
                return true
            }
            return false
        }
    }
}
