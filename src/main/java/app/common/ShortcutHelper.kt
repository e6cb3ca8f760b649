/*
 * Adds, checks and removes home-screen shortcuts that open this app's own screens, either through
 * the launcher install/uninstall broadcasts or through ShortcutManagerCompat pin requests. Both
 * pin methods build a ShortcutInfoCompat and pass a broadcast PendingIntent aimed at
 * ShortcutReceiver as the result sender. When LauncherState reports 2 and the request returns
 * false, they fall back to callbacks, the permission dialog, or both. Presence is checked either
 * by querying a launcher3 favorites provider by title or by scanning pinned shortcuts by id. The
 * dialog's listener reacts only to the click value 3, which opens the system permission settings.
 */
package app.common

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.core.common.lib.callback.ResultCallback as Callback
import com.torvenix.pellanix.basecommons.weight.ShortcutReceiver
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import launcher.LauncherState
import java.util.ArrayList

/**
 * 快捷方式/桌面考虑相关辅助类
 */
object ShortcutHelper {

    /**
     * 通过广播删除桌面快捷方式
     */
    fun removeLegacyShortcut(context: Context, shortcutName: String, className: String) {
        // The name, the target component inside this app's package and the DEFAULT category mirror
        // addLegacyShortcut, so both intents describe the same shortcut.
        val removeShortcutIntent = Intent("com.android.launcher.action.UNINSTALL_SHORTCUT")
        // 名字
        removeShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName)
        val componentName = ComponentName(context.packageName, className)
        val removeIntent = Intent()
        removeIntent.component = componentName
        removeIntent.addCategory("android.intent.category.DEFAULT")
        removeShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, removeIntent)
        context.sendBroadcast(removeShortcutIntent)
    }


    /**
     * 处理桌面快捷方式权限，没有权限弹出提示，返回是否有权限
     */
    fun handleShortcutPermission(context: Context): Boolean {
        //校验桌面快捷方式,弹窗提示
        return if (LauncherState.getState(context) == 0 || LauncherState.getState(context) == 2) {
            if (Build.MANUFACTURER.lowercase().contains("oppo")) {
                if (LauncherState.getState(context) == 0) {
                    return true
                }
            }
            true
        } else {
            // Any state other than 0 or 2 shows the dialog and returns false; for example, state 1
            // returns false and shows the dialog.
            showShortcutPermissionDialog(context)
            false
        }
    }

    /**
     * 通过广播添加桌面快捷方式
     * @param icon 快捷方式图标路径
     * @param shortLabel 快捷方式名称
     * @param className 快捷方式打开的本应用页面，与removeLegacyShortcut所传相同
     */
    fun addLegacyShortcut(context: Context, icon: String, shortLabel: String, className: String) {
        try {
            val shortcut = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            shortcut.putExtra(
                Intent.EXTRA_SHORTCUT_NAME,
                shortLabel
            )
            // BitmapFactory.decodeFile returns null for a missing or undecodable path, so the icon
            // extra can be null. Any exception is only printed, so the caller gets no failure
            // signal.
            shortcut.putExtra(
                Intent.EXTRA_SHORTCUT_ICON,
                BitmapFactory.decodeFile(icon)
            )

            // 快捷方式的点击事件处理
            val openShortIntent = Intent()
            // className is resolved inside this app's package and must match what
            // removeLegacyShortcut is given.
            openShortIntent.component = ComponentName(context.packageName, className)
            openShortIntent.addCategory(Intent.CATEGORY_DEFAULT)
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, openShortIntent)
            // 发送广播
            context.sendBroadcast(shortcut)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建快捷方式
     *
     * @param id          快捷方式id
     * @param icon        快捷方式图标
     * @param shortLabel  快捷方式名称
     */
    fun createPinnedShortcut(
        context: Context,
        id: String,
        icon: IconCompat,
        shortLabel: String?,
        intent: Intent,
        starApp: Callback<Boolean>? = null
    ) {
        // 检测系统是否支持创建桌面快捷图标
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // A null or empty label is replaced by a fixed default label. The id is what
            // hasPinnedShortcut and removeShortcut later match on.
            val pinShortcutInfo =
                ShortcutInfoCompat.Builder(context, id)
                    .setIcon(icon)
                    .setShortLabel(
                        if (shortLabel.isNullOrEmpty()) "八门" else shortLabel
                    ) // 快捷方式名字
                    .setIntent(intent)
                    .build()
            //创建 PendingIntent
            val shortcutCallbackIntent: Intent = Intent(context, ShortcutReceiver::class.java)
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set
            // there and flags 0 are used below. Request code 0 with the same intent makes every
            // call share one PendingIntent.
            val successCallback: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= 31) {
                //android 12兼容
                PendingIntent.getBroadcast(
                    context,
                    0,
                    shortcutCallbackIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(context, 0, shortcutCallbackIntent, 0)
            }
            // requestPinShortcut returns whether the request reached the launcher, not whether the
            // user accepted it; acceptance arrives later through the intent sender to
            // ShortcutReceiver.
            val result =
                ShortcutManagerCompat.requestPinShortcut(
                    context,
                    pinShortcutInfo,
                    successCallback.intentSender
                )
            Log.w("devlog", "快捷方式：7 = $result , ${LauncherState.getState(context)}")
            // Only state 2 with a false result reports true to starApp and posts the dialog to the
            // main thread. When pinning is unsupported, nothing happens and no callback fires.
            if (LauncherState.getState(context) == 2 && !result) {
                starApp?.onResult(true)
                ThreadUtils.postToMain {
                    showShortcutPermissionDialog(context)
                }
            }
        }
    }
    /**
     * Makes the same pin request as createPinnedShortcut but shows no dialog, and calls starApp
     * exactly once on every path. starApp gets false only when LauncherState is 2 and the request
     * returned false, and callback then gets true. In every other case, including unsupported
     * pinning, starApp gets true.
     */
    fun pinShortcutWithCallback(
        context: Context,
        id: String,
        icon: IconCompat,
        shortLabel: String?,
        intent: Intent,
        starApp: Callback<Boolean>,
        callback: Callback<Boolean>?
    ) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            val pinShortcutInfo =
                ShortcutInfoCompat.Builder(context, id)
                    .setIcon(icon)
                    .setShortLabel(
                        if (shortLabel.isNullOrEmpty()) "八门" else shortLabel
                    ) // 快捷方式名字
                    .setIntent(intent)
                    .build()

            val shortcutCallbackIntent = Intent(context, ShortcutReceiver::class.java)
            val successCallback = if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    shortcutCallbackIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(context, 0, shortcutCallbackIntent, 0)
            }

            val result = ShortcutManagerCompat.requestPinShortcut(
                context,
                pinShortcutInfo,
                successCallback.intentSender
            )

            Log.w("devlog", "快捷方式：7 = $result , ${LauncherState.getState(context)}")
            if (LauncherState.getState(context) == 2 && !result) {
                starApp.onResult(false) // 失败时回调 false
                callback?.onResult(true)
            } else {
                starApp.onResult(true)
            }
        } else {
            starApp.onResult(true)
        }
    }

    /**
     * 检测桌面是否存在启动器快捷方式
     */
    fun hasLauncherShortcut(context: Context, shortcutName: String): Boolean {
        var isInstalled = false
        try {
            // Matches on the exact title alone, so any favorites row with that title counts. A
            // missing or inaccessible provider throws or returns null, and both cases yield false.
            val cursor = context.contentResolver.query(
                Uri.parse("content://com.android.launcher3.settings/favorites?notify=true"),
                null,
                "title=?",
                arrayOf(shortcutName)
                , null)
            if (cursor != null && cursor.count > 0) {
                isInstalled = true
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isInstalled
    }

    /**
     * 检测是否已添加快捷方式，Android 8.0以下直接返回false
     */
    fun hasPinnedShortcut(context: Context, id: String): Boolean {
        // Below API 26, false is returned without asking ShortcutManagerCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val pinShortcutInfos = ShortcutManagerCompat.getShortcuts(
            context,
            ShortcutManagerCompat.FLAG_MATCH_PINNED
        )
        // A linear scan over pinned shortcuts, comparing ids exactly.
        for (shortcutInfo in pinShortcutInfos) {
            if (shortcutInfo.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * 删除桌面快捷方式
     */
    fun removeShortcut(context: Context, id: String, shortcutName: String?, className: String) {
        // On API 24 and below, a non-null name takes the broadcast path and stops there. A null
        // name falls through to the pinned-shortcut check even on those versions.
        if (Build.VERSION.SDK_INT <= 24 && shortcutName != null) {
            removeLegacyShortcut(context, shortcutName, className)
            return
        }
        // Otherwise nothing is removed unless a pinned shortcut with this id is found.
        if (!hasPinnedShortcut(context, id)) return
        // The id is wrapped in a one-element list because removeLongLivedShortcuts takes a list of
        // ids.
        val list: MutableList<String> = ArrayList()
        list.add(id)
        ShortcutManagerCompat.removeLongLivedShortcuts(context, list)
    }

    fun showShortcutPermissionDialog(context: Context){
        try {
            // The message contains an HTML font tag for the highlighted text. Any exception from
            // creating or showing the dialog is logged and swallowed.
            DialogFactory.createConfirmDialog(
                context,
                "桌面快捷方式设置",
                "检测到八门神器<font color=#FF3B30>未开启桌面快捷方式权限</font>。请先前往系统设置打开。设置后可将该游戏在桌面生成图标。",
                "知道了",
                "开启权限",
                ShortcutPermissionListener(context)
            ).show()
            return
        } catch (exception: Exception) {
            Log.w("devlog", "showShortcutPermission:$exception")
            return
        }
    }

    class ShortcutPermissionListener(private val mContext: Context) :
        MessageDialog.ConfirmDialogListener {
        /**
         * Only which == 3 acts: it sets AppConstants.autoSyncNotTipDefault to true and calls
         * SystemUtil.openPermissionSettings with 20001. Every other value just returns.
         */
        override fun onViewClick(dialog: MessageDialog?, which: Int) {
            when (which) {
                3 -> {
                    AppConstants.autoSyncNotTipDefault = true
                    SystemUtil.openPermissionSettings(mContext, 20001)
                }
            }
            return

        }
    }
}
