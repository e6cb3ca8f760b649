package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

object CornerMarkIconMapper : (AppCornerMarkEntity) -> CharSequence {

    /**
     * Returns cornerMarkUrl for each corner mark.
     */
    override fun invoke(corner: AppCornerMarkEntity): CharSequence {
        return corner.cornerMarkUrl
    }
}
