/*
 * Static logging helpers that write to the Android Log under one tag and format messages with
 * String.format only when arguments are given. Debug, info, verbose and warn output is gated by a
 * LogPolicy, which falls back to LogPolicy.Defaults.INSTANCE when none is set; error output is
 * written on every call.
 */
package app.util2;

import android.util.Log;

import app.common.LogPolicy;

public class Logger {

    public static final String TAG = "Youdao";

    public static Object EMPTY_ARGS[] = new Object[0];

    public static LogPolicy logger;

    /**
     * With no arguments the message is returned unchanged, so a literal % needs no escaping; with
     * arguments, a pattern that does not match them makes String.format throw.
     */
    public static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

    public static void debug(String message) {
        debug(message, EMPTY_ARGS);
    }

    public static void debug(String message, Object... args) {
        if (isLoggable()) {
            Log.d(TAG, format(message, args));
        }
    }

    public static void error(String message) {
        error(message, EMPTY_ARGS);
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /**
     * The default policy is installed lazily on first use, so a policy assigned to the logger
     * field before any logging call takes precedence.
     */
    public static boolean isLoggable() {
        if (logger == null) {
            logger = LogPolicy.Defaults.INSTANCE;
        }
        return logger.isEnabled();
    }

    public static void info(String message) {
        info(message, EMPTY_ARGS);
    }

    public static void info(String message, Object... args) {
        if (isLoggable()) {
            Log.i(TAG, format(message, args));
        }
    }

    public static void verbose(String message) {
        verbose(message, EMPTY_ARGS);
    }

    public static void verbose(String message, Object... args) {
        if (isLoggable()) {
            Log.v(TAG, format(message, args));
        }
    }

    public static void warn(String message) {
        warn(message, EMPTY_ARGS);
    }

    public static void warn(String message, Object... args) {
        if ( isLoggable() ) {
            Log.w(TAG, format(message, args));
        }
    }
}
