package common

import java.util.concurrent.ConcurrentHashMap

/** In-memory cache of the sandbox home screen; cleared when its view is torn down. */
object CacheManager {

    private val cache = ConcurrentHashMap<String, Any>()

    fun clear() {
        cache.clear()
    }
}
