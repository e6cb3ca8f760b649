/*
 * Calls named JavaScript functions in a Tencent X5 WebView. The loadUrl variants fire and forget,
 * while the evaluateJavascript variants run callback once the script finishes, discarding its
 * result.
 */
package app.community.jsbridge

import com.tencent.smtt.sdk.WebView

/**
 * js调用
 */
class WebViewJsCaller {

    fun loadJsFunction(webView: WebView, methodName: String) {
        webView.loadUrl("javascript:$methodName()")
    }

    fun loadJsFunctionWithParam(
        webView: WebView, methodName: String, params: String
    ) {
        // params is placed inside single quotes, so the function always receives it as a
        // JavaScript string.
        webView.loadUrl("javascript:$methodName('$params')")
    }

    fun loadJsFunctionWithTwoParams(
        webView: WebView,
        methodName: String,
        params: String,
        params2: String
    ) {
        webView.loadUrl(
            "javascript:$methodName('$params','$params2')"
        )
    }

    fun callJsWithCallback(webView: WebView, methodName: String, callback: () -> Unit) {
        // The lambda ignores the value that evaluateJavascript returns; callback only signals that
        // evaluation finished.
        webView.evaluateJavascript("javascript:$methodName()") {
            callback()
        }
    }

    fun callJsWithParamAndCallback(
        webView: WebView,
        methodName: String,
        params: String,
        callback: () -> Unit
    ) {
        webView.evaluateJavascript("javascript:$methodName('$params')") {
            callback()
        }
    }
}
