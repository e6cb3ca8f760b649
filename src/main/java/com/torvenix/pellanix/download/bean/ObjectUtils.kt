package com.torvenix.pellanix.download.bean

import android.util.LongSparseArray
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Emptiness checks for any value: null, an empty text, collection, map or array, and an empty sparse
 * array count as empty; every other value is not empty.
 */
class ObjectUtils {

    companion object {

        @OptIn(ExperimentalContracts::class)
        @JvmStatic
        fun isEmpty(obj: Any?): Boolean {
            contract { returns(false) implies (obj != null) }
            return when (obj) {
                null -> true
                is CharSequence -> obj.isEmpty()
                is Collection<*> -> obj.isEmpty()
                is Map<*, *> -> obj.isEmpty()
                is Array<*> -> obj.isEmpty()
                is IntArray -> obj.isEmpty()
                is LongArray -> obj.isEmpty()
                is ByteArray -> obj.isEmpty()
                is CharArray -> obj.isEmpty()
                is ShortArray -> obj.isEmpty()
                is FloatArray -> obj.isEmpty()
                is DoubleArray -> obj.isEmpty()
                is BooleanArray -> obj.isEmpty()
                is SparseArray<*> -> obj.size() == 0
                is SparseBooleanArray -> obj.size() == 0
                is SparseIntArray -> obj.size() == 0
                is SparseLongArray -> obj.size() == 0
                is LongSparseArray<*> -> obj.size() == 0
                else -> false
            }
        }

        @OptIn(ExperimentalContracts::class)
        @JvmStatic
        fun isNotEmpty(obj: Any?): Boolean {
            contract { returns(true) implies (obj != null) }
            return !isEmpty(obj)
        }
    }
}
