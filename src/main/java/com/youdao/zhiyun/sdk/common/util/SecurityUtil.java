/*
 * Sends an activation request to the offline endpoint, turns the key=value reply into one of the
 * RESULT_ codes, and routes the outcome to a callback registered per product id. activateOnline
 * posts the request through Resource.request; its onResult maps the server errorCode and passes on
 * to handleAuthResult, while onError goes straight to notifyAuthCallback with RESULT_TIMEOUT. On
 * success handleAuthResult stores the auth time and result through SecurityTools, which needs
 * appContext, so setContext must run before a reply arrives. Callbacks live in the static map
 * callbacks, filled by setCallbackByProductId, and a product with no entry gets no notification.
 */
package com.youdao.zhiyun.sdk.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import popup.FloatingPanelView;
import app.callback.Resource;
import mv.SecurityTools;
import mv.TimeUtil;

public class SecurityUtil {
    public static final String logTag = "youdao_auth_help";
    public static final String OFFLINE_URL = "https://openapi.youdao.com/v1/offline";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_LOG = "log";

    // result code
    public static final int RESULT_SUCCESS = 0;         // 授权成功
    public static final int RESULT_INTERNAL_ERROR = -1; // 内部错误
    public static final int RESULT_UNAUTHORIZED = -3;   // appKey错误、包名签名不匹配、序列号无效
    public static final int RESULT_EXPIRED = -4;        // 授权过期
    public static final int RESULT_DEVICE_LIMIT = -5;   // 单个设备激活次数达到上限
    public static final int RESULT_TOTAL_LIMIT = -6;    // 总激活量达到上限
    public static final int RESULT_TIMEOUT = -7;        // 无法连接服务器或需要重试
    public static final int RESULT_SERVER_ERROR = -8;   // 服务端返回格式不正确或错误码

    /**
     * Keyed by product id; registering again for the same id replaces the earlier callback.
     */
    public static Map<Integer, AuthCallback> callbacks = new HashMap<Integer, AuthCallback>();

    /**
     * Must be set through setContext before a successful reply, otherwise handleAuthResult reports
     * RESULT_INTERNAL_ERROR instead of saving anything.
     */
    public static Context appContext = null;

    static {
        Log.d(logTag, "youdao common SecurityUtil version 1.1.0");
    }

    public static void dispatchResult(int productId, boolean success, int errorCode, String errorMsg) {
        notifyAuthCallback(productId, success, errorCode, errorMsg);
    }

    public static void dispatchServerResult(boolean isFirstInit, int productId, String result, int errorCode, String errorMsg) {
        handleAuthResult(isFirstInit, productId, result, errorCode, errorMsg);
    }

    public static void activateOnline(String action, int productId, String param) {
        // Only the "update" action counts as first init; for any other action, such as "log", an
        // empty result still counts as success and handleAuthResult stays silent on both success
        // and failure.
        final boolean isFirstInit = ACTION_UPDATE.equals(action);
        // The callback's methods turn the reply into a result code; the value 10000 is passed as
        // the request's last argument.
        Resource.request(OFFLINE_URL, param, new Resource.ReportKeyBuilder() {
            @Override
            public void onError(FloatingPanelView error) {
                // Transport errors skip handleAuthResult, so the callback fires here whatever the
                // action was.
                String msg = "无法连接服务器，激活失败，http error code(" + error.code + "), message: " + error.message;
                dispatchResult(productId, false, RESULT_TIMEOUT, msg);
            }

            @Override
            public void onResult(String response) {
                String result = null;
                // The default -1 is overwritten on every branch below.
                int errorCode = -1;
                String message = null;
                // The reply must be non-empty and contain the text errorCode somewhere, otherwise
                // it is reported as RESULT_SERVER_ERROR.
                if (!TextUtils.isEmpty(response) && response.contains("errorCode")) {
                    // 响应格式: key1=value1&key2=value2
                    String[] vars = response.split("&");
                    String tmpErrorCode = "";
                    String tmpResult = "";
                    for (int i = 0; i < vars.length; i++) {
                        // Pairs without "=" are skipped and only the text between the first and
                        // second "=" is kept, so "result=ab=c" yields "ab"; a repeated key keeps
                        // its last value.
                        String[] v = vars[i].split("=");
                        if (v.length >= 2) {
                            String key = v[0];
                            String value = v[1];
                            if ("errorCode".equals(key)) {
                                tmpErrorCode = value;
                            } else if ("result".equals(key)) {
                                tmpResult = value;
                            }
                        }
                    }
                    // If no errorCode pair was found, tmpErrorCode stays "" and the default branch
                    // gives RESULT_SERVER_ERROR with message "服务器返回错误码，激活失败".
                    switch (tmpErrorCode) {
                        case "0":
                            // An empty result is an error only on first init; for other actions it
                            // passes as success and handleAuthResult then skips storing it.
                            if (isFirstInit && TextUtils.isEmpty(tmpResult)) {
                                message = "服务器返回空result, 激活失败";
                                errorCode = RESULT_SERVER_ERROR;
                            } else {
                                message = "获取激活结果成功, isFirstInit: " + isFirstInit;
                                errorCode = RESULT_SUCCESS;
                                result = tmpResult;
                            }
                            break;
                        case "108": // appKey不存在
                            message = "appKey不存在，激活失败";
                            errorCode = RESULT_UNAUTHORIZED;
                            break;
                        case "202": // 包名或者签名验证不通过
                            message = "包名或签名验证不通过，激活失败";
                            errorCode = RESULT_UNAUTHORIZED;
                            break;
                        case "900": // 序列号过期
                            message = "序列号已过期，激活失败";
                            errorCode = RESULT_EXPIRED;
                            break;
                        // Both codes map to RESULT_TIMEOUT, the code callers treat as needing a
                        // retry.
                        case "905":
                        case "907":
                            message = "errorCode -8，激活失败，需要重试";
                            errorCode = RESULT_TIMEOUT;
                            break;
                        case "908":
                        case "903":
                        case "901":
                            message = "序列号无效，激活失败, 服务器错误码" + tmpErrorCode;
                            errorCode = RESULT_UNAUTHORIZED;
                            break;
                        case "902": // 总激活次数达到上限
                            message = "总激活次数到达上限，激活失败";
                            errorCode = RESULT_TOTAL_LIMIT;
                            break;
                        case "906": // 单个设备激活次数达到上限
                            message = "单个设备激活次数到达上限，激活失败";
                            errorCode = RESULT_DEVICE_LIMIT;
                            break;
                        default:
                            message = "服务器返回错误码" + tmpErrorCode;
                            // Code 206 only changes the message text; the result stays
                            // RESULT_SERVER_ERROR.
                            if (tmpErrorCode.equals("206")) {
                                message = "设备时钟错误";
                            }
                            message += "，激活失败";
                            errorCode = RESULT_SERVER_ERROR;
                            break;
                    }
                } else {
                    message = "返回结果格式不正确";
                    errorCode = RESULT_SERVER_ERROR;
                }

                dispatchServerResult(isFirstInit, productId, result, errorCode, message);
            }
        }, 10000);
    }

    /**
     * Does nothing when no callback is registered for productId.
     */
    public static void notifyAuthCallback(int productId, boolean success, int errorCode, String errorMessage) {
        AuthCallback callback = callbacks.get(productId);
        if (callback != null) {
            callback.onAuthResult(success, errorCode, errorMessage);
        }
    }

    /**
     * Only errorCode 0 counts as success; for any other code nothing is stored.
     */
    public static void handleAuthResult(boolean isFirstInit, int productId, String result, int errorCode, String errorMessage) {
        if (errorCode == 0) { // 激活成功
            if (appContext == null) {
                Log.e(logTag, "authFromServer success callback, context is null, skip setNetworkResult");
                notifyAuthCallback(productId, false, RESULT_INTERNAL_ERROR, "authFromServer success could not save result: empty context");
                return;
            }
            // The time is recorded on every success, even with an empty result, so an update with
            // an empty result refreshes the time but keeps the previously stored result.
            SecurityTools.setLastAuthTime(appContext, productId, TimeUtil.getTimeString(new Date()));
            if (!TextUtils.isEmpty(result)) {
                SecurityTools.setLastAuthResult(appContext, productId, result);
            }

            // A success that is not a first init stores data but notifies no one.
            if (isFirstInit) {
                notifyAuthCallback(productId, true, 0, "");
            }
        } else { // 鉴权失败
            // A failure that is not a first init is neither logged nor reported.
            if (isFirstInit) {
                Log.e(logTag, "productId " + productId + ": " + errorMessage);
                notifyAuthCallback(productId, false, errorCode, errorMessage);
            }
        }
    }

    public interface AuthCallback {
        void onAuthResult(boolean success, int errorCode, String errorMessage);
    }

    public static void setCallbackByProductId(int productId, AuthCallback callback) {
        callbacks.put(productId, callback);
    }

    public static void setContext(Context context) {
        Log.i(logTag, "set SecurityUtil context");
        appContext = context;
    }

    public static String urlDecode(String url) {
        return Uri.decode(url);
    }

    public static String urlEncode(String url) {
        return Uri.encode(url);
    }

    /**
     * Returns a random version-4 UUID in its 36-character text form.
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
