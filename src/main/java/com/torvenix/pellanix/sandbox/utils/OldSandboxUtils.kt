package com.torvenix.pellanix.sandbox.utils

import android.os.Build
import android.util.Log
import app.service.bridge.PackageHelper
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * 旧版沙盒留下的文件工具：复制安装包、解压插件 so、游戏联网开关
 */
object OldSandboxUtils {
    const val NETWORK_ON = 1
    const val NETWORK_OFF = 2

    /**
     * 复制文件，目标目录不存在时创建；成功返回 true
     */
    @JvmStatic
    fun copyFile(oldPath: String?, newPath: String?): Boolean {
        if (oldPath.isNullOrEmpty() || newPath.isNullOrEmpty()) return false
        val source = File(oldPath)
        if (!source.isFile) return false
        return try {
            val target = File(newPath)
            target.parentFile?.mkdirs()
            source.inputStream().use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            Log.w("OldSandboxUtils", "copyFile: $e")
            false
        }
    }

    /**
     * 解压插件包里的 so 文件到 outDir，返回解压出的 so 路径
     */
    @JvmStatic
    fun UnzipSoLibFile(zipPath: String, outDir: String?): List<String> {
        val libs = ArrayList<String>()
        if (outDir == null) return libs
        try {
            ZipFile(zipPath).use { zip ->
                val names = zip.entries().toList().map { it.name }
                val abi = Build.SUPPORTED_ABIS.firstOrNull { a -> names.any { it.startsWith("lib/$a/") } }
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    if (entry.isDirectory || !entry.name.endsWith(".so")) continue
                    val parts = entry.name.split('/')
                    if (abi != null && parts.size == 3 && parts[0] == "lib" && parts[1] != abi && "lib/$abi/${parts[2]}" in names) continue
                    val name = entry.name.substringAfterLast('/')
                    if (name.isEmpty() || name.contains("..")) continue
                    val target = File(outDir, name)
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(target).use { output -> input.copyTo(output) }
                    }
                    libs.add(target.absolutePath)
                }
            }
        } catch (e: Exception) {
            Log.w("OldSandboxUtils", "UnzipSoLibFile: $e")
        }
        return libs
    }

    /**
     * 设置游戏在沙盒中是否允许联网
     */
    @JvmStatic
    fun gameNetworkSwich(state: Int, packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        val switches = if (state == NETWORK_OFF) "{\"switches\":[\"BasicRedirect\",\"NetworkOff\"]}"
        else "{\"switches\":[\"BasicRedirect\"]}"
        PackageHelper.setProperty(packageName, switches)
    }
}
