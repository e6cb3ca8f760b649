package com.torvenix.pellanix.usercenter.bean

/**
 * A group of the "mine" menu as the server sends it (name, and its entries in childs), or one of its
 * entries (icon, name, jumpUrl, code).
 */
data class ContentBean(
    var id: Long = 0,
    private var name: String? = null,
    var title: String? = null,
    private var icon: String? = null,
    var jumpUrl: String? = null,
    var code: String? = null,
    var terminal: String? = null,
    var childs: List<ContentBean?>? = null
) {
    fun getName(): String? = name

    fun setName(name: String?) {
        this.name = name
    }

    fun getIcon(): String? = icon

    fun setIcon(icon: String?) {
        this.icon = icon
    }
}
