package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

object CornerMarkTextMapper : (AppCornerMarkEntity) -> CharSequence {

    /**
     * Returns cornerMarkUrl, the same field the other corner mappers return.
     */
    override fun invoke(corner: AppCornerMarkEntity): CharSequence {
        return corner.cornerMarkUrl
    }
}
