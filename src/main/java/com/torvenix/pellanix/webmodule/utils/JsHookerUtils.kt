package com.torvenix.pellanix.webmodule.utils

import app.web.WebAnalytics
import com.tencent.smtt.sdk.WebView

/** Calls a page's hook function (see [WebAnalytics]). */
object JsHookerUtils {

    @JvmStatic
    fun callHooker(webView: WebView, name: String) = WebAnalytics.invokeJs(webView, name)
}
