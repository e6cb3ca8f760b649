package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** The kind of a short-video list row; type is the adapter's item type. */
enum class DataType(val type: Int) {
    VIDEO(1),
    CAROUSEL(2),
    SUBJECT(3)
}
