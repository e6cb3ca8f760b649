package app.rx

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** 点击事件流（RxBinding） */
fun View.clicks(): Observable<Any> = RxView.clicks(this)
