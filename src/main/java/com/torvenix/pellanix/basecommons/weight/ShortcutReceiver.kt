package com.torvenix.pellanix.basecommons.weight

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.ToastUtils

/**
 * Hears from the launcher that a pinned shortcut was added to the desktop.
 */
class ShortcutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        ToastUtils.showToast(context, "已添加到桌面")
    }
}
