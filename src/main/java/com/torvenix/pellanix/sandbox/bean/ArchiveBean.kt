package com.torvenix.pellanix.sandbox.bean

/**
 * 存档标签（筛选/审核时选择）
 */
data class ArchiveBean(
    var id: Long = 0,
    var title: String? = null,
    var isSelect: Boolean = false
)
