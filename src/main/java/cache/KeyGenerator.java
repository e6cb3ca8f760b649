package cache;

/**
 * Builds a cache key from a method name.
 */
public interface KeyGenerator {
    /**
     * 构建缓存键值
     *
     * @param methodName 方法名
     * @return 键值
     */
    String generate(String methodName);
}
