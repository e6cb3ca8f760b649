package com.torvenix.pellanix.sandbox.ui.activity.cloud

/**
 * Triggers the bottom download button action for the activity's app.
 */
class DetailBottomDownAction(val activity: CloudFileListActivity) : () -> Unit {
    override fun invoke() {
        // Reads appInfo when invoked, not when this action is built.
        activity.detailBottomDownClicked(activity.getAppInfo())
    }
}
