/*
 * Asks for storage and installed-apps permissions and reports the outcome through the caller's
 * lambdas and toasts. Each request method follows the same order: build a d1_2 from the context,
 * pass one permission string to p, and then call t with an OnPermissionCallback. The request
 * methods differ only in what they assign to c and in how a denial is handled. hasStorageAccess
 * checks the current state without asking the user. showQueryAllPackagesPrompt uses a permission's
 * declaring package or a secure setting to decide whether to show a dialog that leads to d1_2.C.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import app.common.AppUtils
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import bh.d1_2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Each request asks for one permission string, and the result arrives through the
 * OnPermissionCallback passed to t.
 */
object StoragePermissionHelper {
    /** Kotlin callers reach this object as StoragePermissionHelper.instance. */
    @JvmField
    val instance: StoragePermissionHelper = this

    /**
     * On a grant it runs onGranted. On a permanent denial it shows a toast and passes the denied
     * list to d1_2.O. On any other denial it runs onDenied, if one was given, and then shows a
     * failure toast.
     */
    fun requestAllFilesAccess(
        context: Context,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {

        val permission =
            d1_2(context).p(
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        // c is assigned between p and t. requestAllFilesAccessBasic skips this step, and
        // requestAllFilesAccessGrantOnly assigns a TitleComponent here instead.
        permission.c = FloatingPanelView()
        permission.t(
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // onDenied is not called in the doNotAskAgain branch, so the caller's denial
                    // lambda sees only denials that can still be asked again.
                    if (doNotAskAgain) {
                        ToastUtils.showToast("永久拒绝授权，请手动授予对所有文件的访问权限")
                        d1_2.O(context, permissions)
                    } else {
                        onDenied?.invoke()
                        ToastUtils.showToast("所有文件的访问权限获取失败")
                    }

                }

            }
        )
    }

    /**
     * 读取存储权限
     */
    fun requestAllFilesAccessBasic(
        context: Context,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        // This has the same flow and denial handling as requestAllFilesAccess, but nothing is
        // assigned to c, and a log line is written before onGranted.
        d1_2(context)
            .p("android.permission.MANAGE_EXTERNAL_STORAGE")
            .t(
                object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        Log.w("devlog", "权限回调1234~~~")
                        onGranted()

                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils.showToast("永久拒绝授权，请手动授予对所有文件的访问权限")
                            d1_2.O(context, permissions)
                        } else {
                            onDenied?.invoke()
                            ToastUtils.showToast("所有文件的访问权限获取失败")
                        }

                    }

                }
            )
    }


    /**
     * Asks for READ_EXTERNAL_STORAGE with the same denial handling, but its non-permanent failure
     * toast mentions images.
     */
    fun requestReadStorage(
        context: Context,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        d1_2(context)
            .p("android.permission.READ_EXTERNAL_STORAGE")
            .t(
                object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        onGranted()

                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils.showToast("永久拒绝授权，请手动授予对所有文件的访问权限")
                            d1_2.O(context, permissions)
                        } else {
                            onDenied?.invoke()
                            ToastUtils.showToast("所有图片的访问权限获取失败")
                        }

                    }

                }
            )
    }

    /**
     * On API levels above P (29 and up) this checks MANAGE_EXTERNAL_STORAGE, and on 28 or lower it
     * checks WRITE_EXTERNAL_STORAGE. READ_EXTERNAL_STORAGE is not consulted at either level.
     */
    fun hasStorageAccess(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
        } else {
            XXPermissions.isGranted(
                context, "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }


    @RequiresApi(Build.VERSION_CODES.R)
    fun showQueryAllPackagesPrompt(context: Context) {
        try {
            // getPermissionInfo throws when the permission is not defined on the device. The outer
            // catch then logs the exception, the secure setting is never read, and no dialog
            // appears.
            val pi = context.packageManager.getPermissionInfo(
                "com.android.permission.GET_INSTALLED_APPS", 0
            )
            // The flag is 1 when that specific package declares the permission. Otherwise it is 0
            // and the secure setting decides: a stored 1 gives 1, and a missing setting gives the
            // default 0.
            var query_all_package = if (pi != null && pi.packageName == "com.lbe.security.miui") {
                1
            } else {
                0
            }
            if (query_all_package == 0) {
                query_all_package = Settings.Secure.getInt(context.contentResolver,
                    "oem_installed_apps_runtime_permission_enable", 0)
            }
            Log.w("devlog", "query_all_package: $query_all_package")
            // All three conditions must hold: the flag is exactly 1, the permission is not yet
            // granted to this app, and the context is an Activity. A setting value such as 2 shows
            // nothing.
            if (query_all_package == 1 && context.packageManager.checkPermission(
                    "com.android.permission.GET_INSTALLED_APPS", context.packageName
                ) != PackageManager.PERMISSION_GRANTED && context is Activity
            ) {
                val appName = AppUtils.getAppName(context)
                DialogFactory.createConfirmDialog(
                    context,
                    "读取应用列表权限提示",
                    appName + "获取本地应用导入，需要申请应用列表读取权限。请前往系统设置打开。\n",
                    "取消",
                    "前往设置",
                    object : MessageDialog.ConfirmDialogListener {

                        override fun onViewClick(
                            dialog: MessageDialog?, which: Int
                        ) {
                            // Only which == 3 reaches d1_2.C; any other click does nothing here.
                            if (which == 3) {
                                try {
                                    // An exception from d1_2.C is printed and not rethrown.
                                    d1_2.C(
                                        context as Activity,
                                        "android.permission.QUERY_ALL_PACKAGES"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                ).show()
            }
        } catch (e: Exception) {
            Log.w("devlog", "query_all_package: $e")
        }
    }


    // 只有同意权限才回调
    fun requestAllFilesAccessGrantOnly(
        context: Context,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {

        val permission =
            d1_2(context).p(
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        permission.c = TitleComponent()
        permission.t(
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    onGranted()
                }

                // Every denial, permanent or not, does nothing here: there is no toast, no d1_2.O
                // call and no onDenied.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

                }

            }
        )
    }


}
