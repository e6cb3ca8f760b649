/*
 * A row model for a sectioned list adapter; it is either a group header (name plus a "more" flag)
 * or a gift code item row carrying a GiftCdkItem and a flag.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean

import com.chad.library.adapter.base.entity.SectionEntity

class GiftCdkSection(isHeader: Boolean, header: String?, isMore: Boolean) :
    SectionEntity {
    var isMore = false
    var flag = false
    override val isHeader: Boolean

    var header: String? = null
    var cdkItem: GiftCdkItem? = null
        private set

    /**
     * Item rows delegate with isHeader false and no header, so the init block runs first and the
     * item and flag are set only afterwards.
     */
    constructor(cdkItem: GiftCdkItem?, flag: Boolean) : this(false, null, false) {
        this.cdkItem = cdkItem
        this.flag = flag
    }

    /**
     * @param isHeader  UI类型
     * @param header    分组名称
     * @param isMore    是否显示更多标签
     */
    init {
        this.isHeader = isHeader
        this.header = header
        this.isMore = isMore
    }
}
