/*
 * Callbacks a view gets for sandboxed apps: a full list load, single add and delete, and batch
 * delete, each tagged with aloneMod.
 */
package com.torvenix.pellanix.sandbox.presenter

import app.sandbox.info.ModAppData

interface HomeView {
    fun loadVirtualBoxFinsh(
        appInfos: List<ModAppData>,
        aloneMod: Boolean,
    )

    fun delAppVirtualBox(packageName: String, aloneMod: Boolean)

    fun delListAppVirtualBox(packageNames: List<String>, aloneMod: Boolean)

    fun addAppVirtualBox(
        appData: ModAppData?, aloneMod: Boolean
    )
}
