/*
 * Copies a response body into a file of the caller's name inside OkHttpUtils.downloadDir. The file
 * comes from resolveCacheFile once the reply is in, so an older file of that name is removed only
 * after the server answers. Progress is reported per 2048-byte chunk and success after the flush,
 * and both streams are closed in finally whatever the outcome.
 */
package app.util3

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class NewApkDownloadCallback(private val listener: OkHttpUtils.ProgressListener, private val utils: OkHttpUtils,private val value: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        listener.onFail(e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            response.close()
            listener.onFail(response.message)
            return
        }
        val responseBody = response.body ?: return
        val buff = ByteArray(2048)
        var fs: FileOutputStream? = null
        var read: Int
        var inputStream: InputStream? = null
        var sum = 0L
        try {
            inputStream = responseBody.byteStream()
            val total = responseBody.contentLength()
            // This is null if creation fails; the next line then throws, and the catch reports
            // onFail with an empty message.
            val apk: File? = utils.resolveCacheFile(value)
            fs = FileOutputStream(apk)
            //获取到服务端返回的inputStream对象，需要不停的读取它的内容

            //中转输出通道的一个过程
            while (inputStream.read(buff).also { read = it } != -1) {
                fs.write(buff, 0, read)
                sum += read
                // An unknown size (-1) leaves progress at 0 throughout.
                val progress = if (total > 0) (sum * 1.0f / total * 100).toInt() else 0
                listener.onProgress(sum, total, progress)
            }
            fs.flush()
            listener.onComplete(apk)
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFail("")
        } finally {

            //关闭输入和输出流
            try {
                inputStream?.close()
                fs?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
