package app.sandbox

import android.content.Context
import android.graphics.drawable.Drawable
import com.torvenix.pellanix.basecommons.bean.AppInstallInfo
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 沙盒接口
 * SandboxManager 的所有沙盒操作都委托给它的实现（SandboxImpl）
 */
interface IBaseSandbox {

    // ==================== AI（32位插件） ====================

    fun aiStartGame(context: Context, appInfo: AppInfo)

    fun aiGetMod64Info(context: Context): ModUpdateVersion?

    fun aiCheckBMVirtualVersion(context: Context): Boolean

    fun aiGetInstallApkList(appInfoList: (List<AppInstallInfo>) -> Unit)

    fun aiGameInstalled(packageName: String?): Boolean

    fun aiStart64OnePixelActivityPermission(context: Context)

    fun aiInstallLocal(packageName: String?)

    fun aiAddModApp(packageName: String?, path: String?, notCopyApk: Boolean, isAddSuccess: (Boolean) -> Unit)

    fun aiClearPlugAppByPackageName(packageName: String, unInstall: () -> Unit)

    fun aiIsConnect(): Boolean

    fun aiHasWRPermissions(): Boolean

    fun aiStart64OnePixelActivity(context: Context, isBindSuccess: ((Boolean) -> Unit)?)

    fun aiAppInstallApk(): List<String>

    fun aiGetOnlineVersionCode(context: Context): Int

    fun aiCheckAppInstalled(context: Context): Boolean

    // ==================== 沙盒 ====================

    fun sandboxIsAppInstalled(packageName: String?): Boolean

    fun isApk64So(path: String?): Boolean

    fun sandboxIs64PhoneAbi(context: Context): Boolean

    fun sandboxIsRemoteService(): Boolean

    fun sandboxStop64AllService()

    fun sandboxStop64Service(packageName: String)

    fun modAloneVersionCode(packageName: String): Int

    fun modAloneVersionName(packageName: String): String

    fun sandboxVersionCode(packageName: String): Int

    fun sandboxVersioName(packageName: String): String

    fun remoteApkErrLog(packageName: String, content: ((String) -> Unit)?)

    fun downloadInstallStartSandbox(context: Context, isRemoteApk: Boolean, appInfo: AppInfo)

    fun getModApps(context: Context)

    fun sandboxStart64OnePixelActivity(context: Context)

    fun start64OnePixelActivityInstallApk(context: Context, apkPath: String)

    fun isSandboxInstallHostOrRemote(apkPath: String?): Boolean

    fun secondPlayStartSandbox(context: Context, appId: String, packageName: String, appName: String?)

    fun isAppRunProcess(packageName: String): Boolean

    fun sandboxPath(statsut: Int, packageName: String): String

    fun installModApkPath(packageName: String): String?

    fun checkAppInfo64(packageName: String?): Boolean

    fun installToSandbox(context: Context, appInfo: AppInfo)

    fun installToSandboxNoProgress(context: Context, appInfo: AppInfo)

    fun sandInstallAppNumber(): Int

    fun sandboxHasExternalPremission(): Boolean

    fun sandboxShowDialogRequestPermissions(context: Context)

    fun sandboxPutIcon(packageName: String, iconDrawable: Drawable?)

    fun startSandbox(pkg: String, isApk64: Boolean)

    fun startSandbox(pkg: String)
}
