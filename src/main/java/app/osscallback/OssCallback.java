package app.osscallback;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * OSS 请求完成回调（成功或失败）
 */
public interface OssCallback<T extends OSSRequest, R extends OSSResult> extends OSSCompletedCallback<T, R> {
}
