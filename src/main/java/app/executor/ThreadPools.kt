/*
 * Supplies process-wide executors: one that posts to the main thread, and three lazily built
 * fixed-size pools for IO, network and computation work. Each pool's threads come from a
 * NamedThreadFactory that numbers them and sets their nice value once they are running.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * Shared executors and a main-thread executor.
 */
object ThreadPools {

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Posts to the main looper, so commands run later on the main thread even when execute is
     * called from that thread.
     */
    object MainThreadExecutor : Executor {
        override fun execute(command: Runnable) {
            mainHandler.post(command)
        }
    }

    val cpuCount: Int = Runtime.getRuntime().availableProcessors()

    /**
     * Low-priority IO thread pool.
     */
    val ioExecutor: ExecutorService by lazy {
        // Twice the core count with a floor of 4, e.g. 8 cores give 16 threads and 1 core gives 4.
        val threads = max(2 * cpuCount, 4)
        ThreadPoolExecutor(
            threads,
            threads,
            1L,
            TimeUnit.MINUTES,
            LinkedBlockingQueue(),
            NamedThreadFactory("Mini-IO", 11)
        ).apply {
            // With core equal to max and an unbounded queue, excess tasks wait in the queue rather
            // than adding threads; this call lets idle threads, core ones included, exit after one
            // minute.
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Low-priority network thread pool whose size scales with the CPU count.
     */
    val netExecutor: ExecutorService by lazy {
        val threads = max(2 * cpuCount, 4)
        ThreadPoolExecutor(
            threads,
            threads,
            1L,
            TimeUnit.MINUTES,
            LinkedBlockingQueue(),
            NamedThreadFactory("Mini-Net", 11)
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Computation pool sized to the CPU count, running below UI priority.
     */
    @JvmStatic
    val computationExecutor: ExecutorService by lazy {
        ThreadPoolExecutor(
            cpuCount,
            cpuCount,
            1L,
            TimeUnit.MINUTES,
            LinkedBlockingQueue(),
            NamedThreadFactory("Mini-Computation", 9)
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    class NamedThreadFactory(
        val prefix: String,
        val priority: Int
    ) : ThreadFactory {
        val counter = AtomicInteger()
        override fun newThread(r: Runnable): Thread {
            val wrapper = Runnable {
                // setThreadPriority applies to the calling thread, so it runs inside the new
                // thread; larger nice values mean lower priority, so 11 ranks below 9.
                Process.setThreadPriority(priority)
                r.run()
            }
            return Thread(wrapper, "$prefix-${counter.incrementAndGet()}")
        }
    }
}
