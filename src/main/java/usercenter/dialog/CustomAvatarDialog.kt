/*
 * Bottom-sheet style dialog for choosing a custom or default avatar, with a link to the user
 * regulations page. Everything is set up in init: the layout is bound and shown full width with
 * wrap-content height and a bottom animation, the audit hint is filled, and each tap target gets a
 * throttled listener. The dialog never dismisses itself; the three callbacks decide what happens
 * on upload, default choice and close.
 */
package usercenter.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.DialogCustomAvatarBinding

class CustomAvatarDialog(
    context: Context?,
    onSelectCustom: () -> Unit,
    onSelectDefault: () -> Unit,
    onClose: () -> Unit
) : BaseDialog(context) {

    val binding: DialogCustomAvatarBinding

    init {
        binding = DialogCustomAvatarBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        window?.setLayout(-1, -2)
        window?.setWindowAnimations(R.style.BottomAnimStyle)

        if (context != null) {
            val userInfoData: SystemUserCache? = SystemUserCache.getInstance()
            // A missing cache counts as 0 days, which hides the hint; any other value shows it
            // with the day count, e.g. 3 formats into the auditing_avatar_limit_days string.
            val limitDays = userInfoData?.auditLimitDays ?: 0
            if (limitDays == 0) {
                binding.uploadLimitText.visibility = 8
            } else {
                binding.uploadLimitText.visibility = 0
                binding.uploadLimitText.text = context.getString(R.string.auditing_avatar_limit_days, limitDays)
            }
        }

        binding.regulationsLayout.setThrottledClickListener(
            onClick = { view: View ->
                val bundle = Bundle()
                bundle.putString("url", AppInfoProvider.getBaseUrl(context) + "#3")
                bundle.putString("title", context?.getString(R.string.about_user))
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
            }
        )

        binding.uploadHeadLayout.setThrottledClickListener(
            onClick = { _: View -> onSelectCustom.invoke() })

        binding.selectDefaultText.setThrottledClickListener(
            onClick = { _: View -> onSelectDefault.invoke() })

        binding.closeView.setThrottledClickListener(
            onClick = { _: View -> onClose.invoke() })
    }
}
