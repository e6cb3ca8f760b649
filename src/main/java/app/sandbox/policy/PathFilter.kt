package app.sandbox.policy

import java.io.File

/**
 * 沙盒安装路径与包名检查
 */
object PathFilter {

    private val PACKAGE_NAME = Regex("^[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+$")

    fun isValidName(packageName: String): Boolean = PACKAGE_NAME.matches(packageName)

    /**
     * 只接受存在的 apk/xapk 文件；64 位模式下 xapk 同样可装
     */
    fun isPathAllowed(path: String, use64Bit: Boolean): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        return path.endsWith(".apk") || path.endsWith(".xapk")
    }
}
