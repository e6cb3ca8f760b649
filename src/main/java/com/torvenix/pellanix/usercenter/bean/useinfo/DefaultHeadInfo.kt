package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * One of the avatars a user may pick.
 */
data class DefaultHeadInfo(
    var id: Long = 0,
    var url: String? = null
)
