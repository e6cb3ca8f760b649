/*
 * On an update-check failure, prints the stack trace and overwrites mod_32_download_info with an
 * empty string, replacing whatever CheckUpdateEmitter saved earlier.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.base.BaseApplication
import app.util3.AppConfigHolder

internal class CheckUpdateErrorHandler {
    suspend fun error(error: Throwable) {
        error.printStackTrace()
        AppConfigHolder.PreferenceEditor.getEditor(
            BaseApplication.appInstance
        ).putString("mod_32_download_info", "")
    }
}
