/*
 * Static helpers that write an error entry to the Android log or show a short message through
 * ToastUtils.
 */
package app.log;

import android.util.Log;

/**
 * 打印日志
 */
public final class Logger {

  public static void logError(String tag, Exception e, String message) {
    // The message becomes the Log tag, and the logged text is the tag followed by the exception's
    // string form.
    Log.e(message, new StringBuilder(tag).append(e).toString());
  }

  /** 提示一条消息（Toast） */
  public static void i(android.content.Context context, String message) {
    app.common.ToastUtils.show(context, message);
  }
}
