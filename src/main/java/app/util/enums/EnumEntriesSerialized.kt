/*
 * Serves as the serialized form of EnumEntriesList. It stores only the enum class, and on reading
 * it rebuilds the entries from all of that class's constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.enums

import java.io.Serializable
import kotlin.enums.enumEntries

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 0L
    }

    private val enumClass = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)
}
