/*
 * Posts runnables to one Handler on the main looper, either at once or after a delay, and every
 * alias forwards to one of those two methods. A posted runnable always runs later on the main
 * thread, even when it is posted from there.
 */
package app.common

import android.os.Handler
import android.os.Looper

object DelayedRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 调用方写作 DelayedRunner.instance */
    @JvmField
    val instance: DelayedRunner = this

    fun runOnMainThread(run: Runnable) {
        mainHandler.post(run)
    }

    fun runOnMainThreadDelayed(run: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(run, delayMillis)
    }

    fun post(run: Runnable) = runOnMainThread(run)

    fun execute(run: Runnable) = runOnMainThread(run)

    fun postDelayed(run: Runnable, delayMillis: Long) = runOnMainThreadDelayed(run, delayMillis)

    fun runDelayed(run: Runnable, delayMillis: Long) = runOnMainThreadDelayed(run, delayMillis)
}
