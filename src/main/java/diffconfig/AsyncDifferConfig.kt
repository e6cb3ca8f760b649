/*
 * Holds the main-thread executor, background executor and item callback for an asynchronous list
 * differ, and a fluent builder that creates them. build() fills in a missing background executor
 * from a two-thread pool that all builders share, and leaves the main-thread executor null if none
 * was set.
 */
package diffconfig

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 用于定义AsyncListDiffer的配置。要创建，请使用[Builder]类
 */
class AsyncDifferConfig<T>(
    val mainThreadExecutor:Executor ? ,
    val backgroundThreadExecutor:Executor ,
    val diffCallback: DiffUtil.ItemCallback<T>
) {


    /**
     * Each setter changes this builder and returns it, so calls can be chained and a later call
     * replaces an earlier value.
     */
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>){
        private var mainThreadExecutor:Executor ? = null
        private var backgroundExecutor:Executor ? = null

        companion object{
            private var sDefaultExecutor : Executor? = null
            private val lock = Any()
        }

        fun setMainThreadExecutor(executor:Executor?):Builder<T>{
            mainThreadExecutor = executor
            return this
        }

        fun setBackgroundThreadExecutor(executor:Executor?):Builder<T>{
            backgroundExecutor = executor
            return this
        }

        fun build(): AsyncDifferConfig<T> {
            if (backgroundExecutor == null) {
                // The lock makes the null check and the pool creation one step, so two first
                // builds running at once still create only one pool.
                synchronized(lock) {
                    if (sDefaultExecutor == null) {
                        sDefaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundExecutor = sDefaultExecutor
            }
            // The !! cannot fail, because the branch above always assigns the shared pool when no
            // background executor was set.
            return  AsyncDifferConfig(mainThreadExecutor ,backgroundExecutor!!  ,mDiffCallback )

        }

    }

}
