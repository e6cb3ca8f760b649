package app.env;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementations store and read key/value settings for one environment.
 */
public interface EnvStorage {

    /**
     * 环境设置Map
     */
    Map<String, String> cache = new HashMap<>();

    /**
     * 设置环境信息
     *
     * @param key   Key
     * @param value Value
     */
    void put(String key, String value);

    /**
     * 取得环境信息
     *
     * @param key Key
     * @return Value
     */
    String get(String key);
}
