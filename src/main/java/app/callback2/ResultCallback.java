/*
 * Callback that delivers one result of any type, possibly null.
 */
package app.callback2;

import runtime.Nullable;

public interface ResultCallback {
  void onResult(@Nullable Object result);
}
