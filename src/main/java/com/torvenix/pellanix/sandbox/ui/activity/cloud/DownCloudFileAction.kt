package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.view.View

/**
 * Downloads the cloud file at the captured position.
 */
class DownCloudFileAction(val activity: CloudFileListActivity, val position: Int, val view: View            ) : () -> Unit {
    override fun invoke() {
        // Position and view are fixed when the action is built and may be stale by the time it
        // runs.
        activity.downCloudFile(position, view)
    }
}
