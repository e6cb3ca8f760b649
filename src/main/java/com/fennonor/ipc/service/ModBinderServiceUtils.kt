package com.fennonor.ipc.service

import com.fennonor.ipc.InstallResult
import com.fennonor.ipc.ModAppInfo
import com.fennonor.ipc.ModMessage
import com.torvenix.pellanix.sandbox.interfaces.OnCallbackListener
import joke.library.hermes.annotation.ClassId
import joke.library.hermes.annotation.MethodId

/**
 * The ClassId and MethodId strings, not the Kotlin names, identify this interface and its methods
 * to the other process. They must stay identical on both sides. Methods taking an
 * OnCallbackListener deliver their result through it rather than as a return value.
 */
@ClassId("ModBinderServiceUtils")
interface ModBinderServiceUtils {
    /**
     * 处理分身APK包
     *
     * @param pacakgeName String
     * @param appPath String
     * @param callbackListener OnCallbackListener<ModAppInfo>?
     */
    @MethodId("addModData")
    fun addModData(pacakgeName: String?,appPath: String?,notCopyApk:Boolean,callbackListener: OnCallbackListener<ModAppInfo>?)

    /**
     * 通过APK路径添加安装APP
     *
     * @param contentPath String
     * @param pacakgeName String
     * @param callbackListener OnCallbackListener<ModAppInfo>?
     */
    @MethodId("addModDataPath")
    fun addModDataPath(contentPath: String,pacakgeName: String?,filePath:String?,callbackListener: OnCallbackListener<ModAppInfo>?)

    /**
     * 返回分身与宿主相关信息
     *
     */
    @MethodId("getInstallApkInfo")
    fun getInstallApkInfo(callbackListener: OnCallbackListener<String>)


    /**
     * 分身APP信息
     *
     * @param callbackListener OnCallbackListener<String>?
     */
    @MethodId("getInstallAppList")
    fun getInstallAppList( callbackListener: OnCallbackListener<String>?)

    /**
     * 是否已获得权限
     */
    @MethodId("hasPermissions")
    fun hasPermissions(): Boolean

    /**
     * 获取主文件
     *
     * @param uri String
     * @param newDirOrFile String
     */
    @MethodId("getMainFile")
    fun getMainFile(uri: String, newDirOrFile: String)

    /**
     * 启动游戏分身
     *
     * @param packageName String
     * @param modMessage ModMessage
     */
    @MethodId("startModApp")
    fun startModApp(noAds: Boolean,packageName: String?, modMessage: ModMessage?)

    /**
     * 删除分身APP
     *
     * @param packageName String
     * @param callbackListener OnCallbackListener<InstallResult>?
     */
    @MethodId("clearModApp")
    fun clearModApp(packageName: String,callbackListener: OnCallbackListener<InstallResult>?)

    /**
     * 分身APP
     *
     * @param packageName String
     * @param callbackListener OnCallbackListener<String>?
     */
    @MethodId("clearModListApp")
    fun clearModListApp(packageName: String,   callbackListener: OnCallbackListener<String>?)

    /**
     * Like every method here, this is matched across processes by its MethodId, so renaming the
     * Kotlin function is harmless but changing the id breaks the call.
     */
    @MethodId("launchClearGoogle")
    fun launchClearGoogle(clearGoogle: Boolean)

    /**
     * 根据包名判断相对应的分身是否正在运行中
     * @param packageName String
     */
    @MethodId("isAppRunProcess")
    fun isAppRunProcess(packageName: String): Boolean?

    /**
     * 安装GMS
     *
     */
    @MethodId("installGms")
    fun installGms()

    /**
     * 从指定路径安装GMS
     *
     * @param source String
     */
    @MethodId("installGmsPath")
    fun installGmsPath(source: String)

    /**
     * 卸载
     *
     */
    @MethodId("unInstallGms")
    fun unInstallGms()

    /**
     * GMS是否安装
     *
     */
    @MethodId("isInstallGms")
    fun isInstallGms(): Boolean

    /**
     * 显示
     *
     */
    @MethodId("showGms")
    fun showGms()

    /**
     * 奔溃信息
     *
     * @param packageName String
     * @param callbackListener OnCallbackListener<String>
     */
    @MethodId("getErrorInfo")
    fun getErrorInfo(packageName: String, callbackListener: OnCallbackListener<String>)


    /**
     * 获得沙盒版本名
     *
     */
    @MethodId("sandboxVersioName")
    fun sandboxVersioName(): String

    /**
     * 获得沙盒版本号
     *
     */
    @MethodId("sandboxVersionCode")
    fun sandboxVersionCode(): Int

    /**
     * 获得应用图标
     *
     * @param packageName String?
     */
    @MethodId("getModIcon")
    fun getModIcon(packageName: String?): String?

    /**
     * 子进程所有包名的集合
     *
     */
    @MethodId("getRunningAppProcessesPid")
    fun getRunningAppProcessesPid(): String?

    /**
     * 子进程taskId
     *
     * @param packageName String
     */
    @MethodId("getRunningTaskId")
    fun getRunningTaskId(packageName: String):Int

    /**
     * 停止魔法进程
     *
     */
    @MethodId("stopMagicProcess")
    fun stopMagicProcess()

    /**
     * 下载分身加速so
     *
     * @param downloadUrl String
     * @param callbackListener OnCallbackListener<Boolean>
     */
    @MethodId("downloadAloneSpeedSo")
    fun downloadAloneSpeedSo(downloadUrl: String, callbackListener: OnCallbackListener<Boolean>)


}
