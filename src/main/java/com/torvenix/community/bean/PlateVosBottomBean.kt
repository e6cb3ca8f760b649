package com.torvenix.community.bean

/**
 * 发帖选版块时的一组版块
 */
class PlateVosBottomBean {
    var title: String = ""

    var plates: MutableList<SendPostBottomBean>? = null
}
