/*
 * Appends the body of a ranged request to a partial file in a given folder, continuing after the
 * resumeOffset bytes already on disk. Progress counts those earlier bytes too. A 416 reply for a
 * non-empty file is treated as a finished download, and other failures report onFail.
 */
package app.util3

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResumableDownloadCallback(private val listener: OkHttpUtils.ProgressListener?, private val directory: String, private val fileName: String, private val resumeOffset: Long) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        listener?.onFail(e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val resumeFile = File(directory, fileName)
        if (!response.isSuccessful) {
            response.close()
            // 416 means the requested range is not satisfiable; with bytes already on disk, the
            // file is reported as complete rather than failed.
            if (response.code == 416) { // HTTP_REQ_RANGE_NOT_SATISFIABLE
                if (resumeFile.exists() && resumeFile.length() > 0) {
                    listener?.onComplete(resumeFile)
                    return
                }
            }
            listener?.onFail(response.message)
            return
        }
        val responseBody = response.body ?: return
        var inputStream: InputStream? = null

        var fos: FileOutputStream? = null
        try {
            inputStream = responseBody.byteStream()
            val length = responseBody.contentLength()
            if (!resumeFile.exists()) {
                resumeFile.createNewFile()
            }
            // Append mode keeps the earlier bytes and writes the rest after them.
            fos = FileOutputStream(resumeFile, true)
            var sum = resumeOffset
            // An empty body leaves nothing to fetch; this return still runs finally, which closes
            // both streams.
            if (length == 0L) {
                listener?.onComplete(resumeFile)
                return
            }
            val buff = ByteArray(2048)
            var read: Int
            while (inputStream!!.read(buff).also { read = it } != -1) {
                fos.write(buff, 0, read)
                sum += read
                // Computed over offset plus remaining length: with offset 1000 and length 3000,
                // after 1000 more bytes sum is 2000, giving 50.
                val progress = if (length > 0) (sum * 1.0f / (resumeOffset + length) * 100).toInt() else 0
                listener?.onProgress(sum, resumeOffset + length, progress)
            }
            fos.flush()
            listener?.onComplete(resumeFile)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail(e.message)
            // After a socket error, the file keeps what was written, and its length becomes the
            // next offset in resumeDownload.
            if (e is SocketException && fos != null) {
                try {
                    fos.flush()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                }

            }
        } finally {
            try {
                inputStream?.close()
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
