package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.common.SharedPrefsHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding

class InstallMethodTextAction(
    private val dataBinding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity,
) : () -> Unit {

    /**
     * Shows assistant installation as the current method in the fourth text view.
     */
    override fun invoke() {
        // 更新文本提示和本地条件
        dataBinding.textViewFourth.text = activity.getString(
            R.string.current_installation_method,
            activity.getString(R.string.assistant_installation)
        )
        // Stores the installation method choice as the shared "installation_method" flag.
        SharedPrefsHelper.putCommonBoolean("installation_method", true)
    }
}
