package com.torvenix.pellanix.data.manager

import android.app.Activity
import app.common.ToastUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Downloads a cloud archive to the local path a web page names. */
object FileDownloadUtils {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun downloadCloudArchive(activity: Activity, url: String?, localPath: String?) {
        if (url.isNullOrEmpty() || localPath.isNullOrEmpty()) return
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity.runOnUiThread { ToastUtils.showToast(activity, "云存档下载失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) {
                        onFailure(call, IOException("HTTP " + it.code))
                        return
                    }
                    val file = File(localPath)
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    activity.runOnUiThread { ToastUtils.showToast(activity, "云存档下载完成") }
                }
            }
        })
    }
}
