package app.util3

import android.util.Log
import app.config4.AppConfig
import app.download.DownloadCallback
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.download.bean.TaskEntity
import com.torvenix.pellanix.download.bean.TaskHandler
import com.torvenix.downframework.data.entity.AppInfo
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class OkHttpUtils(client: OkHttpClient?) {
    private var client: OkHttpClient? =
        client ?: OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    private var call: Call? = null
    private val executorProvider = TaskExecutor.factory.newInstance()

    companion object {
        const val timeoutMillis = 10 * 1000L

        @Volatile
        private var instance: OkHttpUtils? = null

        @JvmStatic
        fun getInstance(): OkHttpUtils? = instance ?: getOrCreate(null)

        @JvmStatic
        fun getInstance(client: OkHttpClient?): OkHttpUtils? = instance ?: getOrCreate(client)

        fun getOrCreate(client: OkHttpClient?): OkHttpUtils? {
            if (null == instance) {
                synchronized(OkHttpUtils::class.java) {
                    if (null == instance) {
                        instance = OkHttpUtils(client)
                    }
                }
            }
            return instance
        }

        val downloadDir: String
            get() {
                val path = AppConfig.cachePath + "/okhttp/download/"
                val file = File(path)
                if (!file.exists()) {
                    if (file.mkdirs()) {

                        Log.d("DownloadTask", "create file dir success")
                    }
                }
                return path
            }
    }

    fun cancelByTag(tag: Any) {
        if (client == null) return
        for (call in client!!.dispatcher().queuedCalls()) {

            if (tag == call.request().tag()) {
                call.cancel()
            }
        }

        for (call in client!!.dispatcher().runningCalls()) {

            if (tag == call.request().tag()) {
                call.cancel()
            }
        }
    }

    fun createApkFile(): File? {
        try {
            val downloadDirPath = downloadDir
            val apk = File(downloadDirPath, "bm.apk")
            if (apk.exists()) {
                apk.delete()
            }
            apk.createNewFile()
            return apk
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    internal fun resolveDownloadFile(fileName: String): File? {
        var downloadDir = AppConfig.cachePath
        if ("downloadCloud.zip" == fileName) {
            downloadDir = BaseApplication.application.externalCacheDir?.absolutePath
        }
        if (fileName.contains("googleapp")) {
            downloadDir = "$downloadDir/SyvimexDownload"
            val path = File(downloadDir)
            if (!path.exists()) {
                path.mkdirs()
            }

        }
        val apk = File(downloadDir, fileName)
        if (apk.exists()) {
            apk.delete()
        }
        try {
            apk.createNewFile()
            return apk
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    internal fun resolveCacheFile(fileName: String): File? {
        try {
            val downloadDirPath = downloadDir
            val apk = File(downloadDirPath, fileName)
            if (apk.exists()) {
                apk.delete()
            }
            apk.createNewFile()
            return apk
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    internal fun resolvePathFile(filePath: String): File? {
        try {
            val file = File(filePath)
            val fileParent = file.parentFile
            if (null != fileParent) {
                if (!fileParent.exists()) {
                    fileParent.mkdirs()
                }
            }
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    fun downloadApkToDir(
        fileParent: String,
        fileName: String,
        trueUrl: String?,
        callback: ProgressListener
    ): Call? {
        try {
            val apk = File(fileParent, fileName)
            if (apk.exists()) {
                apk.delete()
            }

            val parentDir = apk.parentFile
            if (!parentDir.exists()) {
                if (parentDir.mkdirs()) {
                    apk.createNewFile()
                }
            } else {
                apk.createNewFile()
            }
            val request: Request =
                Request.Builder().url(trueUrl ?: "")
                    .header("Referer", "app.mobile.example")
                    .build()
            val mClient: OkHttpClient = OkHttpClient()
            val call = mClient.newCall(request)
            call.enqueue(DirectApkDownloadCallback(callback, apk))
            return call
        } catch (e: IllegalArgumentException) {
            // an invalid URL yields no call
        }
        return null
    }

    fun downloadApkByName(fileName: String, trueUrl: String?, callback: ProgressListener): Call? {
        try {
            val request: Request =
                Request.Builder().url(trueUrl ?: "")
                    .header("Referer", "app.mobile.example")
                    .build()
            val mClient: OkHttpClient = OkHttpClient()
            val call = mClient.newCall(request)
            call.enqueue(NamedApkDownloadCallback(callback, this, fileName))
            return call
        } catch (e: IllegalArgumentException) {
            // an invalid URL yields no call
        }
        return null
    }

    fun fetchUrl(url: String?, l: ProgressListener?) {
        try {
            val request: Request? = url?.let {
                Request.Builder().url(it)
                    .header("Referer", "app.mobile.example")
                    .build()
            }


            request?.let {
                val mClient: OkHttpClient = OkHttpClient()
                mClient.newCall(it).enqueue(ApkDownloadCallback(l, this))
            }
        } catch (e: IllegalArgumentException) {
            l?.onFail(e.message)
        }
    }

    fun downloadApkNew(trueUrl: String?, fileName: String, callback: ProgressListener): Call? {
        try {
            val request: Request =
                Request.Builder().url(trueUrl ?: "")
                    .header("Referer", "app.mobile.example")
                    .build()
            val mClient: OkHttpClient = OkHttpClient()
            val call = mClient.newCall(request)
            call.enqueue(NewApkDownloadCallback(callback, this, fileName))
            return call
        } catch (e: IllegalArgumentException) {
            // an invalid URL yields no call
        }
        return null
    }

    val executor: Executor?
        get() = executorProvider.newExecutor()

    fun createDownloadTask(
        appinfo: AppInfo,
        url: String?,
        fileName: String?,
        downloadCallback: DownloadCallback<*>?
    ): TaskHandler {
        val taskEntity =
            appinfo.taskEntity ?: TaskEntity()
        taskEntity.url = appinfo.downloadUrl
        taskEntity.filePath = url
        taskEntity.fileName = fileName
        taskEntity.taskStatus = appinfo.state
        taskEntity.fileMd5 = appinfo.fileMd5

        appinfo.taskEntity = taskEntity

        val taskHandler = TaskHandler(client, taskEntity, downloadCallback)
        taskHandler.download()
        return taskHandler
    }


    /*下载download*/
    fun resumeDownload(url: String?, fileName: String, c: ProgressListener?) {
        try {
            var call: Call? = null
            var offset: Long = 0
            val downloadDir = downloadDir
            var resumeFile = File(downloadDir, fileName)
            if (!resumeFile.exists()) {
                val fileParent = resumeFile.parentFile
                if (!fileParent.exists()) {
                    if (fileParent.mkdirs()) {
                        resumeFile.createNewFile()
                    }
                } else {
                    resumeFile.createNewFile()
                }
            } else if (System.currentTimeMillis() - resumeFile.lastModified() > 24 * 60 * 60 * 1000) {
                if (resumeFile.exists()) {
                    resumeFile.delete()
                }
                resumeFile.createNewFile()
            }

            offset = if (resumeFile.length() <= 0) {
                0
            } else {
                resumeFile.length()
            }
            val request: Request =
                Request.Builder().url(url ?: "")
                    .header("Connection", "close")
                    .header("Accept-Encoding", "identity")
                    .header("RANGE", "bytes=$offset-")
                    .header("Referer", "app.mobile.example")
                    .build()
            call = client?.newCall(request)
            this.call = call
            call?.enqueue(
                ResumableDownloadCallback(
                    c,
                    downloadDir,
                    fileName,
                    offset
                )
            )
        } catch (e: IllegalArgumentException) {
            c?.onFail(e.message)
        } catch (e: IOException) {
            c?.onFail(e.message)
        }
    }

    fun resumeDownloadToPath(
        url: String?,
        filePath: String,
        c: DownloadListener2?
    ): Call? {
        try {
            var offset: Long = 0

            var resumeFile = File(filePath)
            if (!resumeFile.exists()) {
                val fileParent = resumeFile.parentFile
                if (!fileParent.exists()) {
                    if (fileParent.mkdirs()) {
                        resumeFile.createNewFile()
                    }
                } else {
                    resumeFile.createNewFile()
                }
            } else if (System.currentTimeMillis() - resumeFile.lastModified() > 24 * 60 * 60 * 1000) {
                if (resumeFile.exists()) {
                    resumeFile.delete()
                }
                resumeFile.createNewFile()
            }

            offset = if (resumeFile.length() <= 0) {
                0
            } else {
                resumeFile.length()
            }
            val request: Request =
                Request.Builder().url(url ?: "")
                    .header("Connection", "close")
                    .header("Accept-Encoding", "identity")
                    .header("RANGE", "bytes=$offset-")
                    .header("Referer", "app.mobile.example")
                    .build()
            val call: Call? = client?.newCall(request)
            call?.enqueue(
                ResumablePathDownloadCallback(
                    c, filePath, offset
                )
            )
            return call
        } catch (e: IllegalArgumentException) {
            c?.onFail(e.message, null)
        } catch (e: IOException) {
            c?.onFail(e.message, null)
        }
        return null
    }

    fun downloadFileToPath(trueUrl: String?, filePath: String, callback: ProgressListener): Call? {
        try {
            val request: Request =
                Request.Builder().url(trueUrl ?: "")
                    .header("Referer", "app.mobile.example")
                    .build()
            val mClient: OkHttpClient = OkHttpClient()
            val call = mClient.newCall(request)
            call.enqueue(FileToPathDownloadCallback(callback, this, filePath))
            return call
        } catch (e: IllegalArgumentException) {
            // an invalid URL yields no call
        }
        return null
    }


    interface DownloadListener2 {
        fun onFail(message: String?, call: Call?)
        fun onProgress(total: Long, totalSize: Long, progress: Int, call1: Call)
        fun onComplete(file: File?, call1: Call)
    }

    interface ProgressListener {
        fun onFail(message: String?)
        fun onProgress(total: Long, totalSize: Long, progress: Int)
        fun onComplete(file: File?)
    }
}
