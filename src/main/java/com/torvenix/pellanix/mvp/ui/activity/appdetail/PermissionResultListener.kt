package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.common.ImageLoader
import app.common.PublicParamsUtils
import app.dialog2.DialogFactory
import permission.PermissionCallback
import com.torvenix.pellanix.appcenter.R

class PermissionResultListener(
    private val activity: BmAppDetailActivity,
    private val isChecked: Boolean,
) : PermissionCallback {
    /**
     * Shows a dialog that offers to open app settings, and only when the isActivityValid check
     * returns false.
     */
    override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
        if (!ImageLoader.isActivityValid(activity)) {
            DialogFactory.createConfirmDialog(
                activity,
                activity.getString(R.string.permission_refusal_reminder),
                activity.getString(R.string.permission_tips_content),
                activity.getString(R.string.cancel),
                activity.getString(R.string.go_to_authorize),
                PermissionSettingsClickListener(activity)
            ).show()
        }
    }

    /**
     * Builds the same subscription request as SubscriptionCheckAction once the calendar permission
     * arrives.
     */
    override fun onGranted(permissions: MutableList<String>, cancel: Boolean) {
        if (!ImageLoader.isActivityValid(activity)) {
            // 权限处理成功后的回调
            val params = PublicParamsUtils.buildParams(activity)
            params["appId"] = activity.appId.toString()
            // Type 1 is always sent; 3 and 4 are appended, so the value is "1", "1,3", "1,4" or
            // "1,3,4".
            val subscriptionTypes = StringBuffer("1")
            // Type 3 needs both the checkbox value captured at request time and the activity's
            // appointment flag.
            if (this.isChecked && activity.appointmentChecked) subscriptionTypes.append(",3")
            // Reads downloadReady from the activity, which SubscriptionCheckAction stored before
            // asking for permission.
            if (activity.downloadReady) subscriptionTypes.append(",4")
            params["subscriptionTypes"] = subscriptionTypes.toString()
            activity.viewModel?.submitSubscription(params)
        }
    }
}
