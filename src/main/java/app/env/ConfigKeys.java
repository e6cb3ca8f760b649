package app.env;

/**
 * 环境键值
 */
public interface ConfigKeys {
    //---------------------------------------------------------------------- Taurus
    /**
     * 默认应用ID
     */
    String TAURUS_APP_ID = "TAURUS_APP_ID";
    /**
     * 默认访问ID
     */
    String TAURUS_ACCESS_ID = "TAURUS_ACCESS_ID";
    /**
     * 默认应用密码
     */
    String TAURUS_ACCESS_SECRET = "TAURUS_ACCESS_SECRET";

    //---------------------------------------------------------------------- 烧饼
    /**
     * 烧饼应用ID
     */
    String SHAOBING_ACCESS_ID = "SHAOBING_ACCESS_ID";
    /**
     * 烧饼应用密码
     */
    String SHAOBING_ACCESS_SECRET = "SHAOBING_ACCESS_SECRET";

    //---------------------------------------------------------------------- 小弟
    /**
     * 小弟应用ID
     */
    String XIAODI_ACCESS_ID = "XIAODI_ACCESS_ID";
    /**
     * 小弟应用密码
     */
    String XIAODI_ACCESS_SECRET = "XIAODI_ACCESS_SECRET";

    //---------------------------------------------------------------------- 活动
    /**
     * 活动应用ID
     */
    String ACTIVITY_ACCESS_ID = "ACTIVITY_ACCESS_ID";
    /**
     * 活动应用密码
     */
    String ACTIVITY_ACCESS_SECRET = "ACTIVITY_ACCESS_SECRET";
    
    //---------------------------------------------------------------------- 全局
    /**
     * 当前应用ID
     */
    String ACCESS_ID = "ACCESS_ID";
    /**
     * 当前应用密码
     */
    String ACCESS_SECRET = "ACCESS_SECRET";

    //---------------------------------------------------------------------- 接口域名
    /**
     * Taurus SDK域名
     */
    String SDK_TAURUS_DOMAIN = "SDK_TAURUS_DOMAIN";

    /**
     * Taurus SDK H5域名
     */
    String SDK_TAURUS_H5_DOMAIN = "SDK_TAURUS_H5_DOMAIN";
    /**
     * Taurus域名
     */
    String SYVIMEX_TAURUS_DOMAIN = "SYVIMEX_TAURUS_DOMAIN";
    /**
     * 排版域名
     */
    String SYVIMEX_LAYOUT_DOMAIN = "SYVIMEX_LAYOUT_DOMAIN";
    /**
     * 论坛域名
     */
    String SYVIMEX_FORUM_DOMAIN = "SYVIMEX_FORUM_DOMAIN";
    /**
     * H5域名
     */
    String SYVIMEX_H5_DOMAIN = "SYVIMEX_H5_DOMAIN";
    /**
     * 用户服务域名
     */
    String SYVIMEX_USER_DOMAIN = "SYVIMEX_USER_DOMAIN";
    /**
     * 接口域名
     */
    String API_DOMAIN = "API_DOMAIN";
    /**
     * 数据上报域名
     */
    String DATA_REPORT_DOMAIN = "DATA_REPORT_DOMAIN";
    /**
     * 烧饼域名
     */
    String SHAOBING_DOMAIN = "SHAOBING_DOMAIN";
    /**
     * ANTI接口域名
     */
    String ANTI_API_DOMAIN = "ANTI_API_DOMAIN";
    /**
     * 公共数据上报域名
     */
    String PUBLIC_REPORT_DOMAIN = "PUBLIC_REPORT_DOMAIN";
    
}
