/*
 * Offers two install choices in a dialog, each running its own callback and then dismissing.
 */
package app.dialog2

import android.content.Context
import android.view.LayoutInflater
import com.torvenix.pellanix.basecommons.databinding.DialogInstallationMethodBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog

/**
 * 注释:安装方式选择弹窗
 */
class InstallationMethodDialog(

    context: Context?,
    onSelectCustom:()->Unit,
    onSelectDefault:()->Unit
) : BaseDialog(context) {
    /**
     * Inflated at declaration so binding.root exists when the init block passes it to
     * setContentView.
     */
    val binding: DialogInstallationMethodBinding =
        DialogInstallationMethodBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)


        // The callback runs before dismiss, so it executes while the dialog is still showing.
        binding.tvAssistantInstallation.setThrottledClickListener {
            onSelectCustom()
            dismiss()
        }

        binding.tvBrowserInstallation.setThrottledClickListener {
            onSelectDefault()
            dismiss()
        }
    }
}
