package app.span

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.common.ActivityLauncher
import app.common.AppInfoProvider

/**
 * 协议链接：type 为 0 打开用户协议，1 打开隐私政策
 */
open class ProtocolSpan(private val type: Int, private val context: Context) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url = if (type == 0) AppInfoProvider.getUserAgreementUrl(context) else AppInfoProvider.getPrivacyPolicyUrl(context)
        val bundle = Bundle()
        bundle.putString("url", url)
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
    }

    /** 不加下划线，颜色由另外的颜色样式决定 */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
