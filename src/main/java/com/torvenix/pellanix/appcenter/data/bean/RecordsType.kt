package com.torvenix.pellanix.appcenter.data.bean

/** A browsing-history row: a date head or a game; type is the adapter's item type. */
enum class RecordsType(val type: Int) {
    HEAD(1),
    CONTENT(2)
}
