package com.torvenix.pellanix.common.utils

import android.content.Context
import android.os.Bundle
import app.common.PageJumpUtil

/** Opens a page or a web page from a link, handing on to PageJumpUtil. */
object RouterUtil {

    @JvmStatic
    fun jumpToPage(context: Context?, url: String?, bundle: Bundle?) {
        PageJumpUtil.openPage(context, url, bundle)
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?, bundle: Bundle?) {
        PageJumpUtil.openPage(context, url, bundle)
    }

    /** Opens the url in the app's web view, with the other extras of bundle. */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?, bundle: Bundle?) {
        context ?: return
        val args = bundle ?: Bundle()
        args.putString("url", url)
        PageJumpUtil.openWebView(args, context)
    }
}
