package callback;

/**
 * One answer of an asynchronous request (null when it failed).
 */
public interface OnResultListener<T> {
    void onResult(T result);
}
