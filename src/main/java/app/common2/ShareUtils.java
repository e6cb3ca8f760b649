/*
 * Toast helpers around sharing: a pre-share check that asks UMShareAPI whether the client for a
 * SHARE_MEDIA target is installed, plus fixed cancel and success messages.
 */
package app.common2;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.ToastUtils;

public final class ShareUtils {

    /**
     * Only warns with a toast and returns nothing, so callers cannot branch on the result; targets
     * other than WEIXIN, QQ, QZONE and WEIXIN_CIRCLE are not checked.
     */
    public static void checkShareAppInstalled(Activity activity, SHARE_MEDIA shareMedia) {
        if (SHARE_MEDIA.WEIXIN.equals(shareMedia)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showToast(activity, "未安装微信");
            }
        }
        else if (SHARE_MEDIA.QQ.equals(shareMedia)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.showToast(activity, "未安装QQ");
            }
        }
        else if (SHARE_MEDIA.QZONE.equals(shareMedia)) {
            // QZONE gets the same not-installed message as QQ.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE)) {
                ToastUtils.showToast(activity, "未安装QQ");
            }
        }
        else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(shareMedia)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                ToastUtils.showToast(activity, "未安装微信");
            }
        }
    }

    public static void showShareCancelToast(Activity activity) {
        ToastUtils.showToast(activity, "分享取消");
    }

    public static void showShareSuccessToast(Activity activity) {
        ToastUtils.showToast(activity, "分享成功");
    }
}
