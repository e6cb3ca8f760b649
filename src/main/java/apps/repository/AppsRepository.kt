/*
 * Manages the apps of a sandbox: it launches, installs, updates, clears and deletes packages
 * through ModeManager, PackageOps, MapUtil and AppControl, and builds app lists for the UI.
 * Results go back asynchronously, through a ResultCallback or a LiveData post, so callers observe
 * outcomes instead of reading return values. Deleting and clearing also remove per-package folders
 * under the host's dataDir in "shahe/data/user/0" and "shahe/data/app" when ModeManager does not
 * report the package as supported. The two list loaders lock the shared apps list, refill it in
 * place and post a copy. ApplicationInfo and PackageInfo lookups go to ModeManager when it has a
 * flag for the package and to the host PackageManager otherwise.
 */
package apps.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.hook.ProcessEnv
import app.log.Logger
import app.sandbox.info.InstallBoxResult
import app.sandbox.info.ModAppData
import app.sandbox.info.SandboxAppInfo
import app.service.bridge.MapUtil
import app.service.bridge.ModeManager
import app.service.bridge.PackageOps
import cn.com.chinatelecom.account.api.d.m_2
import app.sandbox.policy.AppControl
import java.io.File
import java.util.Arrays

class AppsRepository {

    companion object {
        // 华为账户官方全限定包名
        const val HUAWEI_HWID_PACKAGE = "com.huawei.hwid"
    }

    /**
     * Both loaders lock on this list object and refill it in place instead of assigning a new
     * list, so they serialize on the same monitor and never interleave their clear and addAll
     * steps.
     */
    private var apps = mutableListOf<SandboxAppInfo>()

    // 外部存储下需要扫描 APK 的子目录
    private val SCAN_PATH_LIST = Arrays.asList(".", "SyvimexDownload")

    /**
     * 启动应用
     * @param context 启动者上下文，传 null 则在主进程启动
     */
    fun launchApp(packageName: String, user: Int, data: MutableLiveData<Boolean>?, context: Context? = null) {
        // A null context hands the launch to MapUtil.launchInMainProcess; otherwise MapUtil builds
        // an Intent that the caller's context starts, and a null Intent means nothing is started
        // and no error is raised.
        if (context == null) {
            MapUtil.launchInMainProcess(packageName)
        } else {
            try {
                val intent = MapUtil.launchInAppProcess("0", packageName, context)
                if (intent != null) {
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so control still reaches the post below.
                Log.w("devtag", "启动失败64")
            }
        }
        // True is posted on every path, including a failed or skipped launch, so it signals that
        // the attempt finished rather than that the app started.
        data?.postValue(true)
    }

    /**
     * 删除应用
     */
    fun deleteApp(packageName: String, user: Int, resultLiveData: ResultCallback<InstallBoxResult>) {
        // The ModeManager property is cleared first, then the 500 ms pause runs, and only after
        // that are sandbox folders removed.
        ModeManager.clearProperty(packageName)
        try {
            Thread.sleep(500L)
        } catch (ignored: Exception) {
        }
        // Folders are removed only for packages ModeManager does not report as supported; for
        // "com.example.a" the targets are dataDir + "/shahe/data/user/0/com.example.a" and dataDir
        // + "/shahe/data/app/com.example.a".
        if (!ModeManager.isSupported(packageName)) {
            val userPath = buildString {
                append(ProcessEnv.context.applicationInfo.dataDir)
                append("/shahe/data/user/0/")
                append(packageName)
            }
            val appPath = buildString {
                append(ProcessEnv.context.applicationInfo.dataDir)
                append("/shahe/data/app/")
                append(packageName)
            }
            val userDir = File(userPath)
            if (userDir.exists()) {
                try {
                    // deleteRecursively returns false on a partial delete and that result is not
                    // checked, so leftover files do not change the reported outcome.
                    userDir.deleteRecursively()
                } catch (ignored: Exception) {
                }
            }
            val appDir = File(appPath)
            if (appDir.exists()) {
                try {
                    appDir.deleteRecursively()
                } catch (ignored: Exception) {
                }
            }
        }
        Log.w("devtag", "删除 ========== " + packageName)
        // The callback always reports success with an empty message, whatever happened to the
        // folders.
        resultLiveData.onResult(InstallBoxResult(true, "", packageName))
    }

    /**
     * 批量删除应用
     */
    fun deleteApps(packageAppDatas: ArrayList<String>, resultLiveData: ResultCallback<List<String>>, user: Int) {
        // Each name goes through the same steps as deleteApp with a 100 ms pause, and every input
        // name is appended here, so the callback receives the input list in its order, duplicates
        // included.
        val successPkgs = ArrayList<String>()
        for (packageName in packageAppDatas) {
            ModeManager.clearProperty(packageName)
            try {
                Thread.sleep(100L)
            } catch (ignored: Exception) {
            }
            if (!ModeManager.isSupported(packageName)) {
                val userPath = buildString {
                    append(ProcessEnv.context.applicationInfo.dataDir)
                    append("/shahe/data/user/0/")
                    append(packageName)
                }
                val appPath = buildString {
                    append(ProcessEnv.context.applicationInfo.dataDir)
                    append("/shahe/data/app/")
                    append(packageName)
                }
                val userDir = File(userPath)
                if (userDir.exists()) {
                    try {
                        userDir.deleteRecursively()
                    } catch (ignored: Exception) {
                    }
                }
                val appDir = File(appPath)
                if (appDir.exists()) {
                    try {
                        appDir.deleteRecursively()
                    } catch (ignored: Exception) {
                    }
                }
            }
            successPkgs.add(packageName)
        }
        resultLiveData.onResult(successPkgs)
    }

    /**
     * 安装 APK
     * 返回值非负视为成功
     */
    fun installApk(source: String, user: Int, resultLiveData: ResultCallback<InstallBoxResult>, packageName: String) {
        // A slash marks a file path: any path containing ".xapk" goes to readMode1, other paths to
        // readMode0. Without a slash the text is a name, and an empty source falls back to
        // packageName; for example "/sdcard/a.xapk" uses readMode1 and "" with packageName "com.x"
        // calls readAndReset("com.x").
        val result = if (source.contains("/")) {
            if (source.contains(".xapk")) {
                PackageOps.readMode1(source)
            } else {
                PackageOps.readMode0(source)
            }
        } else {
            val name = if (source.isEmpty()) {
                packageName
            } else {
                source
            }
            PackageOps.readAndReset(name)
        }
        // Success is result >= 0, so -1 yields false; the message text is the same constant in
        // both cases.
        resultLiveData.onResult(InstallBoxResult(result >= 0, "添加成功", packageName))
    }

    /**
     * 获取已安装应用的 PackageInfo 列表
     */
    fun getHostPackageInfos(): List<PackageInfo> {
        // Names come from ModeManager and each is resolved by findPackageInfo; names that fail to
        // resolve are dropped, and the rest keep ModeManager's order.
        val installed = ModeManager.listPackageNames()
        val packageInfos = ArrayList<PackageInfo>()
        for (pkg in installed) {
            val context = ProcessEnv.context
            val packageInfo = findPackageInfo(context, pkg)
            if (packageInfo != null) {
                packageInfos.add(packageInfo)
            }
        }
        return packageInfos
    }

    /**
     * 根据包名获取 ModAppData
     */
    fun getAppInfo(packageName: String): ModAppData? {
        val context = ProcessEnv.context
        // Null from findApplicationInfo, including when the lookup threw, makes this return null
        // instead of a ModAppData.
        val applicationInfo = findApplicationInfo(context, packageName)
        if (applicationInfo != null) {
            return ModAppData(context, applicationInfo)
        }
        return null
    }

    /**
     * 加载已扫描的应用
     */
    fun loadScannedApps(user: Int, appsLiveData: MutableLiveData<List<ModAppData>>) {
        val installed = ModeManager.listPackageNames()
        val packageDatas = ArrayList<ModAppData>()

        // The same three names are filtered from both the ModeManager pass and the folder scan
        // below.
        val blacklist = listOf(
            "com.google.android.gms",
            "com.google.android.gsf",
            "com.android.vending"
        )

        for (pkg in installed) {
            val context = ProcessEnv.context
            val applicationInfo = findApplicationInfo(context, pkg)
            if (applicationInfo != null) {
                // This pass matches the blacklist against the resolved packageName, while the
                // folder scan matches it against the folder name.
                if (blacklist.contains(applicationInfo.packageName)) continue
                packageDatas.add(ModAppData(context, applicationInfo))
            }
        }

        // 从 shahe 用户数据目录补充扫描
        val shahePath = buildString {
            append(ProcessEnv.context.applicationInfo.dataDir)
            append("/shahe/data/user/0")
        }
        // Each child of the user data folder is treated as a package name, and its archive is
        // expected at dataDir + "/shahe/data/app/<name>/base.apk".
        val shaheDir = File(shahePath)
        if (shaheDir.exists()) {
            val userApps = shaheDir.listFiles()
            if (userApps != null) {
                for (apkFile in userApps) {
                    val apkName = apkFile.name
                    if (blacklist.contains(apkName)) continue

                    val apkPath = buildString {
                        append(ProcessEnv.context.applicationInfo.dataDir)
                        append("/shahe/data/app/")
                        append(apkName)
                        append("/base.apk")
                    }

                    // When m_2.a accepts the base.apk path, the info is parsed from that archive;
                    // otherwise the folder name is resolved as a package installed on the host,
                    // and a folder that matches neither adds nothing.
                    if (m_2.a(apkPath)) {
                        val appInfo = resolveApplicationInfo(apkPath)
                        if (appInfo != null) {
                            packageDatas.add(ModAppData(ProcessEnv.context, appInfo))
                        }
                    } else {
                        val appInfo = resolveApplicationInfo(apkName)
                        if (appInfo != null) {
                            packageDatas.add(ModAppData(ProcessEnv.context, appInfo))
                        }
                    }
                }
            }
        }

        // postValue hands the list to the main thread, so this method can run on a worker thread.
        appsLiveData.postValue(packageDatas)
    }

    /**
     * 清除应用数据
     */
    fun clearAppData(packageName: String, user: Int, data: MutableLiveData<InstallBoxResult>?) {
        // Only the user data folder is removed here; the "shahe/data/app" folder holding the
        // archive stays, so the app remains installed with empty data.
        ModeManager.setPropertyInt(packageName, user)

        if (!ModeManager.isSupported(packageName)) {
            val dataPath = buildString {
                append(ProcessEnv.context.applicationInfo.dataDir)
                append("/shahe/data/user/0/")
                append(packageName)
            }
            val targetDir = File(dataPath)
            if (targetDir.exists()) {
                try {
                    targetDir.deleteRecursively()
                } catch (ignored: Exception) {
                }
            }
        }

        try {
            Thread.sleep(100L)
        } catch (ignored: Exception) {
        }

        // Success is posted after the 100 ms pause whether or not the folder existed or was fully
        // removed.
        data?.postValue(InstallBoxResult(true, "", packageName))
    }

    /**
     * 强制停止应用
     */
    fun forceStopApp(user: Int, mUpdateInstalledLiveData: MutableLiveData<InstallBoxResult>) {
        // stop is called only when AppControl reports the user as running; the result is posted as
        // success either way with message "1".
        if (AppControl.isRunning(user)) {
            AppControl.stop(user)
        }
        mUpdateInstalledLiveData.postValue(InstallBoxResult(true, "1", ""))
    }

    /**
     * 安装/更新应用
     * 返回值非负视为成功
     */
    fun updateApp(user: Int, mUpdateInstalledLiveData: MutableLiveData<InstallBoxResult>, apkPath: String?) {
        // The message tells observers which branch ran: "0" after a reset when no path is given,
        // "2" after an install attempt.
        if (apkPath == null) {
            AppControl.reset(user)
            mUpdateInstalledLiveData.postValue(InstallBoxResult(true, "0", ""))
        } else {
            val result: Int
            val file = File(apkPath)
            // An existing file is installed from its absolute path with readMode0; any other text
            // is passed to readAndReset unchanged.
            if (file.exists()) {
                result = PackageOps.readMode0(file.absolutePath)
            } else {
                result = PackageOps.readAndReset(apkPath)
            }
            Log.w("devtag", "result$result")
            val installSuccess = result >= 0
            mUpdateInstalledLiveData.postValue(InstallBoxResult(installSuccess, "2", ""))
        }
    }

    /**
     * 加载所有已安装应用
     */
    fun loadInstalledApps(user: Int, appsLiveData: MutableLiveData<List<SandboxAppInfo>>) {
        synchronized(apps) {
            val context = ProcessEnv.context
            // The list comes from the host PackageManager; the host app itself and packages
            // AppControl excludes are skipped below.
            val installedApplications = context.packageManager.getInstalledApplications(0)
            val temp = ArrayList<SandboxAppInfo>()
            val pm = context.packageManager

            for (applicationInfo in installedApplications) {
                // publicSourceDir is preferred and sourceDir is the fallback; an entry with
                // neither is skipped.
                val sourceDir = if (applicationInfo.publicSourceDir != null) {
                    applicationInfo.publicSourceDir
                } else {
                    applicationInfo.sourceDir
                }
                if (sourceDir == null) continue

                val file = File(sourceDir)
                if (ProcessEnv.context.packageName != applicationInfo.packageName && !AppControl.isExcluded(applicationInfo.packageName)) {
                    temp.add(SandboxAppInfo().apply {
                        packageName = applicationInfo.packageName
                        // exitName is set only when the file exists on disk, otherwise it keeps
                        // the SandboxAppInfo default.
                        if (file.exists()) {
                            exitName = file.name
                        }
                        // cloneMode is true for non-system apps; an entry whose flags include
                        // FLAG_SYSTEM gets false.
                        cloneMode = (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                        path = sourceDir
                        icon = applicationInfo.loadIcon(pm)
                        name = applicationInfo.loadLabel(pm)
                        targetSdkVersion = applicationInfo.targetSdkVersion
                    })
                }
            }
            // The list is replaced only after all entries are built, so a failure while building
            // leaves the previous contents in place.
            apps.clear()
            apps.addAll(temp)
            // A copy of the list is posted, so a later load does not change what observers
            // already hold.
            appsLiveData.postValue(ArrayList(apps))
        }
    }

    /**
     * 扫描 APK 文件加载应用
     */
    fun loadAllApps(appsLiveData: MutableLiveData<List<SandboxAppInfo>>) {
        synchronized(apps) {
            // The storage root, the "SyvimexDownload" folder and the app's "bm_download" external
            // folder are merged into one list before filtering.
            val rainPackageInfos = ArrayList<PackageInfo>()
            val context = ProcessEnv.context

            // 扫描 SD 卡根目录
            val rootDir = Environment.getExternalStorageDirectory()
            // SCAN_PATH_LIST holds "." and "SyvimexDownload", so this reads the storage root and
            // that one subfolder without recursing.
            rainPackageInfos.addAll(parseApkArchives(context, rootDir, SCAN_PATH_LIST))

            // 扫描应用外部文件目录
            val externalFilesDir = context.getExternalFilesDir("")
            // getExternalFilesDir returns null when shared storage is unavailable, and then that
            // source contributes no packages.
            val downloadPackageInfos = if (externalFilesDir != null) {
                parseApkArchives(context, externalFilesDir, listOf("bm_download"))
            } else {
                ArrayList<PackageInfo>()
            }
            rainPackageInfos.addAll(downloadPackageInfos)

            val temp = ArrayList<SandboxAppInfo>()
            val pm = context.packageManager

            for (packageInfo in rainPackageInfos) {
                val applicationInfo = packageInfo.applicationInfo
                val sourceDir = if (applicationInfo.publicSourceDir != null) {
                    applicationInfo.publicSourceDir
                } else {
                    applicationInfo.sourceDir
                }
                if (sourceDir == null) continue

                val file = File(sourceDir)
                // Archives flagged as system are dropped here, which is why every remaining entry
                // gets cloneMode true.
                if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    ProcessEnv.context.packageName != applicationInfo.packageName && !AppControl.isExcluded(applicationInfo.packageName)) {
                    temp.add(SandboxAppInfo().apply {
                        packageName = applicationInfo.packageName
                        if (file.exists()) {
                            exitName = file.name
                        }
                        cloneMode = true
                        path = sourceDir
                        icon = applicationInfo.loadIcon(pm)
                        name = applicationInfo.loadLabel(pm)
                        targetSdkVersion = applicationInfo.targetSdkVersion
                    })
                }
            }

            apps.clear()
            apps.addAll(temp)
            appsLiveData.postValue(ArrayList(apps))
        }
    }

    /**
     * 解析目录下的 APK 文件
     */
    private fun parseApkArchives(context: Context, rootDir: File, subDirs: List<String>): List<PackageInfo> {
        val packageInfos = ArrayList<PackageInfo>()
        for (subDir in subDirs) {
            // A missing or unreadable folder makes listFiles return null and is skipped, and
            // folders are read only one level deep.
            val files = File(rootDir, subDir).listFiles() ?: continue
            for (file in files) {
                // The suffix check is case-sensitive, so a file named "A.APK" is not parsed.
                if (file.name.endsWith(".apk")) {
                    val packageInfo = try {
                        context.packageManager.getPackageArchiveInfo(
                            file.absolutePath,
                            PackageManager.GET_PERMISSIONS
                        )
                    } catch (ignored: Exception) {
                        null
                    }
                    try {
                        // getPackageArchiveInfo leaves the archive's source paths unset; filling
                        // both with the file path lets loadIcon and loadLabel read resources from
                        // that file later.
                        packageInfo?.applicationInfo?.sourceDir = file.absolutePath
                        packageInfo?.applicationInfo?.publicSourceDir = file.absolutePath
                    } catch (ignored: Exception) {
                    }
                    if (packageInfo != null) {
                        packageInfos.add(packageInfo)
                    }
                }
            }
        }
        return packageInfos
    }

    /**
     * 从路径或包名解析 ApplicationInfo
     */
    fun resolveApplicationInfo(pathOrPackage: String): ApplicationInfo? {
        // A slash means an archive path parsed with GET_ACTIVITIES, otherwise the text is an
        // installed package name; any exception, including a missing package, yields null.
        return try {
            if (pathOrPackage.contains("/")) {
                val packageArchiveInfo = ProcessEnv.context.packageManager.getPackageArchiveInfo(
                    pathOrPackage,
                    PackageManager.GET_ACTIVITIES
                )
                packageArchiveInfo?.applicationInfo
            } else {
                ProcessEnv.context.packageManager.getApplicationInfo(pathOrPackage, 0)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 查询 ApplicationInfo
     */
    fun findApplicationInfo(context: Context, packageName: String): ApplicationInfo? {
        return try {
            // Packages ModeManager flags are answered by ModeManager, others by the given
            // context's PackageManager; errors are logged under the "AppsRepository" tag and
            // turned into null.
            if (ModeManager.hasFlag(packageName)) {
                ModeManager.getApplicationInfo(packageName)
            } else {
                context.packageManager.getApplicationInfo(packageName, 0)
            }
        } catch (e: Exception) {
            Logger.logError("getApplicationInfo = ", e, "AppsRepository")
            null
        }
    }

    /**
     * 查询 PackageInfo
     */
    fun findPackageInfo(context: Context, packageName: String): PackageInfo? {
        return try {
            // Same routing as findApplicationInfo, using ModeManager's default PackageInfo for
            // flagged packages and the host PackageManager with no extra flags otherwise.
            if (ModeManager.hasFlag(packageName)) {
                ModeManager.getPackageInfoDefault(packageName)
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
        } catch (e: Exception) {
            Logger.logError("getPackageInfo = ", e, "AppsRepository")
            null
        }
    }
}
