package com.torvenix.pellanix.basecommons.utils

import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * Resource values read through the application's resources.
 */
class ResourceUtils {
    companion object {
        /** The dimension in pixels. */
        fun getDimension(resId: Int): Float = BaseApplication.appInstance.resources.getDimension(resId)
    }
}
