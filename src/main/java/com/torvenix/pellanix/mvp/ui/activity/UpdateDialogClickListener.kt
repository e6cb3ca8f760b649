/*
 * Handles the update dialog's two buttons: update starts the APK download when a download URL
 * exists, cancel dismisses the activity's dialog, and both then report the choice through the
 * activity's view model.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.view.View
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.view.fragment.UpdateInfoDialogFragment
import com.torvenix.pellanix.webmodule.R

/**
 * Handles the buttons of the update dialog and reports the chosen action.
 */
class UpdateDialogClickListener(
    private val context: Context,
    private val info: UpdateVersion.VersionInfo?,
    private val params: MutableMap<String, String>,
    private val activity: BmWebViewActivity
) : UpdateInfoDialogFragment.UpdateActionListener {
    override fun onUpdate(view: View?) {
        ToastUtils.show(context, R.string.start_update)
        // With no version info or no download URL, no download starts, yet the toast and the
        // report still happen.
        info?.let {
            val downloadUrl = info.downloadUrl
            if (downloadUrl != null) {
                activity.downloadApk(context, downloadUrl, info.versionNo.toString())
            }
        }

        // Writes into the caller's map and replaces earlier values; operationWay is 1 here and 2
        // in onCancel.
        params.put("eventType", "2")
        params.put("operationWay", "1")
        activity.webViewModel?.versionUpdateReport(params)
    }

    override fun onCancel(view: View?) {
        val dialog = activity.updateDialog
        dialog?.dismiss()

        params.put("eventType", "2")
        params.put("operationWay", "2")
        activity.webViewModel?.versionUpdateReport(params)
    }
}
