/*
 * Routes log lines to logcat when enabled, and to an optional MessageListener, which gets every
 * message whatever the enabled flag. The isProxy argument of the setters decides whether the
 * TitanSDK native side is also told.
 */
package app.titan;

import android.util.Log;

import titan.sdk.android.TitanSDK;

public class SdkLogger {
    public static final String TAG = "TitanSDKLog";
    public static boolean enabled = true;
    public static MessageListener callback = null;

    /**
     * Formats the message as the bracketed tag and text, plus ", err:" and the throwable's text.
     * Exceptions from the listener are caught and written to logcat so they don't reach the
     * caller.
     */
    public static void dispatch(String tag, String msg, Throwable throwable) {
        MessageListener listener = SdkLogger.callback;
        if (listener != null) {
            String message;
            if (throwable == null) {
                message = String.format("[%s] %s", tag, msg);
            } else {
                message = String.format("[%s] %s, err:%s", tag, msg, throwable.toString());
            }

            try {
                listener.onMessage(message);
            } catch (Throwable t) {
                Log.e(TAG, "onLog: ", t);
            }

        }
    }

    /**
     * Returns Log.d's result, or 0 when logcat output is disabled.
     */
    public static int logDebug(String tag, String msg) {
        int n = 0;
        if (enabled) {
            n = Log.d(tag, msg);
        }

        dispatch(tag, msg, null);
        return n;
    }

    public static int logDebug(String tag, String msg, Throwable throwable) {
        int n = 0;
        if (enabled) {
            n = Log.d(tag, msg, throwable);
        }

        dispatch(tag, msg, throwable);
        return n;
    }

    public static int logError(String tag, String msg) {
        int n = 0;
        if (enabled) {
            n = Log.e(tag, msg);
        }

        dispatch(tag, msg, null);
        return n;
    }

    public static int logError(String tag, String msg, Throwable throwable) {
        int n = 0;
        if (enabled) {
            n = Log.e(tag, msg, throwable);
        }

        dispatch(tag, msg, throwable);
        return n;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean hasCallback() {
        return (callback != null);
    }

    /**
     * Passes the message as is, without a tag, and only to the listener.
     */
    public static void log(String message) {
        MessageListener listener = callback;
        if (listener != null) {
            try {
                listener.onMessage(message);
            } catch (Throwable t) {
                Log.e(TAG, "onLog: ", t);
            }
        }
    }

    /**
     * The Java flag is set first; a native failure is only logged.
     */
    public static void setEnabled(boolean enable, boolean isProxy) {
        enabled = enable;
        if (!isProxy) {
            try {
                TitanSDK.enableLogConsole(enable);
            } catch (Throwable t) {
                SdkLogger.logError(TAG, "setLog2Console:", t);
            }
        }
    }

    /**
     * The native side is told only whether a callback is present.
     */
    public static void setCallback(MessageListener callback2, boolean isProxy) {
        callback = callback2;
        if (!isProxy) {
            boolean hasCallback = (callback2 != null);
            try {
                TitanSDK.enableLogCallback(hasCallback);
            } catch (Throwable t) {
                SdkLogger.logError(TAG, "setLogCallback:", t);
            }
        }
    }
}
