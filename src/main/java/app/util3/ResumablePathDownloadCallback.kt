/*
 * Continues a download into a file at a full path by appending the ranged body after the offset
 * bytes already present. Each event goes to a DownloadListener2 together with its Call. A 416
 * reply for a non-empty file ends as complete; other non-2xx replies and copy errors end in
 * onFail.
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

class ResumablePathDownloadCallback(private val listener: OkHttpUtils.DownloadListener2?, private val filePath: String, private val offset: Long) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        listener?.onFail(e.message,call)
    }

    override fun onResponse(call: Call, response: Response) {
        val resumeFile = File(filePath)
        if (!response.isSuccessful) {
            // The range is not satisfiable, so bytes already on disk are reported as the finished
            // file.
            if (response.code == 416) { // HTTP_REQ_RANGE_NOT_SATISFIABLE
                if (resumeFile.exists() && resumeFile.length() > 0) {
                    response.close()
                    listener?.onComplete(resumeFile,call)
                    return
                }
            }
            response.close()
            listener?.onFail(response.message,call)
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
            // Append mode places the new bytes after the existing offset bytes.
            fos = FileOutputStream(resumeFile, true)
            var sum = offset
            val buff = ByteArray(2048)
            var read: Int
            // An empty body skips the loop and still reaches onComplete.
            while (inputStream!!.read(buff).also { read = it } != -1) {
                fos.write(buff, 0, read)
                sum += read
                // With offset 2048 and length 2048, the first 2048-byte chunk makes sum 4096,
                // giving 100.
                val progress = if (length > 0) (sum * 1.0f / (offset + length) * 100).toInt() else 0
                listener?.onProgress(sum, offset + length,progress,call)
            }
            fos.flush()
            listener?.onComplete(resumeFile,call)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail(e.message,call)
            // Partial bytes stay on disk, so the next resumeDownloadToPath starts from the file
            // length.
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
