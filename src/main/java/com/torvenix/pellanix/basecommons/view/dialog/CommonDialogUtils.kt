package com.torvenix.pellanix.basecommons.view.dialog

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Ready-made [CommonDialog]s; each is returned unshown.
 */
object CommonDialogUtils {

    @JvmField
    val instance: CommonDialogUtils = this

    private fun build(
        context: Context, title: CharSequence?, content: CharSequence?, cancelText: CharSequence?,
        confirmText: CharSequence?, listener: CommonDialog.OnDialogClickListener?, cancelable: Boolean = true
    ): CommonDialog {
        val dialog = CommonDialog(context)
        dialog.titleText = title
        dialog.content = content
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        dialog.listener = listener
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }

    /** A message with cancel and confirm buttons ("取消"/"确定" when not given). */
    @JvmStatic
    fun createDialog(context: Context, content: CharSequence?, cancelText: String?, confirmText: String?,
                     listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, null, content, cancelText.orDefault("取消"), confirmText.orDefault("确定"), listener)

    /** A titled message with one confirm button; [cancelable] false keeps it up until confirmed. */
    @JvmStatic
    fun createDialog(context: Context, title: String?, content: CharSequence?, confirmText: String?,
                     listener: CommonDialog.OnDialogClickListener?, cancelable: Boolean): CommonDialog =
        build(context, title, content, null, confirmText.orDefault("确定"), listener, cancelable)

    /** Cancel and confirm ("取消"/"确定") on a message; the listener's which is CommonDialog.CONFIRM on confirm. */
    @JvmStatic
    fun showConfirm(context: Context, content: CharSequence?, listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        createDialog(context, content, null, null, listener)

    @JvmStatic
    fun create(context: Context, content: CharSequence?, cancelText: String?, confirmText: String?,
               listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        createDialog(context, content, cancelText, confirmText, listener)

    @JvmStatic
    fun showConfirmDialog(context: Context, content: CharSequence?, cancelText: String?, confirmText: String?,
                          listener: CommonDialog.OnDialogClickListener?): CommonDialog {
        val dialog = createDialog(context, content, cancelText, confirmText, listener)
        dialog.show()
        return dialog
    }

    /** A titled message with one "确定" button. */
    @JvmStatic
    fun createConfirmDialog(context: Context, title: String?, content: CharSequence?,
                            listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, title, content, null, "确定", listener)

    @JvmStatic
    fun createConfirmDialog(context: Context, title: String?, content: CharSequence?, cancelText: String?,
                            confirmText: String?, listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, title, content, cancelText, confirmText, listener)

    @JvmStatic
    fun createTwoButtonDialog(context: Context, title: String?, content: CharSequence?, cancelText: String?,
                              confirmText: String?, listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, title, content, cancelText, confirmText, listener)

    /** A titled hint with one "知道了" button. */
    @JvmStatic
    fun createHintDialog(context: Context, title: String?, content: CharSequence?,
                         listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, title, content, null, "知道了", listener)

    @JvmStatic
    fun createTipDialog(context: Context, title: String?, content: CharSequence?,
                        listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, title, content, null, "知道了", listener)

    @JvmStatic
    fun createTipDialog(context: Context, title: String?, content: CharSequence?, buttonText: String?,
                        listener: CommonDialog.OnDialogClickListener?): CommonDialog =
        build(context, title, content, null, buttonText.orDefault("知道了"), listener)

    /** A viewer of the pictures at the urls, opened at position, that moves back onto the source view. */
    @JvmStatic
    fun createImageViewer(context: Context, image: ImageView?, position: Int, urls: List<Any>?,
                          srcViewUpdate: (ImageViewerPopupView, Int) -> Unit, imageLoader: XPopupImageLoader?): ImageViewerPopupView =
        XPopup.Builder(context).asImageViewer(image, position, urls, srcViewUpdate, imageLoader)

    private fun String?.orDefault(text: String): String = if (this.isNullOrEmpty()) text else this
}
