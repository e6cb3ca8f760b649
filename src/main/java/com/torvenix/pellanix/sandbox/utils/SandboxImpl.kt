/*
 * Implements IBaseSandbox mostly by forwarding: Plug32Utils serves the ai-prefixed methods,
 * ModAloneUtils and Mod64Utils serve the remote sandbox, MODInstalledAppUtils holds installed-app
 * state, and ApkRepository, CacheFiles and PackageHelper handle local apks and paths. The class
 * has no fields, so every call reads the helpers' singletons as they are at that moment. Several
 * methods pick a side with ModAloneUtils.modInstallApkType(packageName): true sends the call to
 * ModAloneUtils and false to ApkRepository. Installs and starts go through activities or start
 * utilities instead of returning results.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import app.service.bridge.CacheFiles
import app.service.bridge.PackageHelper
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.bean.AppInstallInfo
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.downframework.data.entity.AppInfo
import app.common.ActivityLauncher
import app.common.ChannelUtils
import apps.repository.ApkRepository
import app.sandbox.IBaseSandbox

class SandboxImpl: IBaseSandbox {

    /**
     * With no cached user, the user id becomes 0 and the token null; the cache is loaded twice,
     * once for each value. The literals 1 and 4 are passed unchanged, along with the host's
     * version code as a string.
     */
    override fun aiStartGame(context: Context, appInfo: AppInfo) {
        Plug32Utils.getInstance().start64ShaheDefaultActivity(
            context,
            appInfo.appid.toInt(),
            appInfo.apppackagename,
            appInfo.appname,
            SystemUserCache.loadCache()?.userId?.toInt() ?: 0,
            1,
            4,
            SystemUserCache.loadCache()?.token,
            ChannelUtils.getVersionCode(context).toString()
            )
    }

    override fun aiGetMod64Info(context: Context): ModUpdateVersion? {
        return Plug32Utils.getInstance().getMod64Info(context)
    }

    override fun aiCheckBMVirtualVersion(context: Context): Boolean {
        return Plug32Utils.getInstance().checkBMVirtualVersion(context)
    }

    override fun aiGetInstallApkList(appInfoList: (List<AppInstallInfo>) -> Unit) {
        // The sandbox answers null before it is launched; the list type here has no null, so that
        // reaches the caller as an empty list.
        Plug32Utils.getInstance().getInstallApp { appInfoList(it ?: emptyList()) }
    }

    /**
     * A null packageName gives false, because the returned List<String> holds no nulls.
     */
    override fun aiGameInstalled(packageName: String?): Boolean {
        return Plug32Utils.getInstance().getAppInstallApk().contains(packageName)
    }

    override fun aiStart64OnePixelActivityPermission(context: Context) {
        Plug32Utils.getInstance().start64OnePixelActivityPermission(context)
    }

    override fun aiInstallLocal(packageName: String?) {
        Plug32Utils.getInstance().installLocal(packageName)
    }

    /**
     * Forwards every argument unchanged; isAddSuccess is invoked by addModApp, so its timing and
     * thread are set there.
     */
    override fun aiAddModApp(
        packageName: String?,
        path: String?,
        notCopyApk: Boolean,
        isAddSuccess: (Boolean) -> Unit
    ) {
        Plug32Utils.getInstance().addModApp(packageName,path,notCopyApk,isAddSuccess)
    }

    /**
     * The unInstall callback is passed straight to clearModAppByPackageName and is not called
     * here.
     */
    override fun aiClearPlugAppByPackageName(packageName: String, unInstall: () -> Unit) {
        Plug32Utils.getInstance().clearModAppByPackageName(packageName,unInstall)
    }

    override fun aiIsConnect(): Boolean {
        return Plug32Utils.getInstance().isConnect()
    }

    override fun aiHasWRPermissions(): Boolean {
        return Plug32Utils.getInstance().hasWRPermissions()
    }

    override fun aiStart64OnePixelActivity(context: Context, isBindSuccess: ((Boolean) -> Unit)?) {
        Plug32Utils.getInstance().start64OnePixelActivity(context,isBindSuccess)
    }

    override fun aiAppInstallApk(): List<String> {
        return Plug32Utils.getInstance().getAppInstallApk()
    }

    override fun aiGetOnlineVersionCode(context: Context): Int {
        return Plug32Utils.getInstance().getOnlineVersionCode(context)
    }

    override fun aiCheckAppInstalled(context: Context): Boolean {
        return Plug32Utils.getInstance().checkAppInstalled(context)
    }

    /**
     * 沙盒是否安装
     */
    override fun sandboxIsAppInstalled(packageName: String?): Boolean {
        return MODInstalledAppUtils.isAppInstalled(packageName)
    }

    /**
     * 沙盒是否是64位SO包
     */
    override fun isApk64So(path: String?): Boolean {
        return ApkRepository.instance.isApk64So(path)
    }

    /**
     * 是否支持64位
     */
    override fun sandboxIs64PhoneAbi(context: Context): Boolean {
        return Mod64Utils.getInstance().is64PhoneAbi(context)
    }

    /**
     * Reports the connection state of ModAloneUtils; aiIsConnect asks Plug32Utils instead.
     */
    override fun sandboxIsRemoteService(): Boolean {
        return ModAloneUtils.getInstance().isConnect()
    }

    /**
     * 停止服务
     */
    override fun sandboxStop64AllService() {
        ModAloneUtils.getInstance().disModServiceConnect()
    }

    override fun sandboxStop64Service(packageName: String) {
        // Only this exact package name disconnects, and any other name does nothing, whereas
        // sandboxStop64AllService disconnects unconditionally.
        if (TextUtils.equals("com.pellanix.virtual", packageName)) {
            ModAloneUtils.getInstance().disModServiceConnect()
        }
    }

    /**
     * packageName is ignored: the value comes from Mod64Utils whichever package is asked about,
     * and the same holds for modAloneVersionName.
     */
    override fun modAloneVersionCode(packageName: String): Int {
        return Mod64Utils.getInstance().aloneVersion
    }

    override fun modAloneVersionName(packageName: String): String {
        return Mod64Utils.getInstance().versionName
    }

    /**
     * A package for which modInstallApkType is true gets ModAloneUtils' version code, and any
     * other package gets ApkRepository's; sandboxVersioName and isAppRunProcess use the same
     * split.
     */
    override fun sandboxVersionCode(packageName: String): Int {
        return if (ModAloneUtils.getInstance().modInstallApkType(packageName))
            ModAloneUtils.getInstance().sandboxVersionCode()
        else ApkRepository.instance.getVersionCode()
    }

    override fun remoteApkErrLog(packageName: String, content: ((String) -> Unit)?) {
        // Below alone version 3809000 the callback receives an empty string at once, or nothing if
        // it is null; from that version on, ModAloneUtils answers it.
        if (Mod64Utils.getInstance().aloneVersion < 3809000) {
            content?.invoke("")
        } else {
            ModAloneUtils.getInstance().remoteApkErrLog(packageName, content)
        }
    }

    override fun sandboxVersioName(packageName: String): String {
        return if (ModAloneUtils.getInstance().modInstallApkType(packageName))
            ModAloneUtils.getInstance().sandboxVersioName()
        else ApkRepository.instance.getVersioName()
    }



    /**
     * 沙盒安装apk
     */
    override fun downloadInstallStartSandbox(context: Context, isRemoteApk: Boolean, appInfo: AppInfo) {
        val bundle = Bundle()
        bundle.putSerializable("apk_info", appInfo)
        bundle.putBoolean("is_64apk", isRemoteApk)
        // The activity is named by a string, so renaming that class is not caught at compile time;
        // the extras carry the AppInfo as Serializable under apk_info and the flag under is_64apk.
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.sandbox.ui.activity.ModDownloadInstallStartActivity",
            context
        )
    }

    override fun getModApps(context: Context) {
        MODInstalledAppUtils.getModApps(context)
    }

    override fun sandboxStart64OnePixelActivity(context: Context) {
        ModAloneUtils.getInstance().start64OnePixelActivity(context)
    }

    override fun start64OnePixelActivityInstallApk(context: Context, apkPath: String) {
        ModAloneUtils.getInstance().installLocal(context,apkPath)
    }

    override fun isSandboxInstallHostOrRemote(apkPath: String?): Boolean {
        // True only for a non-null path that ApkRepository does not treat as a host apk; null
        // gives false.
        return apkPath?.let { !ApkRepository.instance.isHostApk(it) } ?: false
    }


    override fun secondPlayStartSandbox(context: Context, appId: String, packageName: String, appName: String?) {
        FloatCommonStart.getInstance().gameStart(context,appId,packageName,appName)
    }

    override fun isAppRunProcess(packageName: String): Boolean {
        return if (ModAloneUtils.getInstance().modInstallApkType(packageName)) {
            ModAloneUtils.getInstance().isAppRunProcess(packageName)
        } else {
            ApkRepository.instance.isAppRunProcess(packageName)
        }
    }
    override fun sandboxPath(statsut: Int, packageName: String): String {
        // statsut 1 gives the package's data dir for user "0"; 0 and every other value give the
        // external storage dir.
        return when (statsut) {
            0 -> {
                CacheFiles.obtainAppExternalStorageDir(packageName)
            }
            1 -> CacheFiles.getAppDataDir(packageName, "0").absolutePath
            else -> {
                CacheFiles.obtainAppExternalStorageDir(packageName)
            }
        }
    }

    override fun installModApkPath(packageName: String): String? {
        // Returns null when PackageHelper does not support the package or has no ApplicationInfo
        // for it; otherwise returns publicSourceDir, or sourceDir when publicSourceDir is null or
        // empty.
        if (PackageHelper.isSupported(packageName)) {
            val pkg = PackageHelper.getApplicationInfo(packageName)
            if (pkg != null) {
                return if (TextUtils.isEmpty(pkg.publicSourceDir)) {
                    pkg.sourceDir
                } else {
                    pkg.publicSourceDir
                }
            }
        }
        return null
    }

    override fun checkAppInfo64(packageName: String?): Boolean {
        // A null package name counts as not remote rather than being passed on.
        return packageName?.let { ModAloneUtils.getInstance().modInstallApkType(it) } ?: false
    }


    /**
     * 沙盒安装
     */
    override fun installToSandbox(context: Context, appInfo: AppInfo) {
        SandboxUtils.installToMod(context,appInfo)
    }

    /**
     * 沙盒安装
     */
    override fun installToSandboxNoProgress(context: Context, appInfo: AppInfo) {
        SandboxUtils.installToSandboxNoProgress(context,appInfo)
    }

    /**
     * 沙盒已安装的app数量
     */
    override fun sandInstallAppNumber(): Int {
        // Size of the shared MODInstalledAppUtils.mLists at call time, with no refresh before
        // counting.
        return MODInstalledAppUtils.mLists.size
    }

    override fun sandboxHasExternalPremission(): Boolean {
        // Always reports external storage permission as granted.
        return true
    }

    override fun sandboxShowDialogRequestPermissions(context: Context) {
    }

    override fun sandboxPutIcon(packageName: String, iconDrawable: Drawable?) {
        // Stores or replaces the package's icon in the shared SANDBOXAPPICON map; a null drawable
        // is stored as null.
        MODInstalledAppUtils.SANDBOXAPPICON[packageName] = iconDrawable
    }


    override fun startSandbox(pkg: String, isApk64: Boolean) {
        // The caller chooses the 64-bit flag; the overload below derives it from
        // modInstallApkType.
        ModStartUtils.startApp(pkg, isApk64)
    }

    override fun startSandbox(pkg: String) {
        // Equivalent to startSandbox(pkg, modInstallApkType(pkg)).
        if (ModAloneUtils.getInstance().modInstallApkType(pkg)) {
            ModStartUtils.startApp(pkg, true)
        } else {
            ModStartUtils.startApp(pkg, false)
        }
    }

}
