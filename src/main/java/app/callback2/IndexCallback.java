/*
 * Callback that reports a status change as one int value.
 */
package app.callback2;

public interface IndexCallback {
  void onStatusChanged(int relOrAbs);
}
