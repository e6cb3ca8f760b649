package app.sandbox.policy

import android.os.Build
import app.service.bridge.ModeManager

/**
 * 沙盒应用控制：ABI 支持、运行状态、不可添加的包
 */
object AppControl {

    /** 不能添加到沙盒的包（谷歌框架单独安装） */
    private val EXCLUDED = setOf(
        "com.google.android.gms",
        "com.google.android.gsf",
        "com.android.vending"
    )

    /**
     * abi 0 表示当前进程的 ABI，1 表示 32 位，2 表示 64 位
     */
    fun isAbiSupported(abi: Int): Boolean = when (abi) {
        1 -> Build.SUPPORTED_32_BIT_ABIS.isNotEmpty()
        2 -> Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
        else -> Build.SUPPORTED_ABIS.isNotEmpty()
    }

    fun isRunning(user: Int): Boolean = ModeManager.isRunning()

    fun stop(user: Int) {
        ModeManager.stopAll()
    }

    fun reset(user: Int) {
        ModeManager.stopAll()
    }

    fun isExcluded(packageName: String?): Boolean = packageName == null || EXCLUDED.contains(packageName)
}
