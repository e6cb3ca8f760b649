/*
 * Checks whether the app matching a chosen share target is installed, using the UMShare API, and
 * shows a toast if it is not; it also shows fixed toasts for cancelled and successful shares. Only
 * WeChat, WeChat Moments, QQ and QZone are checked, and any other target shows nothing.
 */
package app.common

import android.app.Activity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.JvmStatic

object ShareUtils {

    @JvmStatic
    fun checkInstalled(activity: Activity?, shareMedia: SHARE_MEDIA) {
        if (SHARE_MEDIA.WEIXIN == shareMedia) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.show(activity, "未安装微信")
            }
        } else if (SHARE_MEDIA.QQ == shareMedia) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.show(activity, "未安装QQ")
            }
        } else if (SHARE_MEDIA.QZONE == shareMedia) {
            // QZone reuses the same not-installed message as QQ.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE)) {
                ToastUtils.show(activity, "未安装QQ")
            }
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == shareMedia) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                ToastUtils.show(activity, "未安装微信")
            }
        }
    }

    fun showCancelToast(activity: Activity?) {
        ToastUtils.show(activity, "分享取消")
    }

    fun showSuccessToast(activity: Activity?) {
        ToastUtils.show(activity, "分享成功")
    }

}
