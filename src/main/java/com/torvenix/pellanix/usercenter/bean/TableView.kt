package com.torvenix.pellanix.usercenter.bean

/**
 * One row of a two-column table (VIP privilege details).
 */
data class TableView(
    var column1: String? = null,
    var column2: String? = null
)
