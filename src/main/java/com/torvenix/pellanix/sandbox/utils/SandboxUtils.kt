package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import app.common.ActivityLauncher
import app.sandbox.SandboxManager
import app.sandbox.info.SandboxAppInfo
import apps.repository.ApkRepository
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus

/**
 * 安装到沙盒的入口
 */
object SandboxUtils {

    /**
     * 打开安装进度页把下载好的游戏装进沙盒
     */
    fun installToMod(context: Context, appInfo: AppInfo) {
        val bundle = Bundle()
        bundle.putSerializable("apk_info", appInfo)
        bundle.putBoolean("is_64apk", !ApkRepository.instance.isHostApk(appInfo.apksavedpath))
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity",
            context
        )
    }

    /**
     * 不显示进度，直接发出安装请求（沙盒首页处理 -3000）
     */
    fun installToSandboxNoProgress(context: Context, appInfo: AppInfo) {
        val message = Message()
        message.what = -3000
        message.arg1 = -3000
        message.obj = appInfo
        EventBus.getDefault().post(message)
    }

    /** 宿主进程是否为 64 位 */
    fun isHost64So(): Boolean = ApkRepository.instance.use64Bit

    /** 游戏是否已装进沙盒（本机沙盒或变速沙箱） */
    fun isInSandbox(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return ApkRepository.instance.hasApk(packageName) || SandboxManager.isSandboxAppInstalled(packageName)
    }

    fun launch(packageName: String, is64: Boolean) {
        ModStartUtils.startApp(packageName, is64)
    }

    /**
     * 把手机里已安装的应用加入 MOD（沙盒首页收到列表后安装）
     */
    fun addLocalAppToMod(icon: Drawable?, packageName: String?, apkPath: String?, appName: String?) {
        if (packageName.isNullOrEmpty()) return
        MODInstalledAppUtils.SANDBOXAPPICON[packageName] = icon
        val info = SandboxAppInfo(
            packageName = packageName,
            path = apkPath ?: "",
            cloneMode = true,
            icon = icon,
            name = appName ?: packageName
        )
        info.addHostProject = ApkRepository.instance.isHostApk(apkPath)
        EventBus.getDefault().post(arrayListOf(info))
    }
}
