/*
 * Starts mod games inside the sandbox and carries the cloud-save, feedback and update requests
 * that arrive with an IResultListener. gameStart checks login and real-name status, resolves the
 * app id and stores the app id, package and name in MmkvStore. It then opens ModStartAdvActivity
 * through launchAppNoAdHost and starts background work: reporting share-archive use, saving start
 * data and downloading the speed .so libraries. Most requests run in the externally assigned
 * lifecycleScope and answer through aidlResultBack. httpSuportCloud fills the shared cloudEntity,
 * which the later upload and download calls need, so it has to run first for the current game.
 */
package com.torvenix.pellanix.sandbox.newcommon

import com.torvenix.pellanix.sandbox.bean.ModStartEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.torvenix.pellanix.sandbox.utils.CloudFileDownload
import app.event.EventHub
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.pellanix.sandbox.bean.CloudEntity
import com.torvenix.pellanix.sandbox.ui.activity.ModStartAdvActivity
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.utils.ModTimerTask
import com.torvenix.pellanix.sandbox.utils.OldSandboxUtils
import com.torvenix.pellanix.sandbox.utils.RandomCode
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downloadframework.R
import com.fennonor.aidl.IResultListener
import com.fennonor.aidl.PluginModifierService

import app.common.ActivityLauncher
import app.common.ActivityStack
import app.common.AppUtils
import app.common.MmkvStore
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.common.ToastUtils

import org.greenrobot.eventbus.EventBus

import app.dialog2.AntiAddictionDialog
import app.dialog2.DialogFactory

import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import app.cache.AppInfoCache

import app.constants.AppConstants

import apps.repository.ApkRepository

import app.download2.DownloadManager

import app.sandbox.info.ModAppData

import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.OkHttpUtils
import app.util3.PrefsUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter

import app.sandbox.SandboxManager

import app.cloud.sync.FloatController

import app.install.DownloadFlowHelper
import app.install.PackageScanner

/**
 * The constructor is private, so the one shared object is reached through instance or
 * getInstance(). Its mutable fields are therefore process-wide state that every caller shares.
 */
class FloatCommonStart private constructor() {

    companion object {
        /**
         * gameStart writes the current game under these keys. httpSuportCloud, httpFeedBack and
         * the type 1 upload read them back, so those calls always refer to the game started most
         * recently.
         */
        const val SH_APPID = "sh_appId"
        const val SH_APPNAME = "sh_appName"
        const val SH_PACKAGE = "sh_package"
        /**
         * tokenFail skips a login redirect when the previous one was less than interval
         * milliseconds ago; lastTime is 0 until the first redirect. For example, lastTime 10000
         * and a current time of 12500 give 2500 < 3000, so that redirect is skipped.
         */
        const val interval = 3000//间隔
        var lastTime: Long = 0//系统当前的时间

        /**
         * launchAppNoAdHost resets this to false; nothing in this class sets it to true.
         */
        var isGoogleInstall: Boolean = false //是否是Google安装

        @JvmStatic
        val instance: FloatCommonStart by lazy {
            FloatCommonStart()
        }

        /**
         * The lazy property already compiles to getInstance(), so this one gets another JVM name.
         */
        @JvmName("getInstance1")
        fun getInstance(): FloatCommonStart = instance

        /**
         * Maps a package name to the app id that gameStart resolved for it. A later start of the
         * same package overwrites the entry.
         */
        @JvmStatic
        val pkgIds = HashMap<String, String>()

        /**
         * Simple class names of activities. When the first activity on the stack is one of them,
         * tokenFail does not open the login screen again.
         */
        val whiteList = arrayListOf("LoadingActivity", "LoginActivity")

        @JvmStatic
        var TapTapSwitch = hashMapOf<String, Int>()
    }


    /**
     * gameStart creates this dialog once and reuses it until dismissProgressDialog clears it.
     */
    var mProgressDialog: Dialog? = null
    /**
     * Reset to null at the start of httpSuportCloud and filled only when handleSuportEntity finds
     * cloud archiving enabled. While it is null, httpCloudDownload, requestCloudDownload and the
     * type 1 upload send nothing.
     */
    var cloudEntity: CloudEntity? = null
    /**
     * Set by callers. mainSandboxDownloadSpeedSo does nothing while this is null, and
     * httpCloudDownload falls back to the application context.
     */
    var content: Context? = null
    /**
     * gameStart clears this flag on every start.
     */
    var floatCloudDownloadOrUpdate = false

    /** Kotlin callers read the flag through this; the property's getter already has this JVM name. */
    @JvmName("isFloatCloudDownloadOrUpdate")
    fun getFloatCloudDownloadOrUpdate(): Boolean = floatCloudDownloadOrUpdate
    /**
     * The host must assign this before requests are made. Every launch below goes through ?., so
     * with a null scope the request never runs and the listener gets no answer.
     */
    var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * 把结果回调给监听
     *
     * @param type
     * @param result
     */
    fun aidlResultBack(type: String?, result: String?, resultListener: IResultListener?) {
        // Any exception thrown by the listener is caught and printed, so a failed callback does
        // not reach the caller. A null listener only produces the log line.
        try {
            Log.w("FloatAidlTools", "aidlResultBack == $type ,$result")
            resultListener?.netDataCallBack(type, result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun mainSandboxDownloadSpeedSo(downloadUrl: String) {
        // Copied to a local value so that the null check smart-casts for the path building below.
        val content = this.content
        if (content != null) {
            // The zip and the two extracted libraries live in <filesDir>/xhook/BmSpeed64.
            val cacheFile = "${content.filesDir.absolutePath}" +
                    "${File.separator}" +
                    "xhook" +
                    "${File.separator}" +
                    "BmSpeed64"

            val lib32 = "$cacheFile${File.separator}libbasic.so"
            val lib64 = "$cacheFile${File.separator}libcall.so"

            val updateSo32File = File(lib32)
            val updateSo64File = File(lib64)

            // Both libraries are deleted before the download starts. If the download or the unzip
            // then fails, neither file is left in the folder.
            if (updateSo32File.exists()) {
                updateSo32File.delete()
            }
            if (updateSo64File.exists()) {
                updateSo64File.delete()
            }

            val filePath = "$cacheFile${File.separator}BmSpeed64.zip"

            // On completion the zip is unzipped next to itself. Only an extraction that yields at
            // least one library sets speed_sandbox_function_64_switch, which stops
            // configSoDownload from fetching it again. Progress and failure are ignored, so after
            // a failure the switch stays false and the next gameStart tries again. Nothing is
            // downloaded when getInstance returns null.
            OkHttpUtils.getInstance(null)?.downloadFileToPath(downloadUrl, filePath, object : OkHttpUtils.ProgressListener {
                override fun onProgress(current: Long, total: Long, progress: Int) {

                }

                override fun onComplete(file: File?) {
                    try {
                        val flag = unzipXHookFile(file)
                        if (flag) {
                            //64 download so success
                            MmkvStore.put("speed_sandbox_function_64_switch", true)
                        }
                    } catch (ex: Exception) {
                    }
                }

                override fun onFail(error: String?) {
                }
            })
        }
    }


    /**
     * 解压辅助so
     * @param pluginZipFilePath 压缩包文件
     * @return 是否解压出so
     */
    private fun unzipXHookFile(pluginZipFilePath: File?): Boolean {
        // Returns false for a null or missing zip. Libraries are extracted into the zip's own
        // folder, and the result counts as success only when UnzipSoLibFile reports at least one
        // library.
        if (pluginZipFilePath == null || !pluginZipFilePath.exists()) {
            Log.i("lxy_so", "unzipXHookFile pluginFilePath not exists")
            return false
        }
        val pluginFilePath = pluginZipFilePath.path
        val parentPath = pluginZipFilePath.parent
        val soLibs: List<String> = OldSandboxUtils.UnzipSoLibFile(pluginFilePath, parentPath)
        if (soLibs.size > 0) {
            soLibs.forEach {
                Log.i("lxy_so", "unzipXHookFile soLib = $it")
            }
        } else {
            Log.i("lxy_so", "unzipXHookFile soLib is empty")
            return false
        }

        return true
    }


    /**
     * Only an Activity context is handled, because the dialog is built and shown on that
     * activity's UI thread. The dialog is created once, so while mProgressDialog is set a new str
     * is not shown until dismissProgressDialog resets it.
     */
    fun showDialog(context: Context, str: String) {
        if (context !is Activity) {
            return
        }
        context.runOnUiThread {
            if (mProgressDialog == null) {
                mProgressDialog = DialogFactory.createProgressDialog(context, str).create()
            }
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.show()
        }
    }


    fun dismissProgressDialog() {
        // Setting the field to null makes the next showDialog create a fresh dialog.
        if (mProgressDialog != null) {
            mProgressDialog?.dismiss()
            mProgressDialog = null
        }
    }


    /**
     * Type 1 sends the uploaded object's details to the server through httpUpdateCloudInfo. Type 3
     * shows the cloud download dialog. Any other type shows strObjectName as a toast when it is
     * not empty. Every branch first dismisses the progress dialog.
     */
    fun aloneSandboxCloudDownloadOrUpload(type: Int, strObjectName: String?) {
        when (type) {
            1 -> {
                dismissProgressDialog()
                val parameterMap = PublicParamsUtils.buildCommonParams(
                    BaseApplication.getBaseApplication()
                )
                parameterMap["appId"] = MmkvStore.getString(SH_APPID)
                parameterMap["packageName"] = MmkvStore.getString(SH_PACKAGE)
                // A fresh 32-character random string is sent as identification.
                val strings = RandomCode.getRandomString(32)!!
                parameterMap["identification"] = strings
                parameterMap["version"] = AppUtils.getVersionCode(
                    BaseApplication.getBaseApplication()
                ).toString()
                val objectName = strObjectName ?: ""
                Log.w("lxy", "objectName == $objectName")
                var cloudName: String
                // A name of the form "name##id" is split in two. For example, "save1##42" with
                // cloudArchivePath "/a" sends cloudArchivePath "/a/save1" and id "42". If
                // "/a/save1" equals the path saved under flag_cloud_file_save_<appId>, that saved
                // path is cleared.
                if (!objectName.isEmpty() && objectName.contains("##")) {
                    val array = objectName.split("##").toTypedArray()
                    parameterMap["cloudArchivePath"] = "${cloudEntity?.cloudArchivePath}/${array[0]}"
                    parameterMap["id"] = array[1]
                    cloudName = PrefsUtils.get(
                        BaseApplication.getBaseApplication(),
                        "flag_cloud_file_save_" + MmkvStore.getString(SH_APPID),
                        ""
                    ) as String
                    if (TextUtils.equals(
                            cloudName,
                            "${cloudEntity?.cloudArchivePath}/${array[0]}"
                        )
                    ) {
                        PrefsUtils.put(
                            BaseApplication.getBaseApplication(),
                            "flag_cloud_file_save_" + MmkvStore.getString(SH_APPID),
                            ""
                        )
                    }
                } else {
                    // Without "##" the whole name is appended; a null strObjectName appears as the
                    // text null.
                    parameterMap["cloudArchivePath"] =
                        "${cloudEntity?.cloudArchivePath}/${strObjectName}"
                }
                Log.i("lxy", "${cloudEntity?.cloudArchivePath}/${strObjectName}")
                // The request uses PluginModifierService.mod64Resluttener as the listener. It is
                // sent only when cloudEntity is set; otherwise the parameters built above are
                // dropped.
                cloudEntity?.let {
                    httpUpdateCloudInfo(
                        PluginModifierService.mod64Resluttener,
                        parameterMap,
                        it
                    )
                }
            }
            3 -> {
                dismissProgressDialog()
                SandboxCommonHint.getInstance().cloudDownloadDialog()
            }
            else -> {
                dismissProgressDialog()
                if (TextUtils.isEmpty(strObjectName)) {
                    return
                }
                ToastUtils.showToastWithAppContext(strObjectName)
            }
        }
    }

    /**
     * startModGame gets two callbacks that each start the game, and a true result from it starts
     * the game directly. Which path runs depends on startModGame. Every path passes
     * isSandboxAppStart true, so gameStart skips its ModAppData lookup.
     */
    fun gameAppstartActivity(
        content: Context,
        appId: String,
        packageName: String,
        appName: String?,
        isRemoteApk: Boolean,
        hostModUpdateInfo: ModUpdateVersion?,
        skipTime: Int,
        isNetWork: Boolean,
    ) {
        if (
            SandboxCommonHint.getInstance().startModGame(
                content,
                isRemoteApk,
                hostModUpdateInfo, {
                    gameStart(content, appId, packageName, appName, skipTime, true, isNetWork, false)
                }
            ) { start: Boolean ->
                if (start) {
                    gameStart(content, appId, packageName, appName, skipTime, true, isNetWork, false)
                }
            }
        ) {
            gameStart(content, appId, packageName, appName, skipTime, true, isNetWork, false)
        }
    }

    /**
     * Defaults: skipTime 3 and the other flags false. isSandboxAppStart decides whether the mod
     * list is searched for network settings, and isModshortcut adds a login check and sets the
     * isModshortcutType flag.
     */
    fun gameStart(
        content: Context,
        appId: String,
        packageName: String,
        appName: String?,
        skipTime: Int = 3,
        isSandboxAppStart: Boolean = false,
        isNetWork: Boolean = false,
        isModshortcut: Boolean = false,
    ) {
        // Shadowed so that the ModAppData network type can replace the passed-in value.
        var isNetWork = isNetWork
        floatCloudDownloadOrUpdate = false
        // For shortcut starts, a missing or logged-out user ends the start. AppConstants.flagX9
        // chooses between logoutIfInvalid and the throttled redirect in tokenFail.
        if (isModshortcut) {
            //判断用户是否存在
            val systemUserCache = SystemUserCache.getCurrentInstance()
            if (systemUserCache == null || !systemUserCache.loginStatus) {
                if (AppConstants.flagX9) {
                    SystemUserCache.logoutIfInvalid()
                } else {
                    tokenFail()
                }

                return
            }
        }
        // Every start also stops when logoutIfInvalid returns true.
        if (SystemUserCache.logoutIfInvalid()) {
            return
        }

        //未实名时，走未成年人防沉迷逻辑
        if (!NetworkUtils.isRealNameVerified()) {
            // An unverified user may continue only when the stored adult status is exactly 1. A
            // null or any other value shows the real-name dialog and ends the start.
            val isAdult =
                SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
            if (isAdult == null || isAdult != 1) {
                showRealName(content)
                return
            }
        }
        /**
         * appId为0时，按包名查找
         */
        var appID = appId
        // For example, appId "0" with a package that MODInstalledAppUtils knows becomes that
        // package's id. An unknown package keeps "0", which httpSuportCloud later answers without
        // a request.
        if ("0" == appId && !TextUtils.isEmpty(packageName)) {
            val mpkgids = MODInstalledAppUtils.getAppId(packageName)
            if (mpkgids != null) {
                appID = mpkgids
            }
        }
        /**
         * 是mod管理器直接启动的需要区分
         */
        if (isModshortcut) {
            // The flag is written on every start, so the value from an earlier shortcut start is
            // always replaced.
            MmkvStore.put("isModshortcutType", true)
        } else {
            MmkvStore.put("isModshortcutType", false)
        }
        // These values must be stored before any cloud, feedback or upload request, because those
        // requests read them rather than taking parameters.
        MmkvStore.put(SH_APPID, appID)
        MmkvStore.put(SH_PACKAGE, packageName)
        MmkvStore.put(SH_APPNAME, appName)
        pkgIds[packageName] = appID
        // The result picks between the remote and the self-installed mod list. It is also passed
        // on as isRemoteApk and stored in AppConstants.ignoreUpdates.
        val modInstallApkType = ModAloneUtils.getInstance().modInstallApkType(packageName)

        if (!isSandboxAppStart) {
            // When the game is found, networkType 2 sets isNetWork to true and networkEd switches
            // the package to NETWORK_OFF. launchAppNoAdHost then passes disNetwork "0".
            val modData: ModAppData? = if (modInstallApkType) {
                //线上
                SandboxHomeFragment.mModDataRemote.find {
                    it.packageName == packageName
                }
            } else {
                SandboxHomeFragment.mModDataSelf.find {
                    it.packageName == packageName
                }
            }
            if (null != modData) {
                isNetWork = modData.networkType == 2
                networkEd(modData)
            }
        }
        AppConstants.ignoreUpdates = modInstallApkType

        // The game is launched first; share-archive reporting and the .so download follow and run
        // in the background.
        startHostSandboxGame(content, packageName, appName, appID, modInstallApkType, skipTime, isNetWork)
        shareUsing(content, appID)
        configSoDownload()
    }

    /**
     * 启动后在子线程下载加速so
     */
    private fun configSoDownload() {
        // Runs on IO in lifecycleScope, so it is skipped when the scope is null. Each library is
        // fetched only while its switch is false and its URL is not empty. The 32 branch passes
        // serverUrl32 when use64Bit is true and serverUrl otherwise; the 64 branch does the
        // reverse.
        lifecycleScope?.launch(Dispatchers.IO) {
            val serverUrl = MmkvStore.getString("speed_sandbox_function_64")
            val serverUrl32 = MmkvStore.getString("speed_sandbox_function_32")
            val download64Switch = MmkvStore.getBoolean("speed_sandbox_function_64_switch")
            val download32Switch = MmkvStore.getBoolean("speed_sandbox_function_32_switch")
            if (!download32Switch && serverUrl32.isNotEmpty()) {
                ModAloneUtils.getInstance().downloadAloneSpeedSo(if (ApkRepository.getInstance().use64Bit) serverUrl32 else serverUrl) { flag ->
                    if (flag == true) {
                        MmkvStore.put("speed_sandbox_function_32_switch", true)
                    }
                }
            }
            if (!download64Switch && serverUrl.isNotEmpty()) {
                mainSandboxDownloadSpeedSo(if (ApkRepository.getInstance().use64Bit) serverUrl else serverUrl32)
            }
        }

    }

    private fun startHostSandboxGame(
        content: Context,
        pkg: String,
        strAppName: String?,
        appid: String,
        isRemoteApk: Boolean,
        skipTime: Int,
        isNetWork: Boolean,
    ) {
        // Passes everything through to extractedHost unchanged.
        extractedHost(content, pkg, strAppName, appid, isRemoteApk, skipTime, isNetWork)
    }

    private fun extractedHost(
        content: Context,
        pkg: String,
        strAppName: String?,
        appid: String,
        isRemoteApk: Boolean,
        skipTime: Int,
        isNetWork: Boolean,
    ) {
        // The package is marked "fail" only when it has no status yet, so an existing entry in
        // ModTimerTask.StatusMap is kept.
        if (!ModTimerTask.StatusMap.containsKey(pkg)) {
            ModTimerTask.StatusMap[pkg] = "fail"
        }
        launchAppNoAdHost(content, pkg, isRemoteApk, skipTime, isNetWork, strAppName)
        EventTracker.onEvent(content, "MOD管理器直接启动", strAppName)
    }

    /**
     * networkType 2 switches the package to NETWORK_OFF; any other value switches it to
     * NETWORK_ON.
     */
    private fun networkEd(modData: ModAppData) {
        if (modData.networkType == 2) {
            OldSandboxUtils.gameNetworkSwich(OldSandboxUtils.NETWORK_OFF, modData.packageName)
        } else {
            OldSandboxUtils.gameNetworkSwich(OldSandboxUtils.NETWORK_ON, modData.packageName)
        }
    }

    private fun showRealName(content: Context) {//未实名认证，引导用户前往认证
        // Dialog type 1 with the real-name title, content and button texts.
        // realNameDialogAction(content) supplies what the button does.
        var antiDialog: AntiAddictionDialog =
            AntiAddictionDialog.create(content, 1)
                .setTitleText(content.getString(R.string.apk_real_name_prompt))
                .setContentText(content.getString(R.string.apk_small_purchase_real_content))
                .setRealNameText(content.getString(R.string.apk_go_real_name_authentication))

        antiDialog.realNameCallback = realNameDialogAction(content)

        antiDialog.show()

    }

    private fun savaStartData(context: Context, packageName: String?) {
        // The log line records whether the context is an AppCompatActivity.
        Log.w(
            "lxy_error",
            (context is AppCompatActivity).toString() + " , " + packageName
        )
        // Uses a new MainScope instead of lifecycleScope, so this request runs even when
        // lifecycleScope is null. Nothing here cancels it.
        MainScope().launch(Dispatchers.IO) {
            savaStartDataRequest(packageName)
        }

    }

    /**
     * Keys are package names looked up in PackageScanner.appInfoCache; the first loop only logs.
     * For each installed package, only list entries 0 and 1 are compared, and entries with an
     * empty package name are skipped. For an installed versioncode of 10: entry 0 with "12" calls
     * setInfo with flag 1 and the rest are skipped. Entry 0 with "9" and entry 1 with "11" calls
     * setInfo with flag 2. A version code that is not numeric counts as 0.
     */
    fun getUpdateList(hashMap: HashMap<String, List<AppListInfo>>) {
        if (hashMap.size != 0) {
            val set = hashMap.entries
            for (entry in set) {
                val key: String = entry.key
                val value: List<AppListInfo> = entry.value
                Log.w("lxy", "UpdateAppPackageService ==" + key + " , " + value?.size)
                value?.forEach { info ->
                    Log.w(
                        "lxy",
                        "UpdateAppPackageService ==" + key + " , " + info?.name + " == " + info?.id
                    )
                }
            }

            for (entry in set) {
                val key: String = entry.key
                val value: List<AppListInfo> = entry.value
                val info = PackageScanner.appInfoCache[key]
                if (info != null) {
                    var flag1 = false
                    for (i in 0 until value.size) {
                        if (flag1) {
                            continue
                        }
                        val appListInfo: AppListInfo = value[i]
                        if (i == 0) {
                            if (!TextUtils.isEmpty(appListInfo.packageName)) {
                                val versioncode: Int =
                                    TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0)
                                Log.w(
                                    "lxy",
                                    "UpdateAppPackageService && " + appListInfo.name + " , " + versioncode + " > " + info.versioncode
                                )
                                if (versioncode > info.versioncode) {
                                    flag1 = true
                                    setInfo(info, appListInfo, 1)
                                }
                            }
                        } else if (i == 1) {
                            if (!TextUtils.isEmpty(appListInfo.packageName)) {
                                val versioncode: Int =
                                    TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0)
                                var appMd5 = info.appMd5
                                if (appMd5 == null) {
                                    appMd5 = ""
                                }
                                val targetAppMd5: Int = info.versioncode
                                Log.w(
                                    "lxy",
                                    "UpdateAppPackageService == " + appListInfo.name + " , " + versioncode + " > " + targetAppMd5
                                )

                                if (TextUtils.isEmpty(appMd5)) {
                                    //pkgMd5为空，高版本直接下载
                                    if (versioncode > targetAppMd5) {
                                        setInfo(info, appListInfo, 2)
                                    }
                                } else {
                                    //pkgMd5不为空，高版本直接下载
                                    if (versioncode > targetAppMd5) {
                                        setInfo(info, appListInfo, 2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 如果存在mod应用，则自动添加下载队列
     *
     * @param info
     * @param appListInfo
     */
    private fun setInfo(info: AppInfo, appListInfo: AppListInfo, flag: Int) {
        // There are three cases. If the server id is already in AppInfoCache, that entry is
        // updated. Otherwise, if a download-service entry has the same package, its cached AppInfo
        // is updated. Otherwise, the installed AppInfo itself becomes a new download entry.
        // appstatus 3, state 7 and progress 0 are set whenever appstatus is not already 3, and
        // modListId records flag 1 or 2.
        if (AppInfoCache.contains(appListInfo.id)) {
            val getInfo = AppInfoCache.get(appListInfo.id)
            getInfo?.isAutoResume = true
            getInfo?.version = "版本：" + info.version + " -> " + appListInfo.version
            getInfo?.appMd5 = appListInfo.appMd5
            if (getInfo?.appstatus != 3) {
                getInfo?.appstatus = 3
                getInfo?.state = 7
                getInfo?.progress = 0
            }
            getInfo?.versioncode = TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0)
            getInfo?.icon = appListInfo.icon
            getInfo?.downloadUrl = appListInfo.downloadUrl
            getInfo?.modDetailsId = appListInfo.id.toLong()
            getInfo?.modListId = flag.toLong()
            // gameSize is replaced only when it holds 1L; any other stored size is kept.
            if (getInfo?.gameSize == 1L) {
                getInfo.gameSize = appListInfo.size
            }
            AppInfoCache.update(getInfo)
        } else {
            //本地数据（下载集合当中）
            val list_app =
                BMDownloadService.getDownloadManager(BaseApplication.getBaseApplication())
                    .appList

            // The second case matches by package name in the download service's app list.
            if (!list_app.isNullOrEmpty()) {
                for (item in list_app) {
                    if (TextUtils.equals(appListInfo.packageName, item.apppackagename)) {
                        val getInfo = AppInfoCache.get(item.appid)
                        if (getInfo != null) {
                            getInfo?.isAutoResume = true
                            getInfo?.version =
                                "版本：" + info.version + " -> " + appListInfo.version
                            getInfo?.appMd5 = appListInfo.appMd5
                            if (getInfo?.appstatus != 3) {
                                getInfo?.appstatus = 3
                                getInfo?.state = 7
                                getInfo?.progress = 0
                            }
                            // A save path is built only when the entry has none yet, so an
                            // existing path is reused.
                            if (TextUtils.isEmpty(getInfo?.apksavedpath)) {
                                getInfo?.apksavedpath = DownloadManager.buildSavePath(
                                    getInfo?.appname, appListInfo.id.toLong(), appListInfo.downloadUrl
                                )
                            }
                            if (getInfo?.gameSize == 1L) {
                                getInfo?.gameSize = appListInfo.size
                            }
                            getInfo?.versioncode = TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0)
                            getInfo?.apppackagename = appListInfo.packageName
                            getInfo?.icon = appListInfo.icon
                            getInfo?.downloadUrl = appListInfo.downloadUrl
                            getInfo?.modListId = flag.toLong()
                            getInfo?.modDetailsId = appListInfo.id.toLong()
                            AppInfoCache.update(getInfo)
                            val modAppData = ModAppData("")
                            EventBus.getDefault().post(modAppData)
                        }
                        // Returns at the first package match even when AppInfoCache has no entry
                        // for it. In that case nothing is updated and no new entry is made.
                        return
                    }
                }
            }

            //本地没有（下载集合当中）
            info.version = "版本：" + info.version + " -> " + appListInfo.version
            info.isAutoResume = true
            info.appMd5 = appListInfo.appMd5
            info.appstatus = 3
            info.versioncode = TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0)
            info.state = 7
            info.progress = 0
            info.appid = appListInfo.id.toLong()

            info.apksavedpath = DownloadManager.buildSavePath(
                appListInfo.name, appListInfo.id.toLong(), appListInfo.downloadUrl
            )
            info.appname = appListInfo.name
            info.apppackagename = appListInfo.packageName
            info.icon = appListInfo.icon
            info.downloadUrl = appListInfo.downloadUrl
            info.modListId = flag.toLong()
            info.gameSize = appListInfo.size
            info.modDetailsId = appListInfo.id.toLong()
            DownloadFlowHelper.markModFromTags(appListInfo, info)

            val bmDownloadService  =
                BMDownloadService.getDownloadManager(BaseApplication.getBaseApplication())
            // The entry is added to the service list only when no item already has the same appid,
            // then it is added to AppInfoCache and updated there.
            if (bmDownloadService != null) {
                val list = bmDownloadService.appList
                var flag = true
                for (i in list.indices) {
                    if (list[i].appid == info.appid) {
                        flag = false
                        break
                    }
                }
                if (flag) {
                    bmDownloadService.appList.add(info)
                }
            }
            AppInfoCache.add(info)
            AppInfoCache.update(info)

            // Posts a ModAppData built with an empty string, which EventBus subscribers to that
            // type receive.
            val modAppData = ModAppData("")
            EventBus.getDefault().post(modAppData)
        }
    }

    /**
     * arrays must hold at least four items. Index 1 is the reason, 2 the contact and 3 the
     * supplemental reason; "0" in slot 2 or 3 leaves that field out. Index 0 is not read here.
     */
    fun httpFeedBack(arrays: Array<String>, resultListener: IResultListener?) {
        val map = PublicParamsUtils.buildCommonParams(BaseApplication.getBaseApplication())
        map["systemModule"] = "APP_MOD"
        map["targetId"] = MmkvStore.getString(SH_APPID)
        // With no current user, the chained toString() sends the text "null".
        map["targetUserId"] = SystemUserCache.getCurrentInstance()?.userId.toString()
        map["reason"] = arrays[1]
        if ("0" != arrays[2]) {
            map["contact"] = arrays[2]
        }
        if ("0" != arrays[3]) {
            map["supplementalReason"] = arrays[3]
        }
        map["equipmentModel"] = SystemUtil.getModel()
        map["equipmentVersion"] = SystemUtil.getOsVersion()

        lifecycleScope?.launch(Dispatchers.IO) {
            httpFeedBack(map, this@FloatCommonStart, resultListener)
        }

        // A contact other than "0" is also passed to updateContact, in a separate coroutine that
        // does not wait for the feedback request.
        if ("0" != arrays[2]) {
            lifecycleScope?.launch(Dispatchers.IO) {
                updateContact(arrays)
            }
        }
    }


    /**
     * token失效处理
     */
    private fun tokenFail() {
        // Throttled by interval, so repeated failures within three seconds open the login screen
        // only once. lastTime is updated only when a redirect actually happens.
        val lastThisTime = System.currentTimeMillis()
        if (lastTime != 0L && lastThisTime - lastTime < interval) {
            //如果间隔小于三秒
            return
        }
        val first_activity = ActivityStack.getFirstActivity()
        //存在，表名已经跳了，就不需要
        if (first_activity != null && whiteList.contains(first_activity.javaClass.simpleName)) {
            return
        }
        lastTime = lastThisTime
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", first_activity
        )
    }


    fun httpSuportCloud(floatResultListener: IResultListener?) {
        // Clearing first means that a negative or failed check leaves cloudEntity null, so no
        // settings from an earlier game remain.
        cloudEntity = null
        val parameterMap = PublicParamsUtils.buildCommonParams(
            BaseApplication.getBaseApplication()
        )
        val appId = MmkvStore.getString(SH_APPID)
        val pkg = MmkvStore.getString(SH_PACKAGE)
        Log.w("FloatAidlTools", "httpSuportCloud $appId , $pkg")
        // App ids "1999999" and "0" get "1##1##1" right away on Main, with no request. Any other
        // id sends appId, packageName and version "new".
        when (appId) {
            "1999999", "0" -> {
                lifecycleScope?.launch(Dispatchers.Main) {
                    aidlResultBack(
                        FloatController.getInstance().RESPONSE_CLOUD_SHOW,
                        "1##1##1",
                        floatResultListener
                    )
                }
                return
            }
            else -> {
                parameterMap["appId"] = appId
                parameterMap["packageName"] = pkg
                parameterMap["version"] = "new"
            }
        }

        lifecycleScope?.launch(Dispatchers.IO) {
            requestSuportCloud(parameterMap, floatResultListener, appId, pkg)
        }
    }

    fun httpUpdateCloudInfo(
        floatResultListener: IResultListener?,
        params: Map<String, String>,
        cloudEntity: CloudEntity
    ) {
        // The request runs on IO. Its result goes to requestUpdateCloudInfo, which answers the
        // listener.
        lifecycleScope?.launch(Dispatchers.IO) {
            requestUpdateCloudInfo(params, floatResultListener, cloudEntity)
        }
    }

    /**
     * Every ModAppData entry for the package in the chosen list gets useTime set to now, and
     * startTime too when timed is true. Only the last match is posted.
     */
    private fun openGameTime(packageName: String, isRemoteApk: Boolean, context: Context) {
        val modApp = if (isRemoteApk) {//在线信息搜索
            SandboxHomeFragment.mModDataRemote.filter {
                it.packageName == packageName
            }.let {
                for (i in it) {
                    if (i.timed) {//已经开启
                        i.startTime = System.currentTimeMillis()
                    }
                    i.useTime = System.currentTimeMillis()
                }
                it.lastOrNull()
            }
        } else {
            SandboxHomeFragment.mModDataSelf.filter {
                it.packageName == packageName
            }.let {
                for (i in it) {
                    if (i.timed) {//已经开启
                        i.startTime = System.currentTimeMillis()
                    }
                    i.useTime = System.currentTimeMillis()
                }
                it.lastOrNull()
            }
        }
        // The post happens on a new thread after a one-second sleep, on the activity's UI thread.
        // It happens only when context is an Activity; otherwise nothing is posted.
        modApp?.let {
            Thread {
                try {
                    Thread.sleep(1000)
                } catch (e: Exception) {
                }
                if (context is Activity)
                    context.runOnUiThread {
                        EventBus.getDefault().post(modApp)
                    }
            }.start()
        }

    }

    fun httpCloudDownload(
        packageName: String, strAppName: String, appId: String, autoDownId: Long, cloudArchiveUrl: String, isMyCloud: Boolean
    ) {
        Log.w("FloatAidlTools", "cloudEntity == $cloudEntity")
        // Returns early when httpSuportCloud has not set cloudEntity. requestCloudDownload checks
        // the same field again when it runs on Main.
        if (cloudEntity == null) return
        val mContext = content ?: BaseApplication.getBaseApplication()
        lifecycleScope?.launch(Dispatchers.Main) {
            requestCloudDownload(
                mContext,
                packageName,
                strAppName,
                appId,
                autoDownId,
                isMyCloud,
                cloudArchiveUrl
            )
        }
    }

    fun httpSaveCloudInfo(
        content: Context,
        objectName: String?,
        appId: String,
        packageName: String,
        strCloudArchivePath: String?
    ) {
        val map = PublicParamsUtils.buildCommonParams(content)
        map["appId"] = appId
        map["packageName"] = packageName
        // A null strCloudArchivePath or objectName appears as the text null in the path.
        map["cloudArchivePath"] = "$strCloudArchivePath/$objectName"
        val strings = RandomCode.getRandomString(32)!!
        map["identification"] = strings
        map["version"] = AppUtils.getVersionCode(BaseApplication.getBaseApplication()).toString()
        lifecycleScope?.launch(Dispatchers.IO) {
            httpSaveCloudInfo(map)
        }

    }

    /**
     * Parameter indexes follow positions in datas, and packages whose u_<package> flag is true are
     * skipped, so the indexes can have gaps. For example, with three apps and the second flagged,
     * only indexes 0 and 2 are sent. The reply reaches getUpdateList through requestModAppUpdate.
     */
    fun httModAppUptade(datas: List<AppInfo>) {
        if (datas.isEmpty()) return
        val parameterMap = PublicParamsUtils.buildCommonParams(BaseApplication.getBaseApplication())
        datas.forEachIndexed { index, appInfo ->
            if (!MmkvStore.getBoolean("u_" + appInfo.apppackagename)) {
                parameterMap["appPackageNameDtoList[$index].packageName"] =
                    appInfo.apppackagename ?: ""
                parameterMap["appPackageNameDtoList[$index].appMD5"] = appInfo.appMd5 ?: ""
                parameterMap["appPackageNameDtoList[$index].appId"] = appInfo.appid.toString()
            }
        }
        lifecycleScope?.launch(Dispatchers.IO) {
            requestModAppUpdate(parameterMap)
        }
    }


    fun launchAppNoAdHost(
        content: Context,
        packageName: String,
        isRemoteApk: Boolean,
        skipTime: Int,
        isNetWork: Boolean,
        appName: String?
    ) {
        if (isGoogleInstall) {
            isGoogleInstall = false
        }
        // ModStartAdvActivity receives everything in one Bundle under "bundle". disNetwork is "0"
        // when isNetWork is true and "1" otherwise.
        val intent = Intent(content, ModStartAdvActivity::class.java)
        val bundle = Bundle()
        bundle.putString("appName", appName ?: "")
        bundle.putString("packageName", packageName)
        bundle.putInt("skipTime", skipTime)
        bundle.putBoolean("remoteAPK", isRemoteApk)
        bundle.putString("disNetwork", if (isNetWork) "0" else "1")
        intent.putExtra("bundle", bundle)
        content.startActivity(intent)
        // These SandboxManager flags are set after startActivity has been called, on every launch.
        SandboxManager.remoteService = false
        SandboxManager.aiFlag = false
        SandboxManager.downloadPending = true
        //操作记录
        savaStartData(content, packageName)
        //mod管理器-MOD启动广告
        EventTracker.onEvent(content, "MOD管理器-MOD启动广告", "第三方广告")
        //开启游戏记录
        openGameTime(packageName, isRemoteApk, content)
    }


    fun startGameStatus(content: Context, packageName: String, appName: String?) {
        // Available memory is converted to GB. 2 GB or more waits 10000 ms, 1 to 2 GB waits 12000
        // ms, and less than 1 GB waits 15000 ms; for example, 1.5 GB gives 12000 ms.
        val activityManager = content.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val gb = memoryInfo.availMem / 1024 / 1024 / 1024f
        val delay = if (gb >= 2) 10000L else if (gb < 2 && gb >= 1) 12000L else 15000L

        val timer = Timer()
        val task = ModTimerTask(packageName, appName)
        // A one-shot Timer runs the ModTimerTask once after the delay. The finally block cancels
        // the timer even if the task throws, so its thread does not stay alive.
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    task.run()
                } finally {
                    timer.cancel()
                }
            }
        }, delay)
    }

    private fun httPShareUseing( params: Map<String, String>) {
        // Runs on IO in lifecycleScope and is skipped when the scope is null.
        lifecycleScope?.launch(Dispatchers.IO) {
            shareUsingRequest(params)
        }

    }

    private fun shareUsing(context: Context, strAppId: String) {
        // Reads the key "<appId>archive", so appId "55" reads "55archive". A missing value or "0"
        // means no shared archive, and no request is sent.
        val shareCloudId =
            AppConfigHolder.getInstance(context).getString(strAppId + "archive")//直接获取
                ?: "0"
        Log.w("FloatCommonStart", "shareCloudId = $shareCloudId")
        if ("0" != shareCloudId) {
            val params = PublicParamsUtils.buildCommonParams(context)
            params["shareArchiveId"] = shareCloudId
            httPShareUseing( params)
        }

    }

    /**
     * 查询云备份信息
     * 1.获取云备份信息
     * 2.判断是否支持云备份
     * 3.回调
     */
    private suspend fun requestSuportCloud(
        map: Map<String, String>,
        floatResultListener: IResultListener?,
        appId: String,
        packageName: String
    ) {
        // A failed flow answers "1##1##1" on Main, the same reply as an unsupported game. Each
        // emitted value is handled on Main.
        SandboxRepo.modStartInfo(map)
            .catch {
                withContext(Dispatchers.Main) {
                    aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW, "1##1##1", floatResultListener)
                }
            }
            .collect {
                withContext(Dispatchers.Main) {
                    handleSuportEntity(it, floatResultListener, appId, packageName)
                }
            }
    }

    private fun handleSuportEntity(data: ModStartEntity?, listener: IResultListener?, appId: String, pkgName: String) {
        // Cloud saving counts as supported only when cloudArchive exists with backupStatus 1 and
        // cloudArchiveFlag 1. Otherwise the listener gets "1##1##1" and cloudEntity stays null.
        if (data?.cloudArchive == null || data.cloudArchive?.backupStatus != 1 || data.cloudArchive?.cloudArchiveFlag != 1) {
            aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW, "1##1##1", listener)
        } else {
            // A new CloudEntity replaces any earlier one. The listener gets "0##1##1" only after
            // all its fields are set.
            cloudEntity = CloudEntity()
            cloudEntity?.appId = appId
            cloudEntity?.cloudArchiveFlag = data.cloudArchive!!.cloudArchiveFlag
            cloudEntity?.cloudArchivePath = data.cloudArchive!!.cloudArchivePath
            cloudEntity?.localArchivePath = data.cloudArchive!!.localArchivePath
            cloudEntity?.shareSwitch = data.cloudArchive!!.shareSwitch
            cloudEntity?.strAppName = MmkvStore.getString("sh_appName")
            cloudEntity?.packagName = pkgName
            cloudEntity?.isApk64 = ModAloneUtils.getInstance().modInstallApkType(pkgName)
            aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW, "0##1##1", listener)
        }
    }

    /**
     * 更新云备份数据
     * 1.更新云备份数据
     */
    private suspend fun requestUpdateCloudInfo(params: Map<String, String>, floatResultListener: IResultListener?, cloudEntity: CloudEntity) {
        // A failed flow answers "0" for RESPONSE_CLOUD_UPLOAD. Each emitted value first posts
        // cloudEntity on EventHub and then answers "1" on Main.
        SandboxRepo.updateCloudInfo(params)
            .catch {
                withContext(Dispatchers.Main) {
                    aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_UPLOAD, "0", floatResultListener)
                }
            }
            .collect {
                EventHub.getDefault().post(cloudEntity)
                withContext(Dispatchers.Main) {
                    aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_UPLOAD, "1", floatResultListener)
                }
            }
    }

    private suspend fun savaStartDataRequest(packageName: String?) {
        // A null package name sends nothing.
        packageName?.let { savaStartData(it) }
    }

    private suspend fun shareUsingRequest(params: Map<String, String>) {
        // Both the result and any error are dropped.
        SandboxRepo.saveArchiveUsing(params).catch { }.collect { }
    }

    /**
     * 下载云存档到游戏：自己的存档按存档id记下，别人分享的存档按分享id上报
     */
    private fun requestCloudDownload(
        context: Context, packageName: String, strAppName: String, appId: String,
        autoDownId: Long, isMyCloud: Boolean, cloudArchiveUrl: String
    ) {
        // Re-reads cloudEntity when the coroutine runs and returns if it has been cleared by then.
        // An appId that is not numeric, such as "abc", is passed as 0. The fourth argument is 0L
        // for the user's own archive and autoDownId otherwise.
        val entity = cloudEntity ?: return
        CloudFileDownload(context, strAppName, entity.isApk64, entity.localArchivePath, cloudArchiveUrl)
            .mod64Or32CloudDownload(!isMyCloud, appId.toIntOrNull() ?: 0, 1, if (isMyCloud) 0L else autoDownId, false, autoDownId)
    }

    /**
     * 查询MOD游戏的新版本，有更新的加入下载列表
     */
    private suspend fun requestModAppUpdate(params: Map<String, String>) {
        // Errors are printed and dropped. A non-null result goes to getUpdateList, which then runs
        // on the IO dispatcher.
        SandboxRepo.listAppPackageInfo(params).catch { it.printStackTrace() }.collect {
            it?.let { getUpdateList(it) }
        }
    }
}
