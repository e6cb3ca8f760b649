/*
 * Keeps a process-wide list of live Activity instances in insertion order. Callers can look them
 * up by exact runtime class, finish them in bulk or by class, and fetch the oldest or the newest
 * one. Entries come in only through addActivity, which skips duplicates, and leave through
 * removeActivity, finishActivity, finishAllExcept or finishAndClear. addActivity, finishActivity
 * and finishAllExcept lock on the ActivityStack class object, while the other methods read or
 * change the list without that lock.
 */
package app.common

import android.app.Activity
import java.util.LinkedList

object ActivityStack {

    /** 调用方写作 ActivityStack.instance */
    @JvmField
    val instance: ActivityStack = this
    private val activities = LinkedList<Activity>()
    private fun activities(): MutableList<Activity> {
        return activities
    }

    fun containsActivity(clazz: Class<*>): Boolean {
        val iterator = activities().iterator()
        while (iterator.hasNext()) {
            // Class equality is exact, so a subclass instance does not match its parent's Class.
            if (iterator.next().javaClass == clazz) {
                return true
            }
        }
        return false
    }

    fun isActivityRunning(clazz: Class<*>): Boolean {
        val iterator = activities().iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Stops at the first entry of that class, so a finishing first match gives false even
            // when a later instance of the same class is still live.
            if (next!!.javaClass == clazz) {
                return !next.isFinishing
            }
        }
        return false
    }

    fun addActivity(activity: Activity) {
        synchronized(ActivityStack::class.java) {
            if (!activities().contains(
                    activity
                )
            ) {
                activities().add(activity)
            }
        }
    }

    fun finishAndClear() {
        val iterator = activities().iterator()
        while (iterator.hasNext()) {
            iterator.next().finish()
        }
        activities().clear()
    }

    /**
     * Calls finish on every entry but leaves them in the list, unlike finishAndClear.
     */
    fun finishAll() {
        val iterator = activities().iterator()
        while (iterator.hasNext()) {
            iterator.next().finish()
        }
    }

    fun getFirstActivity(): Activity? {
        return if (activities().size > 0) activities()[0] else null
    }

    fun getSecondActivity(): Activity? {
        // Returns the last element, the most recently added activity still listed: with entries A,
        // B, C it gives C.
        return if (activities().size > 0) activities()[activities().size - 1] else null
    }

    fun getActivity(clazz: Class<*>): Activity? {
        val iterator = activities().iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next!!.javaClass == clazz && !next.isFinishing && !next.isDestroyed) {
                return next
            }
        }
        return null
    }

    fun finishActivity(cls: Class<*>) {
        synchronized(ActivityStack::class.java) {
            val it = activities().iterator()
            while (it.hasNext()) {
                val activity = it.next()
                if (activity.javaClass == cls) {
                    // Removing through the iterator before finishing drops the entry without a
                    // ConcurrentModificationException.
                    it.remove()
                    activity.finish()
                }
            }
        }
    }

    fun removeActivity(activity: Activity?) {
        if (activities().contains(activity)) {
            activities().remove(activity)
        }
    }

    fun finishAllExcept(cls1: Class<*>, cls2: Class<*>) {
        synchronized(ActivityStack::class.java) {
            val it = activities().iterator()
            while (it.hasNext()) {
                val activity = it.next()
                if (activity.javaClass != cls1 && activity.javaClass != cls2) {
                    it.remove()
                    activity.finish()
                }
            }
        }
    }

    fun getActivity(): Activity? {
        // Uses only the newest entry and returns null when it is finishing or destroyed, without
        // looking further back.
        val activity = getSecondActivity() ?: return null
        return if (!activity.isFinishing && !activity.isDestroyed) {
            activity
        } else null
    }
}
