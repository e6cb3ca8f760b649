package app.common

import java.io.File
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * 解压与复制存档文件
 */
object ZipFileUtils {

    /**
     * 把 zip 解压到 destDir；utf8 为 false 时条目名按 GBK 读。
     * 只解压落在 destDir 之内的条目，成功返回 true。
     */
    @JvmStatic
    fun unzip(zip: File, destDir: String?, utf8: Boolean): Boolean {
        if (destDir == null || !zip.isFile) return false
        val root = File(destDir).canonicalFile
        return try {
            val charset = if (utf8) Charsets.UTF_8 else Charset.forName("GBK")
            ZipFile(zip, charset).use { zf ->
                for (entry in zf.entries()) {
                    val out = File(root, entry.name).canonicalFile
                    if (!out.toPath().startsWith(root.toPath())) continue
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        zf.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 把文件或整个目录压缩到 zipPath；utf8 为 false 时条目名按 GBK 写（与 unzip 对应）。成功返回 true。
     */
    @JvmStatic
    fun zip(src: String, zipPath: String, utf8: Boolean): Boolean {
        val source = File(src)
        if (!source.exists()) return false
        return try {
            val charset = if (utf8) Charsets.UTF_8 else Charset.forName("GBK")
            File(zipPath).parentFile?.mkdirs()
            ZipOutputStream(File(zipPath).outputStream(), charset).use { out ->
                val base = source.parentFile
                source.walkTopDown().filter { it.isFile }.forEach { file ->
                    out.putNextEntry(ZipEntry(if (base == null) file.name else file.relativeTo(base).path))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** 复制文件或整个目录到 target */
    @JvmStatic
    fun copyFile(source: File, target: String): Boolean = try {
        source.copyRecursively(File(target), overwrite = true)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
