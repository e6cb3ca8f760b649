package plugin

import android.content.Context
import app.download2.AppInstaller
import app.sandbox.SandboxManager
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion

/**
 * The MOD plug-in (the separate "AI" sandbox app) as the home feed drives it: it hands on to
 * [SandboxManager]'s ai* members, which reach the plug-in through the sandbox.
 */
object PluginManager {

    fun isSdkReady(): Boolean = SandboxManager.isPluginLoaded()

    fun initSdk(context: Context?, onReady: () -> Unit) {
        SandboxManager.setPluginLoaded(true)
        onReady()
    }

    fun isPluginInstalled(): Boolean = SandboxManager.aiCheckAppInstalled(BaseApplication.baseApplication)

    fun installPlugin(context: Context?) {
        context ?: return
        SandboxManager.aiStart64OnePixelActivityPermission(context)
    }

    fun getInstalledPackages(): List<String>? = SandboxManager.aiAppInstallApk

    fun launchApp(context: Context?, info: AppInfo) {
        context ?: return
        SandboxManager.startAiGame(context, info)
    }

    fun addApp(packageName: String?, apkPath: String?, installGame: Boolean, added: (Boolean) -> Unit) =
        SandboxManager.addModApp(packageName, apkPath, installGame, added)

    fun getModUpdateVersion(context: Context?): ModUpdateVersion? =
        context?.let { SandboxManager.aiGetMod64Info(it) }

    fun isModPluginInstalled(context: Context?): Boolean =
        context != null && SandboxManager.aiCheckAppInstalled(context)

    fun needUpdateModPlugin(context: Context): Boolean = SandboxManager.checkAiBmVirtualVersion(context)

    /** The game is in the MOD list (the sandbox's games, the MOD tab's `mLists`) or in the plug-in. */
    fun isModInstalled(packageName: String?): Boolean =
        SandboxManager.isSandboxAppInstalled(packageName) || SandboxManager.isAiGameInstalled(packageName)

    fun installInSandbox(context: Context, info: AppInfo) = SandboxManager.installToSandbox(context, info)

    /** A download held back for the install dialog: installed once the dialog's page is shown. */
    fun installPendingApp(context: Context, info: AppInfo) = AppInstaller.getInstance().installWithAntiAddictionCheck(context, info)
}
