package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.text.TextUtils
import app.common.QqHelper

/**
 * Opens customer service: the given page, or the app's customer-service centre when none is given.
 */
object CustomerServiceUtils {

    @JvmStatic
    fun open(context: Context?, url: String?) {
        context ?: return
        if (TextUtils.isEmpty(url)) {
            QqHelper.openCustomerService(context)
        } else {
            QqHelper.openWebPage(context, url)
        }
    }
}
