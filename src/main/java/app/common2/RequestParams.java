/*
 * Assembles string maps of request parameters for network calls, combining the device imei, the
 * cached user session and the channel code.
 */
package app.common2;

import android.content.Context;

import com.torvenix.pellanix.basecommons.base.BaseApplication;

import app.common.ChannelUtils;
import app.common.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import app.util3.SystemUserCache;

public class RequestParams {

    public Context context;

    /**
     * 获取通用的请求参数
     */
    public static Map<String, String> getCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", SystemUtil.INSTANCE.getImei(context));
        SystemUserCache cache = SystemUserCache.getInstance();
        // Without a cached user the token key is left out entirely; HashMap also accepts a null
        // token if the cache holds none.
        if (cache != null) {
            params.put("token", cache.token);
        }
        params.put("platform_id", String.valueOf(1));
        params.put("statistics_no", ChannelUtils.getChannelCodeFinal(context));
        return params;
    }

    /**
     * The common parameters in a map that also takes non-string values (ids, flags).
     */
    public static Map<String, Object> create(Context context) {
        // Returns a new map with the same keys, widened to Object values so callers can add
        // non-string entries.
        return new HashMap<>(getCommonParams(context));
    }

    public static HashMap<String, String> getUserParams() {
        HashMap<String, String> params = new HashMap<String, String>();


        SystemUserCache cache = SystemUserCache.getInstance();

        if (cache != null) {
            // Concatenating with an empty string turns userId into text.
            params.put("b_user_id", "" + cache.userId);
            params.put("token", cache.token);
        }

        params.put("auth", "1");
        // Uses the application instance instead of a caller context, which is why this method
        // takes no argument.
        params.put("imei", SystemUtil.INSTANCE.getImei(BaseApplication.appInstance));

        return params;

    }


}
