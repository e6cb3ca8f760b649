/*
 * Maps an int state to display text chosen by the implementer.
 */
package app.connect.callback;

public interface StateCallback {
    String textFor(int state);
}
