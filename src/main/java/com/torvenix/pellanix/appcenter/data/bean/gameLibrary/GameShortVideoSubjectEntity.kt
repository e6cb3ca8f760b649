package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** A subject row of the short-video list: the subject, the games shown in it and its place in the list. */
class GameShortVideoSubjectEntity(
    val location: Int,
    val subject: GameShortVideoTopicEntity.Subject?,
    val subjectContent: MutableList<AppInfoEntity>?
)
