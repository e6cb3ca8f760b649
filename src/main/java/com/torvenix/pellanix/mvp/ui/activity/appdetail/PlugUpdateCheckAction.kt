package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.util3.AppConfigHolder
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion

class PlugUpdateCheckAction(
    private val status: Int,
    private val version: ModUpdateVersion?,
    private val activity: BmAppDetailActivity,
) : () -> Unit {

    override fun invoke() {
        // Skipped when status is 0 or the update type is 1.
        if (status == 0 || (version != null && version.updateType == 1)) return
        val info = BmAppDetailActivity.getInfoAt(activity, 2)
        activity.showPlugUpdate(info)
        // Stores a flag that expires after 86400 seconds, which is one day.
        AppConfigHolder.getEditor(activity).putWithExpiry("isShowPlugUpdate", true.toString(), 86400)
    }
}
