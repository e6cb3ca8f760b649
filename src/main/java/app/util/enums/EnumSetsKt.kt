/*
 * Returns an EnumEntries of T backed by an empty typed array, which the reified T makes possible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.enums

import kotlin.enums.EnumEntries
import kotlin.enums.enumEntries
import kotlin.internal.InlineOnly

@ExperimentalStdlibApi
@SinceKotlin("1.9")
@InlineOnly
inline fun <reified T : Enum<T>> emptyEnumSet(): EnumEntries<T> = enumEntries(arrayOf<T>())
