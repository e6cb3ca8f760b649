package app.download;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 下载状态回调
 */
public abstract class DownloadCallback<T> {
	/**
	 * 下载开始
	 */
	public void onStart(){};

	/**
	 * 下载请求
	 * @param request
	 */
	public void onRequest(Request request){};

	/**
	 * 下载完成
	 */
	public void onComplete(){};

	/**
	 * 下载进度
	 * @param current
	 * @param total
	 */
	public void onProgress(long current, long total){};

	/**
	 * 下载取消
	 */
	public void onCancel(){};

	/**
	 * 下载失败
	 * @param call
	 * @param code
	 * @param exception
	 */
	public abstract void onFailure(Call call, int code, Exception exception);

	/**
	 * 下载成功，返回数据
	 * @param bean
	 */
	public abstract void onSuccess(T bean);

	/**
	 * 重新下载
	 * @param current
	 */
	public void onRetry(int current){};
}
