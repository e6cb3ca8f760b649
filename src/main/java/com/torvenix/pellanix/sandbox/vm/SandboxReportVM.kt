/*
 * Sends sandbox requests through SandboxRepo: record and connection calls, scoring, app details,
 * and usage or mod-start reports. Each instance method launches a coroutine in viewModelScope and
 * collects the repository flow. It then either hands each emitted value to a ResultCallback or
 * only logs the outcome. The companion functions let callers work without holding a view model:
 * they build the request map, often from PublicParamsUtils plus values read from MmkvStore and
 * SharedPrefsHelper, then create a new SandboxReportVM and delegate to the matching instance
 * method. The mod reports share one identity block read from the MmkvStore keys sh_package,
 * sh_appId and sh_appName.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.viewModelScope
import app.download.ResultCallback
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import config.PrefsKeys
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import org.json.JSONObject

class SandboxReportVM : BaseViewModel() {
    /**
     * Every value the flow emits is passed to the callback as is, so a flow that emits more than
     * once calls onResult more than once.
     */
    fun recordSave(map: Map<String,String>,onClickResultlistener: ResultCallback<Any>) {
        viewModelScope.launch {
            // Errors from recordSave are caught and reported to the callback as null.
            SandboxRepo.recordSave(map).catch { e ->
                BmLog.d("FloatCommonStart", "recordSave---获取失败")
                onClickResultlistener.onResult(null)
            }.collect {
                    onClickResultlistener.onResult(it)
            }
        }

    }

    /**
     * Emitted values are only logged and failures are absorbed after a log line; nothing is
     * returned to the caller.
     */
    fun reportRecord(map: Map<String,String>) {
        viewModelScope.launch {
            SandboxRepo.reportRecord(map).catch { e ->
                BmLog.v("FloatCommonStart","reportRecord---获取失败")
            }.collect {
                BmLog.v("FloatCommonStart","reportRecord---成功： $it")
            }
        }
    }

    /**
     * Uses the same log-only pattern as reportRecord; the map values are Any because
     * reportModStartResult puts numbers, strings and constants into it.
     */
    fun reportUsageLog(map: Map<String,Any>) {
        viewModelScope.launch {
            SandboxRepo.reportUsageLog(map).catch { e ->
                BmLog.v("FloatCommonStart","reportUsageLog---上报失败")
            }.collect {
                BmLog.v("FloatCommonStart","reportUsageLog---上报成功" )
            }
        }
    }

    /**
     * The flow is collected only so the request runs; success and failure are both just logged.
     */
    fun submitScore(map: Map<String,Any>) {
        viewModelScope.launch {
            SandboxRepo.submitScore(map).catch { e ->
                BmLog.v("FloatCommonStart","checkScore---获取失败")
            }.collect {
                BmLog.v("FloatCommonStart","submitScore---获取成功")
            }
        }
    }

    /**
     * The callback is optional. A failing flow yields onResult(null), and a null emission is
     * logged but still forwarded, so callers see null in both cases and must handle it.
     */
    fun appDetailsInfo(map: Map<String, Any>, onClickResultlistener: ResultCallback<AppInfoEntity>?) {
        viewModelScope.launch {
            SandboxRepo.appDetailsNoPeriphery(map)
                .catch {
                    BmLog.d("FloatCommonStart", "appDetailsInfo---获取失败")
                    onClickResultlistener?.onResult(null)
                }
                .collect {
                    if (it == null) {
                        BmLog.d("FloatCommonStart", "appDetailsInfo---获取失败 == null")
                    }
                    onClickResultlistener?.onResult(it)
                }
        }
    }

    /**
     * Reduces the reply to an Int: a failed flow or a null emission both report 1, and otherwise
     * the emitted object's state is passed on. For example, a reply with state 0 gives
     * onResult(0), while a network error gives onResult(1), so a real state of 1 looks the same as
     * a failure to the caller.
     */
    fun checkScore(map: Map<String, Any>, onClickResultlistener: ResultCallback<Int>?) {
        viewModelScope.launch {
            SandboxRepo.checkScore(map)
                .catch {
                    BmLog.d("FloatCommonStart", "checkScore---获取失败")
                    onClickResultlistener?.onResult(1)
                }
                .collect {
                    if (it == null) {
                        onClickResultlistener?.onResult(1)
                        BmLog.d("FloatCommonStart", "checkScore---获取失败 == null")
                    } else {
                        onClickResultlistener?.onResult(it.state)
                    }
                }
        }
    }

    /**
     * The companion's connectSave forwards here. There is no catch operator, so an exception from
     * the flow does not reach the callback.
     */
    fun connecSave(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
        viewModelScope.launch {
            SandboxRepo.connectSave(map).collect { onClickResultlistener.onResult(it) }
        }
    }

    /**
     * Each emission goes straight to the callback, with no catch, as in connecSave and
     * connectList.
     */
    fun connectDelect(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
        viewModelScope.launch {
            SandboxRepo.connectDelect(map).collect { onClickResultlistener.onResult(it) }
        }
    }

    fun connectList(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
        viewModelScope.launch {
            SandboxRepo.connectList(map).collect { onClickResultlistener.onResult(it) }
        }
    }

    /**
     * Fire-and-forget report: the flow is collected only so that the request runs, and its results
     * are discarded; a failure is only logged (connectReportError).
     */
    fun connectReport(map: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.connectReport(map).catch { connectReportError() }.collect { }
        }
    }

    /**
     * Collected only for its side effect, and unlike connectReport it has no catch operator.
     */
    fun floatBallReport(map: Map<String, Any>) {
        viewModelScope.launch { SandboxRepo.floatBallReport(map).collect { } }
    }

    /**
     * Forwards each emission to the callback, with no catch, like recordList below.
     */
    fun recordDelect(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
        viewModelScope.launch {
            SandboxRepo.recordDelect(map).collect { onClickResultlistener.onResult(it) }
        }
    }

    fun recordList(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
        viewModelScope.launch {
            SandboxRepo.recordList(map).collect { onClickResultlistener.onResult(it) }
        }
    }

    /**
     * Each function here makes a new SandboxReportVM per call rather than sharing one, so the work
     * runs in that new instance's viewModelScope.
     */
    companion object {

        fun checkScore(appId: Long, onClickResultlistener: ResultCallback<Int>?) {
            val map = PublicParamsUtils.buildParamsAny()
            // The appId is sent as targetId with targetType fixed at 1, the same pair submitScore
            // uses.
            map["targetId"] = appId
            map["targetType"] = 1

            SandboxReportVM().checkScore(map, onClickResultlistener)
        }

        fun connectDelect(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {

            SandboxReportVM().connectDelect(map, onClickResultlistener)
        }

        fun connectList(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
            SandboxReportVM().connectList(map, onClickResultlistener)
        }

        fun connectReport(map: Map<String, String>) {
            SandboxReportVM().connectReport(map)
        }

        fun connectSave(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
            SandboxReportVM().connecSave(map, onClickResultlistener)
        }

        fun getAppDetailsInfo(appId: Long, onClickResultlistener: ResultCallback<AppInfoEntity>?) {
            val map = PublicParamsUtils.buildParamsAny()
            map["appId"] = appId
            // resultVersion is the current epoch time in milliseconds, so each call sends a
            // different value.
            map["resultVersion"] = System.currentTimeMillis()

            SandboxReportVM().appDetailsInfo(map, onClickResultlistener)
        }

        fun recordDelect(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
            SandboxReportVM().recordDelect(map, onClickResultlistener)

        }

        fun recordList(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
            SandboxReportVM().recordList(map, onClickResultlistener)
        }

        fun recordSave(map: Map<String, String>, onClickResultlistener: ResultCallback<Any>) {
            SandboxReportVM().recordSave(map, onClickResultlistener)
        }

        /**
         * Reports whether a mod launch succeeded via reportUsageLog. The whole body is in a try
         * block. If building the map fails, for example when Long.valueOf throws
         * NumberFormatException for a non-numeric sh_appId, the trace is printed and no report is
         * sent.
         */
        fun reportModStartResult(isSuccess: Boolean) {
            try {
                val data = SandboxReportVM()
                val modPackage = MmkvStore.instance.getString("sh_package")
                val sh_appId = MmkvStore.instance.getString("sh_appId")
                val sh_appName = MmkvStore.instance.getString("sh_appName")

                val map = PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication())
                // The stored isModshortcutType flag picks the source: true gives desktop, false
                // gives app.
                if (MmkvStore.instance.getBoolean("isModshortcutType")) {
                    map["source"] = "desktop"
                } else {
                    map["source"] = "app"
                }
                map["uuid"] = SystemUtil.getDeviceId(BaseApplication.getBaseApplication())
                map["packageName"] = modPackage
                // An appId with appType 2 is sent only when the stored id is neither "1999999" nor
                // "0"; either of those values gives appType 1 and no appId.
                if (sh_appId != "1999999" && sh_appId != "0") {
                    map["appId"] = java.lang.Long.valueOf(sh_appId)
                    map["appType"] = 2
                } else {
                    map["appType"] = 1
                }
                map["appVersion"] = ChannelUtils.getVersionCode(BaseApplication.getBaseApplication()).toString()
                // This report uses modVersionType 3 or 4, while both reportModUse variants use 1
                // or 2 for the same modInstallApkType check.
                if (ModAloneUtils.getInstance().modInstallApkType(modPackage)) {
                    map["modVersionType"] = "3"
                } else {
                    map["modVersionType"] = "4"
                }
                map["appName"] = sh_appName
                // startStatus is 1 for success and 2 for failure.
                if (isSuccess) {
                    map["startStatus"] = 1
                } else {
                    map["startStatus"] = 2
                }
                map["modType"] = 2
                // For authenticateStatus, a real-name status of 1 or 2 with an adult status other
                // than 1 gives AppConstants.minVersion, and with adult status 1 it gives
                // maxRetries. Any other real-name status gives currentMode.
                if (SharedPrefsHelper.getCommonInt(PrefsKeys.COMMON_REAL_NAME_STATUS) == 1 ||
                    SharedPrefsHelper.getCommonInt(PrefsKeys.COMMON_REAL_NAME_STATUS) == 2
                ) {
                    if (SharedPrefsHelper.getCommonInt(PrefsKeys.COMMON_ADULT_STATUS) != 1) {
                        map["authenticateStatus"] = AppConstants.minVersion
                    } else {
                        map["authenticateStatus"] = AppConstants.maxRetries
                    }
                } else {
                    map["authenticateStatus"] = AppConstants.currentMode
                }
                data.reportUsageLog(map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds a floatBallReport from a JSON payload. Only the five usage keys present in json
         * are copied, so absent keys are simply left out of the request. Unlike
         * reportModStartResult there is no try block, so a non-numeric sh_appId throws to the
         * caller.
         */
        fun reportModUse(json: JSONObject) {
            val map = PublicParamsUtils.buildParamsAny()
            map["uuid"] = SystemUtil.getDeviceId(BaseApplication.getBaseApplication())
            val modPackage = MmkvStore.instance.getString("sh_package")
            val sh_appId = MmkvStore.instance.getString("sh_appId")
            val sh_appName = MmkvStore.instance.getString("sh_appName")

            map["packageName"] = modPackage
            if (sh_appId != "1999999" && sh_appId != "0") {
                map["appId"] = java.lang.Long.valueOf(sh_appId)
            }
            map["appVersion"] = ChannelUtils.getVersionCode(BaseApplication.getBaseApplication()).toString()
            if (ModAloneUtils.getInstance().modInstallApkType(modPackage)) {
                map["modVersionType"] = "1"
            } else {
                map["modVersionType"] = "2"
            }
            map["appName"] = sh_appName

            putMapFronJson(json, map, "functionNo")

            putMapFronJson(json, map, "subFunctionType")
            putMapFronJson(json, map, "usageResult")
            putMapFronJson(json, map, "usageType")
            putMapFronJson(json, map, "singleUsageTime")

            SandboxReportVM().floatBallReport(map)
        }

        /**
         * Copies json[key] into map only when has(key) is true, which guards the get call. The
         * value is stored with whatever type JSONObject holds, such as Integer or String.
         */
        private fun putMapFronJson(json: JSONObject, map: MutableMap<String, Any>, key: String) {
            if (json.has(key)) {
                val value = json[key]!!
                map[key] = value
            }
        }

        fun reportRecord(map: Map<String, String>) {
            SandboxReportVM().reportRecord(map)
        }

        /**
         * The score travels with the same targetId and targetType pair that checkScore uses; the
         * outcome is only logged.
         */
        fun submitScore(appId: Long, score: Int) {
            val map = PublicParamsUtils.buildParamsAny()
            map["targetId"] = appId
            map["targetType"] = 1
            map["score"] = score

            SandboxReportVM().submitScore(map)
        }

        /**
         * Uses the same identity fields as the JSON variant, but which optional fields go out
         * depends on functionNo.
         */
        fun reportModUse(functionNo: Int, subFunctionType: Int, usageResult: Int, usageType: Int, singleUsageTime: Int) {
            val map = PublicParamsUtils.buildParamsAny()
            map["functionNo"] = functionNo
            map["subFunctionType"] = subFunctionType

            val modPackage = MmkvStore.instance.getString("sh_package")
            val sh_appId = MmkvStore.instance.getString("sh_appId")
            val sh_appName = MmkvStore.instance.getString("sh_appName")
            map["packageName"] = modPackage
            if (sh_appId != "1999999" && sh_appId != "0") {
                map["appId"] = java.lang.Long.valueOf(sh_appId)
            }
            map["appVersion"] = ChannelUtils.getVersionCode(BaseApplication.getBaseApplication()).toString()
            if (ModAloneUtils.getInstance().modInstallApkType(modPackage)) {
                map["modVersionType"] = "1"
            } else {
                map["modVersionType"] = "2"
            }
            map["appName"] = sh_appName
            map["uuid"] = SystemUtil.getDeviceId(BaseApplication.getBaseApplication())

            // Only functionNo 4 sends singleUsageTime, and only 5 sends usageResult and usageType;
            // other numbers send none of them. For example, reportModUse(5, 0, 1, 2, 30) sends
            // usageResult 1 and usageType 2 and drops 30.
            when (functionNo) {
                4 -> {
                    map["singleUsageTime"] = singleUsageTime
                }
                5 -> {
                    map["usageResult"] = usageResult
                    map["usageType"] = usageType
                }
            }

            SandboxReportVM().floatBallReport(map)
        }

    }
}
