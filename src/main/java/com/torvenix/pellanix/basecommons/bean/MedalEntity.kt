package com.torvenix.pellanix.basecommons.bean

/** A medal of the user. */
data class MedalEntity(var id: Long = 0L, var name: String? = null, var icon: String? = null, var content: String? = null, var createTime: String? = null, var mailUrl: String? = null, var state: Int = 0, var edit: Boolean = false, var code: String? = null)
