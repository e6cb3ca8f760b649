package app.core.common.lib.callback;

/**
 * Hands one result back to the caller (a choice made in a dialog, a value picked...).
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
