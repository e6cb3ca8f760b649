/*
 * Shows a full-width bottom dialog for choosing a custom background: it shows an audit limit in
 * days when one is set, opens the user rules page in a web activity, and hands the upload and
 * close taps to the caller's callbacks. All setup runs in init, so the binding is ready once the
 * constructor returns.
 */
package ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.community.R
import com.torvenix.community.databinding.DialogCustomBackgroundBinding

internal class CustomBackgroundDialog(
    context: Context?, onSelectCustom: () -> Unit,
    onClose: () -> Unit
) : BaseDialog(
    context
) {
    val binding: DialogCustomBackgroundBinding

    init {
        binding = DialogCustomBackgroundBinding
            .inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        val window = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (window != null) {
            window.setWindowAnimations(R.style.BottomAnimStyle)
        }
        // With no context the limit label keeps its layout's default visibility.
        if (context != null) {
            val systemUserProfile = SystemUserCache.getInstance()
            val auditLimitDays = systemUserProfile?.auditLimitDays ?: 0
            // A missing profile or a zero limit hides the label; a limit of 7 shows it with 7
            // filled into the string.
            if (auditLimitDays == 0) {
                binding.pictureUploadLimit.visibility = View.GONE
            } else {
                binding.pictureUploadLimit.visibility = View.VISIBLE
                binding.pictureUploadLimit.text = context.getString(
                    R.string.auditing_background_limit_days,
                    auditLimitDays
                )
            }
        }
        binding.regulationsLayout.setThrottledClickListener { view ->
            val bundle = Bundle().apply {
                // The page URL is the about-user URL with the fragment #3 appended.
                putString("url", AppInfoProvider.getAboutUserUrl(context) + "#3")
                putString("title", context?.getString(R.string.about_user))
            }
            // The activity is named by a string, so renaming that class is not caught at compile
            // time.
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                view.context
            )
        }
        // Neither tap dismisses the dialog here; the callbacks decide.
        binding.uploadHeadLayout.setThrottledClickListener { onSelectCustom() }
        binding.dialogClose.setThrottledClickListener { onClose() }
    }
}
