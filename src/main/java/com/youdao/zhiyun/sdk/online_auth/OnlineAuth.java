/*
 * Loads the native library "yauth" once in a static initializer and wraps its activation,
 * parameter encryption and request signing, checking inputs before each native call. activate
 * keeps one static listener, registers a SecurityUtil callback under the first id of the
 * dash-joined product list, and starts native activation; that callback forwards the outcome to
 * notifyListener, which delivers once and then clears the listener. Failures travel as
 * OnlineAuthException, whose constructors take the text from ERROR_MESSAGES when no message is
 * given.
 */
package com.youdao.zhiyun.sdk.online_auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.zhiyun.sdk.common.util.SecurityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import popup.FloatingPanelView;

public class OnlineAuth {
    public static String logTag = "youdao_online_auth";
    public static String libraryName = "yauth";
    /**
     * Set by loadNativeLibrary; while false, activate fails at once with
     * RESULT_LIBRARY_NOT_LOADED.
     */
    public static boolean nativeLoaded = false;

    // 使用product_id的偏移量
    public static final int PRODUCT_ID_OFFSET = 1000;

    // encryptType 加密类型
    public static final String ENCRYPT_TYPE_PLAIN = "0";    // 只加密内容
    /**
     * Sent as the "et" parameter: "3" for signed content, "0" for plain.
     */
    public static final String ENCRYPT_TYPE_SIGNED = "3";   // 带签名的加密

    // result code
    public static final int RESULT_SUCCESS = 0;               // 成功
    public static final int RESULT_INTERNAL_ERROR = -1;       // 内部错误
    public static final int RESULT_LIBRARY_NOT_LOADED = -2;   // so文件未成功加载
    public static final int RESULT_NOT_AUTHORIZED = -3;       // 未授权
    public static final int RESULT_EXPIRED = -4;              // 授权已过期
    public static final int RESULT_DEVICE_LIMIT = -5;         // 本设备激活次数已达到上限
    public static final int RESULT_TOTAL_LIMIT = -6;          // 总激活次数已达到上限
    public static final int RESULT_TIMEOUT = -7;              // 请求鉴权服务超时
    public static final int RESULT_SERVER_ERROR = -8;         // 请求鉴权服务返回错误
    public static final int RESULT_PARAM_INVALID = -9;        // 参数非法
    public static final int RESULT_NATIVE_ERROR = -10;        // native层异常

    /**
     * Double-brace initialization; keys match the RESULT_ codes -1 to -10, and 0 is handled
     * separately in getErrorMessage.
     */
    public static final Map<Integer, String> ERROR_MESSAGES = new HashMap<Integer, String>() {
        {
            put(-1, "内部错误");
            put(-2, "TTS so文件未成功加载");
            put(-3, "未授权");
            put(-4, "授权已过期");
            put(-5, "本设备激活次数已达到上限");
            put(-6, "总激活次数已达到上限");
            put(-7, "请求鉴权服务超时");
            put(-8, "请求鉴权服务返回错误");
            put(-9, "参数非法");
            put(-10, "native层异常");
        }
    };

    /**
     * Only one listener at a time: calling activate again before a result arrives replaces it, so
     * the earlier caller never hears back.
     */
    public static OnlineAuthListener listener = null;

    public static int counter = 0;

    public static Lock lock = new ReentrantLock();

    static {
        loadNativeLibrary();
    }

    /**
     * NoSuchMethodError is a subclass of Error, so its catch must come first; in that case the
     * flag is still set true, while any other Error leaves it false.
     */
    public static boolean loadNativeLibrary() {
        try {
            Log.i(logTag, "start load " + libraryName + " so");
            System.loadLibrary(libraryName);
            nativeLoaded = true;
            Log.i(logTag, "load " + libraryName + " success!");
        } catch (NoSuchMethodError e) {
            Log.e(logTag, "load online auth caught no such method error: " + e.getMessage());
            nativeLoaded = true;
        } catch (Error e) {
            e.printStackTrace();
            Log.e(logTag, "load " + libraryName + " error " + e);
        }

        return nativeLoaded;
    }

    /**
     * Unlike activate, this installs no listener or SecurityUtil callback, so an exception is
     * reported only to whatever listener is currently set.
     */
    public static void activateByDevice(Context context, String appKey, String productIds, FloatingPanelView config, String urlVersion) {
        try {
            // Passes the fixed value "v7" as sdkVersion and reads the secret ProductActivator has
            // stored.
            nativeActivateByDevice(context,
                    appKey,
                    productIds,
                    config.env, ProductActivator.getAppSecret(),
                    "v7",
                    urlVersion);
        } catch (Exception e) {
            notifyListener(false, productIds, RESULT_INTERNAL_ERROR, e.getMessage());
        }
    }

    public static void activate(Context context, String appKey, String productIds, FloatingPanelView config, String urlVersion, OnlineAuthListener callback) {
        // Stored before the checks so that even the early failures below reach this callback.
        listener = callback;

        if (!nativeLoaded) {
            notifyListener(false, "-1", RESULT_LIBRARY_NOT_LOADED, "");
            return;
        }

        // Only null is rejected here; an empty string makes parseInt throw, which the catch below
        // reports as RESULT_INTERNAL_ERROR.
        if (productIds == null) {
            notifyListener(false, "-1", RESULT_PARAM_INVALID, "empty productIds");
            return;
        }

        try {
            // Registered only under the first id, so for "1029-1030" the callback is keyed 1029
            // and a SecurityUtil result for 1030 finds no callback.
            SecurityUtil.setCallbackByProductId(Integer.parseInt(productIds.split("-")[0]), new SecurityUtil.AuthCallback() {
                @Override
                public void onAuthResult(boolean success, int errorCode, String errorMessage) {
                    if (success) {
                        notifyListener(true, productIds, 0, "");
                    } else {
                        notifyListener(false, productIds, errorCode, errorMessage);
                    }
                }
            });
            nativeActivateByDevice(context,
                    appKey,
                    productIds,
                    config.env, ProductActivator.getAppSecret(),
                    "v7",
                    urlVersion);
        } catch (final Exception e) {
            // Failures here use product id "-1" and the exception's own message.
            notifyListener(false, "-1", RESULT_INTERNAL_ERROR, e.getMessage());
        }
    }

    public static Map<String, String> buildParams(Context context, String plainContent, String appKey, String productId, boolean signed, FloatingPanelView config) throws OnlineAuthException {
        // plainContent is always required; context, productId and appKey are checked only for
        // signed content.
        if (TextUtils.isEmpty(plainContent) || (signed &&
                (context == null || productId == null || TextUtils.isEmpty(appKey)))) {
            throw new OnlineAuthException(RESULT_PARAM_INVALID);
        }
        Map<String, String> params = new HashMap<String, String>();
        String encryptContent = nativeEncryptParam(context,
                plainContent,
                productId,
                signed,
                config.env,
                ProductActivator.getAppSecret());
        params.put("s", encryptContent);
        params.put("et", signed ? ENCRYPT_TYPE_SIGNED : ENCRYPT_TYPE_PLAIN);
        // appKey is sent in clear only alongside signed content.
        if (signed) {
            params.put("appKey", appKey);
        }
        return params;
    }

    public static Map<String, String> buildSignedParams(Context context, String plainContent, String appKey,
                                                        String productId, FloatingPanelView config) throws OnlineAuthException {
        return buildParams(context, plainContent, appKey, productId, true, config);
    }

    public static Map<String, String> buildPlainParams(String plainContent, FloatingPanelView config) throws OnlineAuthException {
        // The null context and "-1" product id pass validation because those checks apply only
        // when signed is true.
        return buildParams(null, plainContent, null, "-1", false, config);
    }

    /**
     * 0 gives "成功" and an unknown code falls back to the -1 text, so -42 yields "内部错误".
     */
    public static final String getErrorMessage(int errorCode) {
        if (errorCode == 0) {
            return "成功";
        }
        if (!ERROR_MESSAGES.containsKey(errorCode)) {
            errorCode = -1;
        }
        return ERROR_MESSAGES.get(errorCode);
    }

    public static void notifyListener(boolean success, String productId, int errorCode, String errorMessage) {
        if (listener != null) {
            // An exception is built only on failure; success passes null. Clearing the listener
            // afterwards means each one fires at most once and later results are dropped until
            // activate sets a new one.
            listener.onResult(success, success ? null : new OnlineAuthException(productId, errorCode, errorMessage));
            listener = null;
        }
    }

    private static native String nativeSign(Context context,
                                            String appKey, String appSecret,
                                            String randomNum, String timestamp,
                                            String urlParamStr, String httpMethod, String apiUrl,
                                            int timeoutSec, boolean enableHttps);

    public static String sign(Context context,
                              String appKey, String appSecret,
                              String randomNum, String timestamp,
                              String urlParamStr, String httpMethod, String apiUrl,
                              int timeoutSec, boolean enableHttps) throws OnlineAuthException {
        // httpMethod and apiUrl are not checked before the native call.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(randomNum) ||
                TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(urlParamStr)) {
            throw new OnlineAuthException(RESULT_PARAM_INVALID);
        }
        return nativeSign(context, appKey, appSecret, randomNum, timestamp, urlParamStr, httpMethod, apiUrl, timeoutSec, enableHttps);
    }

    public static native String nativeFingerPrintHash(Context context, int timeoutSec);

    private static native void nativeActivateByDevice(Context context,
                                                      String appKey, String productId, int env,
                                                      String appSecret, String sdkVersion, String urlVersion);

    private static native String nativeEncryptParam(Context context,
                                                    String originText, String productId, boolean signed, int env,
                                                    String appSecret);

    public static class OnlineAuthException extends Exception {
        /**
         * Every constructor overwrites this default. The superclass gets no message, so getMessage
         * is overridden to return this field.
         */
        public int code = RESULT_INTERNAL_ERROR;
        public String message = null;

        public OnlineAuthException(int errorCode) {
            String errorMessage = getErrorMessage(errorCode);
            this.code = errorCode;
            this.message = errorMessage;
        }

        public OnlineAuthException(int productId, int errorCode) {
            String errorMessage = getErrorMessage(errorCode);
            this.code = errorCode;
            // A negative product id leaves out the "productId" prefix.
            this.message = productId >= 0 ? "productId " + productId + ": " + errorMessage : errorMessage;
        }

        public OnlineAuthException(String productId, int errorCode, String errorMessage) {
            this.code = errorCode;
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getErrorMessage(errorCode);
            }
            // Only null leaves out the prefix; the string "-1" still gives "productId -1: ...".
            this.message = productId != null ? "productId " + productId + ": " + errorMessage : errorMessage;
        }

        // 格式: "错误码|错误信息"
        public OnlineAuthException(String errorMessage) {
            int parsedCode = RESULT_INTERNAL_ERROR;
            try {
                // "-7|timeout" gives code -7 and text "timeout". Input without a numeric first
                // part, such as "abc", makes parseInt throw, leaving code -1 and the text
                // unchanged.
                parsedCode = Integer.parseInt(errorMessage.split("\\|")[0]);
                // Removes every segment that ends in "|", so "-3|x|y" leaves "y".
                errorMessage = errorMessage.replaceAll("[^|]*\\|", "");
                // An empty text after the bar, as in "-4|", takes the table text "授权已过期".
                if (TextUtils.isEmpty(errorMessage) && getErrorMessages().containsKey(parsedCode)) {
                    errorMessage = ERROR_MESSAGES.get(parsedCode);
                }
            } catch (Exception e) {
                // 无法解析时保留原始信息
            }
            this.code = parsedCode;
            this.message = errorMessage;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    public interface OnlineAuthListener {
        void onResult(boolean success, OnlineAuthException exception);
    }

    /**
     * Returns the shared ERROR_MESSAGES map itself, as a raw Map.
     */
    public static Map getErrorMessages() {
        return ERROR_MESSAGES;
    }
}
