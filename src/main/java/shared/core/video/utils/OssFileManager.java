package shared.core.video.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.torvenix.pellanix.data.manager.UserInfoManager;

import app.env.AppEnv;
import app.proxy.OssClientConfig;
import app.proxy.UploadInfoFetcher;

/**
 * The game-video module's OSS client, on the credentials and endpoint of the app's upload-info answer
 * (systemModule VIDEO), made on first use.
 */
public class OssFileManager {

    private static final OssFileManager INSTANCE = new OssFileManager();
    private OSS client;

    public static OssFileManager getInstance() {
        return INSTANCE;
    }

    /** The client; the upload info is fetched at once (so call it off the main thread). */
    public synchronized OSS client(Context context) throws Exception {
        if (client == null) {
            String url = AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId="
                    + UserInfoManager.getInstance().userId + "&systemModule=VIDEO";
            UploadInfoFetcher fetcher = new UploadInfoFetcher(url, info -> kotlin.Unit.INSTANCE);
            fetcher.getFederationToken();
            client = new OSSClient(context.getApplicationContext(), fetcher.getEndpoint(), fetcher, new OssClientConfig());
        }
        return client;
    }

    /** Deletes an uploaded object, in the background. */
    public void deleteFile(Context context, String bucket, String objectKey) {
        new Thread(() -> {
            try {
                client(context).deleteObject(new DeleteObjectRequest(bucket, objectKey));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "oss-delete").start();
    }
}
