/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding every value, null included, and
 * discarding the function's result.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: Function1<T?, Unit?>) : Observer<T?> {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    // observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Matches equals: the hash comes from the wrapped function alone.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
