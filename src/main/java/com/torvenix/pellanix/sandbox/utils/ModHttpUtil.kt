/*
 * Fetches two kinds of server data on a background IO coroutine and passes the results back as
 * JSON strings through an optional IResultListener. Each call starts from the shared public
 * parameter map, adds values read from MmkvStore, and collects an ApiCommonRepo flow. Upstream
 * errors are only logged in catch. getBlackList serializes the whole response with GsonParser and
 * passes back the caller's code. getSpeedTips builds a three-field JSON object and always replies
 * under the code "getSpeedTips". Neither function blocks the caller or returns a result.
 */
package com.torvenix.pellanix.sandbox.utils

import android.util.Log
import app.common.MmkvStore
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean
import com.torvenix.pellanix.sandbox.network.kt.ApiCommonRepo
import com.fennonor.aidl.IResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import json.GsonParser

object ModHttpUtil {
    /**
     * The listener gets code back unchanged as its first argument; type is sent as its decimal
     * string, e.g. 3 becomes "3".
     */
    fun getBlackList(code: String, type: Int, resultListener: IResultListener? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            val map = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
            map["packageName"] = MmkvStore.instance.getString("sh_package")
            map["appName"] = MmkvStore.instance.getString("sh_appName")
            map["type"] = type.toString()
            ApiCommonRepo.instance.modAppIsBlack(map)
                .catch {
                    it.printStackTrace()
                    BmLog.fileLog("modAppIsBlack:${it.message}")
                }
                .collect {
                    // Errors raised while serializing or inside the listener are caught here, so
                    // they cannot end the coroutine with an exception.
                    try {
                        val resultData: String = GsonParser().toJson(it)
                        BmLog.fileLog("modAppIsBlack--resultData:$resultData")
                        // With no listener, the result is only written to the file log.
                        resultListener?.netDataCallBack(code, resultData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    fun getSpeedTips(resultListener: IResultListener? = null) {
        Log.i("Demo.Dev", "GlobalScope.launch getSpeedTips ===");
        GlobalScope.launch(Dispatchers.IO) {
            val map = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())

            val appId: String = MmkvStore.instance.getString("sh_appId")
            // these app ids are placeholders, so no request is made
            if(appId == "1999999" || appId == "0"){
                Log.i("Demo.Dev", "http getSpeedTips appId error");
                // Leaving the coroutine here means the listener gets no callback at all.
                return@launch
            }
            map["appId"] = appId
            ApiCommonRepo.instance.appSpeedTips(map)
                .catch {
                    it.printStackTrace()
                    BmLog.fileLog("appSpeedTips:${it.message}")
                    Log.i("Demo.Dev", "http getSpeedTips catch msg = ${it.message}");
                }
                .collect { bean: ModSpeedFilesBean? ->
                    if (bean != null) {
                        try {
                            // If any of these fields is null, put drops that key from the object
                            // instead of storing a null.
                            val json = JSONObject().apply {
                                put("tips", bean.speedTip)
                                put("maxSpeedMultiple", bean.maxSpeedMultiple)
                                put("speedFileName", bean.speedFileName)
                            }
                            Log.i("Demo.Dev", "http getSpeedTips = ${json}");
                            resultListener?.netDataCallBack("getSpeedTips", json.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        }
    }
}
