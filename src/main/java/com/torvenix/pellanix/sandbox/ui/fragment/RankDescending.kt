/*
 * Orders ModAppData by descending rank: ranks 3, 7, 5 sort as 7, 5, 3.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.ModAppData

class RankDescending<T : ModAppData?> : Comparator<ModAppData> {
    override fun compare(first: ModAppData, second: ModAppData): Int {
        return compareValues(second.rank, first.rank)
    }
}
