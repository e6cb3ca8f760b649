package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity

/** What the short-video library loads at once: the recommend templates and the filters. */
class GameShortVideoHomeEntity(
    val dataHomeContent: DataHomeContentBean?,
    val filterCircleEntity: FilterCriteriaCollectionEntity?
)
