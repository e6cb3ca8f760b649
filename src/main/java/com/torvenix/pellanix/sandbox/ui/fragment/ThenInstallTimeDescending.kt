/*
 * Wraps previous so that only its ties are broken by installTime, largest first; for example, 200
 * sorts before 100.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData

class ThenInstallTimeDescending<T : ModAppData?>
    (private val previous: Comparator<ModAppData>) : Comparator<ModAppData> {
    override fun compare(first: ModAppData, second: ModAppData): Int {
        val c = previous.compare(first, second)
        return if (c != 0) c else compareValues(second.installTime, first.installTime)
    }
}
