package com.torvenix.pellanix.webmodule.bean

/** An activity as the web page opens it: the page to load. */
class ActivityContentInfo {
    var id: Int = 0
    var name: String? = null
    var jumpUrl: String? = null
}
