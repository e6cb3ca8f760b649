package app.callback;

/**
 * 回调
 */
public interface SimpleCallback {

    /**
     * 回调事件
     */
    void onEvent();

}
