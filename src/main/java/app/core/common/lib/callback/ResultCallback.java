package app.core.common.lib.callback;

/**
 * 单个结果的回调
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
