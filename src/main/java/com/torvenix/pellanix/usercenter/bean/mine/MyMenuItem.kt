package com.torvenix.pellanix.usercenter.bean.mine

/**
 * One entry of the "mine" menu: its icon URL, the group it stands in, its name, where it leads
 * and the code its red dots are kept under.
 */
data class MyMenuItem(
    var icon: String? = null,
    var groupName: String? = null,
    var name: String? = null,
    var jumpUrl: String? = null,
    var code: String? = null
)
