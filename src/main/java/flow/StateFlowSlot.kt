package flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.PENDING
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A slot moves from null (free) to NONE (allocated, idle), then to PENDING or a suspended
 * collector, and back to null when freed.
 */
class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    @Volatile
    private var `_state$volatile`: Any? = null // null, NONE, PENDING or the waiting continuation

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        if (`_state$volatile` != null) return false // not free
        `_state$volatile` = NONE // allocated
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>> {
        `_state$volatile` = null // free now
        return EMPTY_RESUMES // nothing more to do
    }

    /**
     * Suspends until makePending runs. If the state is not NONE (already PENDING), the CAS fails
     * and the collector resumes at once, leaving PENDING for takePending to clear.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitPending(): Unit =
        suspendCancellableCoroutine { cont ->
            if (!stateUpdater.compareAndSet(
                    this,
                    NONE,
                    cont
                )
            ) // CAS from NONE to collector
                cont.resume(Unit) // already pending
        }

    fun pendingState(): Any? {
        return `_state$volatile`
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowSlot, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                StateFlowSlot::class.java, Any::class.java,
                "_state\$volatile"
            )
    }

    // hands the current value to action over and over, never returns
    fun loop(owner: Any, updater: AtomicReferenceFieldUpdater<Any, Any?>, action: (Any?) -> Unit) {
        while (true) {
            action(updater.get(owner))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun makePending() {
        // CAS loop: a lost race rereads the state. A waiting continuation is swapped back to NONE
        // before it is resumed, so only one caller resumes it.
        while (true) {
            val cur = `_state$volatile` ?: return // return if null (not allocated)
            if (cur === PENDING) return // already pending
            val noneState = NONE
            if (cur === noneState) { // no collector waiting, mark as pending
                if (!stateUpdater.compareAndSet(
                        this,
                        cur,
                        PENDING
                    )
                ) continue // retry
                return
            }
            if (!stateUpdater.compareAndSet(
                    this,
                    cur,
                    noneState
                )
            ) continue // retry
            (cur as Continuation<Unit>).resume(Unit) // resume the waiting collector
            return
        }
    }

    fun setState(sp: Any?) {
        `_state$volatile` = sp
    }

    /**
     * Throws if the slot is free, since a null state fails the !! check.
     */
    fun takePending(): Boolean {
        // swap back to NONE and report whether it was pending
        val oldState = stateUpdater.getAndSet(this, NONE)!!
        return oldState === PENDING
    }


}
