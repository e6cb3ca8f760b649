// Stand-in for the CM game box SDK's HTTP helper (not served): the SDK's service can't be reached, so
// every post reports a failure.
package game.sdk.core.util;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface Callback {
        void onSuccess(String response);

        void onFailure(Throwable tr);
    }

    public static Headers buildHeaders(String jsonData) {
        return Headers.of();
    }

    public static void post(String url, Headers headers, RequestBody body, Callback callback) {
        callback.onFailure(new IOException("the CM game box service is not available"));
    }
}
