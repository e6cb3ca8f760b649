package app.web

import com.tencent.smtt.sdk.WebView

/**
 * Tells a page about what happens to its window by calling the page's hook functions (appWebViewShow,
 * appWebViewHide, appWebViewDestroy, appAutoRefreshListener, photoResult...), as javascript: urls.
 * A page without the function ignores the call.
 */
object WebAnalytics {

    /** Calls `name()` in the page. */
    @JvmStatic
    fun invokeJs(webView: WebView, name: String) {
        webView.loadUrl("javascript:$name()")
    }

    /** Calls `name('param')` in the page. */
    @JvmStatic
    fun invokeJsWithParam(webView: WebView, name: String, param: String) {
        webView.loadUrl("javascript:$name(${quote(param)})")
    }

    /** Calls `name('param1','param2')` in the page. */
    @JvmStatic
    fun invokeJsWithParams(webView: WebView, name: String, param1: String, param2: String) {
        webView.loadUrl("javascript:$name(${quote(param1)},${quote(param2)})")
    }

    // ---- names the callers use ----

    @JvmStatic
    fun notifyWebEvent(webView: WebView, name: String) = invokeJs(webView, name)

    @JvmStatic
    fun callJs(webView: WebView, name: String) = invokeJs(webView, name)

    @JvmStatic
    fun callJsWithParam(webView: WebView, name: String, param: String) = invokeJsWithParam(webView, name, param)

    /** A JS string literal of the text (a JSON text or base64 stays as it is inside the quotes). */
    private fun quote(text: String): String {
        val sb = StringBuilder("'")
        for (c in text) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                else -> sb.append(c)
            }
        }
        return sb.append('\'').toString()
    }
}
