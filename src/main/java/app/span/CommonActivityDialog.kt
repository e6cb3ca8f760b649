/*
 * Full-screen, cancelable dialog that shows an activity image from CommonActivityInfo and closes
 * from either the close button or the image. The binding comes from the base class constructor, so
 * it already exists when this init runs. setupViews loads the image and wires the clicks. Every
 * close path ends in Dialog.dismiss, whose listener forwards to the dismiss callback.
 */
package app.span

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.databinding.DialogCommonActivityBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ImageLoader2
import com.torvenix.pellanix.basecommons.R
import app.util3.SystemUserCache

internal class CommonActivityDialog(
    mContext: Context,
    private val info: CommonActivityInfo?,
    private val onActivityClickListener: () -> Unit,
    private val dismiss: () -> Unit
) : BaseBindingDialog<DialogCommonActivityBinding>(mContext) {

    override fun getLayoutId(): Int = R.layout.dialog_common_activity

    init {
        // Runs after the base init, so binding is already inflated unless getLayoutId returned
        // null.
        binding?.root?.let { setContentView(it) }
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setupViews()
    }

    @SuppressLint("CheckResult")
    fun setupViews() {
        // Bind Data
        info?.let {
            ImageLoader2.loadImageCropped(
                context, it.openImgUrl, binding?.activityIcon
            )
        }

        // Bind Listener
        binding?.apply {
            closeButton?.setThrottledClickListener { this@CommonActivityDialog.dismiss() }
            // Logged-in users only close the dialog; others get onActivityClickListener first,
            // then the dialog closes.
            activityIcon?.setThrottledClickListener {
                if (SystemUserCache.isLoggedIn()) {
                    this@CommonActivityDialog.dismiss()
                } else {
                    onActivityClickListener()
                    this@CommonActivityDialog.dismiss()
                }
            }
        }
        // Button, image and outside-touch closes all pass through here, so the callback runs on
        // each dismissal.
        this.setOnDismissListener { dismiss.invoke() }
    }
}
