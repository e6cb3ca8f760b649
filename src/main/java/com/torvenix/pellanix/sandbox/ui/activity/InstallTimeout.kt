/*
 * Adds a failure path to the install screen that suspends the caller, then notifies subscribers
 * through EventBus and finishes.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.os.Message
import app.common.ToastUtils
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * 安装超时：等待 5 秒后提示安装出错，发送 -1006 事件并关闭本页。
 */
suspend fun InstallModAppProgressActivity.onInstallTimeout() {
    delay(5000)
    ToastUtils.show("安装出错，请重新安装或者安装到本地")
    val success = Message()
    success.what = -1006
    // May be null when not in two-open mode and mAppInfo is absent.
    success.obj = if (mTwoOpenMod) gamePackage else mAppInfo?.apppackagename
    EventBus.getDefault().post(success)
    finish()
}
