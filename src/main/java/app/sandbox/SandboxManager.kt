/*
 * Holds one IBaseSandbox delegate, registered through setSandbox, and forwards sandbox start,
 * install, AI, 64-bit and path calls to it, alongside a set of mutable status flags and integer
 * error-code constants. Until a delegate is set, each forwarded call does nothing and each query
 * returns a fixed fallback, which may be false, 0, null, an empty string, true or a hard-coded
 * version value, so setSandbox must run before callers depend on real results. The flags and
 * pendingPackage are unsynchronized fields that callers read and write, and this object changes
 * them only through its setters. Several functions just call another member of this object so that
 * both names stay available.
 */
package app.sandbox

import android.content.Context
import android.graphics.drawable.Drawable
import com.torvenix.pellanix.basecommons.bean.AppInstallInfo
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 沙盒管理器
 * 统一管理沙盒相关操作，包括启动、下载安装等，具体实现委托给沙盒接口
 */
object SandboxManager {
    
    // 沙盒接口实例
    private var sandbox: IBaseSandbox? = null
    
    /** Java callers reach this object as SandboxManager.Companion. */
    @JvmField
    val Companion: SandboxManager = this

    // 沙盒状态
    @set:JvmName("putPluginLoaded")
    var pluginLoaded = false
    /**
     * Like gameExit, these flags are plain public fields that this object never reads or writes
     * itself; callers set and read them directly, and each starts false in every new process.
     */
    var aiFlag = false
    var installHost = false
    var remoteService = false
    /** Set when the game in the sandbox closes its float ball. */
    var gameExit = false
    var downloadPending = false
    @set:JvmName("putSandboxReady")
    var sandboxReady = false
    
    // 待处理的应用包名
    @set:JvmName("putPendingPackage")
    var pendingPackage: String = ""
    
    /**
     * Replaces any earlier delegate, and every later call goes to the new one; no function here
     * clears it back to null.
     */
    fun setSandbox(iBaseSandbox: IBaseSandbox) {
        this.sandbox = iBaseSandbox
    }
    
    // ==================== 启动沙盒 ====================

    fun loadModApps(context: Context) { sandbox?.getModApps(context) }
    /**
     * Reads the delegate on each access and yields false when none is set.
     */
    val hasSandboxExternalPermission: Boolean get() = sandbox?.sandboxHasExternalPremission() ?: false
    /**
     * Uses the two-argument delegate overload, while startSandbox below uses the single-argument
     * one.
     */
    fun startSandboxWithFlag(pkg: String, isInstall: Boolean) { sandbox?.startSandbox(pkg, isInstall) }
    fun startSandbox(pkg: String) { sandbox?.startSandbox(pkg) }
    fun startAiGame(context: Context, appInfo: AppInfo) { sandbox?.aiStartGame(context, appInfo) }
    /**
     * Without a delegate neither unInstall nor isAddSuccess is ever invoked, so callers get no
     * callback at all.
     */
    fun clearPlugAppByPackageName(packageName: String, unInstall: () -> Unit) { sandbox?.aiClearPlugAppByPackageName(packageName, unInstall) }
    fun addModApp(packageName: String?, apkPath: String?, installGame: Boolean, isAddSuccess: (Boolean) -> Unit) { sandbox?.aiAddModApp(packageName, apkPath, installGame, isAddSuccess) }
    fun startSecondPlaySandbox(context: Context, appId: String, packageName: String, fileUrl: String?) { sandbox?.secondPlayStartSandbox(context, appId, packageName, fileUrl) }
    /**
     * The wrapper takes appInfo before startSandbox, but it passes them to the delegate in the
     * reverse order, and startSandbox defaults to false.
     */
    fun downloadInstallStartSandbox(context: Context, appInfo: AppInfo, startSandbox: Boolean = false) { sandbox?.downloadInstallStartSandbox(context, startSandbox, appInfo) }
    /**
     * Unlike most queries here, it yields true when no delegate is set, and a null apkPath is
     * passed through unchanged.
     */
    fun isApk64Bit(apkPath: String?) = sandbox?.isApk64So(apkPath) ?: true
    /**
     * The nullable callback goes to the delegate as is, and with no delegate it is never called.
     */
    fun remoteApkErrLog(packageName: String, callback: ((String) -> Unit)?) { sandbox?.remoteApkErrLog(packageName, callback) }

    // ==================== 应用安装 ====================

    /**
     * 安装应用到沙盒
     */
    fun installToSandbox(context: Context, appInfo: AppInfo) { sandbox?.installToSandbox(context, appInfo) }

    /**
     * 安装应用到沙盒（不显示进度）
     */
    fun installToSandboxNoProgress(context: Context, appInfo: AppInfo) { sandbox?.installToSandboxNoProgress(context, appInfo) }
    /**
     * Null means no delegate is set, which is distinct from an empty list the delegate might
     * return.
     */
    val aiAppInstallApk: List<String>? get() = sandbox?.aiAppInstallApk()
    /**
     * Both checks yield false without a delegate, and a null package name is handed to the
     * delegate unchanged.
     */
    fun isSandboxInstallHostOrRemote(modPkgName: String?) = sandbox?.isSandboxInstallHostOrRemote(modPkgName) ?: false
    fun isSandboxAppInstalled(packageName: String?) = sandbox?.sandboxIsAppInstalled(packageName) ?: false

    /**
     * 获取当前待处理的应用包名
     */
    fun getPendingPackageName(): String = pendingPackage
    
    // ==================== AI ====================

    /**
     * 检查应用是否已安装
     */
    fun aiCheckAppInstalled(context: Context): Boolean = sandbox?.aiCheckAppInstalled(context) ?: false

    /**
     * 检查虚拟版本
     */
    fun checkAiBmVirtualVersion(context: Context): Boolean = sandbox?.aiCheckBMVirtualVersion(context) ?: false

    /**
     * 安装AI本地安装包
     */
    fun installAiLocal(apkPath: String?){ sandbox?.aiInstallLocal(apkPath) }
    
    /**
     * 获取已安装的应用列表，结果通过回调返回
     */
    fun aiGetInstallApkList(appInfoList: (List<AppInstallInfo>) -> Unit) {
        // The list arrives only through the callback, and without a delegate the callback never
        // runs.
        sandbox?.aiGetInstallApkList(appInfoList)
    }
    
    /**
     * 获取64位MOD信息
     */
    fun aiGetMod64Info(context: Context): ModUpdateVersion? = sandbox?.aiGetMod64Info(context)
    
    /**
     * 获取线上版本号
     */
    fun aiGetOnlineVersionCode(context: Context): Int = sandbox?.aiGetOnlineVersionCode(context) ?: 0
    
    /**
     * 检查是否有读写权限
     */
    fun aiHasWRPermissions(): Boolean = sandbox?.aiHasWRPermissions() ?: false
    
    /**
     * 是否已连接
     */
    fun aiIsConnect(): Boolean = sandbox?.aiIsConnect() ?: false
    
    /**
     * 启动64位一像素页面
     */
    fun aiStart64OnePixelActivity(context: Context, bool: ((Boolean) -> Unit)?) { sandbox?.aiStart64OnePixelActivity(context, bool) }
    
    /**
     * 启动64位一像素页面申请权限
     */
    fun aiStart64OnePixelActivityPermission(context: Context) { sandbox?.aiStart64OnePixelActivityPermission(context) }
    
    /**
     * 检查64位应用信息
     */
    fun checkAppInfo64(name: String?): Boolean = sandbox?.checkAppInfo64(name) ?: false
    
    /**
     * 游戏是否已安装
     */
    fun isAiGameInstalled(packageName: String?): Boolean { return sandbox?.aiGameInstalled(packageName) ?: false }

    // ==================== 沙箱管理 ====================

    /**
     * 普通的取本地apk文件的路径
     * 如果只是本地的apk文件从本地取的时候用
     */
    fun installModApkPath(packageName: String): String? = sandbox?.installModApkPath(packageName)
    /**
     * Same result as installModApkPath, null included.
     */
    fun getInstalledModApkPath(packageName: String): String? = installModApkPath(packageName)
    /**
     * Without a delegate these return the fixed values 3809001 and "3.8.9" rather than null.
     */
    fun getModAloneVersionCode(packageName: String): Int = sandbox?.modAloneVersionCode(packageName) ?: 3809001
    fun getModAloneVersionName(packageName: String): String = sandbox?.modAloneVersionName(packageName) ?: "3.8.9"

    // ==================== 安装相关 ====================
    
    val sandboxInstallAppCount: Int get() = sandbox?.sandInstallAppNumber() ?: 0
    /**
     * index and packageName go to the delegate unchanged, and the result is an empty string when
     * none is set.
     */
    fun sandboxPath(index: Int, packageName: String) = sandbox?.sandboxPath(index, packageName) ?: ""
    fun getSandboxPath(index: Int, packageName: String) = sandboxPath(index, packageName)
    fun sandboxPutIcon(packageName: String, icon: Drawable?) { sandbox?.sandboxPutIcon(packageName, icon) }
    fun putSandboxIcon(packageName: String, icon: Drawable?) = sandboxPutIcon(packageName, icon)
    /**
     * The fallbacks are "5.0.0" and 5000000, and the get-prefixed functions below return exactly
     * these results.
     */
    fun sandboxVersioName(packageName: String) = sandbox?.sandboxVersioName(packageName) ?: "5.0.0"
    fun sandboxVersionCode(packageName: String) = sandbox?.sandboxVersionCode(packageName) ?: 5000000
    fun getSandboxVersionName(packageName: String) = sandboxVersioName(packageName)
    fun getSandboxVersionCode(packageName: String) = sandboxVersionCode(packageName)

    // ==================== 本地沙盒 ====================

    fun isSandbox64PhoneAbi(context: Context): Boolean = sandbox?.sandboxIs64PhoneAbi(context) ?: false
    /**
     * Asks the delegate live, unlike remoteService, which only holds the flag last stored in it.
     */
    val isSandboxRemote: Boolean get() = sandbox?.sandboxIsRemoteService() ?: false
    /**
     * This call, like the two stop calls, does nothing when no delegate is set.
     */
    fun sandboxStart64OnePixelActivity(context: Context) { sandbox?.sandboxStart64OnePixelActivity(context) }
    fun sandboxStop64Service(packageName: String) { sandbox?.sandboxStop64Service(packageName) }
    /**
     * Same effect as sandboxStop64Service.
     */
    fun stopSandbox64Service(packageName: String) = sandboxStop64Service(packageName)
    fun sandboxStop64AllService() { sandbox?.sandboxStop64AllService() }

    /**
     * Asks the delegate to show its permission request dialog for the given context.
     */
    fun showSandboxPermissionDialog(context: Context) { sandbox?.sandboxShowDialogRequestPermissions(context) }

    // ==================== 远程沙盒 ====================

    fun isAppRunningProcess(packageName: String) = sandbox?.isAppRunProcess(packageName) ?: true
    /**
     * Passes the APK path to the delegate's one-pixel install entry point.
     */
    fun startOnePixelInstallApk(context: Context, apkPath: String) { sandbox?.start64OnePixelActivityInstallApk(context, apkPath) }

    // ==================== Getter/Setter ====================
    
    fun setPendingPackage(packageName: String) {
        // Has the same effect as assigning pendingPackage, which getPendingPackageName returns and
        // which starts as an empty string.
        this.pendingPackage = packageName
    }
    
    /**
     * These accessors read and write the same properties directly, so they match property access
     * from Kotlin.
     */
    fun isSandboxReady(): Boolean = sandboxReady
    
    fun setSandboxReady(ready: Boolean) {
        this.sandboxReady = ready
    }
    
    fun isPluginLoaded(): Boolean = pluginLoaded
    
    fun setPluginLoaded(loaded: Boolean) {
        this.pluginLoaded = loaded
    }

    // ==================== 错误常量 ====================
    
    const val ERR_NOT_SUPPORTED = -2000
    /**
     * Declared as const val, so Kotlin and Java callers inline these compile-time negative codes;
     * the values fall into thousand-wide groups such as -1000 through -1009 and -6000 and -6001.
     */
    const val ERR_NO_NETWORK = -6000
    const val ERR_CANCELLED = -6001
    const val ERR_PERMISSION_DENIED = -1003
    const val ERR_FILE_MISSING = -1005
    const val ERR_SIGNATURE = -1006
    const val ERR_NO_SPACE = -1008
    const val ERR_TIMEOUT = -4000
    const val ERR_INSTALL_FAILED = -3000
    const val ERR_ABI = -1009
    /**
     * ERR_UNKNOWN takes -1000, the first value of the group that also holds the permission, file,
     * signature, space and ABI codes.
     */
    const val ERR_UNKNOWN = -1000
}
