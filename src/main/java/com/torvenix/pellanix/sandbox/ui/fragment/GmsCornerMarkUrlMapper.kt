/*
 * Returns the entity's cornerMarkUrl as a CharSequence, with the same body as CornerMarkUrlMapper.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

internal object GmsCornerMarkUrlMapper : (AppCornerMarkEntity) -> CharSequence {
    override fun invoke(corner: AppCornerMarkEntity): CharSequence {
        return corner.cornerMarkUrl
    }
}
