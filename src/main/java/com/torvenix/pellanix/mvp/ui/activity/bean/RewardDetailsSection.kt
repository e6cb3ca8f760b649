/*
 * A row model for a sectioned list adapter; it is either a reward group header (name plus a "more"
 * flag) or an item row wrapping a RewardDetailsItem.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean

import com.chad.library.adapter.base.entity.SectionEntity

class RewardDetailsSection(isHeader: Boolean, header: String?, isMore: Boolean) :
    SectionEntity {

    var isMore = false
    override val isHeader: Boolean

    var rewardItem: RewardDetailsItem? = null
        private set
    // Section中的数据整体作为一个Item

    constructor(rewardItem: RewardDetailsItem?) : this(false, null, false) {
        this.rewardItem = rewardItem
    }
    /**
     * @param isHeader  UI类型
     * @param header    分组名称
     * @param isMore    是否显示更多标签
     */

    var header: String? = header;
    init {
        this.isHeader = isHeader
        this.header = header
        this.isMore = isMore
    }
}
