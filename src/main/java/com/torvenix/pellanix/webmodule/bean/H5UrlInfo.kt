package com.torvenix.pellanix.webmodule.bean

/** The signed-in address of an H5 game for the user. */
class H5UrlInfo {
    var isRequestSuccess: Boolean = false
    var url: String? = null
}
