package com.fennonor.ipc.service

import com.fennonor.ipc.InstallResult
import com.fennonor.ipc.ModAppInfo
import com.fennonor.ipc.ModMessage
import com.torvenix.pellanix.sandbox.interfaces.OnCallbackListener
import joke.library.hermes.annotation.ClassId
import joke.library.hermes.annotation.MethodId

/**
 * 32 位插件（AI 沙盒）经 Hermes 提供的接口；ClassId 与 MethodId 两端必须一致
 */
@ClassId("ModScriptBinderServiceUtils")
interface ModScriptBinderServiceUtils {

    @MethodId("addModData")
    fun addModData(pacakgeName: String?, appPath: String?, notCopyApk: Boolean, callbackListener: OnCallbackListener<ModAppInfo>?)

    @MethodId("getInstallAppList")
    fun getInstallAppList(callbackListener: OnCallbackListener<String>?)

    @MethodId("startModApp")
    fun startModApp(noAds: Boolean, packageName: String?, modMessage: ModMessage?)

    @MethodId("clearModApp")
    fun clearModApp(packageName: String?, callbackListener: OnCallbackListener<InstallResult>?)

    @MethodId("getModIcon")
    fun getModIcon(packageName: String?): String?

    @MethodId("modBaseApkInstallLocal")
    fun modBaseApkInstallLocal(packageName: String)

    @MethodId("hasWRPermissions")
    fun hasWRPermissions(): Boolean
}
