package app.common

import java.util.zip.ZipFile

/**
 * 读取 apk 中的 so 目录与所用引擎
 */
object ApkFileHelper {

    private fun entries(apkPath: String?): List<String> {
        if (apkPath.isNullOrEmpty()) return emptyList()
        return try {
            ZipFile(apkPath).use { zf -> zf.entries().toList().map { it.name } }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** lib/ 下的 abi 目录，如 arm64-v8a、armeabi-v7a */
    @JvmStatic
    fun getLibFolders(apkPath: String?): List<String> =
        entries(apkPath).filter { it.startsWith("lib/") && it.count { c -> c == '/' } >= 2 }
            .map { it.split("/")[1] }.distinct()

    @JvmStatic
    fun libFolders(apkPath: String?): List<String> = getLibFolders(apkPath)

    /** 按 so 名判断所用的引擎（unity、il2cpp、cocos、flutter...），多个以逗号分隔 */
    @JvmStatic
    fun getFrameworkSign(apkPath: String?): String {
        val libs = entries(apkPath).filter { it.startsWith("lib/") }.map { it.substringAfterLast('/') }
        val signs = LinkedHashSet<String>()
        for (name in libs) {
            when {
                name.contains("libunity") -> signs.add("unity")
                name.contains("libil2cpp") -> signs.add("il2cpp")
                name.contains("cocos") -> signs.add("cocos")
                name.contains("libflutter") -> signs.add("flutter")
                name.contains("libUE4") || name.contains("libUnreal") -> signs.add("unreal")
            }
        }
        return signs.joinToString(",")
    }

    @JvmStatic
    fun frameworkSign(apkPath: String?): String = getFrameworkSign(apkPath)
}
