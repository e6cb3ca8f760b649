package com.torvenix.pellanix.sandbox.utils

import android.app.Activity
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.install.AppPackageManager
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.R

class CloudDialogHandle(val packageName:String?,val activity: Activity) {
    private var installPosition = 0
    private var decompilationStatus = 0
    private var isNewGame = false

    fun setCloudAvilable(installPosition: Int, decompilationStatus: Int) {
        setCloudAvilable(installPosition,decompilationStatus,false)
    }
    fun setCloudAvilable(installPosition: Int, decompilationStatus: Int,isNewGame:Boolean) {
        this.installPosition = installPosition
        this.decompilationStatus = decompilationStatus
        this.isNewGame = isNewGame
    }

    fun showDialog(isDown: Boolean, shaheImpl: () -> Unit, localImpl: () -> Unit) {
        val result1 = MODInstalledAppUtils.isAppInstalled(packageName)
        val result2 =
            AppPackageManager.isPackageInstalled(BaseApplication.baseApplication, packageName)
        if (installPosition == AppConstants.pendingIndex) {
            if (result1) {
                shaheImpl.invoke()
            } else {
                if (isDown) {
                    showOneDialog(R.string.install_mod_down)
                } else {
                    showOneDialog(R.string.install_mod_updata)
                }
            }
        } else if (installPosition == AppConstants.currentMode) {
            if (result2) {
                if (decompilationStatus != AppConstants.currentMode) {
                    shaheImpl.invoke()
                } else {
                    localPrivate(localImpl)
                }
            } else {//本地不存在
                if (isDown) {
                    showOneDialog(R.string.install_local_down)
                } else {
                    showOneDialog(R.string.install_local_updata)
                }
            }

        } else if (installPosition == AppConstants.minVersion) {
            if (result1 && result2) {

                if (decompilationStatus != AppConstants.currentMode) {
                    shaheImpl.invoke()
                } else {
                    //两个都安装了
                    val title = if (isDown) {
                        BaseApplication.baseApplication.getString(R.string.download_tip)
                    } else {
                        BaseApplication.baseApplication.getString(R.string.updata_tip)
                    }

                    val content =
                        if (isDown) {
                            BaseApplication.baseApplication.getString(R.string.download_cloud_content)
                        } else {
                            BaseApplication.baseApplication.getString(R.string.updata_cloud_content)
                        }
                    val mod = if (isDown) {
                        BaseApplication.baseApplication.getString(R.string.download_mod)
                    } else {
                        BaseApplication.baseApplication.getString(R.string.updata_mod)
                    }
                    val local= if (isDown) {
                        BaseApplication.baseApplication.getString(R.string.download_local)
                    } else {
                        BaseApplication.baseApplication.getString(R.string.updata_local)
                    }
                    val dialog = DialogFactory.showFourChoiceDialog(activity,
                        title,
                        content,
                        mod,
                        local,
                        object : MessageDialog.ConfirmDialogListener {
                            // sum 2 takes the local route through localPrivate, sum 3 runs
                            // shaheImpl, and any other value is ignored.
                            override fun onViewClick(msgDialog: MessageDialog?, sum: Int) {
                                if (sum == 2) {
                                    //本地
                                    localPrivate(localImpl)
                                } else if (sum == 3) {
                                    //修改器
                                    shaheImpl.invoke()
                                }
                            }
                        })
                    dialog.show()

                }
            } else if (result1) {//修改器安装了
                shaheImpl.invoke()
            } else if (result2) {//本地安装了

                if (decompilationStatus != AppConstants.currentMode) {
                    shaheImpl.invoke()
                } else {
                    localPrivate(localImpl)
                }
            } else {//都不存在，弄1个弹窗

                if (isDown) {
                    showOneDialog(R.string.install_local_or_mod_down)
                } else {
                    showOneDialog(R.string.install_local_or_mod_updata)
                }
            }
        }
    }

    internal fun localPrivate(localImpl: () -> Unit) {
        val result = checkDecompile()
        if (result) {
            localImpl.invoke()
        } else {
            showOneDialog(R.string.install_un_decompile)
        }
    }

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

    /**
     * Succeeds only when packageName is non-null and startEmptyActivity returns without throwing.
     * A null packageName or any Exception gives false, and the exception is only printed.
     */
    private fun checkDecompile(): Boolean {
        var result = false
        try {
            packageName?.apply {
                LocalCloudFileHandle.startEmptyActivity(this)
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
