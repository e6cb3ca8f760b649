// Stand-in for the app's API server: one parsed HTTP request (path, query, form and JSON body).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request as a handler sees it. The first path segment names the API domain (see {@link Domains}); the
 * rest is the path the app's Retrofit interface declared.
 */
public final class Request {

    public final String method;
    /** First path segment, e.g. "api" for /api/api/layout/pages/x. */
    public final String domain;
    /** The path after the domain, without a leading slash, e.g. "api/layout/pages/x". */
    public final String path;
    public final Headers headers;
    public final byte[] body;

    private final Map<String, String> pathParams = new LinkedHashMap<>();
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonElement json;

    Request(String method, String rawPath, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        int slash = p.indexOf('/');
        this.domain = slash < 0 ? p : p.substring(0, slash);
        this.path = slash < 0 ? "" : p.substring(slash + 1);
        this.headers = headers;
        this.body = body;
        this.query = parseForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        this.form = type.startsWith("application/x-www-form-urlencoded") ? parseForm(text) : Collections.emptyMap();
        JsonElement parsed = null;
        if (type.startsWith("application/json") && !text.isBlank()) {
            try {
                parsed = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                parsed = null;
            }
        }
        this.json = parsed;
    }

    void setPathParams(Map<String, String> params) {
        pathParams.clear();
        pathParams.putAll(params);
    }

    /**
     * A parameter by name, looked up in the path, then the query, the form body and a JSON object body.
     * Null when absent.
     */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long longParam(String name, long fallback) {
        String v = param(name);
        if (v == null) return fallback;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The JSON body, or null when the body was not JSON. */
    public JsonElement json() {
        return json;
    }

    /** The JSON body as an object, or an empty object. */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** Query and form parameters together (form wins), for handlers that keep what was sent. */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        return all;
    }

    /** The first value of a request header, or null. */
    public String header(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The token the app sends: the Authorization header, else a "token" parameter. */
    public String token() {
        String t = header("Authorization");
        if (t == null || t.isEmpty()) t = param("token");
        return t == null ? "" : t;
    }

    @Override
    public String toString() {
        return method + " /" + domain + "/" + path;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
