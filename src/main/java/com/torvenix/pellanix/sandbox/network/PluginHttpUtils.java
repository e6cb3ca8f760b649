/*
 * Builds the query string for the mod list request and sends it through HttpConnectionUtil with
 * the account value used for signing. Fixed platform, product, channel and terminal parameters
 * always come first. Optional filters are appended only when they are non-empty or non-zero.
 */
package com.torvenix.pellanix.sandbox.network;

import android.text.TextUtils;

import app.common.ChannelUtils;

import utils.ContextHolder;

public class PluginHttpUtils {

    /**
     * 仅获取mod版本列表的集合
     *
     * @param baseUrl
     * @param mobile  账户
     */
    public static String getModList(String baseUrl, String mobile) {
        // Empty filters and type 0 leave out every optional parameter.
        return getModList(baseUrl, mobile, "", "", 0);
    }

    /***
     * 获取modName,包名,appId的请求
     * @param baseUrl
     * @param mobile
     * @param appIdlist
     * @param packagelist
     * @param type
     */
    public static String getModList(String baseUrl, String mobile, String appIdlist, String packagelist, int type) {
        String urlstr = null;
        try {
            HttpConnectionUtil httpUtil = new HttpConnectionUtil();
            //                包名集合
            StringBuffer params = new StringBuffer("?platformId=1&productId=4&statisticsNo=")
                    .append(ChannelUtils.getChannelCodeFinal(ContextHolder.getContext()))
                    .append("&terminal=android");
            // appIdlist is sent as packageName and packagelist as appName.
            if (!TextUtils.isEmpty(appIdlist))
                params = params.append("&packageName=").append(appIdlist);
//                应用名集合
            if (!TextUtils.isEmpty(packagelist))
                params.append("&appName=").append(packagelist);

            if (type != 0) {
                params.append("&type=").append(type);
            }
            urlstr = httpUtil.getRequset(baseUrl + params.toString(), mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null only if something throws before the request result is assigned.
        return urlstr;
    }
}
