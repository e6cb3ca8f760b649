/*
 * Gathers device identifiers and environment facts: a generated device id, an IMEI, MAC addresses,
 * a local IPv4 address, OS version strings and the stored Aaid, Oaid, Vaid and user-agent strings,
 * plus a status-bar styling helper. All members live in the companion object, and the aliases at
 * the end give Java callers more names for the same functions. The device id and the MAC follow
 * one pattern: read a copy from a file under the public Downloads folder when storage access is
 * granted, otherwise from SharedPrefsHelper, and compute a fresh value only when that read is
 * empty, then store it back. Most network, shell and reflection failures are caught and turned
 * into an empty string, null or DEFAULT_MAC rather than thrown.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.util3.SystemUserCache
import cn.com.chinatelecom.account.api.d.m_2
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import permission.StoragePermissionHelper

/**
 * Holds no instance state; every member is in the companion, so the class itself is only a
 * namespace.
 */
class SystemUtil {
    /**
     * The companion's state is the lazily cached wifiManager and the three path strings, which are
     * computed once when the companion is first touched.
     */
    companion object {
        /** Java callers reach the companion as SystemUtil.INSTANCE. */
        @JvmField
        val INSTANCE: Companion = this

        /**
         * Fallback MAC returned by getMacFromWifiManager and getWlan0MacFromInterfaces;
         * getMacAddress compares candidates against it case-insensitively.
         */
        const val DEFAULT_MAC = "02:00:00:00:00:00"
        /**
         * Directory in the shared Downloads folder that holds the file copies of the id and MAC.
         * It sits outside the app's private storage, so those copies are not cleared with the
         * app's data.
         */
        val bmDirPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/bm"
        /**
         * File copy of the MAC used by getMacAddress; it is read and written only while
         * StoragePermissionHelper reports storage access.
         */
        val macFilePath = bmDirPath + "/.Mac"
        /**
         * File copy of the device id used by getDeviceId, under the same storage-access condition
         * as macFilePath.
         */
        val idFilePath = bmDirPath + "/.jokeID"
        /**
         * Cached across calls once initWifiManager or getMac fills it; getMacFromWifiInfo and
         * getIpAddress2 fetch their own managers and leave this field alone.
         */
        private var wifiManager: WifiManager? = null
        /**
         * Returns the stored value under its pref key, or "" when none is stored.
         */
        fun getAaid(): String {
            return SharedPrefsHelper.getStringOrEmpty("com.zhangkongapp.joke.pellanix.syvimexAaid") ?: ""
        }

        /**
         * Build.BRAND as reported by the platform, with no caching.
         */
        fun getBrand(): String {
            return Build.BRAND
        }

        /**
         * 获取安卓设备id
         *
         * @param context
         * @return
         */
        fun getDeviceId(context: Context): String {
            // Source order: with storage access, the file copy wins when it exists, otherwise the
            // "id_key" pref is used; without access only the pref is read. An empty result
            // triggers generation below.
            var deviceId: String? = null

            deviceId = if (StoragePermissionHelper.instance.hasStorageAccess(context)) {
                if(File(idFilePath).exists()) {
                    SharedPrefsHelper.readTextFile(idFilePath)
                }else{
                    SharedPrefsHelper.getStringOrEmpty("id_key")
                }
            } else {
                SharedPrefsHelper.getStringOrEmpty("id_key")
            }
            if (TextUtils.isEmpty(deviceId)) {
                // number is in 1..8, so the generated id never starts with 0.
                var r = Random(10)
                var number = r.nextInt(8) + 1

                println(number)
                val uuid = UUID.randomUUID().toString()
                // The UUID's hash is made non-negative so that %015d gives digits only.
                var get_id_hash = uuid.hashCode()
                if (get_id_hash < 0) {
                    get_id_hash = -get_id_hash
                }
                // Zero-pads to at least 15 digits. For example, a hash of 123456789 becomes
                // "000000123456789", and with number 3 the id is "3000000123456789", 16
                // characters.
                var format = String.format("%015d", get_id_hash)
                deviceId= number.toString()+format
                // The file copy is written only when storage access exists, but the pref is always
                // written, so the pref is the copy that is always present.
                if (StoragePermissionHelper.instance.hasStorageAccess(context)) {
                    val dir = File(bmDirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    SharedPrefsHelper.writeTextFile(deviceId, idFilePath)
                }
                SharedPrefsHelper.putCommonString("id_key", deviceId!!)
            } else {
                // An id that already exists in prefs is copied to the file once storage access
                // becomes available; an existing file is never overwritten.
                if (StoragePermissionHelper.instance.hasStorageAccess(context)) {
                    val dir = File(bmDirPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    if(!File(idFilePath).exists()) {
                        SharedPrefsHelper.writeTextFile(deviceId, idFilePath)
                    }
                }
            }
            if(deviceId==null){
                return ""
            }
            return deviceId!!
        }

        /**
         * Picks a method by the active network type: a Wi-Fi address from WifiInfo, the first
         * non-loopback IPv4 address of any interface on mobile, or getIpv4AddressOrDefault on
         * Ethernet. It returns null when nothing is connected, for other types, or when the mobile
         * scan finds nothing or throws.
         */
        fun getIpAddress2(context: Context): String? {
            // 获取网络连接服务
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = connectivityManager.activeNetworkInfo
            if (activeNetInfo != null && activeNetInfo.isConnected) {
                val type = activeNetInfo.type
                if (type == ConnectivityManager.TYPE_WIFI) {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    // WifiInfo reports the IPv4 address as an int with the first octet in the
                    // lowest byte, which is why ipToString reads the bytes from the low end.
                    val i = wifiInfo.ipAddress
                    return ipToString(i)
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        val en =
                            NetworkInterface.getNetworkInterfaces()
                        while (en.hasMoreElements()) {
                            val intf =
                                en.nextElement()
                            val enumIpAddr = intf
                                .inetAddresses
                            while (enumIpAddr.hasMoreElements()) {
                                val inetAddress =
                                    enumIpAddr.nextElement()
                                if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                    return inetAddress.getHostAddress()
                                }
                            }
                        }
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    }
                } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                    return getIpv4AddressOrDefault()
                }
            }
            return null
        }

        //参数是一个4字节的int值，需要转成4段然后通过.连接
        fun ipToString(i: Int): String? {
            return (i and 0xFF).toString() + "." +
                    (i shr 8 and 0xFF) + "." +
                    (i shr 16 and 0xFF) + "." +
                    (i shr 24 and 0xFF)
        }

        /**
         * 获取本机第一个非回环的ipv4地址，过滤掉包含":"的ipv6地址
         *
         * @return 获取不到时返回null
         */
        fun getLocalIpv4Address(): InetAddress? {
            // Walks every interface and address in enumeration order and returns the first
            // non-loopback address whose text has no ':'. The address is tested by its text, not
            // by its Inet4Address type as in getIpv4AddressOrDefault.
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                while (networkInterfaces.hasMoreElements()) {
                    val inetAddresses = networkInterfaces.nextElement().getInetAddresses()
                    while (inetAddresses.hasMoreElements()) {
                        val ia = inetAddresses.nextElement()
                        if (!ia.isLoopbackAddress) {
                            if (ia.hostAddress.indexOf(":") == -1) {
                                return ia
                            }
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return null
        }


        /**
         * 获取本机
         *
         * @return 返回ipv4地址，失败的话返回"0.0.0.0"
         */
        fun getIpv4AddressOrDefault(): String {
            // 获取本机所有的网络接口
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) { // 取得下一个网络接口信息
                    val nif = en.nextElement()
                    // 获取该网络接口的所有ip地址信息
                    val inet = nif.inetAddresses
                    while (inet.hasMoreElements()) {
                        val ia = inet.nextElement()
                        // 当前ip不是回环地址并且当前ip是ipv4地址
                        if (!ia.isLoopbackAddress && ia is Inet4Address) {
                            return ia.hostAddress
                        }
                    }
                }
            } catch (e: SocketException) {
                //不做处理
            }

            // 网络处于未连接状态获取不到
            return "0.0.0.0"
        }

        /**
         * Calls the hidden static SystemProperties.get(String) through reflection; the receiver
         * passed to invoke is ignored for a static method. Any Throwable, including a missing
         * class or method, leaves the result "", as does an empty property.
         */
        fun getPlatformVersion(): String {
            var bid = ""
            try {
                val clz = Class.forName("android.os.SystemProperties")
                val mtd = clz.getDeclaredMethod("get", String::class.java)
                val result = mtd.invoke(clz, "hw_sc.build.platform.version") as String
                if (!TextUtils.isEmpty(result)) {
                    bid = result
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return bid
        }

        /**
         * Calls a static getOsBrand() on a vendor class through reflection and returns "" when the
         * class or method is absent or the call throws.
         */
        fun getHuaweiOsBrand(): String {
            var osBrand = ""
            try {
                val clz = Class.forName("com.huawei.system.BuildEx")
                osBrand = clz.getMethod("getOsBrand").invoke(clz) as String
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return osBrand

        }



        /**
         * Obtain device IMEI information
         *
         * @param context
         * @return
         */
        @Synchronized
        @SuppressLint("MissingPermission")
        fun getImei(context: Context?): String {
            // Serialized by @Synchronized on the companion, so concurrent first calls do not both
            // run DeviceIdUtils.getDeviceId2. A non-empty cached pref is returned as is. Otherwise
            // a fresh value is accepted only if it is non-empty, not the literal "null" and at
            // least 14 characters; it is then passed to SystemUserCache.saveImei and returned.
            // Anything shorter gives "".
            var deviceId: String? = ""
            if (TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("com.huanxing.sbtools.Imei"))) {
                deviceId = if (context != null) {
                    DeviceIdUtils.getDeviceId2(context)
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(deviceId) && "null" != deviceId && deviceId != null && deviceId.length >= 14) {
                    SystemUserCache.saveImei(deviceId)
                    return deviceId
                }
                return ""
            } else {
                deviceId = SharedPrefsHelper.getStringOrEmpty("com.huanxing.sbtools.Imei")
            }
            return deviceId ?: ""
        }

        /**
         * 华为设备读取纯净模式状态，非华为设备返回1
         */
        fun getPureModeState(context: Context?): Int {
            // Starts at 1, so devices that fail AppUtils.isHuaweiDevice(), a null context and a
            // thrown exception all report 1. On matching devices the secure setting is read with 0
            // as its default when it is missing.
            var mode = 1
            if (!AppUtils.isHuaweiDevice()) {
                return mode
            }
            try {
                if (context != null) {
                    mode = Settings.Secure
                        .getInt(context.contentResolver, "pure_mode_state", 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mode
        }

        /**
         * 在后台获取设备id并缓存为imei
         *
         * @param context
         */
        fun saveDeviceId(context: Context) {
            // Launches on GlobalScope, which runs on Dispatchers.Default and is not cancelled with
            // any screen. The method returns before the id is stored, and whatever getDeviceId2
            // returns is saved without the validation that getImei applies.
            GlobalScope.launch {
                val deviceId = DeviceIdUtils.getDeviceId2(context)
                SystemUserCache.saveImei(deviceId)
            }
        }

        /**
         * Set the status bar mode to be light or dark
         *
         * @param activity target activity
         * @param lightMode whether the status bar is translucent
         * @param HWMode whether to use light status bar icons on API 23+
         */
        fun applyStatusBarStyle(activity: Activity, lightMode: Boolean, HWMode: Boolean) {
            // On API 23+ the light status bar flag switches the status bar icons between black and white
            var systemUiVisibility: Int
            // The value is assigned, not OR-ed, so any other system UI flags set earlier on the
            // decor view are cleared. The light-status-bar flag is set only on API 23+ with HWMode
            // true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && HWMode) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            else {
                systemUiVisibility = 0
            }
            activity.window.decorView.systemUiVisibility = systemUiVisibility
            // Before Lollipop, lightMode toggles the translucent status flag. The first content
            // child then stops fitting system windows when translucent, so it draws under the
            // status bar, and fits them again when opaque.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (lightMode) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                val mContentView = activity.window.findViewById(Window.ID_ANDROID_CONTENT) as ViewGroup
                var mChildView = mContentView.getChildAt(0)
                if (mChildView != null) {
                    mChildView!!.fitsSystemWindows = !lightMode
                }
            }

            val immersion = ImmersionConfig.getInstance()
            // Runs the same translucency and fitsSystemWindows steps on any API level when
            // ImmersionConfig reports immersive mode, so on old devices they can run twice with
            // the same result.
            if (immersion!= null && immersion.isImmersive) {
                if (lightMode) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                val mContentView = activity.window.findViewById(Window.ID_ANDROID_CONTENT) as ViewGroup
                var mChildView = mContentView.getChildAt(0)
                if (mChildView != null) {
                    mChildView!!.fitsSystemWindows = !lightMode
                }
            }
        }

        /**
         * Opens the permission settings page through PermissionUtil.
         */
        fun cleanCache(
            context: Context,
            wifiConnectTimeout: Int = 20000
        ) {

            PermissionUtil.openPermissionSettings(context)

        }

        /**
         * bytes转换Mac地址字符串
         *
         * @param bytes
         * @return
         */
        private fun bytesToMacString(bytes: ByteArray?): String? {
            // Each byte becomes two uppercase hex digits followed by ':' and the trailing ':' is
            // removed. Java's formatter prints a negative byte as unsigned, so bytes {0x00, 0xAB}
            // give "00:AB". Null or empty input gives null.
            if (bytes != null && bytes.isNotEmpty()) {
                val buf = StringBuilder()
                for (b in bytes) {
                    buf.append(String.format("%02X:", b))
                }
                if (buf.isNotEmpty()) {
                    buf.deleteCharAt(buf.length - 1)
                }
                return buf.toString()
            }
            return null

        }

        /**
         * 执行linux命令获取值
         *
         * @param cmd          指令
         * @param filterString 过滤关键字
         * @return 包含关键字的行，没有时返回已读取的全部内容
         */
        fun execUntilLine(cmd: String, filterString: String): String {

            // Reads the command's output line by line and returns the first line that contains
            // filterString. Lines read before that are joined without separators, so "ab" and "cd"
            // become "abcd". A failure to start the command yields "".
            var output = ""
            try {
                val process = Runtime.getRuntime().exec(cmd)
                val `is` = process.inputStream
                val isr = InputStreamReader(`is`)
                val br = BufferedReader(isr)
                while (true) {
                    // 读到末尾时抛出异常，返回已读取的内容
                    val line = br.readLine()!!
                    if (line.contains(filterString)) {
                        return line
                    }
                    output += line
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return output
        }

        /**
         * 获取Oaid 有可能为空
         *
         * @return
         */
        fun getOaid(): String {
            // Looks up the same pref key twice and returns "" when it is empty.
            if (!TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("com.zhangkongapp.joke.pellanix.syvimexOaid"))) {
                return SharedPrefsHelper.getStringOrEmpty("com.zhangkongapp.joke.pellanix.syvimexOaid")
            }
            return ""
        }

        /**
         * 通过ifconfig命令获取以太网mac地址
         *
         * @return
         */
        fun getMacFromIfconfig(): String {
            // When the returned line contains "HWaddr", keeps the text from just after the
            // six-character marker up to but not including the last character. Otherwise the whole
            // text from execUntilLine, possibly "", is returned unchanged.
            var mac: String? = execUntilLine("busybox ifconfig", "HWaddr")
            if (mac!!.isNotEmpty() && mac!!.contains("HWaddr")) {
                mac = mac!!.substring(mac!!.indexOf("HWaddr") + 6, mac!!.length - 1)
            }
            return mac
        }

        /**
         * 通过WifiInfo获取Mac地址，可能为null
         *
         * @param context
         * @return mac地址
         */
        fun getMacFromWifiInfo(context: Context?): String? {
            // Returns null for a null context or when connectionInfo is null or throws; a
            // non-empty address is uppercased with Locale.ENGLISH so the result does not depend on
            // the device locale.
            if (context == null) {
                return null
            }
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            var info: WifiInfo? = null

            try {
                info = wifiManager.connectionInfo
            } catch (ignore: Exception) {

            }
            if (info == null) {
                return null
            }
            var macAddress = info.macAddress

            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = macAddress.uppercase(Locale.ENGLISH)
            }

            return macAddress
        }


        /**
         * 获取mac地址
         *
         * @param context 上下文
         * @return 获取不到时返回空字符串
         */
        fun getMacAddress(context: Context?): String {
            // Uses the same storage order as getDeviceId, but with the "mac" pref and macFilePath.
            // The lookup used when both are empty depends on the API level: WifiInfo below 23, the
            // wlan0 sysfs file on 23, and the interface list and then ifconfig from 24.
            if (context != null) {
                var mac: String? = null

                mac = if (StoragePermissionHelper.instance.hasStorageAccess(context)) {
                    if(File(macFilePath).exists()) {
                        SharedPrefsHelper.readTextFile(macFilePath)
                    }else{
                        SharedPrefsHelper.getStringOrEmpty("mac")
                    }
                } else {
                    SharedPrefsHelper.getStringOrEmpty("mac")
                }

                if (TextUtils.isEmpty(mac)) {
                    //如果本地没有则读取一次
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        //android6.0以前可以直接获得
                        mac = getMacFromWifiInfo(context)
                        if (mac != null && !mac.equals(
                                DEFAULT_MAC,
                                ignoreCase = true
                            )
                        ) {
                            mac.uppercase(Locale.getDefault())
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 24) {
                        //android6.0通过读取文件获取
                        mac = getWlan0MacFromFile()

                        if (mac != null && !mac.equals(
                                DEFAULT_MAC,
                                ignoreCase = true
                            )
                        ) {
                            mac.uppercase(Locale.getDefault())
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //7.0以后尝试从网络接口中获取

                        if (!TextUtils.isEmpty(mac)) {
                            mac!!.uppercase(Locale.getDefault())
                        } else if (!TextUtils.isEmpty(getMacFromInterfaces())) {
                            //从网络接口中取得
                            mac = getMacFromInterfaces()
                            mac = if (mac == null) "" else mac
                            mac.uppercase(Locale.getDefault())

                        } else {
                            //从ifconfig中取得
                            mac = getMacFromIfconfig()
                            mac.uppercase(Locale.getDefault())

                        }
                    }
                    // The file copy is written only with storage access and a non-null MAC, while
                    // the pref is written in every case, including null and DEFAULT_MAC results.
                    if (StoragePermissionHelper.instance.hasStorageAccess(context)) {
                        val dir = File(bmDirPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        if (mac != null) {
                            SharedPrefsHelper.writeTextFile(mac, macFilePath)
                        }
                    }
                    SharedPrefsHelper.putCommonString("mac", mac)
                } else {
                    // A MAC that already exists in prefs is copied to the file once storage access
                    // becomes available; an existing file is not overwritten.
                    if (StoragePermissionHelper.instance.hasStorageAccess(context)) {
                        val dir = File(bmDirPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        if(!File(macFilePath).exists()) {
                            SharedPrefsHelper.writeTextFile(mac, macFilePath)
                        }
                    }
                }
                // A context-less call never touches either store and gives "".
                return mac ?: ""
            }

            return ""
        }

        /**
         * 通过getNetworkInterfaces获取mac地址
         *
         * @return
         */
        fun getMacFromInterfaces(): String? {
            // Returns the first interface, in enumeration order, whose hardware address converts
            // to a non-null string. Interfaces with no hardware address, or that throw while
            // reading it, are skipped; a failure to list interfaces gives null.
            var enumeration: Enumeration<NetworkInterface>? = null
            try {
                enumeration = NetworkInterface.getNetworkInterfaces()
            } catch (e: SocketException) {
                e.printStackTrace()
            }

            if (enumeration == null) {
                return null
            }
            var mac: String? = null
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                try {
                    val bytes = networkInterface?.hardwareAddress
                    mac = bytesToMacString(bytes)
                    if (mac != null) {
                        break
                    }
                } catch (ex: SocketException) {
                    ex.printStackTrace()
                }
            }
            return mac

        }

        /**
         * 初始化WifiManager
         *
         * @param context
         */
        private fun initWifiManager(context: Context): WifiManager? {
            // Only the first context passed is used; later calls reuse the cached manager.
            if (wifiManager == null) {
                wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            }
            return wifiManager
        }


        /**
         * Always fills the cache from BaseApplication.appInstance. On API 23+ the MAC comes from
         * getWlan0MacViaShell, and below that from the cached WifiManager.
         */
        fun getMac(context: Context?): String? {

            wifiManager = wifiManager ?: initWifiManager(BaseApplication.appInstance)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 23
                getWlan0MacViaShell()
            } else {
                getMacFromWifiManager(wifiManager)
            }
        }

        /**
         * 通过WifiManager获取mac地址，获取不到时返回默认mac
         */
        private fun getMacFromWifiManager(manager: WifiManager?): String {
            // DEFAULT_MAC is returned when the manager or its connection info is null, the address
            // is empty, or the lookup throws.
            var mac = DEFAULT_MAC
            try {
                val macAddress = manager?.connectionInfo?.macAddress ?: ""
                if (!TextUtils.isEmpty(macAddress)) {
                    mac = macAddress
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mac
        }


        /**
         * 通过shell读取wlan0的mac地址，读取不到时依次尝试eth0的地址文件和网络接口
         *
         * @return mac地址
         */
        private fun getWlan0MacViaShell(): String {
            //调用系统命令行来获取mac地址
            var macSerial = ""
            // Runs cat on the wlan0 sysfs address file. If the output has no line, readLine
            // returns null, the exception handler catches the failure and macSerial stays "",
            // which sends control to the eth0 fallback.
            try {
                val pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ")
                val ir = InputStreamReader(pp.inputStream)
                val input = LineNumberReader(ir)
                val str = input.readLine()
                    .trim { it <= ' ' }
                macSerial = str
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            //读取不到时尝试eth0
            if ("" == macSerial) {
                try {
                    var MAC =
                        SystemUtil.readFileText("/sys/class/net/eth0/address")
                    // A sysfs address is 17 characters ("aa:bb:cc:dd:ee:ff"), so longer text, such
                    // as the same string with its newline, is uppercased and cut to 17; text of 17
                    // characters or fewer is kept as read.
                    if (!TextUtils.isEmpty(MAC) && MAC.length > 17) {
                        MAC = MAC.uppercase(Locale.getDefault()).substring(0, 17)
                    }
                    macSerial = MAC
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // The interface scan runs only if reading the eth0 file throws; an eth0 read
                    // that just returns "" leaves the result "".
                    macSerial = getWlan0MacFromInterfaces()
                }

            }
            return macSerial

        }

        /**
         * Matches only the interface named wlan0, ignoring case. Its bytes are formatted like
         * bytesToMacString, a null hardware address gives "", and a missing wlan0 or any exception
         * gives DEFAULT_MAC.
         */
        private fun getWlan0MacFromInterfaces(): String {
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                for (networkInterface in Collections.list(networkInterfaces)) {
                    if (networkInterface.name.equals("wlan0", ignoreCase = true)) {

                        val macBytes = networkInterface.hardwareAddress

                        if (macBytes == null) return ""
                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            res1.append(String.format("%02X:", b))
                        }

                        if (res1.isNotEmpty()) {
                            res1.deleteCharAt(res1.length - 1)
                        }
                        return res1.toString()
                    }
                }
            } catch (ex: Exception) {
                Log.e("mac", "get android version 7.0 mac error:" + ex.message)
            }

            return DEFAULT_MAC
        }

        /**
         * get mac address from /sys/class/net/wlan0/address.
         *
         * @return
         */

        private fun getWlan0MacFromFile(): String? {
            // Returns the first line of the file, null if the file is empty, or "" on an
            // IOException.
            var macAddress: String?
            try {
                macAddress =
                    BufferedReader(FileReader(File("/sys/class/net/wlan0/address"))).readLine()
            } catch (e: IOException) {
                macAddress = ""
                e.printStackTrace()
            }

            return macAddress
        }

        /**
         * 读取文件内容，文件校验不通过时返回空字符串
         */
        @Throws(Exception::class)
        fun readFileText(filePath: String?): String {
            // Reads the whole file through readerToString only when m_2.a(filePath) returns true,
            // and otherwise returns "". Open and read errors propagate to the caller, as @Throws
            // declares.
            if (m_2.a(filePath)) {
                val reader: Reader = FileReader(filePath)
                val text = readerToString(reader)
                reader.close()
                return text
            }
            return ""
        }

        /**
         * 读取文件内容，出错时返回已读取的部分
         */
        fun readFileContent(filePath: String): String {
            // Reads in 1024-character chunks until read returns -1; after a FileNotFoundException
            // or IOException the text gathered so far, possibly "", is returned.
            val buffer = StringBuffer(1000)
            try {
                val reader = BufferedReader(FileReader(filePath))
                val chars = CharArray(1024)
                while (true) {
                    val read = reader.read(chars)
                    if (read == -1) {
                        break
                    }
                    buffer.append(String(chars, 0, read))
                }
                reader.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return buffer.toString()
        }

        /**
         * Appends 4096-character chunks until read reports -1 and does not close the reader;
         * readFileText closes it afterwards.
         */
        @Throws(Exception::class)
        fun readerToString(reader: Reader): String {
            val builder = StringBuilder()
            val chars = CharArray(4096)
            var read = reader.read(chars)
            while (read >= 0) {
                builder.append(chars, 0, read)
                read = reader.read(chars)
            }
            return builder.toString()
        }

        /**
         * 手机os版本
         *
         * @return
         */
        @get:JvmName("osVersionValue")
        val osVersion: String
            get() {
                // Matching devices get a composite string. For example, OS brand "B", platform
                // version "3.0" and release "12" give "B:3.0&android:12". Other devices get only
                // the release.
                if (AppUtils.isHuaweiDevice()) {
                    return getHuaweiOsBrand() + ":" + getPlatformVersion() + "&android:" + Build.VERSION.RELEASE
                }
                return Build.VERSION.RELEASE
            }

        @get:JvmName("modelValue")
        val model: String
            get() {
                return Build.MODEL
            }


        /**
         * 手机系统版本
         *
         * @return
         */
        val systemVersion: String
            get() = osVersion

        /**
         * Returns "" when the pref holds nothing.
         */
        val userAgent:String
            get() = SharedPrefsHelper.getStringOrEmpty("com.zhangkongapp.joke.pellanix.userAgent") ?: ""

        /**
         * 获取Vaid 有可能为空
         *
         * @return
         */
        fun getVaid(): String {
            // Same lookup pattern as getAaid with its own key.
            return SharedPrefsHelper.getStringOrEmpty("com.zhangkongapp.joke.pellanix.syvimexVaid") ?: ""
        }
    
        // ---- 调用方使用的其它名字 ----

        /** SystemUtil.instance.getImei(...) */
        @JvmField
        val instance: Companion = this

        /**
         * Static Java entry point that forwards to the model property.
         */
        @JvmStatic
        fun getModel(): String = model

        /**
         * Static Java entry point that forwards to the osVersion property.
         */
        @JvmStatic
        fun getOsVersion(): String = osVersion

        /**
         * Renamed for Java to getUserAgentString, because the userAgent property already produces
         * a getUserAgent() getter.
         */
        @JvmStatic
        @JvmName("getUserAgentString")
        fun getUserAgent(): String = userAgent

        /**
         * getUuid, getUuId and getInnerDeviceCode all forward to getDeviceId, so they return the
         * same id and share its generation and storage side effects.
         */
        @JvmStatic
        fun getUuid(context: Context): String = getDeviceId(context)

        @JvmStatic
        fun getUuId(context: Context): String = getDeviceId(context)

        @JvmStatic
        fun getInnerDeviceCode(context: Context): String = getDeviceId(context)

        /**
         * Forwards to getImei, so it inherits that method's locking and caching.
         */
        @JvmStatic
        fun getDeviceImei(context: Context?): String = getImei(context)

        /** 打开本应用的系统设置页（权限在其中设置） */
        @JvmStatic
        fun openPermissionSettings(context: Context?, requestCode: Int) =
            PermissionUtil.openPermissionSettings(context, requestCode)

        /**
         * Same call as openPermissionSettings under the singular name.
         */
        @JvmStatic
        fun openPermissionSetting(context: Context?, requestCode: Int) =
            PermissionUtil.openPermissionSettings(context, requestCode)
    }
}
