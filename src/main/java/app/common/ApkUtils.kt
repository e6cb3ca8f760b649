/*
 * Helpers for installable packages: they pull a file extension out of a download URL, check
 * whether a package name is installed, and open that package's store listing with a web fallback.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import java.util.regex.Matcher
import java.util.regex.Pattern

// 返回apk文件的后缀，如果获取不到，那么返回.apk
fun getFileExtension(url: String?): String {
    if (url == null) {
        return ".apk"
    }
    val matcher: Matcher = Pattern.compile(".*\\/([^\\/]+)$").matcher(url)
    if (matcher.find()) {
        var name: String = matcher.group(1) ?: return ".apk"
        val dotIndex: Int = name.lastIndexOf('.')
        if (dotIndex == -1) {
            return ".apk"
        }
        name = name.substring(dotIndex)
        return name
    }
    return ".apk"
}

/**
 * 判断 app 是否安装，接收者为包名
 * @param context
 * @return true 已安装
 */
fun String.isPackageInstalled(
    context: Context
): Boolean {
    var packInfo: PackageInfo? = null
    try {
        // Flags 0 asks only for basic info; an unknown package throws NameNotFoundException, which
        // is swallowed, so the result is false.
        packInfo = context.packageManager.getPackageInfo(this, 0)
    } catch (e: PackageManager.NameNotFoundException) {
    } catch (e: RuntimeException) {
    }
    return packInfo != null
}

/**
 * 打开应用市场 进行下载，接收者为包名
 * @param context
 */
fun String.openAppStore(
    context: Context
) {
    try {
        val uri = Uri.parse("market://details?id=$this")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Pinning the Play Store package makes startActivity throw when that app is absent, which
        // sends control to the web URL below; NEW_TASK lets a non-Activity context launch it.
        intent.setPackage("com.android.vending")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        // The fallback launch is not wrapped, so an exception here reaches the caller.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$this")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** Java 与 Kotlin 调用方写作 ApkUtils.getFileExtension(url) */
object ApkUtils {
    @JvmStatic
    fun getFileExtension(url: String?): String = app.common.getFileExtension(url)
}
