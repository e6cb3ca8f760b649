/*
 * Lists the installed non-system apps for the selection base class and asks for the app-list
 * permission when too few are visible. When getUserPackages finds too few apps, it shows the
 * prompt dialog on the UI thread. The dialog's ClickListener sets pendingRefresh before requesting
 * the permission, and the next onResume clears the flag and reloads the list. loadPackageInfo
 * fetches fuller details for one chosen package.
 */
package com.torvenix.zalroren.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import permission.PermissionUtils
import app.common.AppUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog

class LoaclAppSelectionAbilitySlice(callback: (PackageInfo) -> Unit) : SelectAppAbilitySliceBase(callback) {

    /**
     * Holds 1 only between a permission request from ClickListener and the next onResume;
     * otherwise it is -1.
     */
    private var pendingRefresh = -1

    override fun onResume() {
        super.onResume()

        if (pendingRefresh == 1) {
            // Cleared before refreshing so that later resumes don't reload again; a refresh that
            // still sees too few apps prompts anew.
            pendingRefresh = -1
            refreshAppList()
        }
    }

    override fun getUserPackages(): ArrayList<PackageInfo> {
        try {
            // A package with null applicationInfo defaults to flags 1, which matches FLAG_SYSTEM,
            // so it is dropped. Flags 0x81 give 1 after the mask and are dropped too, while flags
            // 0 are kept.
            val packages = this.activity
                ?.packageManager
                ?.getInstalledPackages(0)
                ?.filterTo(ArrayList()) { ((it.applicationInfo?.flags ?: 1) and ApplicationInfo.FLAG_SYSTEM) == 0 }
            // At most one visible app is treated as a missing app list permission
            if (packages != null && packages.size > 1) {
                return packages
            }
            postPermissionPrompt()
            return ArrayList()
        } catch (e: Exception) {
            // A failure logs the trace and returns an empty list without showing the prompt.
            e.printStackTrace()
        }
        return ArrayList()
    }

    override fun loadPackageInfo(packageInfo: PackageInfo): PackageInfo {
        try {
            // Falls back to the passed-in info when no activity is attached or the lookup throws,
            // so callers always get a non-null result.
            return this.activity
                    ?.packageManager
                    ?.getPackageInfo(
                packageInfo.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
                            .or(PackageManager.GET_PERMISSIONS)
                            .or(PackageManager.GET_SIGNATURES)
            ) ?: return packageInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo
    }

    private fun postPermissionPrompt() {
        // Nothing is shown when the slice has no activity attached.
        this.activity?.let { activity ->
            activity.runOnUiThread {
                showPermissionDialog(
                    activity,
                    this
                )
            }
        }
    }

    companion object {
        private fun showPermissionDialog(
            activity: FragmentActivity,
            localAppSelectionAbilitySlice: LoaclAppSelectionAbilitySlice
        ) {
            val appZhName: String = AppUtils.getAppTag(activity)
            // The listener keeps the slice and activity so that a click can flag a refresh and
            // request the permission.
            val dialog = DialogFactory.createMessageDialog(
                activity,
                "权限获取提醒",
                "${appZhName}上传本地游戏资源到个人网盘，需获取应用列表读取权限\n",
                "取消",
                "授权",
                LoaclAppSelectionAbilitySlice.ClickListener(
                    localAppSelectionAbilitySlice,
                    activity
                )
            )
            dialog.show()
        }
    }

    class ClickListener(
        localAppSelectionAbilitySlice: LoaclAppSelectionAbilitySlice,
        fragmentActivity: FragmentActivity
    ) :
        MessageDialog.ConfirmDialogListener {
        private val slice = localAppSelectionAbilitySlice
        private val activity = fragmentActivity

        override fun onViewClick(dialog: MessageDialog?, id: Int) {
            // Only id 3 reacts; any other id flags nothing and requests nothing.
            if (id == 3) {
                try {
                    // Set before the request so that the onResume after the permission screen
                    // reloads the list; it stays set even if the request throws.
                    slice.pendingRefresh = 1
                    PermissionUtils.requestPermission(activity, "com.android.permission.GET_INSTALLED_APPS")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
