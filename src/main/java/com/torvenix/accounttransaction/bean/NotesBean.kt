package com.torvenix.accounttransaction.bean

/**
 * 一条须知或提示文案
 */
data class NotesBean(
    var title: String? = null,
    var image: String? = null,
    var content: String? = null,
    var jumpUrl: String? = null
)
