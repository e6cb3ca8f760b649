package utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.Properties

/**
 * 存档上传时写出的文件：路径记录（BMGameCloud.txt）与多文件存档的 readme.txt（key=value，
 * 由 ConfigFileReader.readMap 读回）
 */
object FileHelper {

    /** Whether a file stands at the path */
    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** 写到 dirName/fileName：external 时在外部存储根目录下，否则在应用的 files 目录下；append 时追加 */
    @JvmStatic
    fun saveToStorage(context: Context, bytes: ByteArray, dirName: String, fileName: String, external: Boolean, append: Boolean) {
        try {
            val root = if (external) Environment.getExternalStorageDirectory() else context.filesDir
            val dir = File(root, dirName).apply { mkdirs() }
            val file = File(dir, fileName)
            if (append) file.appendBytes(bytes) else file.writeBytes(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 把 map 写成 key=value 的配置文件 */
    @JvmStatic
    fun writeMapFile(map: Map<String, String>, path: String) {
        val properties = Properties()
        properties.putAll(map)
        File(path).apply { parentFile?.mkdirs() }.writer(Charsets.UTF_8).use { properties.store(it, null) }
    }
}
