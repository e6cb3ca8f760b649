/*
 * Adapts a Kotlin function to an androidx Observer so that two instances are equal when they wrap
 * equal functions, with hashCode kept consistent with that.
 */
package com.torvenix.pellanix.mvp.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** 将函数包装为 [Observer]，[equals]/[hashCode] 按所包装的函数判断。 */
internal class FunctionObserver<T>(
    private val onChange: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        onChange.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter is compared by its delegate, not only another
     * FunctionObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            onChange == other.functionDelegate
    }

    override fun hashCode(): Int {
        return onChange.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = onChange
}
