package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** Whether a short-video tag is a game tag or a feature property. */
enum class TagType {
    TAG,
    FEATURE
}
