/*
 * Comparator that sorts search history entries by searchTime in ascending order, so the oldest
 * entry comes first.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import com.pellanix.greendaolib.bean.SearchEntity

class SearchTimeComparator : Comparator<SearchEntity> {
    override fun compare(o1: SearchEntity, o2: SearchEntity): Int {
        return compareValues(o1.searchTime, o2.searchTime)
    }

}
