/*
 * Keeps ModAppData whose packageName exactly matches an entry in the list; an empty list rejects
 * every item.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData

internal class ModRemoteFilter(
    private val modRemoteData: ArrayList<String>,
) : (ModAppData) -> Boolean {

    override fun invoke(it: ModAppData): Boolean {
        return it.packageName in modRemoteData
    }
}
