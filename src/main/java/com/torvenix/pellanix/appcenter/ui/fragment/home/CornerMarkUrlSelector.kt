/*
 * Stateless function object that maps a corner-mark entity to its cornerMarkUrl, passable wherever
 * such a lambda is expected.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

object CornerMarkUrlSelector : (AppCornerMarkEntity) -> CharSequence {
    override fun invoke(corner: AppCornerMarkEntity): CharSequence {
        return corner.cornerMarkUrl
    }
}
