/*
 * Shows a full-width bottom dialog whose web view loads the given URL when the dialog is built,
 * with two separate controls that both dismiss it.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.community.R
import com.torvenix.community.databinding.DialogCustomWebviewBinding

internal class CustomWebviewDialog(context: Context?, url: String) :
    BaseDialog(context) {
    val binding: DialogCustomWebviewBinding

    init {
        binding = DialogCustomWebviewBinding
            .inflate(
                LayoutInflater.from(context), null, false
            )
        setContentView(binding.root)
        val window = window
        // Window settings are skipped when no window is attached.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (window != null) {
            window.setWindowAnimations(R.style.BottomAnimStyle)
        }
        // Loading starts in init, before the dialog is shown.
        binding.webView.loadUrl(url)
        binding.dialogClose.setThrottledClickListener { dismiss() }
        binding.closeIcon.setThrottledClickListener { dismiss() }
    }
}
