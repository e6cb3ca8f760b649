/*
 * Pins launcher shortcuts for games, web pages, mini-apps, app detail pages and the main screen,
 * each keyed by an id made of "bm_" plus a package name or app id. The public request methods
 * first stop when a shortcut with that id is already pinned. They then gate on
 * ShortcutHelper.handleShortcutPermission or on the status from ShortcutPermission.check, and only
 * after that hand off to an async wrapper. On the worker thread, an add method resolves an icon
 * from a bitmap, a drawable or a URL fetched through Glide, falling back to R.drawable.logo_icon.
 * It then builds an explicit ACTION_VIEW intent with extras and passes it to ShortcutHelper to
 * pin. The id checked in a request method must equal the id built in the add method it reaches, or
 * the duplicate check stops matching.
 */
package app.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import app.util3.SystemUserCache
import app.core.common.lib.callback.ResultCallback
import com.bumptech.glide.Glide
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.ui.SchemeActivity
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import java.util.Locale
import shortcut.ShortcutPermission

/**
 * Holds no fields; every method works only from its arguments and the Context passed in.
 */
object ShortcutHelper2 {

    /**
     * 创建游戏快捷方式
     */
    fun requestGameShortcut(context: Context, icon: Bitmap?, name: String?, packageName: String,is64Apk:Boolean,callback: ResultCallback<Boolean>?) {
        // An existing "bm_" shortcut for this package ends the request early and reports true to
        // the callback.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$packageName")) {
            Logger.log("Desktop shrotcut already created, no need to repeat~")
            callback?.onResult(true)
            return
        }

        // 权限状态为 0 或 2 时才继续创建
        if (callback == null) {
            if (!ShortcutHelper.handleShortcutPermission(context)) {
                return
            }
        } else {
            // On OPPO devices a check result of -1 skips the permission gate and creates the
            // shortcut anyway, and the callback reports true once the request is started.
            if (android.os.Build.MANUFACTURER.lowercase(Locale.ROOT).contains("oppo") && ShortcutPermission.check(context) == -1) {
                addGameShortcutAsync(icon, context, packageName, name,is64Apk)
                callback.onResult(true)
                return
            }
            // Any other status reports true without creating anything; for example, a check result
            // of 1 fails both comparisons and lands here. So the callback's value does not tell
            // the caller whether a shortcut was requested.
            if (ShortcutPermission.check(context) != 0 && ShortcutPermission.check(context) != 2) {
                callback.onResult(true)
                return
            }
        }

        // The callback fires right after the thread starts, before pinning happens, so true here
        // only means creation was started.
        addGameShortcutAsync(icon, context, packageName, name,is64Apk)
        callback?.onResult(true)
    }



    /**
     * 创建游戏快捷方式
     */
    fun requestStarAppShortcut(context: Context,
                               icon: Bitmap?,
                               name: String?,
                               packageName: String,
                               is64Apk:Boolean,
                               callback: ResultCallback<Boolean>?,
                               starApp: ResultCallback<Boolean>) {

        // Only starApp hears about an existing shortcut; callback is not invoked on this path.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$packageName")) {
            starApp.onResult(true)
            return
        }

        // Unlike the game request, there is no handleShortcutPermission gate when callback is
        // null. Neither callback is invoked here; both are forwarded to be handed to
        // pinShortcutWithCallback.
        if (android.os.Build.MANUFACTURER.lowercase(Locale.ROOT).contains("oppo") && ShortcutPermission.check(context) == -1) {
            addStarAppShortcutAsync(icon, context, packageName, name,is64Apk, starApp,callback)
            return
        }

        if (ShortcutPermission.check(context) == 0 || ShortcutPermission.check(context) == 2) {
            addStarAppShortcutAsync(icon, context, packageName, name,is64Apk, starApp,callback)
        }else{
            // A status other than 0 or 2 reports true to callback only; starApp is not called on
            // this path.
            Log.w("kdz", "快捷方式：6 ")
            callback?.onResult(true)
        }
    }



    /**
     * 创建游戏快捷方式
     */
    fun addGameShortcut(
        icon: Bitmap?,
        context: Context,
        pkg: String,
        name: String?,
        is64Apk: Boolean
    ) {
        // A null bitmap falls back to the bundled logo resource, so the shortcut always has an
        // image.
        val iconCompat = if (icon == null) IconCompat.createWithResource(
            context,
            R.drawable.logo_icon
        ) else IconCompat.createWithBitmap(
            icon
        )
        // The component is built from a class-name string inside this app's own package, so the
        // launch intent is explicit and does not resolve through intent filters.
        val cn = ComponentName(
            "${context.packageName}",
            "com.torvenix.pellanix.sandbox.ui.activity.ShaheDefaultOpenActivity"
        )
        val launchIntent = Intent()
        launchIntent.component = cn
        launchIntent.action = Intent.ACTION_VIEW
        // addStarAppShortcut and addDrawableShortcut write these same four extra keys, so renaming
        // a key in one builder needs the same change in the other two.
        launchIntent.putExtra("packageName", pkg)
        launchIntent.putExtra("gameName", name)
        launchIntent.putExtra("modshortcut",true)
        launchIntent.putExtra("is64Apk",is64Apk)
        // The id must match the one checked by requestGameShortcut; with pkg "com.example.game"
        // both sides use "bm_com.example.game".
        ShortcutHelper.createPinnedShortcut(context, "bm_$pkg", iconCompat, name, launchIntent)
    }



    /**
     * 创建星推推荐游戏显示快捷方式
     */
    fun addStarAppShortcut(
        icon: Bitmap?,
        context: Context,
        pkg: String,
        name: String?,
        is64Apk: Boolean,
        starApp: ResultCallback<Boolean>,
        callback: ResultCallback<Boolean>?
    ) {

        val iconCompat = if (icon == null) IconCompat.createWithResource(
            context,
            R.drawable.logo_icon
        ) else IconCompat.createWithBitmap(
            icon
        )
        val cn = ComponentName(
            "${context.packageName}",
            "com.torvenix.pellanix.sandbox.ui.activity.ShaheDefaultOpenActivity"
        )
        val launchIntent = Intent()
        launchIntent.component = cn
        launchIntent.action = Intent.ACTION_VIEW
        launchIntent.putExtra("packageName", pkg)
        launchIntent.putExtra("gameName", name)
        launchIntent.putExtra("modshortcut",true)
        launchIntent.putExtra("is64Apk",is64Apk)
        // Both callbacks are handed on here; this method itself never invokes either of them.
        ShortcutHelper.pinShortcutWithCallback(context, "bm_$pkg", iconCompat, name, launchIntent,starApp,callback)


    }

    /**
     * Reached through addDrawableShortcutAsync; builds the same launch intent as addGameShortcut
     * but passes callback through to createPinnedShortcut instead of reporting itself.
     */
    fun addDrawableShortcut(
        icon: Drawable,
        context: Context,
        pkg: String,
        name: String?,
        is64Apk: Boolean,
        callback: ResultCallback<Boolean>?
    ) {
        var iconBitmap: Bitmap? = null
        // A failing drawable conversion is logged and swallowed, leaving iconBitmap null so the
        // logo resource is used instead.
        try {
            iconBitmap = BitmapUtils.drawableToBitmap(icon)
        } catch (e: Exception) {
            Log.e("Sam.Lee", "addShortcut: icon get failed.", e)
        }

        val iconCompat = if (iconBitmap == null) IconCompat.createWithResource(
            context, R.drawable.logo_icon
        ) else IconCompat.createWithBitmap(
            iconBitmap
        )
        val cn = ComponentName(
            "${context.packageName}",
            "com.torvenix.pellanix.sandbox.ui.activity.ShaheDefaultOpenActivity"
        )
        val launchIntent = Intent()
        launchIntent.component = cn
        launchIntent.action = Intent.ACTION_VIEW
        launchIntent.putExtra("packageName", pkg)
        launchIntent.putExtra("gameName", name)
        launchIntent.putExtra("modshortcut",true)
        launchIntent.putExtra("is64Apk",is64Apk)
        Log.w("kdz","快捷方式：3")
        ShortcutHelper.createPinnedShortcut(context, "bm_$pkg", iconCompat, name, launchIntent,callback)
    }

    /**
     * 创建游戏快捷方式
     */
    fun requestDrawableShortcut(
        context: Context,
        drawable: Drawable,
        name: String?,
        packageName: String,
        is64Apk:Boolean,
        callback: ResultCallback<Boolean>?
    ) {
        // An already pinned shortcut returns without invoking callback, whereas
        // requestGameShortcut reports true in that case.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$packageName")) {
            Logger.log("桌面已创建，无需重复~")
            return
        }
        if (callback == null) {
            if (!ShortcutHelper.handleShortcutPermission(context)) {
                return
            }
        } else {
            // The callback is not called here; it travels with the drawable to
            // createPinnedShortcut on the worker thread.
            if (android.os.Build.MANUFACTURER.lowercase(Locale.ROOT).contains("oppo") && ShortcutPermission.check(context) == -1) {
                addDrawableShortcutAsync(drawable, context, packageName, name, is64Apk,  callback)
                return
            }
            // A status other than 0 or 2 reports true immediately and creates nothing.
            if (ShortcutPermission.check(context) != 0 && ShortcutPermission.check(context) != 2){
                callback.onResult(true)
                return
            }
        }
        addDrawableShortcutAsync(drawable, context, packageName, name, is64Apk,  callback)
    }

    /**
     * 创建主页快捷方式
     */
    fun requestMainShortcut(context: Context, icon: Bitmap?, name: String?, pkg: String?) {
        // With a null pkg, the template yields "bm_null"; addMainShortcut builds the same string,
        // so the duplicate check still lines up.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$pkg")) {
            Logger.log("桌面已创建，无需重复~")
            return
        }
        if (!ShortcutHelper.handleShortcutPermission(context)) {
            return
        }
        addMainShortcutAsync(icon, context, pkg, name)
    }

    /**
     * id doubles as the shortcut key: it is passed to addWebShortcutAsync in the pkg slot and
     * becomes "bm_$id" inside addWebShortcut.
     */
    fun requestWebShortcut(
        context: Context,
        id: String,
        appIcon: String,
        name: String?,
        url: String
    ) {
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$id")) {
            Logger.log("桌面已创建，无需重复~")
            return
        }
        if (!ShortcutHelper.handleShortcutPermission(context)) {
            return
        }
        addWebShortcutAsync(context, id, appIcon, name, url)
    }

    fun requestMiniAppShortcut(context: Context, miniAppInfo: MiniAppInfo) {
        // Keyed by the mini-app's appId, the same id addMiniAppShortcut uses when pinning.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_" + miniAppInfo.appId)) {
            Logger.log("桌面已创建，无需重复~")
            return
        }
        if (!ShortcutHelper.handleShortcutPermission(context)) {
            return
        }
        addMiniAppShortcutAsync(context, miniAppInfo)
    }

    fun requestAppDetailShortcut(
        context: Context,
        id: String,
        appIcon: String,
        name: String?,
        packageName: String
    ) {
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$id")) {
            Logger.log("桌面已创建，无需重复~")
            return
        }
        if (!ShortcutHelper.handleShortcutPermission(context)) {
            return
        }
        // id is forwarded as appId, which addAppDetailShortcut uses both for the "bm_" key and for
        // the appId extra, while packageName fills the pkg slot.
        addAppDetailShortcutAsync(context, packageName, appIcon, name, id)
    }

    // 在子线程中创建快捷方式
    fun addGameShortcutAsync(
        icon: Bitmap?,
        context: Context,
        pkg: String,
        name: String?,
        is64Apk: Boolean
    ) {
        // Each call starts its own unpooled thread, and the lambda keeps the Context referenced
        // until the shortcut is pinned.
        Thread {
            addGameShortcut(
                icon,
                context,
                pkg,
                name,
                is64Apk
            )
        }.start()
    }

    // 在子线程中创建快捷方式
    fun addStarAppShortcutAsync(
        icon: Bitmap?,
        context: Context,pkg: String,
        name: String?,
        is64Apk: Boolean,
        starApp: ResultCallback<Boolean>,
        callback: ResultCallback<Boolean>?
    ) {

        Thread {
            addStarAppShortcut(
                icon,
                context,
                pkg,
                name,
                is64Apk,
                starApp,
                callback
            )
        }.start()
    }

    // 在子线程中创建快捷方式
    fun addDrawableShortcutAsync(
        icon: Drawable,
        context: Context,
        pkg: String,
        name: String?,
        is64Apk: Boolean,
        callback: ResultCallback<Boolean>?
    ) {
        Thread {
            addDrawableShortcut(
                icon,
                context,
                pkg,
                name,
                is64Apk,
                callback
            )
        }.start()
    }

    private fun addMainShortcutAsync(
        icon: Bitmap?,
        context: Context,
        pkg: String?,
        name: String?
    ) {
        // Uses ThreadUtils.postToSubThread rather than starting a new Thread per call like the
        // public wrappers above.
        ThreadUtils.postToSubThread { addMainShortcut(icon, context, pkg, name) }
    }

    private fun addWebShortcutAsync(
        context: Context,
        pkg: String?,
        icon: String,
        name: String?,
        url: String
    ) {
        // The private builder takes icon and url before pkg and name, so the arguments are
        // reordered here by position. Since all are Strings, a swap would still compile and
        // silently misroute values.
        ThreadUtils.postToSubThread { addWebShortcut(context, icon, url, pkg, name) }
    }

    private fun addMiniAppShortcutAsync(context: Context, miniAppInfo: MiniAppInfo) {
        ThreadUtils.postToSubThread { addMiniAppShortcut(context, miniAppInfo) }
    }

    private fun addAppDetailShortcutAsync(
        context: Context,
        pkg: String?,
        icon: String,
        name: String?,
        appId: String
    ) {
        ThreadUtils.postToSubThread { addAppDetailShortcut(context, icon, pkg, name, appId) }
    }

    private fun addMainShortcut(
        icon: Bitmap?,
        context: Context,
        pkg: String?,
        name: String?
    ) {
        // Same null-to-logo fallback as the game builders, written with let and the elvis
        // operator.
        val iconCompat = icon?.let {
            IconCompat.createWithBitmap(
                it
            )
        } ?: IconCompat.createWithResource(
            context,
            R.drawable.logo_icon
        )


        val cn = ComponentName(
            "${context.packageName}",
            "com.torvenix.pellanix.mvp.ui.activity.MainActivity"
        )
        // The SchemeActivity target set by this constructor is replaced by the MainActivity
        // component on the next line, so the shortcut opens MainActivity.
        val shortcutIntent = Intent(context, SchemeActivity::class.java)
        shortcutIntent.component = cn
        shortcutIntent.action = Intent.ACTION_VIEW
        shortcutIntent.putExtra("index", 2)

        ShortcutHelper.createPinnedShortcut(
            context,
            "bm_$pkg",
            iconCompat,
            name,
            shortcutIntent

        )


    }

    private fun addWebShortcut(
        context: Context,
        icon: String,
        url: String,
        pkg: String?,
        name: String?
    ) {
        var iconBitmap: Bitmap? = null
        try {
            // Glide's submit().get() blocks until the image loads and is not allowed on the main
            // thread, which is why this builder is reached only through addWebShortcutAsync. A
            // failed load is logged and falls back to the logo.
            iconBitmap = Glide.with(context).asBitmap().load(icon).submit().get()
        } catch (e: Exception) {
            Log.e("Sam.Lee", "addShortcut: icon get failed.", e)
        }


        val iconCompat =
            iconBitmap?.let {
                IconCompat.createWithBitmap(
                    it
                )
            } ?: IconCompat.createWithResource(
                context,
                R.drawable.logo_icon
            )
        val cn = ComponentName(
            "${context.packageName}",
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"
        )
        val shortcutIntent = Intent()
        shortcutIntent.component = cn
        shortcutIntent.action = Intent.ACTION_VIEW
        // Only the URL travels in the intent; the id and name serve as the shortcut key and label.
        shortcutIntent.putExtra("url", url)

        ShortcutHelper.createPinnedShortcut(
            context,
            "bm_$pkg",
            iconCompat,
            name,
            shortcutIntent
        )

    }

    private fun addMiniAppShortcut(context: Context, miniAppInfo: MiniAppInfo) {
        var iconBitmap: Bitmap? = null
        try {
            // Same blocking Glide fetch as the web shortcut, here from the mini-app's icon URL.
            iconBitmap = Glide.with(context)
                .asBitmap().load(miniAppInfo.iconUrl).submit().get()
        } catch (e: Exception) {
            Log.e("Sam.Lee", "addShortcut: icon get failed.", e)
        }
        val iconCompat =
            iconBitmap?.let {
                IconCompat.createWithBitmap(
                    it
                )
            } ?: IconCompat.createWithResource(
                context,
                R.drawable.logo_icon
            )


        var shortcutIntent: Intent? = null

        // The intent targets SchemeActivity by class, and the appId extra is its only payload.
        shortcutIntent =
            Intent(context, SchemeActivity::class.java)
        shortcutIntent.action = Intent.ACTION_VIEW
        shortcutIntent.putExtra("shortcut_appId", miniAppInfo.appId)

        // The label comes from miniAppInfo.name, so this path takes no separate name argument.
        ShortcutHelper.createPinnedShortcut(
            context,
            "bm_" + miniAppInfo.appId,
            iconCompat,
            miniAppInfo.name,
            shortcutIntent
        )

    }

    private fun addAppDetailShortcut(
        context: Context,
        icon: String,
        pkg: String?,
        name: String?,
        appId: String
    ) {
        var iconBitmap: Bitmap? = null
        try {
            // Blocking icon fetch; a failure leaves iconBitmap null and the logo resource is used.
            iconBitmap = Glide.with(context).asBitmap().load(icon).submit().get()
        } catch (e: Exception) {
            Log.e("Sam.Lee", "addShortcut: icon get failed.", e)
        }


        var iconCompat: IconCompat
        iconCompat =
            iconBitmap?.let {
                IconCompat.createWithBitmap(
                    it
                )
            } ?: IconCompat.createWithResource(
                context,
                R.drawable.logo_icon
            )
        val cn = ComponentName(
            "${context.packageName}",
            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity"
        )
        val shortcutIntent = Intent()
        shortcutIntent.component = cn
        shortcutIntent.action = Intent.ACTION_VIEW
        shortcutIntent.putExtra("packageName", pkg)
        shortcutIntent.putExtra("gameName", name)
        shortcutIntent.putExtra("appId", appId)
        // The channel and the statistics code below are read from ChannelUtils when the shortcut
        // is built, not when it is opened.
        shortcutIntent.putExtra(
            "channel",
            ChannelUtils.getChannel(context)
        )
        // The user id is read when the shortcut is created and stored in the intent; with no
        // cached user it becomes 0. The token is not stored: the detail page reads the current
        // login when it is opened.
        shortcutIntent.putExtra("userId", SystemUserCache.Companion.loadCache()?.userId?.toInt() ?: 0)
        // platformId and productId are fixed constants written into every detail shortcut.
        shortcutIntent.putExtra("platformId", 1)
        shortcutIntent.putExtra("productId", 4)
        shortcutIntent.putExtra(
            "statisticsNo",
            ChannelUtils.getChannelCode(context)
        )
        // The template stores versionCode as a String, so version code 57 becomes the extra "57"
        // rather than an Int.
        shortcutIntent.putExtra(
            "versionCode",
            "${ChannelUtils.getVersionCode(context)}"
        )
        // Keyed by appId rather than pkg, matching the duplicate check on id in
        // requestAppDetailShortcut.
        ShortcutHelper.createPinnedShortcut(
            context,
            "bm_$appId",
            iconCompat,
            name,
            shortcutIntent
        )
    }
}
