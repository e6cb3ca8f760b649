/*
 * Adds a tie-break to previous: only when previous returns 0 are items ordered by clickCount,
 * highest first.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData

class ThenClickCountDescending<T : ModAppData?>
    (private val previous: Comparator<ModAppData>) : Comparator<ModAppData> {
    override fun compare(first: ModAppData?, second: ModAppData?): Int {
        val c = previous.compare(first, second)
        return if (c != 0) c else compareValues(second!!.clickCount, first!!.clickCount)
    }
}
