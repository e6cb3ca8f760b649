package app.common2

import io.reactivex.subscribers.DisposableSubscriber

/**
 * Flowable 订阅者：出错与完成默认不处理，只需实现 onNext
 */
abstract class BaseSubscriber<T> : DisposableSubscriber<T>() {

    override fun onError(t: Throwable) {
        t.printStackTrace()
    }

    override fun onComplete() {
    }
}
