/*
 * Models a row in a sectioned list, either a titled header that can flag more content, or a
 * content row wrapping a MonthlyAchievementEntity.
 */
package com.torvenix.pellanix.usercenter.bean

import com.chad.library.adapter.base.entity.SectionEntity

class AchievementPrivilegeSection(
    override val isHeader: Boolean,
) : SectionEntity {

    var isMore: Boolean = false
    var header: String? = null
        private set
    var entity: MonthlyAchievementEntity? = null

    constructor(isHeader: Boolean, header: String?, isMore: Boolean) : this(isHeader) {
        this.isMore = isMore
        this.header = header
    }

    /**
     * Passing false keeps header null and isMore false for content rows.
     */
    constructor(entity: MonthlyAchievementEntity?) : this(false) {
        this.entity = entity

    }
}
