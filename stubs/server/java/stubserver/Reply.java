// Stand-in for the app's API server: the answers a handler gives (the app's ApiResponse envelope and raw bodies).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP answer. Most endpoints answer with the envelope the app's ApiResponse reads:
 * {"status":1,"msg":"success","data":...}; status 1 is success, anything else makes ApiResponse.data()
 * throw ApiException(msg, status), and 40100 means the token is no longer valid.
 */
public final class Reply {

    public static final int SUCCESS = 1;
    public static final int TOKEN_INVALID = 40100;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int httpStatus;
    public final String contentType;
    public final byte[] body;
    /** Headers besides Content-Type (Content-Range of a partial answer). */
    public final Map<String, String> headers;
    /** How fast the body is sent, in bytes a second; 0 sends it at once. */
    public final long bytesPerSecond;

    private Reply(int httpStatus, String contentType, byte[] body) {
        this(httpStatus, contentType, body, Collections.emptyMap());
    }

    private Reply(int httpStatus, String contentType, byte[] body, Map<String, String> headers) {
        this(httpStatus, contentType, body, headers, 0);
    }

    private Reply(int httpStatus, String contentType, byte[] body, Map<String, String> headers, long bytesPerSecond) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
        this.headers = headers;
        this.bytesPerSecond = bytesPerSecond;
    }

    /** The same answer, its body sent at the given rate (bytes a second; 0 or less: at once), as a slow network would. */
    public Reply throttled(long bytesPerSecond) {
        return new Reply(httpStatus, contentType, body, headers, Math.max(0, bytesPerSecond));
    }

    /** The success envelope around data (a JsonElement, a String, a number, a map...). */
    public static Reply ok(Object data) {
        return envelope(SUCCESS, "success", data);
    }

    /** A failure envelope: ApiResponse.data() throws ApiException(msg, status) for it. */
    public static Reply fail(int status, String msg) {
        return envelope(status, msg, null);
    }

    public static Reply envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", toJson(data));
        return json(o);
    }

    /** A bare JSON body, for the few endpoints whose Retrofit method returns the bean itself. */
    public static Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(toJson(body)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** A raw body with more headers (a storage service's ETag). */
    public static Reply bytes(String contentType, byte[] body, Map<String, String> headers) {
        return new Reply(200, contentType, body, headers);
    }

    /** Part of a file, from byte {@code from} of {@code total} bytes (HTTP 206 with Content-Range). */
    public static Reply partial(String contentType, byte[] part, long from, long total) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Content-Range", "bytes " + from + "-" + (from + part.length - 1) + "/" + total);
        return new Reply(206, contentType, part, h);
    }

    /** A range past the end of a file of {@code total} bytes (HTTP 416). */
    public static Reply rangeNotSatisfiable(long total) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Content-Range", "bytes */" + total);
        return new Reply(416, "text/plain", new byte[0], h);
    }

    /** A raw body with another HTTP status (e.g. a storage service's 404 or 204). */
    public static Reply status(int httpStatus, String contentType, String body) {
        return new Reply(httpStatus, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /** No endpoint for this request: HTTP 404 with a failure envelope naming it. */
    public static Reply notFound(Request request) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 404);
        o.addProperty("msg", "no stand-in endpoint for " + request);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(404, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static JsonElement toJson(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        return GSON.toJsonTree(data);
    }
}
