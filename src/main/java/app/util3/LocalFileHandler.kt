/*
 * Answers each request given to J by opening a file from disk and returning it as an
 * application/octet-stream response. The path is the string from session.d(), and it is served
 * only when its canonical path lies inside servedDir. Otherwise, or when opening the file throws
 * IOException, the result is null.
 */
package app.util3

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import vv.a_2

class LocalFileHandler : a_2 {
    /** 交给浏览器的文件所在的目录；只提供这个目录里的文件 */
    @JvmField
    var servedDir: String? = null

    override fun J(session: a_2.l_2?): a_2.n_2? {
        return serveFile(session)
    }

    constructor(hostname: String, port: Int) : super(hostname, port) {}

    fun serveFile(session: a_2.l_2?): a_2.n_2? {
        var response: a_2.n_2? = null
        val file: String

        try {
            // A null session throws NullPointerException here, and the IOException handler does
            // not catch it.
            file = session!!.d()
            val dir = servedDir ?: return null
            // Canonical paths resolve .. and links before the comparison. With servedDir /srv/www,
            // the path /srv/www/../etc/x becomes /srv/etc/x and is refused. The appended separator
            // also refuses siblings such as /srv/wwwx/a.
            if (!File(file).canonicalPath.startsWith(File(dir).canonicalPath + File.separator)) return null
            val inStream: InputStream = FileInputStream(file)
            response = a_2.n_2(a_2.n_2.c_2.OK, "application/octet-stream", inStream, inStream.available()
                .toLong())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return response
    }
}
