/*
 * Returns the entity's cornerMarkUrl as a CharSequence, so the object can be passed wherever a
 * mapping function is expected.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

internal object CornerMarkUrlMapper : (AppCornerMarkEntity) -> CharSequence {
        override fun invoke(corner: AppCornerMarkEntity): CharSequence {
            return corner.cornerMarkUrl
        }
}
