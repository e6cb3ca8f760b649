package app.connect.callback;

/**
 * 异步回调接口
 */
public interface ResultCallback<T> {

    /**
     * 操作结果回调
     *
     * @param result 结果数据
     */
    void onResult(T result);
}
