/*
 * An OkHttp interceptor that rebuilds each request's headers. It adds an access id, a
 * second-resolution timestamp, a signature over the URL path, an authorization token, the app
 * version and channel codes. It then forwards the request. On a successful response it reads a
 * copy of the JSON body and sets the shared token-invalid flag in SystemUserCache when the status
 * field is 40100, leaving the body intact for the caller.
 */
package signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torvenix.pellanix.forum.bean.DataObject;

import app.common.ChannelUtils;

import app.common2.HashUtil;

import app.common2.GsonUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import app.env.AppEnv;

import app.util3.SystemUserCache;

import app.constants.AppConstants;

public class HeaderSignInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Headers oldHeaders = request.headers();

        // Existing headers are copied into a map so that the keys added below override same-named
        // ones. Repeated header names collapse to their last value.
        Map<String, String> allHeaders = new HashMap<>();
        for (int i = 0; i < oldHeaders.size(); i++) {
            allHeaders.put(oldHeaders.name(i), oldHeaders.value(i));
        }

        String accessId = AppEnv.get("ACCESS_ID");
        //将签参放入到Headers中
        allHeaders.put("AccessId",accessId);
        // The timestamp is in seconds, and the same value is both signed and sent in
        // Access-Timestamp, so the two must stay together.
        long timestamp = System.currentTimeMillis()/1000;
        String url = request.url().uri().getPath();
        // Only the path is signed, so query parameters and the host do not affect the signature.
        String baseParams = "syvimex" + accessId + ":" + url + ":" + timestamp;
        // The signature is the hash of (hash of the base string plus the secret). The server has
        // to rebuild the same string, with the same prefix and colon separators, to verify it.
        String sign = HashUtil.hash(HashUtil.hash(baseParams) + AppEnv.get("ACCESS_SECRET"));
        allHeaders.put("Access-Sign", sign);
        allHeaders.put("Access-Timestamp", String.valueOf(timestamp));
        //客户端口令
        String token = "";
        // A non-empty AppConstants.emptyStr takes precedence over the cached user token. If
        // neither yields a value, Authorization is sent as an empty string.
        if (TextUtils.isEmpty(AppConstants.emptyStr)) {
            SystemUserCache userCache = SystemUserCache.getInstance();
            if (userCache != null && !TextUtils.isEmpty(userCache.token)) {
                token = userCache.token;
            }
        } else {
            token = AppConstants.emptyStr;
        }
        allHeaders.put("Authorization", token);

        //版本参数
        PackageManager pm = AppConstants.application.getPackageManager();
        String packageName = AppConstants.application.getPackageName();
        PackageInfo packageInfo = null;
        try {
            // If the package lookup fails, both version headers are left out and the request still
            // proceeds.
            packageInfo = pm.getPackageInfo(packageName, 0);
            allHeaders.put("Version", packageInfo.versionName);
            allHeaders.put("versionNo", String.valueOf(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        allHeaders.put("Channel", ChannelUtils.getChannel(AppConstants.application));
        allHeaders.put("statisticsNo", ChannelUtils.getChannelCodeFinal(AppConstants.application));

        // Headers.of replaces the whole header set, which is why the original headers were copied
        // into the map first.
        request = chain.request().newBuilder()
                .headers(Headers.of(allHeaders))
                .build();
        Response response = chain.proceed(request);

        if (response != null && response.isSuccessful()) {
            if (response.body() != null) {
                ResponseBody responseBody = response.body();
                // An unknown length (-1) is still read; only a declared empty body is skipped.
                if (responseBody.contentLength() != 0) {
                    // Buffers the whole body and reads a clone of it, leaving the body readable by
                    // the caller.
                    responseBody.source().request(Long.MAX_VALUE);
                    // Reading from a clone leaves the source buffer unconsumed, so downstream code
                    // can still read the body.
                    Buffer r1 = responseBody.source().getBuffer().clone();
                    try {
                        Charset charset = Charset.forName("UTF-8");
                        String jsonStr = r1.readString(charset);
                        DataObject result =
                            GsonUtils.fromJsonOrNull(jsonStr, DataObject.class);
                        // Only status 40100 marks the token invalid. Any other status, or a body
                        // that does not parse, clears the flag. An exception leaves the flag as it
                        // was, and so does an unsuccessful response.
                        if (result != null && result.getStatus() == 40100) {
                            SystemUserCache.Companion.setTokenInvalid(true);
                        } else {
                            SystemUserCache.Companion.setTokenInvalid(false);
                        }
                    } catch (Exception e) {
                    }
                    // Clearing and closing the clone does not touch the original buffer.
                    r1.clear();
                    r1.close();
                }
            }
        }

        return response;
    }
}
