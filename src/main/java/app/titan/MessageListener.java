/*
 * Callback interface receiving each message as a single string unit.
 */
package app.titan;

public interface MessageListener {
  void onMessage(String unit);
}
