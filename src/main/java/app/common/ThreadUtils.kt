/*
 * Runs work in three places: a fixed thread pool for background tasks, one lazily started handler
 * thread that runs posted tasks in order, and the main looper. executeThenPost only passes through
 * the pool before posting, so the runnable itself still runs on the main thread.
 */
package app.common

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * @desc : 线程池 + 工具
 */
object ThreadUtils {
    private val CPU_COUNT: Int = Runtime.getRuntime().availableProcessors();

    /**
     * The pool always has at least five threads; for example, 4 CPUs give 5 and 8 CPUs give 8.
     */
    private val CORE_POOL_SIZE: Int = if (CPU_COUNT < 5) 5 else CPU_COUNT;

    private val executor: ThreadPoolExecutor

    private const val KEEP_ALIVE_SECONDS: Int = 30;
    private const val QUEUE_CAPACITY: Int = 128;

    private var subHandler: Handler? = null

    var mainHandler: Handler = Handler(Looper.getMainLooper())

    init {
        // The core and maximum sizes are equal. Once the 128-slot queue is full and every thread
        // is busy, the default policy rejects new tasks with an exception.
        executor = ThreadPoolExecutor(
            CORE_POOL_SIZE,
            CORE_POOL_SIZE,
            KEEP_ALIVE_SECONDS.toLong(),
            TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY)
        )
    }

    @JvmStatic
    fun postToMain(r: Runnable?) {
        r?.let {
            mainHandler.post(it)
        }

    }

    fun postToSubThread(r: Runnable) {
        // The handler thread is created once under a class lock, and every later post goes to that
        // single thread.
        if (subHandler == null) {
            synchronized(ThreadUtils::class.java) {
                if (subHandler == null) {
                    val subThread = HandlerThread("sub_thread")
                    subThread.start()
                    subHandler = Handler(subThread.looper)
                }
            }
        }
        subHandler?.post(r)
    }

    fun <T> submitCallable(callable: Callable<T>): Future<T> {
        return executor.submit(callable)
    }

    fun execute(r: Runnable?) {
        executor.execute(r)
    }

    fun runOnUiThread(r: Runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            r.run()
        } else {
            mainHandler.post(r)
        }
    }

    fun executeThenPost(r: Runnable?) {
        executor.execute {
            postToMain(r)
        }
    }

}
