/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash code follow the
 * wrapped function, so two wrappers around one function instance compare equal.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
    override fun onChanged(t: Any) {
        function(t)
    }
}
