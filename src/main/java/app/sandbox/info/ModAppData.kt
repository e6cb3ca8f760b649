package app.sandbox.info

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * One app of the MOD list: an app installed in the sandbox (local or in the separate 64-bit
 * sandbox app), or one of the two "add" entries at the end of the list (itemType 1 local app,
 * 2 MOD app).
 *
 * Some screens name the same fields differently (name/appName, drawable/icon, type/state/itemType,
 * mPackageName/packageName, mAppName/appName, topTime/addTopTime, appOpenTime/openGameTime,
 * mStatus/success, ramdomStr/errorMsg,
 * antiAddiction/antiAddictionGameFlag, appid/appId, isModApp/isRemotApk, sourceDir/apkPath); those names
 * are kept as aliases.
 */
class ModAppData(packageName: String?) {

    @JvmField
    var packageName: String? = packageName

    var appName: String? = null

    @JvmField
    var icon: Drawable? = null

    /** Icon from the server (http url), kept when the app was installed from a download. */
    var iconUrl: String? = null

    /** Icon sent by the 64-bit sandbox as Base64. */
    var iconBase64: String? = null

    var apkPath: String? = null

    var appId: Long = 0

    var versionName: String? = null
    var versionCode: Long = 0

    /** 0 for an installed app, 1 the "add local app" entry, 2 the "add MOD app" entry. */
    var itemType: Int = 0

    /** Installed in the separate 32-bit sandbox app (old plug-in). */
    var isBm32: Boolean = false

    /** Installed in the separate 64-bit sandbox app. */
    var is64apk: Boolean = false
    var isRemotApk: Boolean = false

    var canSpeed: Boolean = false
    var canAccelerate: Boolean = false
    var accelerateSize: Long = 0

    var installTime: Long = 0
    var openGameTime: Long = 0
    var lastLaunchTime: Long = 0
    var clickCount: Int = 0
    var isOpenState: Boolean = false
    var isTop: Boolean = false
    var addTopTime: Long = 0

    var secondPlay: Int = 0
    var needNetwork: Int = 0
    var overseasGame: Int = 0
    var gameAgeAppropriate: Int = 0
    var antiAddictionGameFlag: Int = 0

    /** The update state shown on the item (from the download list). */
    var appstatus: Int = 0

    /**
     * The game's own update, from the download list (`getChacheUpdate`): 0 none (or its download running),
     * 1 an update to fetch, 2 its download waiting, paused or done.
     */
    var status: Int = 0

    /** A local app recommended for speed-up (itemType 3): shown with the "more" entry. */
    var isLocal: Boolean = false
    var count: Int = 0
    var showMore: Boolean = false
    var openState: Int = 0
    var russia: Boolean = false

    /** Selected for deletion in delete mode. */
    var prepareDel: Boolean = false

    /** Just added through the 32-bit plug-in. */
    var isAdded: Boolean = false

    /** Play-time tracking: timed when a timer runs for the game. */
    var timed: Boolean = false
    var startTime: Long = 0
    var useTime: Long = 0

    /** [status] under the name a tap on the game reads (1 an update to fetch: the tap fetches it). */
    var mode: Int
        get() = status
        set(value) {
            status = value
        }

    /** Cancelled when its update was dismissed. */
    var cancelled: Boolean = false

    /** 2 when the game runs with the network switched off. */
    var networkType: Int = 0

    /** Download progress while the game's update downloads; visibleDownLoading 1 shows it. */
    var progress: Int = 0
    var visibleDownLoading: Int = 0

    /** Download state of the game's update on the MOD grid (AppConstants.modState*). */
    var modState: Int = 0

    /** Installed by the separate 64-bit sandbox app for a game of the old 32-bit plug-in. */
    var v64AloneMod: Boolean = false

    /** The game fits the device (shown in the shortcut dialog). */
    var isAdaptive: Boolean = false

    var createTime: Long = 0
    var rank: Int = 0

    /** Removal in progress (0 for a plain uninstall in deleteType). */
    var isRemoved: Boolean = false
    var isDeleting: Boolean = false
    var deleteType: Int = 0

    /** Result of an install: false with errorMsg when the install failed. */
    var success: Boolean = true
    var errorMsg: String? = null

    constructor(context: Context, info: ApplicationInfo) : this(info.packageName) {
        val pm = context.packageManager
        appName = try {
            info.loadLabel(pm).toString()
        } catch (e: Exception) {
            info.packageName
        }
        icon = try {
            info.loadIcon(pm)
        } catch (e: Exception) {
            null
        }
        apkPath = if (info.publicSourceDir != null) info.publicSourceDir else info.sourceDir
        installTime = System.currentTimeMillis()
    }

    // ---- aliases used by some callers ----

    var name: String?
        get() = appName
        set(value) {
            appName = value
        }

    var drawable: Drawable?
        get() = icon
        set(value) {
            icon = value
        }

    var type: Int
        get() = itemType
        set(value) {
            itemType = value
        }

    var state: Int
        get() = itemType
        set(value) {
            itemType = value
        }

    var isModApp: Boolean
        get() = isRemotApk
        set(value) {
            isRemotApk = value
        }

    var sourceDir: String?
        get() = apkPath
        set(value) {
            apkPath = value
        }

    var mAppName: String?
        get() = appName
        set(value) {
            appName = value
        }

    var topTime: Long
        get() = addTopTime
        set(value) {
            addTopTime = value
        }

    var appOpenTime: Long
        get() = openGameTime
        set(value) {
            openGameTime = value
        }

    var mPackageName: String?
        get() = packageName
        set(value) {
            packageName = value
        }

    var mStatus: Boolean
        get() = success
        set(value) {
            success = value
        }

    var ramdomStr: String?
        get() = errorMsg
        set(value) {
            errorMsg = value
        }

    var antiAddiction: Int
        get() = antiAddictionGameFlag
        set(value) {
            antiAddictionGameFlag = value
        }

    var appid: Long
        get() = appId
        set(value) {
            appId = value
        }

    override fun toString(): String {
        return "ModAppData(packageName=$packageName, appName=$appName, itemType=$itemType, isRemotApk=$isRemotApk, success=$success)"
    }
}
