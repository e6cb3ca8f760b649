/*
 * Holds either a section heading or an app record as one multi-type list item; the constructor
 * used fixes the RecordsType that itemType reports.
 */
package com.torvenix.pellanix.appcenter.data.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class  GameBrowseRecordsEntity : MultiItemEntity {

    var head: String = ""
    var type: RecordsType = RecordsType.CONTENT
    /**
     * Stays null for heading items.
     */
    var appInfoEntity: AppInfoEntity? = null

    constructor(head:String){
        this.type = RecordsType.HEAD
        this.head = head
    }

    constructor(appInfoEntity: AppInfoEntity) {
        this.type = RecordsType.CONTENT
        this.appInfoEntity = appInfoEntity
    }

    override val itemType get() = type.type

}
