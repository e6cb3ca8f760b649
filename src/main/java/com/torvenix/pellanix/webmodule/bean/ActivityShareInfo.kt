package com.torvenix.pellanix.webmodule.bean

/** What an H5 activity page is shared as: title, text, link and picture. */
class ActivityShareInfo(
    var title: String? = null,
    var content: String? = null,
    var linkUrl: String? = null,
    var icon: String? = null
)
