package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.common.CalendarHelper
import app.common.PublicParamsUtils
import permission.PermissionUtils

class SubscriptionCheckAction(
    private val activity: BmAppDetailActivity,
) : (Boolean, Boolean) -> Unit {

    /**
     * Subscribes directly when calendar permission is held, otherwise requests it and lets
     * PermissionResultListener finish.
     */
    override fun invoke(isChecked: Boolean, downloadFlag: Boolean) {
        // Stored first so the permission callback can still see downloadFlag after the
        // asynchronous request.
        activity.downloadReady = downloadFlag
        if (CalendarHelper.hasCalendarPermission(activity)) {
            val params = PublicParamsUtils.buildParams(activity)
            params["appId"] = activity.appId.toString()
            // Always starts with "1"; for example checked, appointment on and downloading gives
            // "1,3,4".
            val subscriptionTypes = StringBuffer("1")
            if (isChecked && activity.appointmentChecked) subscriptionTypes.append(",3")
            if (downloadFlag) subscriptionTypes.append(",4")
            params["subscriptionTypes"] = subscriptionTypes.toString()
            activity.viewModel?.submitSubscription(params)
        } else {
            PermissionUtils(activity)
                .requestPermissions(*BmAppDetailActivity.calendarPermissions)
                .setResultListener(PermissionResultListener(activity, isChecked))
        }
    }
}
