package com.torvenix.pellanix.appcenter.ui.fragment.home

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.mvp.ui.activity.appdetail.PermissionResultListener
import app.common.NetworkChecker
import app.common.PublicParamsUtils
import app.dialog2.DialogFactory
import app.constants.AppConstants

/**
 * Handles the permission result for a pending new-app subscription.
 */
class PermissionCallback(
    private val fragment: HomeRecommendFragment
) : PermissionResultListener {
    override fun onDenied(permissions: List<String>, z: Boolean) {
        // The dialog pointing to the app settings appears only when NetworkChecker reports no
        // connection.
        if (!NetworkChecker.isConnected(fragment.context)) {
            fragment.context?.let { ctx ->
                DialogFactory.createConfirmDialog(
                    ctx,
                    fragment.getString(R.string.permission_refusal_reminder),
                    fragment.getString(R.string.permission_tips_content),
                    fragment.getString(R.string.cancel),
                    fragment.getString(R.string.go_to_authorize),
                    OpenAppSettingsListener(fragment)
                ).show()
            }
        }
    }

    override fun onGranted(permissions: List<String>, z: Boolean) {
        BmLog.d("dev", "onPermissionsGranted")
        val info = fragment.currentAppInfo
        val subscription = fragment.currentSubscription
        val v = fragment.recommendItemView
        // Subscribes only when there is no connection and the current app, subscription and item
        // view are all set; otherwise the grant does nothing.
        if (!NetworkChecker.isConnected(fragment.context) && info != null && subscription != null && v != null) {
            val params = PublicParamsUtils.buildBaseParams(fragment.context)
            params["appId"] = info.appid.toString()
            // The subscription type comes from the global current mode at the moment of the grant.
            params["subscriptionTypes"] = AppConstants.currentMode.toString()
            // Observes using the view lifecycle, so the result is dropped once the fragment's view
            // is destroyed.
            fragment.appointmentVMOf.subscribeNewApp(params).observe(
                fragment.viewLifecycleOwner,
                SubscriptionObserverAction(fragment, info, subscription, v)
            )
        }
    }
}
