package app.cache

import android.content.Context
import java.io.File

/**
 * 小游戏的文件缓存：按账号与缓存名分目录，超出上限时先删最旧的文件
 */
object FileCacheUtil {

    @JvmStatic
    fun cacheDir(context: Context, uin: String, cacheKey: String): File =
        File(File(context.cacheDir, "minigame"), "$uin${File.separator}$cacheKey")

    @JvmStatic
    fun trimCache(context: Context, uin: String, cacheKey: String, maxBytes: Long) {
        val dir = cacheDir(context, uin, cacheKey)
        val files = dir.walkTopDown().filter { it.isFile }.sortedBy { it.lastModified() }.toMutableList()
        var total = files.sumOf { it.length() }
        while (total > maxBytes && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            total -= oldest.length()
            oldest.delete()
        }
    }

    @JvmStatic
    fun trimCache(context: Context, uin: String, cacheKey: String, maxBytes: Int) =
        trimCache(context, uin, cacheKey, maxBytes.toLong())
}
