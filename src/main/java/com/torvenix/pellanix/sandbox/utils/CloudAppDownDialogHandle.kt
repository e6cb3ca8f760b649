/*
 * Decides, before a cloud save download, whether the game is installed where installPosition
 * requires, then either runs the download callback or shows a prompt. setCloudAvilable should be
 * called first; until then installPosition is 0 and isAppointment false. showDialog checks two
 * install states, one through MODInstalledAppUtils and one through the system package manager. It
 * then picks between downCloud, a confirm dialog that can run a callback, and a message-only
 * dialog.
 */
package com.torvenix.pellanix.sandbox.utils

import android.app.Activity
import android.util.Log
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.install.AppPackageManager
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.R

 class CloudAppDownDialogHandle(val packageName:String?,val activity: Activity) {
    private var installPosition = 0
    private var isAppointment = false

    fun setCloudAvilable(installPosition: Int, isAppointment: Boolean) {
        this.installPosition = installPosition
        this.isAppointment = isAppointment
    }

    /**
     * result1 is the MODInstalledAppUtils check and result2 the system package check. With
     * pendingIndex only result1 allows the download, with currentMode only result2, and with
     * minVersion either one. When isAppointment is set, installApp is never offered; under
     * pendingIndex, if the system package exists, the dialog runs pullToSandBox instead. An
     * installPosition matching none of the three does nothing.
     */
    fun showDialog(installApp: () -> Unit, downCloud: () -> Unit,pullToSandBox:()->Unit) {
        val result1 = MODInstalledAppUtils.isAppInstalled(packageName)
        val result2 =
            AppPackageManager.isPackageInstalled(BaseApplication.baseApplication, packageName)
        if (installPosition == AppConstants.pendingIndex) {
            if (result1) {
                downCloud.invoke()
            } else {
                if(result2&&isAppointment){
                    showInstallDialog(R.string.install_mod_down,pullToSandBox,R.string.install_to_mod)
                }else{
                    if (isAppointment) {
                        showOneDialog(R.string.install_mod_down)
                    } else {
                        showInstallDialog(R.string.install_mod_down, installApp)
                    }
                }

            }
        } else if (installPosition == AppConstants.currentMode) {
            if (result2) {
                downCloud.invoke()
            } else {
                if(isAppointment) {
                    showOneDialog(R.string.install_local_down)
                }else {
                    showInstallDialog(R.string.install_local_down, installApp)
                }
            }
        } else if (installPosition == AppConstants.minVersion) {
            if (result1 || result2) {
                downCloud.invoke()
            } else {
                if (isAppointment) {
                    showOneDialog(R.string.install_local_or_mod_down)
                } else {
                    showInstallDialog(R.string.install_local_or_mod_down, installApp)
                }
            }
        }
    }



    /**
     * The second button text comes from idConfire, which defaults to R.string.install. A click
     * reported with sum 3 runs installApp; the listener ignores every other sum value.
     */
    private fun showInstallDialog(
        id: Int,
        installApp: () -> Unit,
        idConfire: Int = R.string.install
    ) {
        val title: String = BaseApplication.baseApplication.getString(R.string.warm_prompt)
        val message: String = BaseApplication.baseApplication.getString(id)
        val ok: String = BaseApplication.baseApplication.getString(R.string.cancel)
        val cancel: String = BaseApplication.baseApplication.getString(idConfire)
        val dialog = DialogFactory.showConfirmDialog(activity,
            title,
            message,
            ok,
            cancel,
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(msgDialog: MessageDialog?, sum: Int) {
                    if (sum == 3) {
                        Log.w(
                            "lxy",
                            "云存档弹窗点击下载1"
                        )
                        installApp.invoke()
                    }
                }
            })
        dialog.show()
    }

    /**
     * Single-button message dialog with a null listener, so no callback follows from it.
     */
    private fun showOneDialog(id: Int) {
        val title: String = BaseApplication.baseApplication.getString(R.string.warm_prompt)
        val message: String = BaseApplication.baseApplication.getString(id)
        val ok: String = BaseApplication.baseApplication.getString(R.string.button_ok)
        val dialog = DialogFactory.showMessageDialog(activity,
            title,
            message,
            ok,
            null)
        dialog.show()
    }
}
