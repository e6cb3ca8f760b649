/*
 * Pairs a binder with a death recipient. On binder death, the main thread removes the name's map
 * entry only while it still refers to this instance.
 */
package com.torvenix.pellanix.sandbox.utils

import android.os.Handler
import android.os.IBinder
import android.os.Looper

class BinderData(private val name: String, private val map: MutableMap<String, BinderData>?, val binder: IBinder) {

    lateinit var deathrecipient: IBinder.DeathRecipient

    init {
        deathrecipient = IBinder.DeathRecipient {
            Handler(Looper.getMainLooper()).post {
                map?.let { if (it[name] === this) it.remove(name) }
            }
            // The unlink runs at once on the death callback's thread, before the posted removal.
            binder.unlinkToDeath(deathrecipient, 0)
        }
    }
}
