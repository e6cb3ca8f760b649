package imageloader;

/**
 * 缓存来源。
 */
public enum CacheSource {
    /**
     * 内存缓存。
     */
    MEMORY_CACHE,

    /**
     * 磁盘缓存。
     */
    DISK_CACHE,

    /**
     * URI来源。
     */
    URI
}
