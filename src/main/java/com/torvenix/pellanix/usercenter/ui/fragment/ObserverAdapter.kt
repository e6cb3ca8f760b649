/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function match, for example when an observer is removed.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: Function1<Any?, Any?>,
) : FunctionAdapter, Observer<Any?> {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate
    override fun hashCode() = function.hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
