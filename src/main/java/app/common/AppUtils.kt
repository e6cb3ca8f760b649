/*
 * Collects static helpers that read the running app's identity from the package manager and
 * activity manager: process name, label, package name, version, and an MD5 or SHA-1 fingerprint of
 * the first signing certificate. getAppNameWithSuffix ties two of these together. It compares the
 * current process name against targetPackage and the MD5 fingerprint against expectedSignature,
 * and appends a suffix only when both match. The block of members at the end are alternate names
 * that forward to these helpers, so Java and Kotlin callers reach the same results through several
 * spellings. The object holds no mutable state of its own.
 */
package app.common

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Process
import android.text.TextUtils
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object AppUtils {

    /** 调用方写作 AppUtils.instance / AppUtils.getInstance() */
    @JvmField
    val instance: AppUtils = this

    @JvmStatic
    fun getInstance(): AppUtils = this
    /**
     * Compared verbatim against the output of getSignatureMd5, so it must use the same format:
     * uppercase two-digit hex byte pairs joined by colons, with no trailing colon.
     */
    const val expectedSignature = "A6:29:E8:83:E1:82:26:F3:21:D4:02:F7:DD:14:13:29"
    /**
     * Compared against the name returned by getProcessName rather than the package name, so a
     * secondary process whose name carries a ":" suffix does not match.
     */
    const val targetPackage = "com.zhangkongapp.joke.pellanix"
    /**
     * 鸿蒙HarmonyOS的系统品牌名
     */
    const val harmonyOsName = "harmony"

    /**
     * 获取进程名称，签名和包名匹配时追加"_joke"后缀
     */
    @JvmStatic
    fun getAppNameWithSuffix(context: Context?): String {
        // A null context returns early, before any system lookup.
        if (context == null) {
            return ""
        }
        return getProcessName(context).let {
            // Both checks must pass. For example, a process named targetPackage but signed with a
            // different certificate gets back its bare name. An empty process name comes back as
            // "".
            if (TextUtils.equals(expectedSignature, getSignatureMd5(context)) && TextUtils.equals(targetPackage, it)) {
                "${it}_joke"
            } else {
                it
            }
        }
    }

    /**
     * 获取应用名称
     */
    @Synchronized
    fun getAppLabel(context: Context): String? {
        // Any failure in the lookup, such as a label resource id that cannot be resolved, is
        // caught below and yields null.
        try {
            val appLabelRes = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.labelRes
            return context.resources.getString(appLabelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据进程id,获取进程名字
     */
    fun getProcessName(context: Context): String {

        // Returns "" without asking the activity manager when ActivityUtils reports the context as
        // a destroyed activity.
        if (ActivityUtils.isActivityDestroyed(context)) {
            return ""
        }

        val pid = Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes for the entry whose pid equals this process's own pid. When
        // no entry matches, the result is "".
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }

    /**
     * 获取签名的md5信息
     */
    fun getSignatureMd5(context: Context): String? {
        val signature: Signature
        try {
            val pi = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            // Only the first certificate is hashed; any further signers are ignored.
            signature = pi.signatures[0]
            val signStr = signature.toByteArray()
            val e = MessageDigest.getInstance("MD5")
            val publicKey = e.digest(signStr)
            val hexString = StringBuffer()
            for (element in publicKey) {
                // Masking with 0xFF maps the signed byte into 0..255 before hex conversion. For
                // example, byte -1 becomes 255, then "ff", then "FF".
                val appendString = Integer.toHexString(0xFF and element.toInt()).uppercase(Locale.US)
                // Pads single-digit values so every byte takes two characters, e.g. 0x0A gives
                // "0A" rather than "A".
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString).append(":")
            }
            val result = hexString.toString()
            // Drops the colon appended after the last byte. A 16-byte MD5 digest thus gives 47
            // characters: 32 hex digits and 15 colons.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when the package or digest lookup throws one of the two caught exceptions;
        // other exceptions propagate to the caller.
        return null

    }

    /**
     * 获取签名的sha1信息
     */
    fun getSignatureSha1(context: Context): String? {
        val signature: Signature
        try {
            val pi = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            signature = pi.signatures[0]
            val signStr = signature.toByteArray()
            // Formatted exactly as in getSignatureMd5. A 20-byte digest gives 59 characters: 40
            // hex digits and 19 colons.
            val e = MessageDigest.getInstance("SHA1")
            val publicKey = e.digest(signStr)
            val hexString = StringBuffer()
            for (element in publicKey) {
                val appendString = Integer.toHexString(0xFF and element.toInt()).uppercase(Locale.US)
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString).append(":")
            }
            val result = hexString.toString()
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 获取应用包名
     */
    fun getPackageName(context: Context?): String {
        try {
            // A null context throws at the !! and is caught like a failed package lookup, so both
            // cases return "".
            return context!!.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // Reads the int versionCode field; 0 is returned when the package cannot be found.
            versionCode =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(context: Context): String? {
        try {
            val versionName =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // Every failure path, including an exception raised while reading versionName, ends in
            // "" just like an empty name does.
            if (versionName.isEmpty()) {
                return ""
            }
            return versionName
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 判断是否为华为鸿蒙HarmonyOS系统
     */
    fun isHarmonyOs(): Boolean {
        try {
            // Looks up a vendor build class by reflection. On devices without it, the
            // ClassNotFoundException branch logs and false is returned.
            val c = Class.forName("com.huawei.system.BuildEx")
            val method = c.getMethod("getOsBrand")
            val classLoader = c.classLoader
            println("classLoader: $classLoader")
            // The brand is read only when the class's loader exists and has no parent; any other
            // loader falls through to false.
            if (classLoader != null && classLoader.parent == null) {
                // getOsBrand is invoked as a static method, and its result must equal
                // harmonyOsName exactly, case included.
                return harmonyOsName == method.invoke(c)
            }
        } catch (e: ClassNotFoundException) {
            Log.e("Demo.Dev", "occured ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Log.e("Demo.Dev", "occured NoSuchMethodException")
        } catch (e: Exception) {
            Log.e("Demo.Dev", "occur other problem")
        }
        return false
    }



    // ---- 调用方使用的其它名字 ----

    /** 请求参数里的 packageName（进程名，签名匹配时带后缀） */
    @JvmStatic
    fun getAppPackageName(context: Context?): String = getAppNameWithSuffix(context)

    /** 请求参数里的 packageName（进程名，签名匹配时带后缀） */
    @JvmStatic
    fun getPackageNameWithSign(context: Context?): String = getAppNameWithSuffix(context)

    /** 请求参数里的 packageName（进程名，签名匹配时带后缀） */
    @JvmStatic
    fun getHostPackageName(context: Context?): String = getAppNameWithSuffix(context)

    /** 请求参数里的 packageName（进程名，签名匹配时带后缀） */
    @JvmStatic
    fun packageName(context: Context?): String = getAppNameWithSuffix(context)

    /** 请求参数里的 packageName（进程名，签名匹配时带后缀） */
    @JvmStatic
    fun packageNameOf(context: Context?): String = getAppNameWithSuffix(context)

    /**
     * Gives "" both for a null context and when getAppLabel returns null.
     */
    @JvmStatic
    fun getAppName(context: Context?): String = context?.let { getAppLabel(it) } ?: ""

    @JvmStatic
    fun getAppTag(context: Context?): String = getAppName(context)

    @JvmStatic
    fun getAppMsg(context: Context?): String = getAppName(context)

    /**
     * Returns the MD5 fingerprint, or null for a null context or a failed lookup.
     */
    @JvmStatic
    fun getPackageSign(context: Context?): String? = context?.let { getSignatureMd5(it) }

    @JvmStatic
    fun getSignature(context: Context?): String? = getPackageSign(context)

    @JvmStatic
    fun versionName(context: Context): String? = getVersionName(context)

    @JvmStatic
    fun versionCode(context: Context): Int = getVersionCode(context)

    @JvmStatic
    fun isHuaweiDevice(): Boolean = DeviceUtils.isHuawei()
}
