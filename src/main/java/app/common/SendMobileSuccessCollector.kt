/*
 * Reports true to the callback for every emitted value and ignores the value itself, even when it
 * is null.
 */
package app.common

import kotlinx.coroutines.flow.FlowCollector

internal class SendMobileSuccessCollector(
    private val callback: (Boolean) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback.invoke(true)
    }
}
