/*
 * A thread-safe map from keys to expiry times in epoch milliseconds: an entry counts as present
 * only while the current time is before its stored value. Every lookup goes through containsKey,
 * which deletes any entry it finds expired, so stale keys vanish lazily on access rather than on a
 * timer. The public methods are synchronized on the instance, so the check-then-read steps in get
 * and put cannot interleave with other calls made through these methods.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 带过期时间的缓存类(线程安全)
 */
public class ExpiringCache<K, V> extends ConcurrentHashMap<K, Long> {

    /**
     * 并发级别：默认设置并发数量16
     */
    public static final int CONCURRENCY_LEVEL = 16;

    /**
     * 默认键值有效时间
     */
    public static final long DEFAULT_TIMEOUT = 1;

    public ExpiringCache() {
        super();
    }

    /**
     * 构造函数
     *
     * @param maxSize 初始容量
     */
    public ExpiringCache(int maxSize) {
        super(maxSize);
    }

    /**
     * 构造函数
     *
     * @param maxSize    初始容量
     * @param loadFactor 负载因子
     */
    public ExpiringCache(int maxSize, float loadFactor) {
        super(maxSize, loadFactor, CONCURRENCY_LEVEL);
    }

    /**
     * 构造函数
     *
     * @param maxSize          初始容量
     * @param loadFactor       负载因子
     * @param concurrencyLevel 并发级别
     */
    public ExpiringCache(int maxSize, float loadFactor, int concurrencyLevel) {
        super(maxSize, loadFactor, concurrencyLevel);
    }


    @Override
    public synchronized Long get(Object key) {
        // Going through containsKey means an expired key returns null and is removed on the spot,
        // even though the raw map still held it.
        if (containsKey(key)) {
            return super.get(key);
        } else return null;
    }


    @Override
    public synchronized Long put(K key, Long value) {
        // Any current entry is dropped first, so the new expiry simply replaces the old one.
        if (containsKey(key)) {
            remove(key);
        }
        return super.put(key, value);
    }

    @Override
    public synchronized Long remove(Object key) {
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    /**
     * 判断键值是否有效
     *
     * @param key 键值
     * @return 是否有效
     */
    @Override
    public synchronized boolean containsKey(Object key) {
        // The stored value is an absolute deadline, not a duration. For example, put(k, now +
        // 5000) keeps k valid for five seconds.
        Long millis = super.get(key);
        //注意这里不能判断是否为空,须判断与当前时间的比较
        if (millis != null && System.currentTimeMillis() < millis) {
            return true;
        } else {
            // This runs for both missing and expired keys, so each failed check also purges the
            // entry.
            remove(key);
            return false;
        }
    }

}
