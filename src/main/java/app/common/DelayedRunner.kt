package app.common

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main looper from any thread.
 */
object DelayedRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnMainThread(run: Runnable) {
        // This always posts, even from the main thread, so run executes after the current message
        // rather than inline.
        mainHandler.post(run)
    }

    fun runOnMainThreadDelayed(run: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(run, delayMillis)
    }
}
