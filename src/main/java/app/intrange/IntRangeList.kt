/*
 * Exposes the inclusive range start..end as a list: start 5, end 7 gives size 3 and getItem(1) 6;
 * out-of-range getItem returns 0, a null or non-Int indexOf target -1.
 */
package app.intrange

class IntRangeList @JvmOverloads constructor(private val start: Int = 0, private val end: Int = 9) : ItemList<Any?> {
    override fun size(): Int {
        return end - start + 1
    }

    override fun getItem(i: Int): Any {
        return if (i >= 0 && i < size()) {
            start + i
        } else 0
    }

    override fun indexOf(target: Any?): Int {
        return try {
            (target as Int) - start
        } catch (ignore: Exception) {
            -1
        }
    }

    companion object {
        const val defaultStart = 0
        const val defaultEnd = 9
    }
}
