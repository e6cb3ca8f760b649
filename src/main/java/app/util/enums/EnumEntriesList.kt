/*
 * Implements a read-only EnumEntries list over a given enum array. Lookup by index goes straight
 * to the array, while contains and the index lookups go through each element's ordinal. Java
 * serialization writes it as EnumEntriesSerialized. The file-level suppression lets it reach
 * internal standard-library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

@SinceKotlin("1.8")
class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, size)
        return entries[index]
    }

    /**
     * This test takes constant time. An element counts only if the slot at its ordinal holds that
     * very constant, so an empty array always gives false.
     */
    fun containsEntry(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun contains(element: T): Boolean = containsEntry(element)

    // An entry's position in the list equals its ordinal
    fun indexOfEntry(element: T): Int {
        val ordinal = element.ordinal
        val target = entries.getOrNull(ordinal)
        return if (target !== element) -1 else ordinal
    }

    override fun indexOf(element: T): Int = indexOfEntry(element)

    fun indexOfElement(element: T): Int = indexOf(element)

    /**
     * This returns the same as indexOf, because only the ordinal slot is ever checked. For [A, B,
     * C], both give 2 for C.
     */
    override fun lastIndexOf(element: T): Int = indexOfElement(element)

    private fun writeReplace(): Any = EnumEntriesSerialized<T>(entries)
}
