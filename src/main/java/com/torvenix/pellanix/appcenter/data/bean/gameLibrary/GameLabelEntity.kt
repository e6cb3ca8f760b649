package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity

/** A label of the find-game page: one of a tag, a category, a feature or a size. */
class GameLabelEntity : MultiItemEntity {
    var classify: GameClassifyEntity? = null
    var category: GameCategoryEntity? = null
    var characteristic: GameCharacteristicEntity? = null
    var size: GameSizeEntity? = null
    private val label: GameLabel

    constructor(classify: GameClassifyEntity) {
        this.classify = classify
        label = GameLabel.CLASSIFY
    }

    constructor(category: GameCategoryEntity) {
        this.category = category
        label = GameLabel.CATEGORY
    }

    constructor(characteristic: GameCharacteristicEntity) {
        this.characteristic = characteristic
        label = GameLabel.CHARACTERISTIC
    }

    constructor(size: GameSizeEntity) {
        this.size = size
        label = GameLabel.SIZE
    }

    override val itemType: Int
        get() = label.code
}
