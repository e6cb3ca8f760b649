package com.torvenix.pellanix.sandbox.presenter

import app.common.ActivityStack
import app.sandbox.SandboxManager
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MOD 首页与变速沙箱连接之间的协调
 */
class HomePresenter private constructor() {

    companion object {
        @JvmStatic
        val instance: HomePresenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomePresenter() }

        @JvmName("getInstance1")
        fun getInstance(): HomePresenter = instance
    }

    /**
     * 变速沙箱连接成功后：等待沙箱安装的游戏（appInfoTeml）继续安装
     */
    suspend fun onHermesConnectedCoroutine() = withContext(Dispatchers.Main) {
        val hint = SandboxCommonHint.instance
        val appInfo = hint.appInfoTeml ?: return@withContext
        val activity = ActivityStack.getSecondActivity() ?: return@withContext
        hint.autoInstallApk(activity, appInfo, false, null) {
            SandboxManager.installToSandbox(activity, appInfo)
        }
    }
}
