package com.torvenix.pellanix.sandbox.ui.activity

/**
 * 秒玩前的云存档弹窗（SecondCloudDialog）的结果：0 取消并直接启动，1 下载存档后启动，2 查看全部存档
 */
interface InitStartDialogInterface : (Int) -> Unit {

    /** 选择了下载存档 */
    fun cloudTrace()

    /** 离开当前页去看全部存档 */
    fun exitDownload()

    /** 启动游戏 */
    fun startModClick()

    override fun invoke(type: Int) {
        when (type) {
            0 -> startModClick()
            1 -> {
                cloudTrace()
                startModClick()
            }
            2 -> exitDownload()
        }
    }
}
