package apps.repository

/**
 * 沙盒仓库的异步结果回调
 */
interface ResultCallback<T> {
    fun onResult(result: T)
}
