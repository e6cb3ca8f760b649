/*
 * Resolves and caches the current process's name so that isMainProcess can tell the main process
 * from others. getProcessName tries the cache first, then Application.getProcessName on API 28 and
 * later. Last, it searches the ActivityManager's running processes for this pid.
 */
package app.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

object ProcessUtils {
    /**
     * Only a non-empty name is served from the cache. A null or empty result is looked up again on
     * the next call.
     */
    private var cachedProcessName: String? = null
    fun getProcessName(context: Context?): String? {
        // 先去 cache 里查找，如果有，则直接返回
        if (!cachedProcessName.isNullOrEmpty()) {
            return cachedProcessName
        }
        // 先从 Application 查找
        cachedProcessName = getCurrentProcessName()
        if (!cachedProcessName.isNullOrEmpty()) {
            return cachedProcessName
        }
        // 否则通过 ActivityManager 来查找
        cachedProcessName = queryRunningProcessName(context)
        return cachedProcessName
    }

    /**
     * Returns null without a context, or when no running process matches this pid.
     */
    private fun queryRunningProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }
        var currentProcessName: String? = null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = manager.runningAppProcesses
        if (runningApps != null) {
            for (info in runningApps) {
                if (info.pid == Process.myPid()) {
                    currentProcessName = info.processName
                    break
                }
            }
        }
        return currentProcessName
    }

    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        return null
    }

    /**
     * 判断是否为主进程
     * 包名和进程名一致则为主进程，否则为子进程
     *
     * @param context context
     * @return 是否是主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // The main process is the one whose name equals the package name; a null process name
        // never matches.
        return !TextUtils.isEmpty(context.packageName) && context.packageName == getProcessName(context)
    }
}
