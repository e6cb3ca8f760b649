/*
 * Builds an error-report parameter map for a sandboxed app and sends it through
 * ModFeedAndLogRepo.instance.errorAppLog, logging whether the upload succeeded or failed. Each
 * public method starts its own coroutine in viewModelScope, so the work stops when the view model
 * is cleared. The methods share no state and can be called in any order. All three put the same
 * keys but take the version and log text from different sources and use error code 4 or 5.
 */
package com.torvenix.pellanix.basecommons.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.ChannelUtils
import app.util3.FileUtils
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.repo.ModFeedAndLogRepo
import app.sandbox.SandboxManager
import app.util3.SystemUserCache
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.downframework.data.entity.AppInfo
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SandboxErrorReportVM : BaseViewModel() {


    /**
     * Reads the log text at path, deletes that file, then uploads the text with device, user and
     * version data. The host version comes from the installed host app through ChannelUtils.
     */
    fun uploadLogFile(sandboxAppEntity: SandboxAppEntity, path: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParamsAny().apply {
                put("deviceModel", SystemUtil.getModel())
                put("source", "app")
                put("deviceSystem", SystemUtil.getOsVersion())
                put("terminalType", 1)
                // When there is no current user, userId is sent as 0.
                put("userId", SystemUserCache.getCurrentUser()?.userId ?: 0L)
                put("gameId", sandboxAppEntity.appId)
                put("hostVersion", ChannelUtils.getVersionName(BaseApplication.getBaseApplication()) ?: "")
                put("hostVersionCode", ChannelUtils.getVersionCode(BaseApplication.getBaseApplication()))
                // A null package name is passed as an empty string to the SandboxManager version
                // lookups.
                put("version", SandboxManager.getSandboxVersionName(sandboxAppEntity.packageName ?: ""))
                put("versionCode", SandboxManager.getSandboxVersionCode(sandboxAppEntity.packageName ?: ""))
                put("errorCode", 4)
                // 读取日志内容后删除日志文件
                var logInfo = FileUtils.readFileText(path)
                // Any exception from deleting is swallowed, so a file that cannot be removed does
                // not stop the upload.
                try {
                    File(path).delete()
                } catch (ex: Exception) {}
                put("logInfo", logInfo!!)
                put("packageName", sandboxAppEntity.packageName ?: "")
                // If isRemotApk is true, toolBit is 32; otherwise it is 64.
                put("toolBit", if (sandboxAppEntity.isRemotApk) 32 else 64)
                put("gameName", sandboxAppEntity.name)
            }
            // catch only logs, so a failed request ends the coroutine quietly. collect logs
            // success for each value emitted.
            ModFeedAndLogRepo.instance.errorAppLog(params).catch { Log.w("lxy_erro", "上传失败") }.collect {
                Log.w("lxy_erro", "上传成功")
            }
        }
    }

    /**
     * Sends the same report as uploadLogFile, but the log text arrives directly as json. The host
     * version fields come from SandboxManager's mod-alone lookups for the package.
     */
    fun uploadLogJson(sandboxAppEntity: SandboxAppEntity, json: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParamsAny().apply {
                put("deviceModel", SystemUtil.getModel())
                put("source", "app")
                put("deviceSystem", SystemUtil.getOsVersion())
                put("terminalType", 1)
                put("userId", SystemUserCache.getCurrentUser()?.userId ?: 0L)
                put("gameId", sandboxAppEntity.appId)
                put("hostVersion", SandboxManager.getModAloneVersionName(sandboxAppEntity.packageName ?: ""))
                put("hostVersionCode", SandboxManager.getModAloneVersionCode(sandboxAppEntity.packageName ?: ""))
                put("version", SandboxManager.getSandboxVersionName(sandboxAppEntity.packageName ?: ""))
                put("versionCode", SandboxManager.getSandboxVersionCode(sandboxAppEntity.packageName ?: ""))
                put("errorCode", 4)
                put("logInfo", json)
                put("packageName", sandboxAppEntity.packageName ?: "")
                put("toolBit", if (sandboxAppEntity.isRemotApk) 32 else 64)
                put("gameName", sandboxAppEntity.name)
            }
            ModFeedAndLogRepo.instance.errorAppLog(params).catch { Log.w("lxy_erro_32", "上传失败") }.collect {
                Log.w("lxy_erro_32", "上传成功")
            }
        }
    }

    /**
     *  上报秒玩卡在99%的错误
     */
    fun reportError(appInfo: AppInfo) {
        // Every field comes from the AppInfo. version and versionCode are the app's own, and the
        // log text is a fixed message.
        viewModelScope.launch {
            val params = PublicParamsUtils.buildParamsAny().apply {
                put("deviceModel", SystemUtil.getModel())
                put("source", "app")
                put("deviceSystem", SystemUtil.getOsVersion())
                put("terminalType", 1)
                put("userId", SystemUserCache.getCurrentUser()?.userId ?: 0L)
                put("gameId", appInfo.appid)
                put("hostVersion", SandboxManager.getModAloneVersionName(appInfo.apppackagename ?: ""))
                put("hostVersionCode", SandboxManager.getModAloneVersionCode(appInfo.apppackagename ?: ""))
                put("version", appInfo.version ?: "")
                put("versionCode", appInfo.versioncode)
                put("errorCode", 5) // 第5种错误，这也是一种
                put("logInfo", "秒玩卡99%")
                put("packageName", appInfo.apppackagename ?: "")
                // A frameworkSign of 2 gives 32; any other value, for example 0 or 1, gives 64.
                put("toolBit", if (appInfo.frameworkSign == 2) 32 else 64) // 32位还是64位
                put("gameName", appInfo.appname ?: "")
            }
            ModFeedAndLogRepo.instance.errorAppLog(params).catch { Log.w("lxy_erro", "上传秒玩失败") }.collect {
                Log.w("lxy_erro", "上传秒玩成功")
            }
        }
    }
}
