/*
 * Opens QQ-related destinations: a chat with a given number, a group-join link, a web page, or the
 * customer-service page through PageJumpUtil. Both QQ intents first ask UMShareAPI whether the QQ
 * client is installed and show a toast instead of launching when it is not. A launch exception is
 * printed for chat and ignored for the group link; it is never thrown to the caller.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.constants.AppConstants
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

object QqHelper {

    @JvmStatic
    fun openWebPage(context: Context?, url: String?) {
        // A null context does nothing. The url is put under the key "url" even when it is null.
        if (context != null) {
            val bundle = Bundle()
            bundle.putString("url", url)
            PageJumpUtil.openWebView(bundle, context)
        }
    }

    @JvmStatic
    fun openQqChat(context: Context, qqNum: String) {

        // 如果没有安装QQ客户端，提示后退出
        if (UMShareAPI.get(context).isInstall(context as Activity, SHARE_MEDIA.QQ).not()) {
            ToastUtils.show(context, "您还未安装QQ，无法跳转")
            return
        }

        try {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openCustomerService(context: Context) {
        val bundle = Bundle()
        bundle.putString("title", "客服中心")
        // The title goes in the bundle, and the address comes from AppConstants.kefuUrl.
        PageJumpUtil.openPage(context, AppConstants.kefuUrl, bundle)
    }

    fun joinQqGroup(context: Context, key: String) {

        // 如果没有安装QQ客户端，提示后退出
        if (UMShareAPI.get(context).isInstall(context as Activity, SHARE_MEDIA.QQ).not()) {
            ToastUtils.show(context, "您还未安装QQ，无法跳转")
            return
        }

        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // 无法打开时忽略
        }
    }

}
