/*
 * A single shared repository that fronts the app's sandbox operations. Most calls go straight to a
 * private AppsRepository helper or to static bridges such as PackageHelper, PackageOps, PathFilter
 * and ModeManager, and results come back through the LiveData or callbacks the caller supplies.
 * The use64Bit flag starts from a device check, and initialize overwrites it only in the main
 * process. Path checks and APK ABI matching read that flag, so initialize should run before them.
 * APK inspection reads the zip's lib/<abi>/ entries to decide whether an APK fits this process,
 * and many public methods are aliases of one another.
 */
package apps.repository

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.hook.ProcessEnv
import app.sandbox.info.InstallBoxResult
import app.sandbox.info.ModAppData
import app.sandbox.info.SandboxAppInfo
import app.sandbox.policy.AppControl
import app.sandbox.policy.PathFilter
import app.service.bridge.ModeManager
import app.service.bridge.PackageHelper
import app.service.bridge.PackageOps

/**
 * The private constructor means the only instance comes from the companion's lazy holder.
 */
class ApkRepository private constructor() {

    /** Install-side helper. */
    private val installer = AppsRepository()

    // In the main process, the 64-bit mode follows the ABI directory the native libraries were loaded from.
    fun initialize(application: Application) {
        val pn = application.packageName
        val pid = android.os.Process.myPid()
        // Only when the running process name equals the package name is use64Bit rewritten; other
        // processes of the app, or a null lookup, keep the value from detect64Bit.
        if (pn == getProcessName(application.applicationContext, pid)) {
            // Example: a nativeLibraryDir ending in /lib/arm64 gives true, while one ending in
            // /lib/arm gives false.
            use64Bit = application.applicationInfo.nativeLibraryDir.let { it.contains("/arm64") }
        }
    }

    var initialized = false
    /**
     * Computed once when the instance is built; initialize may replace it later.
     */
    var use64Bit: Boolean = detect64Bit()

    /**
     * A null name counts as valid; otherwise PathFilter decides.
     */
    fun isValidName(packageName: String?): Boolean =
        packageName?.let { PathFilter.isValidName(it) } ?: true

    fun setVerbose(enabled: Boolean) { }

    fun isAbiSupported(abi: Int = 0): Boolean=AppControl.isAbiSupported(abi)

    fun isPackageAvailable(packageName: String, flags: Int = 0): Boolean =
        PackageHelper.isSupported(packageName)

    fun isAppInstalled(packageName: String): Boolean = PackageOps.isInstalled(packageName, 0)

    /**
     * The answer depends on use64Bit, so it can change once initialize has run.
     */
    fun isPathAllowed(path: String): Boolean = PathFilter.isPathAllowed(path, use64Bit)

    /**
     * Hands the LiveData, userId and optional package name to the helper's updateApp.
     */
    fun launchApp(appData: MutableLiveData<InstallBoxResult>, userId: Int = 0, packageName: String? = null) { installer.updateApp(userId, appData, packageName) }

    fun syncAppState(appData: MutableLiveData<InstallBoxResult>, userId: Int = 0) { installer.forceStopApp(userId, appData) }

    /**
     * userId is fixed at 0 here and flags is not forwarded, unlike launch, which passes the
     * caller's userId.
     */
    fun installFromPackage(data: MutableLiveData<Boolean>?, packageName: String, flags: Int = 0, context: Context?) {
        installer.launchApp(packageName, 0, data, context)
    }

    fun getInstalledPackages(): List<PackageInfo> =
        installer.getHostPackageInfos()

    fun getPackageInfo(packageName: String): PackageInfo? = PackageHelper.getPackageInfo(packageName)

    /**
     * The callback bridges the helper's deleteApp result into appData through postValue, which may
     * be called off the main thread and delivers to observers on it.
     */
    fun queryAppInfo(packageName: String, appData: MutableLiveData<InstallBoxResult>, userId: Int = 0,) { installer.deleteApp(packageName, userId, object : ResultCallback<InstallBoxResult> {
            override fun onResult(result: InstallBoxResult) {
                appData.postValue(result)
            }

        }) }

    /**
     * User 0 is fixed.
     */
    fun loadAppInfo(packageName: String, data: MutableLiveData<InstallBoxResult>?) { installer.clearAppData(packageName, 0, data) }



    fun queryVirtualApps(appsLiveData: MutableLiveData<List<ModAppData>>,userId: Int = 0) { installer.loadScannedApps(userId, appsLiveData) }

    fun queryInstalledApps(appsLiveData: MutableLiveData<List<SandboxAppInfo>>,userId: Int = 0) { installer.loadInstalledApps(userId, appsLiveData) }

    fun refreshInstalledApps(appsLiveData: MutableLiveData<List<SandboxAppInfo>>) { installer.loadAllApps(appsLiveData) }



    /**
     * Uses the same callback bridge as queryAppInfo, posting the string list that the helper's
     * deleteApps reports for the given names.
     */
    fun loadAppList(packageAppDatas: ArrayList<String>, appDatas: MutableLiveData<List<String>>, userId: Int = 0) {
        installer.deleteApps(packageAppDatas, object : ResultCallback<List<String>> {
            override fun onResult(result: List<String>) { appDatas.postValue(result) }
        }, userId)
    }


    /**
     * Maps the helper's install callback into exactly one post. Success with a package name posts
     * the helper's getAppInfo record. Either outcome without a package name posts null. Failure
     * with a name posts a ModAppData marked unsuccessful.
     */
    fun addApp(source: String, dev: Boolean, appData: MutableLiveData<ModAppData>, userId: Int = 0, packageName: String) {
        android.util.Log.w("lxy", "addAppToVirtualBox === 开始安装 $source")
        installer.installApk(source, userId, object : ResultCallback<InstallBoxResult> {

            override fun onResult(result: InstallBoxResult) {
                if (result.success) {
                    if (TextUtils.isEmpty(result.packageName)) {
                        appData.postValue(null)
                    } else {
                        // The !! holds because isEmpty has just ruled out null.
                        appData.postValue(installer.getAppInfo(result.packageName!!))
                    }
                } else {
                    android.util.Log.w("lxy_install", "游戏添加失败")
                    if (TextUtils.isEmpty(result.packageName)) {
                        appData.postValue(null)
                    } else {
                        // The failure record carries the helper's error text, or a fixed fallback
                        // message when that text is null or empty.
                        val failedApp = ModAppData(result.packageName)
                        failedApp.success = false
                        failedApp.errorMsg = result.errorMsg
                        if (TextUtils.isEmpty(failedApp.errorMsg))
                            failedApp.errorMsg = "游戏添加失败"
                        appData.postValue(failedApp)
                    }
                }
            }
        }, packageName)
    }


    /**
     * Scans the running processes for a matching pid and returns null when none matches.
     */
    private fun getProcessName(context: Context, pid: Int): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val procs = am.runningAppProcesses
        for (p in procs) {
            try {
                if (p.pid == pid) return p.processName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    companion object {
        const val REFRESH_ACTION = "com.torvenix.mod.REFRESH_BROADCAST"

        /**
         * A SYNCHRONIZED lazy builds exactly one instance even when it is first reached from
         * several threads.
         */
        private val INSTANCE_LAZY = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApkRepository() }

        @JvmStatic
        val instance: ApkRepository get() = INSTANCE_LAZY.value

        /**
         * Kotlin callers also reach the instance as getInstance(); the JVM name differs from the
         * property's getter.
         */
        @JvmName("getInstance1")
        fun getInstance(): ApkRepository = INSTANCE_LAZY.value
    }

    /**
     * Fetched from ProcessEnv on every read, not cached.
     */
    val context: Context get() = ProcessEnv.getHostContext()

    val versionName: String get() = "5.0.0"
    val versionCode: Int get() = 5000000


    /**
     * On API 21 and above this is the platform's ordered list. Below that it holds the primary and
     * secondary ABIs, dropping the secondary when it is null or equal to the primary. For example,
     * armeabi-v7a plus armeabi gives two entries.
     */
    val cpuAbis: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 21) Build.SUPPORTED_ABIS
        else {
            val primary = Build.CPU_ABI
            val secondary = Build.CPU_ABI2
            if (primary != null && secondary != null && !primary.equals(secondary))
                arrayOf(primary, secondary)
            else if (primary != null)
                arrayOf(primary)
            else
                arrayOf()
        }

    fun logCpuAbis() {
        for (abi in cpuAbis) {
            android.util.Log.w("lxy", "cpuAbis = $abi")
        }
    }


    /**
     * getPackageInfo throws when the package is absent, so the catch turns a missing package into
     * false; any normal return makes the != null test true.
     */
    fun isGoogleServicesAvailable(context: Context): Boolean {
        try {
            val imeis =
                context.packageManager.getPackageInfo("com.google.android.gms", 0) != null
            return imeis
        } catch (ex: Exception) {
            android.util.Log.w("lxy", "isLocalSupportGoogle e = $ex")
            return false
        }
    }

    /**
     * Above API 23 this asks the runtime for this process's bitness. At API 23 and below it
     * compares the device's primary ABI with arm64-v8a instead.
     */
    private fun detect64Bit(): Boolean = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        android.os.Process.is64Bit()
    else
        Build.CPU_ABI == "arm64-v8a"


    /** Set by the hidden title tap; shows the Google framework entry. */
    var googleFlag = false

    /** Java callers read the installed packages through this. */
    @JvmField
    val packageSource: ApkRepository = this

    /**
     * The aliases below forward to the query and sync methods above with the same arguments.
     */
    fun loadInstalledApps(appsLiveData: MutableLiveData<List<SandboxAppInfo>>, userId: Int = 0) = queryInstalledApps(appsLiveData, userId)

    fun loadLocalApps(appsLiveData: MutableLiveData<List<SandboxAppInfo>>) = refreshInstalledApps(appsLiveData)

    fun queryAppData(appData: MutableLiveData<InstallBoxResult>, userId: Int = 0) = syncAppState(appData, userId)

    /**
     * A null package name does nothing; user 0 is fixed.
     */
    fun clearPackageData(packageName: String?, data: MutableLiveData<InstallBoxResult>?) {
        packageName?.let { installer.clearAppData(it, 0, data) }
    }

    /**
     * userId is accepted, but only the name reaches isAppInstalled, which checks user 0.
     */
    fun isInstalled(packageName: String, userId: Int = 0): Boolean = isAppInstalled(packageName)

    /** Whether the sandbox holds the package. */
    fun hasApk(packageName: String?): Boolean = packageName?.let { isAppInstalled(it) } ?: false

    /**
     * Forwards the caller's userId; installHost and launchApp below are aliases of this method.
     */
    fun launch(data: MutableLiveData<Boolean>?, packageName: String, userId: Int = 0, context: Context?) {
        installer.launchApp(packageName, userId, data, context)
    }

    fun installHost(data: MutableLiveData<Boolean>?, packageName: String, userId: Int = 0, context: Context?) {
        launch(data, packageName, userId, context)
    }

    fun launchApp(data: MutableLiveData<Boolean>?, packageName: String, userId: Int = 0, context: Context?) {
        launch(data, packageName, userId, context)
    }

    /**
     * googleFlag becomes the inverse of the argument, so passing true clears it.
     */
    fun launchClearGoogle(clearGoogle: Boolean) {
        googleFlag = !clearGoogle
    }

    /** The phone's Google services can be cloned when it has them. */
    fun isNewGoogleVersion(context: Context): Boolean = isGoogleServicesAvailable(context)

    /** Whether the Google framework is installed in the sandbox. */
    fun isGoogleInstalled(): Boolean = hasApk("com.google.android.gms")

    fun isAppRunProcess(packageName: String): Boolean = ModeManager.isRunning(packageName)

    /**
     * The ABIs of the native libraries an APK ships (lib/<abi>/...); empty for an APK without
     * native code or a path that is no zip.
     */
    fun apkAbis(path: String?): Set<String> {
        val abis = HashSet<String>()
        // A null path, or one that is not a regular file, returns the empty set before any zip is
        // opened.
        if (path == null || !java.io.File(path).isFile) return abis
        try {
            // use closes the zip even when reading throws; an exception returns whatever ABIs were
            // collected up to that point.
            java.util.zip.ZipFile(path).use { zip ->
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val name = entries.nextElement().name
                    if (name.startsWith("lib/")) {
                        val parts = name.split("/")
                        // Example: lib/arm64-v8a/libfoo.so splits into three parts and adds
                        // arm64-v8a, while lib/ or lib/x gives two parts and is skipped.
                        if (parts.size > 2) abis.add(parts[1])
                    }
                }
            }
        } catch (e: Exception) {
        }
        return abis
    }

    /**
     * Only the exact arm64-v8a directory name counts.
     */
    fun isApk64So(path: String?): Boolean = apkAbis(path).contains("arm64-v8a")

    /**
     * An APK runs in this process's sandbox when it has no native code or has it for this
     * process's bitness; otherwise it needs the separate sandbox app.
     */
    fun isHostApk(path: String?): Boolean {
        val abis = apkAbis(path)
        if (abis.isEmpty()) return true
        // Compares against the device ABIs of the bitness chosen by use64Bit, so the answer
        // follows initialize.
        val own = if (use64Bit) Build.SUPPORTED_64_BIT_ABIS else Build.SUPPORTED_32_BIT_ABIS
        // Example: with use64Bit false, an APK whose only native directory is lib/arm64-v8a
        // matches no 32-bit ABI and neither fallback, so the result is false; lib/armeabi-v7a
        // gives true.
        return own.any { abis.contains(it) } || (use64Bit && abis.contains("arm64-v8a")) || (!use64Bit && abis.contains("armeabi-v7a"))
    }

    /**
     * checkApk, containsPath, isMainApk and supportsHostProject all return isHostApk's answer
     * unchanged.
     */
    fun checkApk(path: String): Boolean = isHostApk(path)

    fun containsPath(path: String?): Boolean = isHostApk(path)

    fun isMainApk(path: String): Boolean = isHostApk(path)

    fun supportsHostProject(path: String?): Boolean = isHostApk(path)

    /**
     * A null path fails first; the path must then pass PathFilter before its ABIs are read.
     */
    fun isValidApk(path: String?): Boolean = path != null && isPathAllowed(path) && isHostApk(path)

    /**
     * The distinct JVM name avoids a clash with the versionCode property's getter.
     */
    @JvmName("getVersionCode1")
    fun getVersionCode(): Int = versionCode

    fun getVersioName(): String = versionName
}
