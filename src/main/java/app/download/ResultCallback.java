package app.download;

/**
 * 结果回调
 */
public interface ResultCallback<T> {

    /**
     * 结果回调
     * @param t
     */
    void onResult(T t);
}
