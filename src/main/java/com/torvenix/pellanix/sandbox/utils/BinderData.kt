package com.torvenix.pellanix.sandbox.utils

import android.os.IBinder

class BinderData(private val name: String, private val map: MutableMap<String, BinderData>?, val binder: IBinder) {

    lateinit var deathrecipient: IBinder.DeathRecipient

    /**
     * When the binder dies, its entry is removed from the shared map and this recipient is
     * unlinked.
     */
    init {
        deathrecipient = IBinder.DeathRecipient {
            map?.remove(name)
            binder.unlinkToDeath(deathrecipient, 0)
        }
    }
}
