package com.torvenix.pellanix.basecommons.oaid

import android.content.Context

/**
 * Reads the device's advertising identifiers (OAID, VAID, AAID). The identifier service is not
 * available here, so the listener hears "not supported" with empty ids.
 */
class MiitHelper(private val listener: (isSupported: Boolean, oaid: String, vaid: String, aaid: String) -> Unit) {

    fun getDeviceIds(context: Context) {
        listener(false, "", "", "")
    }
}
