package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

object CornerMarkUrlMapper : (AppCornerMarkEntity) -> CharSequence {

    /**
     * Maps a corner mark to its cornerMarkUrl for display lists.
     */
    override fun invoke(corner: AppCornerMarkEntity): CharSequence {
        return corner.cornerMarkUrl
    }
}
