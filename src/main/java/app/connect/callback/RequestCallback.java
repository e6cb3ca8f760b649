package app.connect.callback;

/**
 * Failures carry a message and an integer code instead of a T value.
 */
public interface RequestCallback<T> {

  /**
   * 请求成功时回调
   * @param response 返回数据
   */
  void onSuccess(T response);

  /**
   * 请求失败时回调
   * @param error 错误信息描述
   * @param code  错误码
   */
  void onError(String error, int code);
}
