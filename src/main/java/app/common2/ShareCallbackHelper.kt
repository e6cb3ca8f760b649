package app.common2

import android.app.Activity
import app.common.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享结果的提示：成功、取消，失败时提示未安装对应应用
 */
object ShareCallbackHelper {

    @JvmStatic
    fun onShareSuccess(activity: Activity?) = ShareUtils.showSuccessToast(activity)

    @JvmStatic
    fun onShareResult(activity: Activity?) = ShareUtils.showSuccessToast(activity)

    @JvmStatic
    fun onShareCancel(activity: Activity?) = ShareUtils.showCancelToast(activity)

    @JvmStatic
    fun onShareError(activity: Activity?, media: SHARE_MEDIA?) {
        if (media != null) ShareUtils.checkInstalled(activity, media)
    }
}
