/*
 * Holds either an app with a caller-chosen DataType or a subject entry as one multi-type list
 * item, and reports that DataType's type value as the adapter item type.
 */
package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class GameShortVideoEntity : MultiItemEntity {

    var dataType: DataType = DataType.VIDEO
    /**
     * Null for subject items; only the app constructor sets it.
     */
    var appInfoEntity: AppInfoEntity? = null
    var subjectEntity: GameShortVideoSubjectEntity? = null

    constructor(dataType: DataType, appInfoEntity: AppInfoEntity){
        this.dataType = dataType
        this.appInfoEntity = appInfoEntity
    }


    constructor(subject: GameShortVideoSubjectEntity) {
        this.dataType = DataType.VIDEO
        this.dataType = DataType.SUBJECT
        this.subjectEntity = subject
    }

    override val itemType get() = dataType.type
}
