/*
 * Downloads a set of Google service packages into local APK files and drives a dialog that shows
 * their progress. googleStatus decides first whether services need installing or updating, and
 * marks items to update by setting their versionCode to "true". googleDilogInstall then builds the
 * dialog, and its confirm button runs needDownloadIng, which picks the packages. googleNetWork
 * checks the network, then downloadZip starts one OkHttp call per package. Each call is kept in
 * googleCallList so cancelGoogle can stop them all, and indexNumber counts the packages still
 * outstanding; whichever callback brings it to zero ends the run.
 */
package com.torvenix.pellanix.sandbox.newcommon

import android.app.Activity
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.common.ImageLoader
import app.common.MmkvStore
import app.common.ToastUtils
import app.config4.AppConfig
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.NetworkUtils
import app.util3.OkHttpUtils
import app.util3.SettingsPrefs
import app.util3.TextFormatter
import apps.repository.ApkRepository
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.event.GoogleProgressEvent
import com.torvenix.pellanix.sandbox.dialog.BmUpdateGoogleDialog
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import org.greenrobot.eventbus.EventBus
import okhttp3.Call
import app.listener.NoDoubleClickListener
import java.io.File
import java.util.ArrayList

class GoogleAppsTool {
    /**
     * Maps each in-flight call to the package it fetches, because the download callbacks receive
     * only the Call. It is cleared at the start of every run and by cancelGoogle.
     */
    private var googleCallList = hashMapOf<Call, DownloadInfo>()
    /**
     * Holds one of GOOGLE_INSTALL, GOOGLE_UNINSTALL or GOOGLE_UPDATE as set by googleStatus(). It
     * chooses the dialog title and text and which packages needDownloadIng selects.
     */
    var googleStatus = GOOGLE_INSTALL
    /**
     * The dialog currently shown. It is set to null when the user closes it into background mode,
     * and every UI path null-checks it before use.
     */
    @JvmField
    var dialog: BmUpdateGoogleDialog? = null
    /**
     * Set by downloadZip and cleared when the last package finishes or fails, on pause or on
     * dismissal. While it is set, googleDilogInstall refuses to open another dialog.
     */
    var googleDonwloadIng = false
    /**
     * Set once downloadZip has run, so modStartClick resumes from the saved list instead of going
     * through the network prompts again.
     */
    private var googleNetWrok = false
    /**
     * Packages not yet finished in the current run. Example: with 3 packages, it starts at 3 and
     * each completion, failure or reused cached file subtracts 1.
     */
    var indexNumber = 0

    /**
     * The package list of the latest run, reused by contiueGoogle and modStartClick to restart it.
     */
    private var googleDatasTemp: List<DownloadInfo> = arrayListOf()

    /**
     * Start callback of the latest run, kept so a restart can pass it on.
     */
    private var googleStartGame: (() -> Unit)? = null

    /**
     * One event object is reused for every post, with progress and type overwritten before each
     * one.
     */
    private val googleProgressEvent: GoogleProgressEvent = GoogleProgressEvent(0, 0)


    /**
     * Starts a resumable download of one package to path and registers the returned call. Dialog
     * updates from the callbacks go through runOnUiThread, and only when the context is an
     * Activity.
     */
    private fun download(
        context: Context,
        downloadUrl: String,
        path: String,
        startGame: (() -> Unit)?,
        appInfoData: DownloadInfo
    ) {
        val call = OkHttpUtils.getOrCreate(null)?.resumeDownloadToPath(
            downloadUrl,
            path,
            object : OkHttpUtils.DownloadListener2 {
                override fun onComplete(file: File?, call: Call) {
                    googleProgressEvent.progress = 100
                    googleProgressEvent.type = 5
                    EventBus.getDefault().post(googleProgressEvent)
                    if (context is Activity) {
                        context.runOnUiThread {
                            // If cancelGoogle or a new run has cleared the map, a callback from an
                            // old call finds no entry and leaves the dialog alone.
                            if (googleCallList.containsKey(call)) {
                                val downloadInfo = googleCallList[call]
                                downloadInfo?.let {
                                    googleUpdate(it, 100)
                                }
                            }
                        }
                    }
                    // The decrement is made under the instance lock because several downloads can
                    // finish at once. The value read inside the lock decides which callback was
                    // last.
                    val remaining = synchronized(this@GoogleAppsTool) {
                        indexNumber -= 1
                        indexNumber
                    }
                    // Every finished file is announced as a Message with what -1008, whose
                    // DownloadInfo carries the absolute APK path in scriptUrl.
                    val msg: Message = Message()
                    val data = DownloadInfo()
                    data.scriptUrl = file?.absolutePath
                    msg.obj = data
                    msg.what = -1008
                    EventBus.getDefault().post(msg)

                    // Example: with 2 packages, the first completion gives 1 and is ignored; the
                    // second gives 0 and triggers the install toast and dismissal.
                    if (remaining <= 0) {
                        googleDonwloadIng = false
                        if (context is Activity) {
                            context.runOnUiThread {
                                ToastUtils.show("正在安装谷歌三件套...")
                                // When the user closed the dialog into background mode, dialog is
                                // null here, and that close path has already invoked the start
                                // callback through its tip dialog.
                                if (dialog != null) {
                                    startGame?.invoke()
                                }
                                googleDownloadDismiss()
                            }
                        }
                    }
                }

                // When nothing is outstanding, only the flag is cleared and the dialog and counter
                // are not touched.
                override fun onFail(msg: String?, call: Call?) {
                    if (indexNumber == 0) {
                        googleDonwloadIng = false
                        Log.w("gapps", "dialog *** $dialog ,$indexNumber")
                        return
                    }
                    if (context is Activity) {
                        context.runOnUiThread {
                            if (googleCallList.containsKey(call)) {
                                val downloadInfo = googleCallList[call]
                                downloadInfo?.let {
                                    googleUpdate(it, -1)
                                }
                            }
                        }
                    }
                    // Waits 500 ms on the callback thread before counting the failure; an
                    // interruption is ignored.
                    try {
                        Thread.sleep(500)
                    } catch (e: Exception) {

                    }
                    val remaining = synchronized(this@GoogleAppsTool) {
                        indexNumber -= 1
                        indexNumber
                    }
                    // A failure that brings the count to zero shows the fail state, even if the
                    // other packages completed. Example: with 3 packages, 2 completions give 1 and
                    // a failure then gives 0. Any calls still registered are then cancelled.
                    if (remaining == 0) {
                        googleDonwloadIng = false
                        Log.w("gapps", "dialog *** $dialog ,$indexNumber")
                        googleProgressEvent.type = 3
                        EventBus.getDefault().post(googleProgressEvent)
                        if (context is Activity) {
                            context.runOnUiThread {
                                dialog?.showFail()
                            }
                        }
                        cancelGoogle()
                    }
                }

                // Posts each progress value and forwards it to the dialog row of the matching
                // package.
                override fun onProgress(
                    currBytes: Long,
                    totalBytes: Long,
                    progress: Int,
                    call: Call
                ) {
                    googleProgressEvent.progress = progress
                    googleProgressEvent.type = 2
                    EventBus.getDefault().post(googleProgressEvent)
                    if (context is Activity) {
                        context.runOnUiThread {

                            if (googleCallList.containsKey(call)) {
                                val downloadInfo = googleCallList[call]
                                downloadInfo?.let {
                                    googleUpdate(it, progress)
                                }
                            }
                        }
                    }

                }
            }
        )
        // The call is registered only after resumeDownloadToPath returns, and the callbacks look
        // packages up by that same call.
        if (call != null) {
            googleCallList[call] = appInfoData
        }
    }


    /**
     * Resets per-run state, reuses already complete APK files and starts downloads for the rest.
     * All downloads share startGame, which runs once the whole set is done.
     */
    private fun downloadZip(
        context: Context,
        googleDatas: List<DownloadInfo>,
        startGame: (() -> Unit)? = null
    ) {
        googleNetWrok = true
        googleCallList.clear()
        googleStartGame = startGame
        // With a destroyed context, no download starts: the start callback runs and everything is
        // dismissed.
        if (ImageLoader.isDestroyed(context)) {
            startGame?.invoke()
            googleDownloadDismiss()
            return
        }
        googleDatasTemp = googleDatas
        // The counter is set to the full size before any download starts, so early completions
        // count down from the full total.
        indexNumber = googleDatas.size

        googleDonwloadIng = true
        // show only fills the package list if the dialog is already showing.
        if (context is Activity) {
            context.runOnUiThread {
                show(googleDatas)
            }
        }

        for (appInfoData in googleDatas) {
            // One missing URL aborts the whole run. googleDownloadDismiss cancels any downloads
            // that earlier packages already started.
            if (TextUtils.isEmpty(appInfoData.downloadUrl)) {
                ToastUtils.show(appInfoData.appName + " 下载链接出错，无法下载，请退出应用重新试试")
                googleDonwloadIng = false
                googleDownloadDismiss()
                startGame?.invoke()
                return
            }
            context?.let {
                // Example: appName "Store" and appId 12 give rootPath + "/google/Store_12.apk".
                // unDelectGoogle and needDownloadIng delete files at this same path.
                val path =
                    AppConfig.Paths.rootPath + "/google/" + appInfoData.appName + "_" + appInfoData.appId + ".apk"
                val file = File(path)
                // 已下载完整的安装包直接使用
                if (appInfoData.size != 0L && file.exists() && file.length() == appInfoData.size) {
                    // A size of 0 counts as unknown, so such packages are always downloaded. A
                    // reused file counts down like onComplete, and if it is the last one the
                    // install step runs here on the caller's thread.
                    val remaining = synchronized(this@GoogleAppsTool) {
                        indexNumber -= 1
                        indexNumber
                    }
                    val msg: Message = Message()
                    val data = DownloadInfo()
                    data.scriptUrl = file.absolutePath
                    msg.obj = data
                    msg.what = -1008
                    EventBus.getDefault().post(msg)
                    if (remaining <= 0) {
                        googleDonwloadIng = false

                        googleProgressEvent.progress = 100
                        googleProgressEvent.type = 5
                        EventBus.getDefault().post(googleProgressEvent)
                        ToastUtils.show("正在安装谷歌三件套...")
                        if (dialog != null) {
                            startGame?.invoke()
                        }
                        googleDownloadDismiss()
                    }
                } else {
                    // The path string is built only from the package fields, so a retry resumes
                    // into the same file.
                    download(context, appInfoData.downloadUrl, path, startGame, appInfoData)
                }
            }
        }
    }

    /**
     * Restarts with the saved list and callback. Fully present files are reused by the size check,
     * and the others resume into their existing paths.
     */
    fun contiueGoogle(context: Context) {
        downloadZip(context, googleDatasTemp, googleStartGame)
    }


    /**
     * Builds a new install or update prompt and wires its cancel, close, confirm and pause/resume
     * actions. The wording follows googleStatus.
     */
    fun googleDilogInstall(
        context: Context,
        sourceType: Int = 0,
        startAppGame: (() -> Unit)? = null
    ) {
        // While a run is active, only a toast is shown and no second dialog is built.
        if (googleDonwloadIng) {
            ToastUtils.show("谷歌三件套正在下载中...")
            return
        }

        googleDonwloadIng = false
        // A new dialog is created on each call and replaces any earlier reference.
        dialog = BmUpdateGoogleDialog.createNewDialog(context, false)
        dialog?.setCancel("以后再说")
            ?.setConfirm("立即下载")
            ?.setTitleText(if (googleStatus == GOOGLE_UPDATE) "谷歌服务更新提醒" else "谷歌服务安装提醒")
            ?.setContent(if (googleStatus == GOOGLE_UPDATE) "谷歌服务框架版本更新，为不影响游戏体验，请先下载安装。" else "部分游戏（含该游戏）需谷歌服务框架才可正常运行，为不影响游戏体验，请先下载安装。")
        // Only AppConstants.minVersion hides the content hint; currentMode and any other value
        // leave the dialog unchanged.
        if (sourceType == AppConstants.minVersion) {
            dialog?.setContentHintGone(true)
        } else if (sourceType == AppConstants.currentMode) {
            //无需处理
        }


        // Cancelling skips the download and goes straight to the start callback.
        dialog?.setCancelListener {
            dialog?.dismiss()
            startAppGame?.invoke()
        }


        // When nothing is loading, closing asks for confirmation. While loading, it closes into
        // background mode and lets the downloads continue.
        dialog?.setDialogCloseListener {
            if (dialog != null && !dialog!!.isLoading) {
                //二次确认
                DialogFactory.createConfirmDialog(context,
                    "温馨提示",
                    "您的谷歌服务已断开下载，可能会影响游戏体验，是否确定关闭弹窗。",
                    "取消",
                    "确定",
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(
                            childdialog: MessageDialog?,
                            sum: Int
                        ) {
                            // Only sum == 3 closes the main dialog and starts the game; any other
                            // value just closes the confirmation.
                            if (sum == 3) {
                                dialog?.dismiss()
                                googleDonwloadIng = false
                                dialog = null
                                startAppGame?.invoke()
                            }
                            childdialog?.dismiss()
                        }
                    }).show()
            } else {
                // 关闭谷歌服务弹窗
                dialog?.dismiss()
                // The reference is cleared but the downloads keep running. googleUpdate then skips
                // dialog updates, and onComplete does not run the start callback again.
                dialog = null
                //二次弹窗提醒
                DialogFactory.createTipDialog(
                    context,
                    "谷歌服务后台下载",
                    "关闭后，谷歌服务进入后台下载，完成后将自动导入到沙箱。\n如遇游戏卡加载问题，请在谷歌服务导入后重新启动游戏。",
                    "好的",
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(
                            dialog: MessageDialog?,
                            sum: Int
                        ) {
                            dialog?.dismiss()
                            startAppGame?.invoke()
                        }
                    }).show()

            }

        }
        // Confirming goes through needDownloadIng, which picks the packages from googleStatus and
        // then applies the network checks.
        dialog?.setConfireListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                needDownloadIng(context, startAppGame)
            }
        })

        // Toggles between pause and resume based on the dialog's isLoading state.
        dialog?.setStartOrStopListener { v ->
            // 3秒内重复点击不处理
            if (System.currentTimeMillis() - clickTime < 3000) {
                return@setStartOrStopListener
            }
            // Only accepted clicks update clickTime, so clicks rejected within the 3-second window
            // do not extend it.
            clickTime = System.currentTimeMillis()

            if (dialog != null && dialog!!.isLoading) {
                dialog?.isLoading = false
                //暂停谷歌服务下载
                cancelGoogle()
                dialog?.startOrStopText()
            } else {
                dialog?.isLoading = true
                //重新开始谷歌服务下载
                contiueGoogle(context)
                dialog?.startOrStopText()
            }
        }


        // The dialog is shown only while its context is alive.
        if (!ImageLoader.isDestroyed(context)) {
            dialog?.show()
        }
    }


    /**
     * Time of the last accepted pause/resume click. It lives on the instance, so it carries over
     * between dialogs.
     */
    private var clickTime = 0L


    /**
     * Shared exit path: it clears the flag, closes and forgets the dialog, then cancels every
     * registered call.
     */
    fun googleDownloadDismiss() {
        googleDonwloadIng = false
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
        cancelGoogle()
    }

    /**
     * Picks a path by network state. On mobile data it asks the user first, with different wording
     * when the Wi-Fi-only setting is on. On another connection it downloads at once. With no
     * connection it shows a tip and runs the start callback. boolean is passed to addOneGoogle.
     */
    fun googleNetWork(
        context: Context,
        googleDatas: List<DownloadInfo>,
        startAppGame: (() -> Unit)? = null,
        boolean: Boolean
    ) {
        if (NetworkUtils.isMobileNetwork()) {
            if (SettingsPrefs.isDownloadWifiOnly(context)) {
                DialogFactory.createWifiDialog(
                    context,
                    "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?",
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                            if (sum == 3) {
                                // sum == 3 proceeds with the download; any other value runs the
                                // start callback and dismisses.
                                addOneGoogle(boolean)
                                // 开始下载
                                downloadZip(context, googleDatas, startAppGame)
                            } else {
                                // 去启动游戏
                                startAppGame?.invoke()
                                googleDownloadDismiss()
                            }
                        }
                    },
                ).show()
            } else {
                DialogFactory.createNetworkDialog(
                    context,
                    null,
                    "检测到当前处于移动网络,继续下载将消耗流量,是否继续?",
                    "取消",
                    "继续",
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                            if (sum == 3) {
                                addOneGoogle(boolean)
                                // 开始下载
                                downloadZip(context, googleDatas, startAppGame)
                            } else {
                                // 去启动游戏
                                startAppGame?.invoke()
                                googleDownloadDismiss()
                            }
                        }
                    }
                ).show()
            }
        } else if (NetworkUtils.isNetworkConnected()) {
            // On a connected non-mobile network, downloading starts without a prompt.
            addOneGoogle(boolean)
            // 开始下载
            downloadZip(context, googleDatas, startAppGame)
        } else {
            // With no connection, acknowledging the tip runs the start callback and dismisses
            // everything.
            DialogFactory.createTipDialog(
                context,
                context.getString(R.string.warm_prompt),
                "当前网络不可用，请检查网络后重试", "我知道了",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                        startAppGame?.invoke()
                        googleDownloadDismiss()
                    }

                }
            ).show()
        }
    }

    //需要时补发gsf的消息
    private fun addOneGoogle(needGsf: Boolean) {
        // Posts the same -1008 message shape as a finished download, but scriptUrl holds a package
        // name rather than a file path. needDownloadIng passes true only for a fresh install on
        // the new version, where that package is left out of the downloads.
        if (needGsf) {
            val msg: Message = Message()
            val data = DownloadInfo()
            data.scriptUrl = "com.google.android.gsf"
            msg.obj = data
            msg.what = -1008
            EventBus.getDefault().post(msg)
        }
    }


    //判断google场景的状态
    fun googleStatus(context: Context, googleDatas: ArrayList<DownloadInfo>) {
        // Sets googleStatus to GOOGLE_INSTALL when services are absent. Otherwise it compares
        // installed and offered versions and marks items to update.
        val apkRepository = ApkRepository.getInstance()
        if (apkRepository.isGoogleInstalled()) {
            // Installed services with an empty list count as nothing to do.
            if (googleDatas.isEmpty()) {
                googleStatus = GOOGLE_UNINSTALL
                return
            }
            // This stored flag picks between the version-comparing rule and the rule that updates
            // unconditionally.
            val googleOption = MmkvStore.getBoolean(GOOGLE_NEW_OPTION)
            Log.w("gapps_google", "判断是否是394 == $googleOption")
            // 如果是新的规则
            if (googleOption) {
                googleStatus = GOOGLE_UNINSTALL
                // Without the new version, gsf is compared as well as the two packages checked in
                // googleTwo.
                if (!apkRepository.isNewGoogleVersion(context)){
                    googleTwo(context, googleDatas)
                    //判断gsf版本
                    val gsfApp =
                        ApkRepository.getInstance()
                            .getPackageInfo("com.google.android.gsf")

                    val googleUpdateGsf = googleDatas.firstOrNull {
                        it.packageName == "com.google.android.gsf"
                    }

                    if (gsfApp != null && googleUpdateGsf != null) {
                        // A missing or unparsable version becomes 0 and is skipped. Example: an
                        // offered "250000" against an installed 240000 marks the item; an offered
                        // "230000" does not.
                        val versionCode = googleUpdateGsf.listInfo?.versionCode ?: "0"
                        val newVersionCode = TextFormatter.parseLong(versionCode, 0)
                        if (newVersionCode != 0L
                            && newVersionCode > gsfApp.versionCode
                        ) {
                            googleStatus = GOOGLE_UPDATE
                            // The versionCode field doubles as the update marker that
                            // needDownloadIng filters on.
                            googleUpdateGsf.versionCode = "true"
                            Log.w(
                                "gapps_google",
                                "需要更新的Google服务${googleUpdateGsf.appName}"
                            )
                        }
                    }
                    // UPDATE from googleTwo or the gsf check is kept; anything else becomes
                    // UNINSTALL.
                    if (googleStatus != GOOGLE_UPDATE) googleStatus = GOOGLE_UNINSTALL
                }else{
                    googleTwo(context, googleDatas)
                    if (googleStatus != GOOGLE_UPDATE) googleStatus = GOOGLE_UNINSTALL
                }
            } else {
                // The unconditional rule marks every item, except gsf when the new version is
                // present.
                googleStatus = GOOGLE_UPDATE
                if (apkRepository.isNewGoogleVersion(context)) {
                    googleDatas.forEach {
                        if (it.packageName != "com.google.android.gsf") {
                            //谷歌更新
                            it.versionCode = "true"
                        }
                    }
                } else {
                    googleDatas.forEach {
                        //全部更新
                        it.versionCode = "true"
                    }
                }
            }
        }else{
            googleStatus = GOOGLE_INSTALL
        }
    }

    //判断新版是否需要更新
    private fun googleTwo(context: Context, googleDatas: ArrayList<DownloadInfo>) {
        //判断com.google.android.gms版本号
        val gmsApp =
            ApkRepository.getInstance()
                .getPackageInfo("com.google.android.gms")
        // googleTwo compares the installed gms and vending packages with the offered ones. It can
        // only raise googleStatus to UPDATE, so the caller resets it to UNINSTALL beforehand and
        // normalises it afterwards.
        val googleUpdate = googleDatas.firstOrNull {
            it.packageName == "com.google.android.gms"
        }

        if (gmsApp != null && googleUpdate != null) {
            // Same parse-and-compare as for gsf; a value of 0 means the offered version is unknown
            // and nothing is marked.
            val versionCode = googleUpdate.listInfo?.versionCode ?: "0"
            val newVersionCode = TextFormatter.parseLong(versionCode, 0)
            if (newVersionCode != 0L
                && newVersionCode > gmsApp.versionCode
            ) {
                googleStatus = GOOGLE_UPDATE
                googleUpdate.versionCode = "true"
                Log.w("gapps_google", "需要更新的Google服务${googleUpdate.appName}")
            }
        }

        //判断com.android.vending版本号
        val venApp =
            ApkRepository.getInstance()
                .getPackageInfo("com.android.vending")
        var googleUpdateVen: DownloadInfo? = null
        googleUpdateVen = googleDatas.firstOrNull {
            it.packageName == "com.android.vending"
        }

        // Nothing is marked when either the installed package or its offered entry is missing.
        if (venApp != null && googleUpdateVen != null) {
            val versionCode = googleUpdateVen.listInfo?.versionCode ?: "0"
            val newVersionCode = TextFormatter.parseLong(versionCode, 0)
            if (newVersionCode != 0L && newVersionCode > venApp.versionCode
            ) {
                googleStatus = GOOGLE_UPDATE
                googleUpdateVen.versionCode = "true"
                Log.w("gapps_google", "需要更新的Google服务${googleUpdateVen.appName}")
            }
        }
    }

    //暂停点击事件
    fun modStartClick(context: Context) {
        // Pauses an active run. Otherwise it resumes a saved run directly, sends it through the
        // network checks if it never started, or, with no saved list, goes through package
        // selection.
        if (googleDonwloadIng) {
            googleDonwloadIng = false
            cancelGoogle()
        } else {
            if (googleDatasTemp.isNotEmpty()) {
                if (googleNetWrok) {
                    contiueGoogle(context)
                } else {
                    googleNetWork(context,googleDatasTemp, boolean = false)
                }
            } else {
                needDownloadIng(context, null)
            }
        }
    }

    //取消谷歌三件套
    private fun cancelGoogle() {
        // Cancels each registered call and empties the map, so later callbacks from those calls
        // find no package to update.
        if (googleCallList.size != 0) {
            for ((key, value) in googleCallList) {
                key.cancel()
            }
            googleCallList.clear()
        }
    }

    //删除谷歌安装包文件
    fun unDelectGoogle(googleDatas: ArrayList<DownloadInfo>?) {
        // Deletes cached APKs using the same path formula as downloadZip; a null list does
        // nothing.
        googleDatas?.forEach {
            val path =
                AppConfig.Paths.rootPath + "/google/" + it.appName + "_" + it.appId + ".apk"
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Fills the dialog's package list only while it is visible.
     */
    private fun show(datas: List<DownloadInfo>) {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.downloadShow(datas)
        }
    }

    //更新进度
    private fun googleUpdate(
        downloadInfo: DownloadInfo,
        progress: Int

    ) {
        // Forwards a package's progress to its dialog row; -1 is what onFail sends.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.updateStatus(downloadInfo.packageName, progress)
        }
    }

    private fun needDownloadIng(
        context: Context,
        startGame: (() -> Unit)?
    ) {
        // Chooses packages by two questions. Is the new version present? If so, gsf is never
        // downloaded. Is an update pending? If so, only items marked "true" are taken.
        if (ApkRepository.getInstance().isNewGoogleVersion(context)) {
            if (googleStatus == GOOGLE_UPDATE) {
                //需要谷歌服务更新
                val googleDnloads = SandboxHomeFragment.getGoogleDnloads()
                val needDown = arrayListOf<DownloadInfo>()
                googleDnloads.forEach {
                    // Example: with gms and gsf both marked "true", only gms is kept here.
                    if (it.packageName != "com.google.android.gsf" && "true" == it.versionCode) {
                        needDown.add(it)
                    }
                }

                needDown.forEach {
                    Log.w("gapps_google", "需要更新的Google ==== " + it.appName)
                    val path =
                        AppConfig.Paths.rootPath + "/google/" + it.appName + "_" + it.appId + ".apk"
                    val file = File(path)
                    // Stale files are deleted first, because downloadZip would otherwise reuse a
                    // file whose size matches.
                    if (file.exists()) {
                        file.delete()
                    }
                }

                googleNetWork(context, needDown, startGame, boolean = false)
            } else {
                //新安装谷歌服务
                val googleDnloads = SandboxHomeFragment.getGoogleDnloads()
                val needDown = arrayListOf<DownloadInfo>()
                googleDnloads.forEach {
                    if (it.packageName != "com.google.android.gsf") {
                        needDown.add(it)
                    }
                }
                // A fresh install on the new version passes true, so addOneGoogle also posts the
                // gsf package name.
                googleNetWork(context, needDown, startGame, boolean = true)
            }
        } else {
            if (googleStatus == GOOGLE_UPDATE) {
                val googleDnloads = SandboxHomeFragment.getGoogleDnloads()
                val needDown = arrayListOf<DownloadInfo>()
                googleDnloads.forEach {
                    if ("true" == it.versionCode) {
                        needDown.add(it)
                    }
                }
                // If no items are marked, the whole list is downloaded instead.
                if (needDown.isNotEmpty()) {
                    needDown.forEach {
                        Log.w("gapps_google", "需要更新的Google ==== " + it.appName)
                        val path =
                            AppConfig.Paths.rootPath + "/google/" + it.appName + "_" + it.appId + ".apk"
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    googleNetWork(context, needDown, startGame, boolean = false)
                } else {
                    googleNetWork(context, SandboxHomeFragment.getGoogleDnloads(), startGame, boolean = false)
                }
            } else {
                googleNetWork(context, SandboxHomeFragment.getGoogleDnloads(), startGame, boolean = false)
            }
        }


    }

    companion object {

        @JvmStatic
        val instance: GoogleAppsTool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleAppsTool()
        }

        /**
         * The lazy property already compiles to getInstance(), so this one gets another JVM name.
         */
        @JvmName("getInstance1")
        fun getInstance(): GoogleAppsTool = instance
        /**
         * Values stored in googleStatus; GOOGLE_UPDATE also switches the dialog wording.
         */
        const val GOOGLE_INSTALL = 1
        const val GOOGLE_UNINSTALL = 2
        const val GOOGLE_UPDATE = 3

        /**
         * MMKV key read by googleStatus to select the version-comparing rule.
         */
        const val GOOGLE_NEW_OPTION = "google_new_option"

    }
}
