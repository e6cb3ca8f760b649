/*
 * Lists APK files found on external storage as PackageInfo entries for the app picker, and asks
 * for all-files access when it is missing. getUserPackages walks the storage root through
 * scanApkFiles, which submits one parse task per APK to a shared pool and recurses into
 * subdirectories. It then waits on each future in submission order and keeps the non-null results.
 * onStorageToggled, driven by the hosting pager, shows or dismisses the permission dialog. A
 * permission callback calls refreshAppList, and loadPackageInfo re-parses a chosen APK with
 * signature and permission flags.
 */
package com.torvenix.zalroren.ui

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.common.AppUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import com.torvenix.pellanix.basecommons.utils.BmLog
import permission.StoragePermissionHelper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ExternalAppSelectionAbilitySlice(callback: (PackageInfo) -> Unit, ctx: Context) :
    SelectAppAbilitySliceBase(callback) {
    companion object {
        /**
         * There is one pool thread per core, shared by all slices. Each APK parse runs as its own task.
         */
        private val executor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    }

    /**
     * Holds the last prompt shown so onStorageToggled(false) can dismiss it; it is null until the
     * first prompt and replaced on each new one.
     */
    var dialog: Dialog? = null

    /**
     * 弹出存储权限申请提示框
     */
    private fun showPermissionDialog(activity: FragmentActivity, slice: ExternalAppSelectionAbilitySlice) {
        val appName = AppUtils.getAppName(activity)

        dialog = DialogFactory.showConfirmDialog(
            activity,
            "权限获取提醒",
            "$appName" + "上传本地游戏资源到个人网盘，需获取读取本地文件存储权限。\n",
            "取消",
            "授权",
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    // Only a click reported as 3 starts the all-files access request; other values
                    // do nothing here.
                    when (which) {
                        3 -> try {
                                // When the helper invokes the callback, refreshAppList reloads the
                                // list so getUserPackages runs again under the new permission
                                // state.
                                StoragePermissionHelper.requestAllFilesAccess(activity, {
                                    BmLog.verboseWithTag("zyk","权限回调~~~");
                                    slice.refreshAppList()
                                })
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                    }
                }
            })
        dialog?.show()
    }


    /**
     * 用户打开了本地APK，需申请存储权限
     */
    fun onStorageToggled(show: Boolean) {
        if (show) {
            // Below Android 11 nothing is requested here; the all-files access check exists only
            // from that version on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                   requestStorageAccess()
                }
            }
        } else {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
    }


    /**
     * Does nothing while the slice has no activity; posting to the UI thread lets callers on any
     * thread trigger the dialog.
     */
    fun requestStorageAccess() {
        val activity = this.activity;
        if(activity != null){
            activity.runOnUiThread(Runnable {
                showPermissionDialog(activity,this);
            });
        }
    }

    /**
     * Returns an empty list when all-files access is missing on Android 11+, when the slice is
     * detached, or on any exception.
     */
    override fun getUserPackages(): ArrayList<PackageInfo> {
        try {
            var storage: File
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    return ArrayList()
                }
                storage = Environment.getExternalStorageDirectory()
            } else {
                storage = Environment.getExternalStorageDirectory()
            }
            val list=ArrayList<PackageInfo>()
            val futures=ArrayList<Future<PackageInfo?>>()
            var manager:PackageManager?=this.activity?.packageManager
            if(manager == null)
                return ArrayList()
            // Scanning starts at depth 0 on the storage root and fills futures in the order the
            // files are listed.
            scanApkFiles(0, storage, manager!!, futures);
            for(f in futures){
                // get blocks until that parse ends, so the method returns only after every
                // submitted APK has been parsed.
                val info=f.get();
                if(info != null){
                    list.add(info);
                }
            }
            return list;
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ArrayList()
    }

    /**
     * Depth caps recursion: root is 0 and directories are entered while deep < 3, so
     * /root/a/b/c/x.apk is found (c at depth 3) but /root/a/b/c/d/x.apk is not.
     */
    fun scanApkFiles(deep:Int, root:File, pm:PackageManager, entityPendingList:ArrayList<Future<PackageInfo?>>) {
        try {
            // listFiles returns null for unreadable or non-directory paths, which ends this branch
            // quietly.
            val files = root.listFiles() ?: return
            for (child in files) {
                // From Android 8 symbolic links are skipped so link cycles are not followed; below
                // that links are followed and only the depth cap bounds the walk.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    !Files.isSymbolicLink(child.toPath())) {
                    // Name matching is case-sensitive and accepts both ".apk" and ".apk.1"
                    // endings.
                    if (child.isFile && (child.name.endsWith(".apk.1") || child.name.endsWith(".apk"))) {
                            entityPendingList.add(executor.submit(object : Callable<PackageInfo?>{
                                override fun call(): PackageInfo? {
                                    try {
                                        // Flags 0 parse only basic fields; signatures and
                                        // permissions are loaded later by loadPackageInfo.
                                        val info = pm.getPackageArchiveInfo(child.absolutePath, 0)
                                        if (info != null) {
                                            if (info.versionName == null) {
                                                info.versionName = "0"
                                            }
                                            val appInfo = info.applicationInfo
                                            if (appInfo != null) {
                                                // Recording the file path lets loadPackageInfo find
                                                // the APK again through sourceDir, and lets
                                                // resources for the archive be resolved from it.
                                                appInfo.sourceDir = child.absolutePath
                                                appInfo.publicSourceDir = child.absolutePath
                                            }
                                            return info
                                        }
                                    } catch (ex: java.lang.Exception) {
                                        ex.printStackTrace()
                                    }
                                    // A failed parse yields null, which getUserPackages drops.
                                    return null
                                }
                            }));
                    } else if(child.isDirectory && deep < 3){
                        scanApkFiles(deep + 1,child,pm, entityPendingList);
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 加载app对应的apk文件上面包含的信息
     */
    override fun loadPackageInfo(packageInfo: PackageInfo): PackageInfo {
        // Falls back to the given packageInfo when the slice is detached, it has no
        // applicationInfo, the re-parse returns null, or an exception occurs.
        try {
            var info:PackageInfo?;
            var manager = this.activity?.packageManager
            if (manager != null) {
                val appInfo = packageInfo.applicationInfo
                if (appInfo != null) {
                    val apkPath = appInfo.sourceDir
                    // Requesting both signing flags makes signature data available on older
                    // platforms (GET_SIGNATURES) and on Android 9+ (GET_SIGNING_CERTIFICATES).
                    val flag =
                        PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_PERMISSIONS or
                                PackageManager.GET_SIGNATURES
                    info = manager.getPackageArchiveInfo(apkPath, flag)
                    if (info != null) {
                        if (info.versionName == null) {
                            info.versionName = "0"
                        }
                        val newAppInfo = info.applicationInfo
                        if (newAppInfo != null) {
                            newAppInfo.sourceDir = apkPath
                            newAppInfo.publicSourceDir = apkPath
                        }
                    }
                    if(info != null){
                        return info;
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace();
        }
        return packageInfo;
    }

}
