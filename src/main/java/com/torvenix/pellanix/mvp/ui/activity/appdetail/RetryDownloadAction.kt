package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.downframework.data.entity.AppInfo

class RetryDownloadAction(
    private val activity: BmAppDetailActivity,
    private val info: AppInfo,
) : () -> Unit {

    /**
     * Applies the plugin info for this AppInfo to the activity when invoked.
     */
    override fun invoke() {
        BmAppDetailActivity.applyPluginInfo(activity, info)
    }
}
