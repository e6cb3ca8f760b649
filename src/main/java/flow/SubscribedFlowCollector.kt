/*
 * Wraps a collector so that an extra suspend action can be run against it at subscription time,
 * while emissions go straight to the wrapped collector.
 */
package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SubscribedFlowCollector<T>(val collector: FlowCollector<T>,
                                 val action: suspend (FlowCollector<T>) -> Unit): FlowCollector<T> {

    override suspend fun emit(value: T) {collector.emit(value)}

    /**
     * Runs action through a SafeCollector bound to the current context, releases it even if action
     * throws, then repeats on a nested wrapper, so stacked actions run outermost first.
     */
    suspend fun onSubscription() {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // pass the subscription on to a nested subscribed collector
        (collector as? SubscribedFlowCollector<*>)?.onSubscription()
    }

}
