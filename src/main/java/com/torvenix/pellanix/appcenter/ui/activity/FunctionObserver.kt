/*
 * Adapts a Kotlin lambda to a LiveData Observer, forwarding each value to it and exposing the
 * lambda as the function delegate.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** 函数接口 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        return function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate, so two
     * wrappers of one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>)) {
            (other is FunctionAdapter) && this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the lambda itself, in line with equals comparing delegates.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
