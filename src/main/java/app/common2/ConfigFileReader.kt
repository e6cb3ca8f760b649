package app.common2

import java.io.File
import java.io.InputStreamReader
import java.util.Properties

/**
 * 读取 key=value 形式的配置文件
 */
object ConfigFileReader {

    @JvmStatic
    fun readMap(path: String?): Map<String, String> {
        val file = File(path ?: return emptyMap())
        if (!file.isFile) return emptyMap()
        val properties = Properties()
        InputStreamReader(file.inputStream(), Charsets.UTF_8).use { properties.load(it) }
        return properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }
}
