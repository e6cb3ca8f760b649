/*
 * Decorates a SharedFlow so that each collector is wrapped with the onSubscription action;
 * replayCache reads pass through unchanged.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SubscribedSharedFlow<T>(
    val sharedFlow: SharedFlow<T>,
    val onSubscription: suspend FlowCollector<T>.() -> Unit
): SharedFlow<T> {

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing  {
        // A new wrapper is made for each collect call.
        sharedFlow.collect(SubscribedFlowCollector(collector,onSubscription))
    }
}
