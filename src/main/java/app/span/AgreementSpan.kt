/*
 * A clickable text span that, when tapped, opens a web view screen whose url and title are chosen
 * by the agreement type given at construction. When drawn, it keeps the span's colour but removes
 * the underline.
 */
package app.span

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import com.torvenix.pellanix.basecommons.R

/**
 * 协议文字点击 Span
 * 根据类型跳转到对应的 WebView 页面，并取消文字下划线。
 */
class AgreementSpan(
    private val agreementType: Int,
    private val context: Context
) : ClickableSpan() {

    /**
     * onClick 接管点击回调，跳转到 Web 视图页面。
     */
    override fun onClick(widget: View) {
        /** 跳转参数 */
        val bundle = Bundle()

        // Type 0 and type 1 each pick their own url and title string. Any other type matches no
        // branch, so the activity below is still started, but with an empty bundle.
        when (agreementType) {
            0 -> {
                bundle.putString("url", AppInfoProvider.getAboutUserUrl(context))
                bundle.putString("title", context.getString(R.string.about_user))
            }
            1 -> {
                bundle.putString("url", AppInfoProvider.getAboutHintUrl(context))
                bundle.putString("title", context.getString(R.string.abouthint))
            }
        }

        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            context
        )
    }

    /**
     * updateDrawState 方法重写，取消文字下划线。
     */
    override fun updateDrawState(ds: TextPaint) {
        // Only the underline flag is changed, so the colour and other paint settings stay as the
        // TextView supplies them.
        ds.isUnderlineText = false
    }
}
