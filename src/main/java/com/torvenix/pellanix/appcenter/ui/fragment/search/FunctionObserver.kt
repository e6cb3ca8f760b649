/*
 * Observer that passes every change on to the wrapped function.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate. hashCode also
     * uses only the function, so the two stay consistent.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter
                && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

}
