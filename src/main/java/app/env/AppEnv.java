/*
 * Holds one process-wide EnvStorage chosen by name and routes every read and write of
 * configuration values through it. init must run first; it picks one of five config classes from
 * the name constants, and get and set both delegate to that object. Until init runs, get and set
 * throw EnvException.
 */
package app.env;

import app.config3.JoinConfig;
import app.config3.MockConfig;
import app.config3.OnlineConfig;
import app.config3.ReleaseConfig;
import app.config3.TestConfig;

/**
 * 管理环境参数
 */
public class AppEnv {

    /**
     * RAP模拟环境
     */
    public static final String RAP = "RAP";

    /**
     * 开发环境
     */
    public static final String JOIN = "JOIN";

    /**
     * 测试环境
     */
    public static final String TEST = "TEST";

    /**
     * 预发环境
     */
    public static final String RELEASE = "RELEASE";

    /**
     * 正式环境
     */
    public static final String PRODUCT = "PRODUCT";

    /**
     * 环境参数管理
     */
    public static EnvStorage current;

    /**
     * 取得环境设置配置信息
     *
     * @param key Key
     * @return Value
     */
    public static String get(String key) {
        // Failing fast here makes a missing init show up as an unchecked EnvException at the first
        // lookup, not as a null value.
        if (null == current) {
            throw new EnvException("请先初始化环境环境");
        } else {
            return current.get(key);
        }
    }

    /**
     * 初始化配置信息
     * @param configName 配置信息名称
     */
    public static void init(String configName) {
        // Each call replaces current with a fresh config object, so init("TEST") after
        // init("JOIN") leaves a TestConfig in place. A name outside the five constants throws and
        // leaves the previous current untouched. A null name throws NullPointerException from the
        // String switch.
        switch (configName) {
            case RAP:
                current = new MockConfig();
                break;
            case JOIN:
                current = new JoinConfig();
                break;
            case TEST:
                current = new TestConfig();
                break;
            case RELEASE:
                current = new ReleaseConfig();
                break;
            case PRODUCT:
                current = new OnlineConfig();
                break;
            default:
                throw new EnvException("初始化环境错误，无此" + configName + "环境");
        }
    }

    /**
     * 设置环境配置信息
     * @param key Key
     * @param value Value
     */
    public static void set(String key, String value) {
        // Writes go to whatever storage init last installed.
        if (null == current) {
            throw new EnvException("请先初始化环境环境");
        } else {
            current.put(key, value);
        }
    }

}
