package app.common

import android.content.Context

/**
 * 页面状态与默认头像
 */
object CommonUtils {

    @JvmStatic
    fun isActivityInvalid(context: Context?): Boolean = ActivityUtils.isActivityDestroyed(context)

    /** 默认头像序号对应的图片 */
    @JvmStatic
    fun getAvatarRes(index: Int): Int = ImageLoader.getHeaderResId(index)
}
