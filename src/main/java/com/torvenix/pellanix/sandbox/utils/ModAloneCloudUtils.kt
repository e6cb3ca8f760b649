/*
 * Holds one shared helper that builds string parameter maps for cloud-save uploads and downloads,
 * copies them into a ModCloudMessage and sends that over an ICloudBinderService. The service comes
 * from setCloudBinderService or, failing that, is fetched from Hermes and cached. Upload and
 * download callbacks look for a success marker in the reply string and report the outcome as a
 * Mod64CloudEvent, either posted on EventBus or passed to FloatCommonStart, depending on its
 * floating flag. When no service can be had, each call starts a one-pixel activity through
 * ModAloneUtils and returns without sending. Callers build a map with getMapToCallUpload or
 * getMapToCallDown and pass it to cloudUpload or cloudDownload, which read the same keys.
 */
package com.torvenix.pellanix.sandbox.utils

import android.os.RemoteException
import org.json.JSONException
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.constants.AppConstants
import app.util3.PrefsUtils
import app.util3.SystemUserCache
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDownSuccessEvent
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.fennonor.aidl.PluginModifierService
import com.fennonor.ipc.ModCloudMessage
import com.fennonor.ipc.service.ICloudBinderService
import org.greenrobot.eventbus.EventBus
import joke.library.hermes.Hermes
import joke.library.hermes.HermesService

@Suppress("DEPRECATION")
public class ModAloneCloudUtils {
    /**
     * Cached binder; once set or fetched from Hermes it is reused by every later call and nothing
     * here clears it.
     */
    var mICloudBinderService: ICloudBinderService? = null

    /**
     * Used only to start the one-pixel activity when no service is available; cloudFileExit uses
     * the application context instead.
     */
    var mainContent: Context? = null

    companion object {
        /**
         * Synchronized lazy init gives one instance per process, so the service and context fields
         * are shared by all callers.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ModAloneCloudUtils()
        }

        /**
         * The lazy property already compiles to getInstance(), so this one gets another JVM name.
         */
        @JvmName("getInstance1")
        fun getInstance(): ModAloneCloudUtils = instance
    }

    /**
     * 调用云存档接口上传的参数Map
     * @param strLocalArchivePath  本地存档路径
     * @param packageName 上传的包名
     * @return 上传参数
     */
    fun getMapToCallUpload(strLocalArchivePath: String?, packageName: String?): Map<String, String>? {
        // Passing "0" as coverId makes the four-argument overload leave out both cover keys.
        return getMapToCallUpload(strLocalArchivePath, packageName, "0", "")
    }

    /**
     * 调用云存档接口上传的参数Map
     * @param strLocalArchivePath  本地存档路径
     * @param packageName 上传的包名
     * @param coverId 封面id，"0" 表示不带封面
     * @param coverName 封面名称
     * @return 上传参数
     */
    @Suppress("UNCHECKED_CAST")
    fun getMapToCallUpload(strLocalArchivePath: String?, packageName: String?, coverId: String, coverName: String?): Map<String, String>? {
        val param = HashMap<String, String?>()
        param["type"] = "1"
        param["strLocalArchivePath"] = strLocalArchivePath
        param["packageName"] = packageName
        // Both cache reads use !!, so with no cached user this throws NullPointerException and no
        // map is returned.
        param["userId"] = SystemUserCache.loadCache()!!.userId.toString()
        param["token"] = SystemUserCache.loadCache()!!.token
        // Cover keys are added only when both values are usable, e.g. coverId "5" with coverName
        // "" adds neither, and cloudUpload then sends "" for both.
        if ("0" != coverId && !TextUtils.isEmpty(coverName)) {
            param["coverId"] = coverId
            param["coverName"] = coverName
        }
        // Stored as the string "true" or "false"; cloudUpload turns it back into a Boolean by
        // comparing with "true".
        param["isArchiveEncode"] = SdkConfig.isInitialized().toString()
        // The cast is unchecked, so null path or package values can sit in a map typed as non-null
        // strings; cloudUpload reads them with map[] and passes the nulls on.
        return param as Map<String, String>
    }


    /**
     * 调用云存档接口下载的参数Map
     * @param strLocalArchivePath  本地存档文档
     * @param strCloudArchiveUrl 下载云存档路径
     * @param isModDown 是否为Mod下载，"true" 为是
     * @return 下载参数
     */
    fun getMapToCallDown(
        strLocalArchivePath: String,
        strCloudArchiveUrl: String,
        isModDown: String
    ): Map<String, String>? {
        val param = HashMap<String, String>()
        // "1" marks upload and "2" download, but neither cloudUpload nor cloudDownload reads this
        // key.
        param["type"] = "2"
        param["strLocalArchivePath"] = strLocalArchivePath
        param["strCloudArchiveUrl"] = strCloudArchiveUrl
        param["userId"] = SystemUserCache.loadCache()!!.userId.toString()
        param["isModDown"] = isModDown
        // cloudDownload does not copy this key into its message.
        param["isArchiveEncode"] = SdkConfig.isInitialized().toString()
        return param
    }


    //设置云存档服务与上下文
    fun setCloudBinderService(ICloudBinderService: ICloudBinderService?, context:Context?) {
        mICloudBinderService = ICloudBinderService
        mainContent = context
    }

    /**
     * 调用云存档接口上传
     * @param map  上传参数
     */
    @Throws(RemoteException::class, JSONException::class)
    fun cloudUpload(map: Map<String, String>) {
        // With no cached service and Hermes not connected, the upload is dropped rather than
        // queued; the caller must call again after the activity brings the connection up.
        if (mICloudBinderService == null) {
            if (!Hermes.isConnected()) {
                mainContent?.let {
                    ModAloneUtils.instance.start64OnePixelActivity(it)
                }
                return
            } else {
                // Stored in the field so later calls skip the Hermes lookup.
                mICloudBinderService = Hermes.getInstance<ICloudBinderService>(ICloudBinderService::class.java)
                if (mICloudBinderService == null) {
                    mainContent?.let {
                        ModAloneUtils.instance.start64OnePixelActivity(it)
                    }
                    return
                }
            }
        }
        val cloudBean = ModCloudMessage()
        cloudBean.userId = map["userId"]
        cloudBean.strLocalArchivePath = map["strLocalArchivePath"]
        cloudBean.gamePackageName = map["packageName"]
        cloudBean.coverId = if (map.containsKey("coverId")) map["coverId"] else ""
        cloudBean.coverName = if (map.containsKey("coverName")) map["coverName"] else ""
        cloudBean.token = map["token"]
        cloudBean.isArchiveEncode = "true" == map["isArchiveEncode"]
        // The reply counts as success only if it contains "cloudUploadSuccess"; any other string
        // is treated as failure.
        mICloudBinderService?.cloudUpload(cloudBean) { result: String ->
            Log.w("hermes", "云存档上传$result")
            val eventBean = Mod64CloudEvent()
            if (result.contains("cloudUploadSuccess")) {
                //云存档上传成功
                val resultStr: String = result.replace("cloudUploadSuccess", "")
                Log.w("hermes", "result--$resultStr")
                // Status codes used in this class: 1 upload success, 2 upload failure, 3 download
                // success, 4 download failure.
                eventBean.stauts = 1
                eventBean.objecName = resultStr.trim { it <= ' ' }
                // Exactly one receiver gets the result: EventBus subscribers when the floating
                // flag is off, FloatCommonStart when it is on.
                if (!FloatCommonStart.instance.getFloatCloudDownloadOrUpdate()) {
                    EventBus.getDefault().post(eventBean)
                } else {
                    FloatCommonStart.instance.aloneSandboxCloudDownloadOrUpload(
                        eventBean.stauts,
                        eventBean.objecName
                    )
                }

                // The plugin listener gets "1" here and "0" on failure; any exception it throws is
                // swallowed so it cannot escape the binder callback.
                val mod64Resluttener = PluginModifierService.mod64Resluttener
                try { //上传成功
                    if (mod64Resluttener != null)
                        mod64Resluttener.netDataCallBack("cloudresult", "1")
                } catch (e: Exception) {

                }
            } else {
                //云存档上传失败
                eventBean.stauts = 2
                // On failure the whole raw reply is passed as the name.
                eventBean.objecName = result
                if (!FloatCommonStart.instance.getFloatCloudDownloadOrUpdate()) {
                    EventBus.getDefault().post(eventBean)
                } else {
                    FloatCommonStart.instance.aloneSandboxCloudDownloadOrUpload(
                        eventBean.stauts,
                        eventBean.objecName
                    )
                }
                Log.w("modcloud", "PluginModifierService.mod64Resluttener:" + PluginModifierService.mod64Resluttener)
                val mod64Resluttener = PluginModifierService.mod64Resluttener
                try { //上传失败的回调
                    if (mod64Resluttener != null) {
                        mod64Resluttener.netDataCallBack("cloudresult", "0")
                        Log.w("modcloud", "成功")
                    }
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * 调用云存档接口下载
     * @param map  下载参数
     */
    @Throws(RemoteException::class, JSONException::class)
    fun cloudDownload(map: Map<String, String>) {
        if (mICloudBinderService == null) {
            // Unlike upload and cloudFileExit, this checks the connection of HermesService0
            // specifically.
            if (!Hermes.isConnected(HermesService.HermesService0::class.java)){

                mainContent?.let {
                    ModAloneUtils.instance.start64OnePixelActivity(it)
                }
                return

            }else {
                mICloudBinderService = Hermes.getInstance<ICloudBinderService>(ICloudBinderService::class.java)
                if (mICloudBinderService == null) {
                    mainContent?.let {
                        ModAloneUtils.instance.start64OnePixelActivity(it)
                    }
                    return
                }
            }
        }
        val cloudBean = ModCloudMessage()
        cloudBean.userId = map["userId"]
        cloudBean.strLocalArchivePath = map["strLocalArchivePath"]
        cloudBean.strCloudArchiveUrl = map["strCloudArchiveUrl"]
        // Only the exact string "true" makes this a mod download; any other value gives false.
        cloudBean.isModDown = "true" == map["isModDown"]
        mICloudBinderService?.cloudDownload(cloudBean) { result: String ->
            Log.w("hermes", "云存档下载$result")
            val eventBean = Mod64CloudEvent()
            if (result.contains("cloudDownlodSuccess")) {
                //云存档下载成功
                val resultStr = result.replace("cloudDownlodSuccess", "")
                // Success payload has the form "name##url": e.g.
                // "cloudDownlodSuccessslot1##files/a" splits into "slot1" and "files/a". Without
                // "##" the whole remainder becomes the name and url stays unset.
                if (!TextUtils.isEmpty(resultStr) && resultStr.contains("##")) {
                    val strArr = resultStr.split("##").toTypedArray()
                    if (strArr.size >= 2) {
                        eventBean.objecName = (strArr[0])
                        eventBean.url = (strArr[1])
                        //保存下载的云存档地址及标识
                        PrefsUtils.put(BaseApplication.baseApplication, "flag_cloud_file_save_" + CloudFileStrategy.APPID, strArr[1])
                        PrefsUtils.put(BaseApplication.baseApplication, "flag_cloud_file_save_id_" + CloudFileStrategy.APPID, AppConstants.lastRefreshTime)
                        EventBus.getDefault().post(CloudFileDownSuccessEvent(strArr[1]))
                    }
                } else {
                    eventBean.objecName = (resultStr)
                }
                eventBean.stauts = 3
                //显示界面关闭loading
                if (!FloatCommonStart.instance.getFloatCloudDownloadOrUpdate()) {
                    // The progress dialog is closed only on the non-floating path; on the floating
                    // path FloatCommonStart gets the status and name instead.
                    FloatCommonStart.instance.dismissProgressDialog()
                    EventBus.getDefault().post(eventBean)
                } else {
                    FloatCommonStart.instance.aloneSandboxCloudDownloadOrUpload(
                        eventBean.stauts,
                        eventBean.objecName
                    )
                }
            } else {
                //云存档下载失败
                eventBean.stauts = 4
                eventBean.objecName = result
                //显示界面关闭loading
                if (!FloatCommonStart.instance.getFloatCloudDownloadOrUpdate()) {
                    FloatCommonStart.instance.dismissProgressDialog()
                    EventBus.getDefault().post(eventBean)
                } else {
                    FloatCommonStart.instance.aloneSandboxCloudDownloadOrUpload(
                        eventBean.stauts,
                        eventBean.objecName
                    )
                }
            }
        }
    }


    /**
     * 通过云存档服务检查存档文件
     * @param strLocalArchivePath  云存档文件地址
     * @return 服务返回的检查结果，服务不可用时为 false
     */
    fun cloudFileExit(strLocalArchivePath: String?): Boolean {
        // Same service lookup as the other calls, but it starts the activity from the application
        // context so it does not depend on mainContent.
        if (mICloudBinderService == null) {
            if (!Hermes.isConnected()) {
                ModAloneUtils.instance.start64OnePixelActivity(BaseApplication.baseApplication)
                return false
            } else {
                mICloudBinderService = Hermes.getInstance<ICloudBinderService>(ICloudBinderService::class.java)
                if (mICloudBinderService == null) {
                    ModAloneUtils.instance.start64OnePixelActivity(BaseApplication.baseApplication)
                    return false
                }
            }
        }
        // Asks the service synchronously and returns its answer; a RemoteException from the binder
        // is not caught here.
        return mICloudBinderService!!.checkCloudFileExit(strLocalArchivePath)
    }

}
