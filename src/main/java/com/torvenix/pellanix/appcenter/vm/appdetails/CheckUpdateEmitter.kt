/*
 * Singleton flow collector that saves each emitted ModUpdateVersion, null included, as an object
 * under the mod_32_download_info preference key, using the application instance to get the editor.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import app.util3.AppConfigHolder

internal object CheckUpdateEmitter : kotlinx.coroutines.flow.FlowCollector<ModUpdateVersion?> {
    override suspend fun emit(value: ModUpdateVersion?) {
        saveUpdateVersion(value)
    }

    private suspend fun saveUpdateVersion(version: ModUpdateVersion?) {
        // CheckUpdateErrorHandler writes to the same key, so a failed check replaces any value
        // saved here.
        AppConfigHolder.PreferenceEditor.getEditor(
            BaseApplication.appInstance
        ).saveObject("mod_32_download_info", version)
    }
}
