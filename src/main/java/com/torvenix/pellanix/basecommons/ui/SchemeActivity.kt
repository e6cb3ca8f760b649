package com.torvenix.pellanix.basecommons.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.tencent.qqmini.sdk.MiniSDK

/**
 * Entry of the desktop shortcuts of QQ mini games: starts the mini game named by the
 * "shortcut_appId" extra and closes.
 */
class SchemeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = intent?.getStringExtra("shortcut_appId")
        if (!TextUtils.isEmpty(appId)) {
            MiniSDK.startMiniAppById(this, appId)
        }
        finish()
    }
}
