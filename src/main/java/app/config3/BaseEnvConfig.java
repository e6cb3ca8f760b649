package app.config3;

import java.util.HashMap;
import java.util.Map;

import app.env.ConfigKeys;
import app.env.EnvStorage;

/**
 * 环境配置的公共部分：所有域名都由一个基础地址拼出，每个域名是其上的一个路径前缀
 * <p>
 * The base address is the Java system property {@value #BASE_URL_PROPERTY} (default
 * {@value #DEFAULT_BASE_URL}); under the tests it is the stand-in API server's address. Each domain key
 * of {@link ConfigKeys} gets its own prefix, e.g. API_DOMAIN = base + "api/", so one server answers them
 * all and tells them apart by the first path segment.
 */
abstract class BaseEnvConfig implements EnvStorage {

    /**
     * 基础地址的系统属性名
     */
    static final String BASE_URL_PROPERTY = "app.env.baseUrl";

    /**
     * 未设置系统属性时的基础地址
     */
    static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * 本环境的配置值
     */
    private final Map<String, String> values = new HashMap<>();

    BaseEnvConfig() {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        // 接口域名
        put(ConfigKeys.API_DOMAIN, base + "api/");
        put(ConfigKeys.SYVIMEX_TAURUS_DOMAIN, base + "taurus/");
        put(ConfigKeys.SYVIMEX_LAYOUT_DOMAIN, base + "layout/");
        put(ConfigKeys.SYVIMEX_USER_DOMAIN, base + "user/");
        put(ConfigKeys.SYVIMEX_FORUM_DOMAIN, base + "forum/");
        put(ConfigKeys.SYVIMEX_H5_DOMAIN, base + "h5/");
        put(ConfigKeys.DATA_REPORT_DOMAIN, base + "report/");
        put(ConfigKeys.PUBLIC_REPORT_DOMAIN, base + "public-report/");
        put(ConfigKeys.SDK_TAURUS_DOMAIN, base + "sdk-taurus/");
        put(ConfigKeys.SDK_TAURUS_H5_DOMAIN, base + "sdk-taurus-h5/");
        put(ConfigKeys.SHAOBING_DOMAIN, base + "shaobing/");
        put(ConfigKeys.ANTI_API_DOMAIN, base + "anti/");
        // 应用ID与密码：占位值
        put(ConfigKeys.TAURUS_APP_ID, "1");
        put(ConfigKeys.TAURUS_ACCESS_ID, "taurus-access-id");
        put(ConfigKeys.TAURUS_ACCESS_SECRET, "taurus-access-secret");
        put(ConfigKeys.SHAOBING_ACCESS_ID, "shaobing-access-id");
        put(ConfigKeys.SHAOBING_ACCESS_SECRET, "shaobing-access-secret");
        put(ConfigKeys.XIAODI_ACCESS_ID, "xiaodi-access-id");
        put(ConfigKeys.XIAODI_ACCESS_SECRET, "xiaodi-access-secret");
        put(ConfigKeys.ACTIVITY_ACCESS_ID, "activity-access-id");
        put(ConfigKeys.ACTIVITY_ACCESS_SECRET, "activity-access-secret");
        put(ConfigKeys.ACCESS_ID, "access-id");
        put(ConfigKeys.ACCESS_SECRET, "access-secret");
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String get(String key) {
        return values.get(key);
    }
}
