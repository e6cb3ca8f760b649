/*
 * Defines an abstract mutable entry set: contains goes through containsEntry to the abstract
 * matchesEntry, and remove goes through the overridable removeEntry.
 */
package app.collect

abstract class EntrySetBase<E, K, V> : AbstractMutableSet<E>() where E : MutableMap.MutableEntry<out K, out V> {
    /** Checks whether [entry] is held by this set. */
    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean {
        return this.containsEntry(element)
    }

    fun containsEntry(element: E): Boolean {
        return this.matchesEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return this.removeEntry(element)
    }

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        return super.remove(entry as E)
    }
}
