/*
 * Drives a separate companion package (MAGICBOX_PACKAGENAME) from the host app. It starts that
 * package's OnePixelActivity with explicit intents, then 100 ms later binds to its HermesService0
 * through Hermes and keeps a ModBinderServiceUtils proxy in modUtils. Most public methods hand
 * their work to that proxy. When the proxy is null, they either return a default or start the
 * activity again and drop the request, so callers must retry. Replies arrive as JSON strings in
 * callbacks, are parsed with Gson, and go to the registered HomeView, to FloatCommonStart and to
 * PackageScanner.appInfoCache. mainContext must be set before any method that falls back to it.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.core.content.FileProvider

import app.service.bridge.PackageHelper

import app.common.EventTracker
import app.common.ImageLoader
import app.common.MmkvStore
import app.common.SharedPrefsHelper

import app.constants.AppConstants

import app.install.AppPackageManager
import app.install.PackageScanner

import app.common.NetworkChecker

import app.sandbox.info.ModAppData

import app.util3.PreferenceEditor
import app.util3.TextFormatter

import host.HostInstallManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import app.common2.GsonUtils
import com.torvenix.pellanix.sandbox.interfaces.ISecondPlayProgress
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.presenter.HomePresenter
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.fragment.SandboxHomeFragment
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.virutalbox_floating.screenshot.MediaProjectionService
import com.fennonor.ipc.ModAppInfo
import com.fennonor.ipc.ModMessage
import com.torvenix.pellanix.sandbox.interfaces.OnCallbackListener
import com.fennonor.ipc.service.ICloudBinderService
import com.fennonor.ipc.service.ModBinderServiceUtils

import app.event.EventDispatcher

import joke.library.hermes.Hermes
import joke.library.hermes.HermesListener
import joke.library.hermes.HermesService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File
import java.lang.reflect.Type
import java.util.Collections

class ModAloneUtils {
    /**
     * Package names known to be installed in the companion. modListData fills it, the clear
     * callbacks remove from it, and a successful connection empties it before the list is fetched
     * again. modInstallApkType reads it first.
     */
    var appInstallApk: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Set true once any reply to getInstallApps arrives, even an empty one, or when sandboxHome
     * finds the companion missing.
     */
    var isFirstAloneData = false
    var secondPlayProgress: ISecondPlayProgress? = null
    /**
     * Null until a Hermes connection yields a proxy. isConnect and connect fill it lazily, and
     * disModServiceConnect does not reset it.
     */
    private var modUtils: ModBinderServiceUtils? = null
    var mainContext: Context? = null

    /** Kotlin callers set the context through this; the property's setter already has this JVM name. */
    @JvmName("changeMainContext")
    fun setMainContext(context: Context?) {
        mainContext = context
    }
    /**
     * Receives list loads and deletions. While it is null, every safe call on it drops those
     * results without notice.
     */
    private var sandboxHomeView: HomeView? = null
    companion object {
        const val MAGICBOX_PACKAGENAME = "com.pellanix.virtual"
        /**
         * SYNCHRONIZED lazy init creates one shared instance even when several threads touch it
         * first.
         */
        val instance: ModAloneUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ModAloneUtils()
        }

        /**
         * The lazy property already compiles to getInstance(), so this one gets another JVM name.
         */
        @JvmName("getInstance1")
        fun getInstance(): ModAloneUtils = instance
    }



    fun launchAloneMod(
        noAds: Boolean,
        packageName: String?,
        modMessage: ModMessage?
    ) {
        // Only modUtils is checked here, not the Hermes link. When unbound, the launch request is
        // not queued: the activity start only schedules a bind, and the caller has to call again.
        if (modUtils == null) {
            if (mainContext == null) return
            start64OnePixelActivity(mainContext!!)
        } else {
            modUtils?.startModApp(noAds, packageName, modMessage)
        }
    }

    /**
     * 复制本机的谷歌服务apk并添加到沙盒
     */
    fun googleCopySD() {
        // Each package is handled in a fixed order: gms, then vending, then gsf. An exception at
        // any step skips the packages that follow. Every addModApp call needs a live connection;
        // otherwise it only starts the companion activity.
        if (mainContext == null) return
        try {
            val gmsPack = "com.google.android.gms"
            var gmsPath = ""
            // A package that is not installed leaves its path as an empty string.
            // File("").exists() is false, so that package is then added with an empty path instead
            // of a copy.
            PackageHelper.getApplicationInfo(gmsPack)?.let {
                gmsPath = it.publicSourceDir
                if (TextUtils.isEmpty(gmsPath)) gmsPath = it.sourceDir
            }

            val playPack = "com.android.vending"
            var playPath = ""
            PackageHelper.getApplicationInfo(playPack)?.let {
                playPath = it.publicSourceDir
                if (TextUtils.isEmpty(playPath)) playPath = it.sourceDir
            }

            val frePack = "com.google.android.gsf"
            var frePath = ""
            PackageHelper.getApplicationInfo(frePack)?.let {
                frePath = it.publicSourceDir
                if (TextUtils.isEmpty(frePath)) frePath = it.sourceDir
            }

            val isGMS = File(gmsPath).exists()
            if (isGMS) {
                // The copy lands in the app's external files dir under bm_download, named
                // <package>.apk, e.g. bm_download/com.google.android.gms.apk.
                val gmsToPath = "${mainContext!!.getExternalFilesDir("bm_download")?.absolutePath}/${gmsPack}.apk"
                val isGmsSuccess = OldSandboxUtils.copyFile(gmsPath,gmsToPath)
                // A failed copy adds nothing for this package, unlike the not-installed branch,
                // which still calls addModApp with an empty path.
                if (isGmsSuccess) addModApp(gmsPack, gmsToPath, false, null)
            }else{
                addModApp(gmsPack, "", false, null)
            }

            val isPlay = File(playPath).exists()
            if (isPlay) {
                val playToPath = "${mainContext!!.getExternalFilesDir("bm_download")?.absolutePath}/${playPack}.apk"
                val isPlaySuccess = OldSandboxUtils.copyFile(playPath,playToPath)
                if (isPlaySuccess) addModApp(playPack, playToPath, false, null)
            }else{
                addModApp(playPack, "", false, null)
            }

            val isFre = File(frePath).exists()
            if (isFre) {
                val freToPath = "${mainContext!!.getExternalFilesDir("bm_download")?.absolutePath}/${frePack}.apk"
                val isFreSuccess = OldSandboxUtils.copyFile(frePath,freToPath)
                if (isFreSuccess) addModApp(frePack, freToPath, false, null)
            }else{
                addModApp(frePack, "", false, null)
            }

        } catch (ex: Exception) {
            Log.w("lxy", "googleCopySD$ex")
        }
    }

    fun googleShow() {
        modUtils?.showGms()
    }

    /**
     * A null source asks the companion to install from its own side. Any other value is passed
     * along as a path. When unbound, the activity is started and nothing is installed.
     */
    fun installGms(soruce: String? = null) {
        if (modUtils == null) {
            if (mainContext == null) return
            start64OnePixelActivity(mainContext!!)
        } else {
            if (soruce == null){
                Log.w("lxy","安装谷歌 == null")
                modUtils?.installGms()
            }else{
                Log.w("lxy","安装谷歌 ！= null")
                modUtils?.installGmsPath(soruce)
            }
        }
    }

    fun isInstallGms(): Boolean {
        // Reports false while no proxy is bound.
        return modUtils?.isInstallGms() ?: false
    }


    fun account(path: String, newPath: String, context: Context) {
        // The companion receives a content URI instead of the raw path. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured roots, and the
        // empty catch then drops the request.
        val authority = BaseApplication.appInstance.packageName + ".fileprovider"
        try {
            val contentUri = FileProvider.getUriForFile(context, authority, File(path))
            modUtils?.getMainFile(contentUri.toString(), newPath)
        } catch (ex: Exception) {

        }
    }


    /**
     * Binds to the companion's HermesService0. When it is not connected, the old binding is
     * dropped first, a listener is installed, and an explicit intent is sent. When it is connected
     * but the proxy is missing, only the proxy is fetched. In that branch isBindSuccess is never
     * invoked, and on a successful connection it is invoked only if the proxy is non-null.
     */
    private fun connect(context: Context, isBindSuccess: ((isSucceed: Boolean) -> Unit)?) {
        if (!Hermes.isConnected(HermesService.HermesService0::class.java)) {

            // Also stops MediaProjectionService, so a screen capture started earlier ends with
            // each rebind.
            disModServiceConnect()
            Log.w("hermes", "正在连接服务")
            Hermes.setHermesListener(object : HermesListener {
                override fun onHermesConnected(service: Class<out HermesService>) {
                    Log.w("hermes", "服务连接成功" + service.name + "::")
                    // Hermes reports every service class through one listener, so only
                    // HermesService0 triggers the work below.
                    if (service.name == HermesService.HermesService0::class.java.name) {
                        // 发送消息
                        EventDispatcher.getDefault().post(NetworkChecker())
                        Log.w("hermes", "服务连接成功22" + service.name + "::")
                        modUtils =
                            Hermes.getInstanceInService(
                                HermesService.HermesService0::class.java,
                                ModBinderServiceUtils::class.java
                            )
                        if (modUtils != null) {
                            isBindSuccess?.invoke(true)
                            // The set is emptied before getInstallApps(false) refills it from a
                            // fresh reply and pushes the result to the home view.
                            // getInstallApkInfo then refreshes the update cache. Both run as
                            // separate coroutines, so their order relative to
                            // onHermesConnectedCoroutine is not fixed.
                            appInstallApk.clear()
                            getInstallApps(false)
                            getInstallApkInfo()
                            GlobalScope.launch(Dispatchers.Default) {
                                HomePresenter.getInstance().onHermesConnectedCoroutine()
                            }
                        }
                        // The cloud binder is looked up whether or not the ModBinderServiceUtils
                        // proxy was obtained.
                        val cloudBinder = Hermes.getInstance(ICloudBinderService::class.java)
                        if (cloudBinder != null) {
                            ModAloneCloudUtils.getInstance()
                                .setCloudBinderService(cloudBinder, mainContext)//云手机服务对接
                        }

                    }
                }

                override fun onHermesConnectedFail() {
                    Log.w("lxy", "通信连接失败中")
                    isBindSuccess?.invoke(false)
                }
            })
            val serviceIntent = Intent()
            serviceIntent.action = "com.torvenix.mod.modservice"
            val packageName = MAGICBOX_PACKAGENAME
            // Pins the component to the companion package, so the bind never resolves to a service
            // inside this app.
            serviceIntent.setClassName(packageName, HermesService.HermesService0::class.java.name)
            Hermes.connectApp(serviceIntent, context, HermesService.HermesService0::class.java)
        } else if (modUtils == null) {
            modUtils =
                Hermes.getInstanceInService(
                    HermesService.HermesService0::class.java,
                    ModBinderServiceUtils::class.java
                )

        }
    }


    fun sandboxVersionCode(): Int {
        // Below the 3809000 threshold the proxy is never asked. For example, aloneVersion 3808000
        // yields 3809000, while an unbound proxy at a newer aloneVersion yields 500000.
        if (Mod64Utils.getInstance().aloneVersion < 3809000) return 3809000
        return modUtils?.sandboxVersionCode() ?: 500000
    }

    fun sandboxVersioName(): String {
        // Mirrors sandboxVersionCode: the same threshold gives "3.8.9", and an unbound proxy gives
        // "5.0.0".
        if (Mod64Utils.getInstance().aloneVersion < 3809000) return "3.8.9"
        return modUtils?.sandboxVersioName() ?: "5.0.0"
    }

    fun addApp(
        packageName: String?,
        path: String?,
        context: Context?,
        setpPermissions: Boolean = true,
        setpInstalled: Boolean = true
    ) {
        // setpUpdate is passed as true, so judge skips the update check. A true result means a
        // download prompt or activity launch replaced the add.
        if (judge(context, setpInstalled, true, setpPermissions)) return
        addModApp(packageName, path, false, null)
    }

    fun addModApp(
        packageName: String?,
        path: String?,
        notCopyApk: Boolean,
        isAddSuccess: ((isAdd: Boolean) -> Unit)?
    ) {

        // When not connected, the add is dropped after the companion activity starts, and
        // isAddSuccess is not invoked.
        if (!isConnect()) {
            if (mainContext == null) return
            start64OnePixelActivity(mainContext!!)
            return
        }
        // The add runs on GlobalScope's Default dispatcher and receives this instance so
        // AloneOperateUtils can call back into it.
        GlobalScope.launch(Dispatchers.Default) {
            AloneOperateUtils.getInstance().addModApp(
                path, packageName, this@ModAloneUtils,
                notCopyApk, isAddSuccess
            )
        }

    }

    fun downloadAloneSpeedSo(downloadUrl: String, callbackListener: OnCallbackListener<Boolean>) {
        // While unbound, the listener is never called.
        modUtils?.downloadAloneSpeedSo(downloadUrl, callbackListener)
    }


    /**
     * Turns the companion's JSON list of ModMessage into AppInfo entries, skipping Google
     * packages. It updates PackageScanner.appInfoCache and forwards the changed entries to
     * FloatCommonStart. A null reply or an empty list forwards nothing.
     */
    fun getInstallApkInfo() {
        GlobalScope.launch(Dispatchers.Default) {
            modUtils?.getInstallApkInfo {
                Log.w("lxy", "getInstallApkInfo-> $it")
                if (it != null) {
                    var list: MutableList<ModMessage>? = null
                    val typeOfT: Type = object : TypeToken<List<ModMessage>>() {
                    }.type
                    list = Gson().fromJson(it, typeOfT)


                    val modMessageValueList = mutableListOf<AppInfo>()
                    if (list != null && list.isNotEmpty()) {
                        for (item in list) {
                            val apkInfo = AppInfo()
                            apkInfo.apppackagename = item.gamePackageName
                            if (PackageScanner.isGooglePackage(apkInfo.apppackagename)) continue
                            Log.w("lxy","获取数据：${apkInfo.apppackagename}")
                            apkInfo.appMd5 = item.token
                            // Field mapping: token becomes appMd5, statistics_no becomes version,
                            // and adv_sourceType becomes versioncode.
                            apkInfo.version = item.statistics_no
                            apkInfo.versioncode = item.adv_sourceType
                            apkInfo.modName =  "mod"
                            apkInfo.isAutoResume = true
                            val appId = MODInstalledAppUtils.getAppId(apkInfo.apppackagename)
                            if (!TextUtils.isEmpty(appId)) {
                                // An appId that does not parse leaves appid at 0.
                                apkInfo.appid = TextFormatter.parseLongOrDefault(appId, 0L)
                            }
                            if (PackageScanner.appInfoCache.contains(apkInfo.apppackagename)) {
                                val oldData = PackageScanner.appInfoCache[apkInfo.apppackagename]
                                // A cached package is replaced only when its cached versioncode is
                                // greater than the reported one. Cached 12 with reported 10
                                // replaces the entry and forwards it; reported 15 leaves the cache
                                // alone and forwards nothing.
                                if (oldData != null && oldData.versioncode > apkInfo.versioncode){
                                    modMessageValueList.add(apkInfo)
                                    PackageScanner.appInfoCache[apkInfo.apppackagename] = apkInfo
                                }
                            }else{
                                modMessageValueList.add(apkInfo)
                                PackageScanner.appInfoCache[apkInfo.apppackagename] = apkInfo
                            }

                        }
                        FloatCommonStart.getInstance().httModAppUptade(modMessageValueList)
                    }
                }
            }
        }
    }

    fun stopMagicProcess() {
        modUtils?.stopMagicProcess()
    }

    fun isAppRunProcess(packageName: String): Boolean {
        // The bound is inclusive here, unlike the < used in sandboxVersionCode. At exactly
        // 3809000, this returns true without asking while sandboxVersionCode asks the proxy. An
        // unbound proxy also yields true.
        if (Mod64Utils.getInstance().aloneVersion <= 3809000){
            Log.w("lxy_error","32 小于 OLDSANDBOX_394")
            return true
        }
        val isRun = modUtils?.isAppRunProcess(packageName) ?: true
        Log.w("lxy_error","32 packageName = $packageName , 停止：${isRun}")
        return isRun
    }

    /**
     * Fetches the installed list asynchronously. An empty string, or JSON that parses to null or
     * an empty list, sends an empty list to the home view. Passing noCallbackSandboxHome true
     * suppresses every home-view callback, including the one inside modListData.
     */
    fun getInstallApps(noCallbackSandboxHome: Boolean) {
        GlobalScope.launch(Dispatchers.Default) {
            if (!isConnect()) {
                if (mainContext == null) return@launch
                start64OnePixelActivity(mainContext!!)
                return@launch
            }
            modUtils?.getInstallAppList {
                this@ModAloneUtils.isFirstAloneData = true
                if (TextUtils.isEmpty(it)) {
                    if (!noCallbackSandboxHome) {
                        Log.w("lxy","远程包：获取到数据为空@@")
                        sandboxHomeView?.loadVirtualBoxFinsh(ArrayList(), true)
                    }
                    return@getInstallAppList

                }
                var list: MutableList<ModAppInfo>? = null
                val typeOfT: Type = object : TypeToken<List<ModAppInfo>>() {}.type
                list = Gson().fromJson(it, typeOfT)
                if (list != null && list.isNotEmpty()) {
                    modListData(list, noCallbackSandboxHome)
                } else {
                    if (!noCallbackSandboxHome) {
                        Log.w("lxy","远程包：获取到数据为空~~")
                        sandboxHomeView?.loadVirtualBoxFinsh(ArrayList(), true)
                    }
                }
            }

        }


    }

    fun getRunningAppProcessesPid(): String? {
        // Null while unbound.
        return modUtils?.getRunningAppProcessesPid()
    }

    /**
     * 将Base64编码的图标字符串转换为Drawable
     */
    @Synchronized
    fun StringToDrawable(icon: String?): Drawable? {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught and yields null.
            // The method is @Synchronized on the singleton, so decodes from different threads run
            // one at a time.
            val decode = Base64.decode(icon?.toByteArray(), Base64.DEFAULT)
            if (decode != null) {
                val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                return BitmapDrawable(bitmap)
            }
        } catch (e: Exception) {
            Log.w("lxy_install", "32位添加12:$e")
        }
        return null
    }


    fun launchClearGoogle(clearGoogle: Boolean) {
        modUtils?.launchClearGoogle(clearGoogle)
    }

    /**
     * When unbound, the activity is started and unInstall is never called. When bound, the name
     * leaves appInstallApk as soon as any reply comes back. The home view is told only if the
     * reply carries a package name, and unInstall runs after that.
     */
    fun clearModAppByPackageName(packageName: String, unInstall: (() -> Unit)?) {
        if (modUtils == null) {
            if (mainContext == null) return
            start64OnePixelActivity(mainContext!!)
            return
        }
        modUtils?.clearModApp(packageName) { result ->
            Log.w("hermes", "删除成功-----")
            appInstallApk.remove(packageName)
            result?.packageName?.let {
                sandboxHomeView?.delAppVirtualBox(it, true)
            }
            unInstall?.invoke()
        }
    }

    fun clearModListDataApp(packageNames: List<String>) {
        // The request goes out as a JSON array of names. The reply is parsed as the list of names
        // actually removed, and only those are dropped locally. A null reply or JSON that fails to
        // parse leaves every local state untouched.
        val json = GsonUtils.toJson(packageNames)
        modUtils?.clearModListApp(json) { data ->
            Log.w("hermes", "批量删除成功-----")
            if (data == null) {
                return@clearModListApp
            }
            val myDateType: List<String>? = try {
                val type: Type = object : TypeToken<List<String>>() {}.type
                GsonUtils.gson.fromJson(data, type)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
            Log.w("hermes", "批量删除成功-----$myDateType")
            if (myDateType == null) {
                return@clearModListApp
            }
            // Kotlin's removeAll{} walks the list itself, so the block holds the synchronized
            // list's own lock for the whole pass.
            synchronized(appInstallApk) { appInstallApk.removeAll { myDateType.contains(it) } }
            sandboxHomeView?.delListAppVirtualBox(myDateType, true)
        }
    }

    /**
     * Returns true when the caller must stop. Three gates run in order: the install check runs
     * only when setpInstalled is false, the connection check always runs, and the update check
     * runs only when setpUpdate is false. For example, judge(ctx) with its defaults checks only
     * the connection.
     */
    fun judge(
        context: Context?,
        setpInstalled: Boolean = true,
        setpUpdate: Boolean = true,
        setpPermissions: Boolean = true,
        addGameToSandHome: (() -> Unit)? = null,
    ): Boolean {
        // The application-context fallback is used only by the install and update gates. The
        // connection gate gets the caller's context, so a null context returns true without
        // starting anything.
        val tempContext = if (context == null) BaseApplication.appInstance.applicationContext else context
        if (!setpInstalled && !checkAppInstalled(tempContext)) {//未安装32位
            SandboxCommonHint.getInstance().downloadAlone(tempContext!!, null)
            Log.w("lxy_magic_32", "弹窗提示下载32位专用安装包")
            return true
        }
        //判断连接32位
        if (!isConnect()) {
            Log.w("lxy_magic_64", "检查是否连接")
            start64OnePixelActivity(
                context
            )
            return true
        }
        if (!setpUpdate) {
            if (checkBMVirtualVersion(tempContext!!)) {//检查更新
                Log.w("lxy_magic_32", "检查更新")
                if (context != null) {
                    // With a null caller context no dialog appears, but the method still returns
                    // true.
                    SandboxCommonHint.getInstance().showMod64Update(context, addGameToSandHome)
                }
                return true
            }
        }
        return false
    }



    fun getRunningTaskId(packageName: String): Int {
        // Returns -1 while unbound.
        return modUtils?.getRunningTaskId(packageName) ?: -1
    }


    fun delApp(packageName: String, context: Context?, setpInstalled: Boolean = true) {
        if (isConnect()) {
            clearModAppByPackageName(packageName, null)
        } else {
            // The delete is retried only when binding succeeded. isBindSuccess is never called
            // when the activity start throws.
            start64OnePixelActivity(context) { isSucceed ->
                if (isSucceed) {
                    clearModAppByPackageName(packageName, null)
                }
            }
        }
    }

    fun delAppList(packageNames: List<String>, context: Context?) {
        if (isConnect()) {
            clearModListDataApp(packageNames)
        } else {
            // Unlike delApp, this lambda ignores the success flag. If no proxy exists by then,
            // clearModListDataApp's safe call does nothing.
            start64OnePixelActivity(context) {
                clearModListDataApp(packageNames)
            }
        }
    }


    fun getModIcon(packageName: String?): String {
        // Returns "" when unbound, after starting the companion activity. Otherwise it returns the
        // Base64 icon string that StringToDrawable decodes.
        if (modUtils == null) {
            if (mainContext == null) return ""
            start64OnePixelActivity(mainContext!!)
        } else {
            return modUtils?.getModIcon(packageName) ?: ""
        }
        return ""
    }

    fun installLocal(context: Context?, packageName: String?) {
        packageName?.let { start64OnePixelActivityInstall(context, it) }
    }

    fun sandboxHome(context: Context, isBindSuccess: ((isSucceed: Boolean) -> Unit)?) {
        // checkAppInstalled also fails on a checkNewMod mismatch. In that case the first-data flag
        // is set so callers waiting on it proceed without a connection.
        if (!checkAppInstalled(context)) {//不存在
            this.isFirstAloneData = true
            return
        }
        Log.w("lxy_install","连点")
        if (!isConnect()) {
            Log.w("lxy_install","连点1")
            start64OnePixelActivity(context, isBindSuccess)
            return
        }

        // When already connected, the binding is torn down and restarted. The delayed connect then
        // goes through the listener path that refreshes the app lists.
        disModServiceConnect()
        start64OnePixelActivity(context, isBindSuccess)

    }

    /**
     * 解绑
     */
    fun disModServiceConnect() {
        // Does nothing while mainContext is null. modUtils keeps its previous value.
        mainContext?.let {
            Hermes.disconnect(
                it,
                HermesService.HermesService0::class.java
            )

            val captureIntent = Intent(mainContext, MediaProjectionService::class.java)
            it.stopService(captureIntent)
        }
    }


    /**
     * 拉起64位服务
     */
    fun start64OnePixelActivity(context: Context?, isBindSuccess: ((isSucceed: Boolean) -> Unit)?) {
        // The companion activity is started first, and the bind is scheduled only afterwards. If
        // startActivity throws, for example ActivityNotFoundException when the companion is
        // absent, the exception is swallowed, no bind happens and isBindSuccess is never called.
        if (null == context) return
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    MAGICBOX_PACKAGENAME,
                    "com.torvenix.chongya.blackbox.view.OnePixelActivity"
                )
            )
            intent.putExtra(
                "bmPackageName",
                context.packageName
            )
            intent.putExtra("mainPackage", context.packageName)
            intent.putExtra(
                "jiasu",
                SharedPrefsHelper.getStringOrEmpty("bm_speed_mod")
            )
            // NEW_TASK lets the start work from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "OnePixelActivity"
            context.startActivity(intent)
            delayBindService(context, isBindSuccess)
        } catch (e: Exception) {

        }
    }

    /**
     * Same launch as the overload above, but with no bind callback, and any failure is logged.
     */
    fun start64OnePixelActivity(context: Context?) {
        if (null == context) return
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    MAGICBOX_PACKAGENAME,
                    "com.torvenix.chongya.blackbox.view.OnePixelActivity"
                )
            )
            intent.putExtra(
                "bmPackageName",
                context.packageName
            )
            intent.putExtra("mainPackage", context.packageName)
            intent.putExtra(
                "jiasu",
                SharedPrefsHelper.getStringOrEmpty("bm_speed_mod")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "OnePixelActivity"
            context.startActivity(intent)
            delayBindService(context, null)
        } catch (e: Exception) {
            Log.w("hermes","ignored = $e")
        }
    }

    /**
     * 从魔盒安装apk文件
     */
    fun start64OnePixelActivityInstall(context: Context?, packageName: String) {
        // Carries only the target package, sets no host-package extras and schedules no bind.
        if (null == context) return
        try {
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    MAGICBOX_PACKAGENAME,
                    "com.torvenix.chongya.blackbox.view.OnePixelActivity"
                )
            )
            intent.putExtra("gamePackage", packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "OnePixelActivity"
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w("hermes", "ignored:$e")
        }
    }

    /**
     * 通过魔盒启动游戏
     */
    fun start64ShaheDefaultActivity(
        context: Context?,
        appName: String,
        packageName: String?,
        appId: String,
        addsinglepackage: Boolean,
        network: String
    ) {
        Log.w("lxy", "32位 启动")
        if (null == context) return
        // The event is recorded before the launch. startActivity is outside any try, so a missing
        // companion throws to the caller.
        EventTracker.onEvent(context, SandboxAppStartActivity::class.java.name + " 64启动", appName)
        val intent = Intent()
        intent.setComponent(
            ComponentName(
                MAGICBOX_PACKAGENAME,
                "com.torvenix.chongya.blackbox.view.OnePixelStartUpActivity"
            )
        )
        intent.putExtra("gamePackage", packageName)
        intent.putExtra("mainPackage", context.packageName)
        intent.putExtra("appName", appName)
        intent.putExtra("appId", appId)
        intent.putExtra("network", network)
        intent.putExtra("addsinglepackage", addsinglepackage)
        try {
            // Only this read is guarded, so a failing store omits the addsingtype extra but the
            // launch still happens.
            intent.putExtra("addsingtype", MmkvStore.getString("mod_reset_type"))
        } catch (e: Exception) {

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "OnePixelStartUpActivity"
        context.startActivity(intent)
    }

    private fun delayBindService(context: Context, isBindSuccess: ((isSucceed: Boolean) -> Unit)?) {
        // Runs connect on the main thread 100 ms after the activity start is requested, which
        // gives the companion time to come up before the bind.
        Handler(Looper.getMainLooper()).postDelayed({
            connect(context, isBindSuccess)
        }, 100)
    }

    /**
     * Returns false for a null or destroyed context. A package lookup that throws
     * NameNotFoundException also counts as not installed. An installed companion counts only when
     * checkNewMod equals AppConstants.maxCount.
     */
    fun checkAppInstalled(context: Context?): Boolean {
        if (ImageLoader.isActivityDestroyed(context)) return false
        val info: PackageInfo? = try {
            context?.packageManager?.getPackageInfo(MAGICBOX_PACKAGENAME, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        var isInstalled = info != null
        if (isInstalled) {
            val newMod = Mod64Utils.getInstance().checkNewMod(context)
            Log.w("lxy", "checkAppInstalled == $newMod")
            if (newMod != AppConstants.maxCount) {
                isInstalled = false
            }

        }
        Log.w("lxy", "checkAppInstalled == $isInstalled")

        return isInstalled
    }

    fun isConnect(): Boolean {
        // Both conditions are required: Hermes must report HermesService0 connected, and a proxy
        // must exist. The proxy is fetched here when missing.
        if (Hermes.isConnected(HermesService.HermesService0::class.java)) {
            if (modUtils == null) {
                modUtils =
                    Hermes.getInstanceInService(
                        HermesService.HermesService0::class.java,
                        ModBinderServiceUtils::class.java
                    )
            }
            if (modUtils != null) return true
        }
        return false
    }

    /**
     * 将远程已安装的应用转换为沙盒首页数据
     */
    private fun modListData(data: List<ModAppInfo>, noCallbackSandboxHome: Boolean) {
        // Builds home-screen rows from the remote list. Each row costs one getModIcon proxy call,
        // and the icon is decoded only when the result goes to the home view. Every package name
        // is appended to appInstallApk.
        val appDataList = mutableListOf<ModAppData>()
        for (i in data.indices) {
            val appData = ModAppData(data[i].packageName)
            val sIcon = modUtils?.getModIcon(data[i].packageName)
            if (!TextUtils.isEmpty(sIcon) && !noCallbackSandboxHome) {
                appData.icon = StringToDrawable(sIcon)
            }
            appData.isRemotApk = true
            appData.name = data[i].name
            appDataList.add(appData)
            appInstallApk.add(data[i].packageName)
        }
        if (appDataList.size == 0) {
            if (!noCallbackSandboxHome) {
                Log.w("lxy","远程包：获取到数据为空")
                sandboxHomeView?.loadVirtualBoxFinsh(ArrayList(), true)
            }
            return
        }
        Log.w("lxy","远程包：${appDataList.size}")
        // The copy is what gets handed to the home view, so later changes to appDataList do not
        // reach it.
        val tempList = ArrayList(appDataList)
        if (!noCallbackSandboxHome) {
            Log.w("lxy_install","data ${tempList.size}")
            val best = SandboxAppDbUtils.getSandboxList()
            if (best.isEmpty()){
                Log.w("lxy_install","data 空数据")
                sandboxHomeView?.loadVirtualBoxFinsh(tempList, true)
            }else{
                // Rows stored in SandboxAppDbUtils replace matching remote rows but keep the
                // freshly decoded icon. With remote [a, b] and a stored entry for a, the view
                // receives [stored a with the new icon, b].
                val newData = tempList.map {
                    val selfData = it
                    val appEn = best.find { item ->  item.packageName == selfData.packageName && selfData.isRemotApk == item.isRemotApk}
                    if (appEn != null){
                        val copyApk = SandboxAppDbUtils.getEntity(appEn)
                        copyApk.icon = selfData.icon
                        return@map copyApk
                    }else{
                        return@map selfData
                    }
                }
                sandboxHomeView?.loadVirtualBoxFinsh(newData, true)
            }
        }

    }


    fun modInstallApkType(packageName: String?): Boolean {
        // A non-empty appInstallApk decides alone, with no fallback. With appInstallApk = [x],
        // asking for y returns false even if mModDataRemote lists y.
        if (appInstallApk.size != 0){
            return appInstallApk.contains(packageName)
        }

        for (i in SandboxHomeFragment.mModDataRemote.indices) {
            if (SandboxHomeFragment.mModDataRemote[i].packageName == packageName) return true
        }

        for (item in MODInstalledAppUtils.mLists) {
            if (item == null) continue
            if (item.isRemotApk){
                if (item.packageName == packageName) return true
            }
        }
        return false
    }

    fun modHostInstall(apkPath: String?): Boolean {
        // A null path returns true without attempting an install.
        return if (apkPath != null) HostInstallManager.getInstance().hostInstall(apkPath) else true
    }

    fun modInstallApkData(packageName: String?): ModAppData? {
        for (i in SandboxHomeFragment.mModDataRemote.indices) {
            if (SandboxHomeFragment.mModDataRemote[i].packageName == packageName) return SandboxHomeFragment.mModDataRemote[i]
        }
        return null
    }

    fun setSandboxHomeView(sandboxHomeView: HomeView?) {
        this.sandboxHomeView = sandboxHomeView
    }

    fun unInstallGms() {
        modUtils?.unInstallGms()
    }


    fun checkBMVirtualVersion(context: Context): Boolean {
        try {
            // True only when stored info with a URL exists, the companion is installed, both codes
            // are non-zero, and the stored code is higher. Stored "120" against local 110 gives
            // true. An unparsable stored code becomes 0 and gives false, and any exception also
            // gives false.
            val update = getMod64Info(context) ?: return false
            val versionCode = TextFormatter.parseIntOrDefault(update.packageVersionCode, 0)
            if (TextUtils.isEmpty(update.packageUrl)) { //下载地址
                return false
            }
            val locaPackInfo =
                AppPackageManager.getPackageInfoOrNull(context, MAGICBOX_PACKAGENAME)
                    ?: return false
            val loacalVersion = locaPackInfo.versionCode
            Log.w(
                "lxy",
                "versionCode = $versionCode  ,   loacalVersion = $loacalVersion"
            )
            return loacalVersion != 0 && (versionCode != 0) && versionCode > loacalVersion
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取Mod64 包信息
     */
    fun getMod64Info(context: Context): ModUpdateVersion? {
        // Anything that is not a ModUpdateVersion, including a missing entry, yields null, as does
        // an empty packageUrl.
        val `object` =
            PreferenceEditor.getInstance(context).getObject("mod_64_download_info")
        if (`object` !is ModUpdateVersion) {
            return null
        }
        val update = `object`
        return if (TextUtils.isEmpty(update.packageUrl)) {
            null
        } else update
    }

    fun isUpdateForce(context: Context?): Boolean {
        // The context must be non-null. A forced update needs a pending update per
        // checkBMVirtualVersion and an updateType whose string form is "1".
        val update = getMod64Info(context!!)
        if (update != null && checkBMVirtualVersion(context)) {
           return TextUtils.equals("1",update.updateType.toString())
        }
        return false
    }

    fun remoteApkErrLog(packageName: String, content:((str: String)-> Unit)?){
        // A null error is passed on as "". While unbound, content is never invoked.
        modUtils?.getErrorInfo(packageName){
            content?.invoke(it ?: "")
        }
    }

}
