package com.torvenix.pellanix.sandbox.ui.activity

/**
 * 谷歌服务安装提示（GoogleAppsTool.googleDilogInstall）结束后的回调：
 * 安装完成或跳过时继续启动游戏
 */
interface GoogleAppsToolInterface : () -> Unit {

    fun onSuccessStart(type: Int)

    fun onFailStart()

    fun onErrorStart()

    override fun invoke() = onSuccessStart(0)
}
