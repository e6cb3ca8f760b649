/*
 * Picks an executor once, when the companion is first initialised. If loading android.os.Build
 * succeeds, tasks passed to execute2 are posted to the main looper; otherwise they run on a cached
 * thread pool. defaultInstance hands out that single choice.
 */
package app.util3

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class TaskExecutor {
    
    class MainThreadExecutor : TaskExecutor() {
        override val executor: Executor
            get() = HandlerExecutor()

        class HandlerExecutor : Executor {
            val handler = Handler(Looper.getMainLooper())
            override fun execute(runnable: Runnable) {
                handler.post(runnable)
            }
        }
    }

    /**
     * This is a getter, not a stored value, so every read builds a new cached thread pool, or a
     * new HandlerExecutor in the subclass.
     */
    open val executor: Executor
        get() = Executors.newCachedThreadPool()

    fun execute2(runnable: Runnable?) {
        executor.execute(runnable)
    }

    companion object ExecutorFactory {
        private val instance: TaskExecutor = detect()

        private fun detect(): TaskExecutor {
            return try {
                // 非Android环境下抛出此异常
                Class.forName("android.os.Build")
                TaskExecutor.MainThreadExecutor()
            } catch (e: ClassNotFoundException) {
                // default thread executor：create a ThreadPool
                TaskExecutor()
            }
        }

        val defaultInstance: TaskExecutor
            get() {
                // Every read while the main-thread variant is in use logs the chosen class at
                // error level under the OkHttpUtils tag.
                if (instance is MainThreadExecutor) Log.e("OkHttpUtils", instance.javaClass.toString())
                return instance
            }
    }
}
