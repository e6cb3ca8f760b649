package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** A tag chip of the short-video library: a game tag or a feature property, and whether it is chosen. */
class GameShortTagEntity(
    var tagType: TagType = TagType.TAG,
    var targetId: Long = 0L,
    var targetName: String = "",
    var selected: Boolean = false
)
