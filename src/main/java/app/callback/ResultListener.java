package app.callback;

/**
 * 单个结果的回调
 */
public interface ResultListener<T> {
    void onResult(T result);
}
