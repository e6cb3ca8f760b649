/*
 * Runs a countdown as a flow launched in the caller's scope and returns its Job so the caller can
 * cancel it. onStart fires before the first tick, and onFinish fires on normal completion or on
 * cancellation.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

fun countDownCoroutines(
    counter: Int,
    scope: CoroutineScope,
    onTick: ((Int) -> Unit),
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    return flow {
        // A counter of 3 emits 3, 2, 1, 0, with a one-second pause after each. A negative counter
        // emits nothing.
        for (second in counter downTo 0) {
            emit(second)
            delay(1000L)
        }
    }.flowOn(Dispatchers.IO)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick.invoke(it) }
        .launchIn(scope)
}
