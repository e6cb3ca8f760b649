package app.rx.binding.view

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * 点击事件流（RxBinding）
 */
object RxClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Any> = RxView.clicks(view)
}
