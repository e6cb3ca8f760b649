package n8

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.OSSResult

/** The app's name for the OSS client's completion callback (success or failure of one request). */
interface UploadCallback<Request : OSSRequest, Result : OSSResult> : OSSCompletedCallback<Request, Result>
