package com.torvenix.pellanix.sandbox.ui.activity.cloud

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * Maps a corner mark to its image URL.
 */
object CornerUrlSelector : (AppCornerMarkEntity) -> CharSequence {
    /**
     * Only the mark's image URL is used, so marks with equal URLs give the same result.
     */
    override fun invoke(corner: AppCornerMarkEntity): CharSequence = corner.cornerMarkUrl
}
