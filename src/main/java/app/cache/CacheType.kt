/*
 * Lists the cache strategies; the companion's type always returns HASH_MAP.
 */
package app.cache

enum class CacheType {

    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {

        private val DEFAULT = HASH_MAP

        val type: CacheType
            get() = DEFAULT
    }

}
