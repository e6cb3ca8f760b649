// Stand-in for the app's API server: the store its answers are computed from, loaded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A JSON document of named collections (arrays of objects) and named objects, read from the test
 * resource seed.json. Every string "{base}" in the seed is replaced by the server's base URL, so icon and
 * page URLs point at the running server. Each server has its own copy; handlers read and change it, and
 * the dispatcher runs one request at a time on a store.
 */
public final class Store {

    public static final String SEED = "seed.json";

    private final JsonObject root;
    private final String baseUrl;
    /** Where the OSS client is sent (the server's OSS front), set by the listening server. */
    String ossUrl;

    Store(JsonObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
    }

    /** Reads the seed resource from the class path, with "{base}" replaced by baseUrl. */
    public static Store fromSeed(String resource, String baseUrl) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed not on the class path: " + resource);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
                return new Store(expand(root, baseUrl).getAsJsonObject(), baseUrl);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's base URL, ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The base URL of the OSS endpoint, ending in "/": the server's own when it has no OSS front. */
    public String ossUrl() {
        return ossUrl == null ? baseUrl : ossUrl;
    }

    /** A named collection; an empty one is created when the seed has none. */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A named object; an empty one is created when the seed has none. */
    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The first item of a collection whose field (a dotted path such as "app.id") equals value, or null. */
    public JsonObject find(String collection, String field, Object value) {
        for (JsonElement e : list(collection)) {
            if (e.isJsonObject() && same(get(e.getAsJsonObject(), field), value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Appends an item to a collection and returns it. */
    public JsonObject add(String collection, JsonObject item) {
        list(collection).add(item);
        return item;
    }

    /** One more than the largest numeric field (a dotted path) in the collection, 1 for an empty one. */
    public long nextId(String collection, String field) {
        long max = 0;
        for (JsonElement e : list(collection)) {
            if (!e.isJsonObject()) continue;
            JsonElement v = get(e.getAsJsonObject(), field);
            if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) max = Math.max(max, v.getAsLong());
        }
        return max + 1;
    }

    /** The value at a dotted path in an object, or null. */
    public static JsonElement get(JsonObject o, String dotted) {
        JsonElement cur = o;
        for (String part : dotted.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur;
    }

    /** String value of a field, or fallback. */
    public static String string(JsonObject o, String dotted, String fallback) {
        JsonElement v = get(o, dotted);
        return v == null || v.isJsonNull() ? fallback : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
    }

    /** Long value of a field, or fallback. */
    public static long number(JsonObject o, String dotted, long fallback) {
        JsonElement v = get(o, dotted);
        if (v == null || !v.isJsonPrimitive()) return fallback;
        try {
            return v.getAsLong();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Page pageNum (from 1) of size pageSize of a list, as a new array of copies. A page past the end is
     * empty; a size below 1 means the whole list.
     */
    public static JsonArray page(JsonArray all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize < 1) pageSize = Math.max(all.size(), 1);
        int from = Math.max(pageNum - 1, 0) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) out.add(all.get(i).deepCopy());
        return out;
    }

    private static boolean same(JsonElement v, Object value) {
        if (v == null || v.isJsonNull() || value == null) return false;
        if (!v.isJsonPrimitive()) return false;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (value instanceof Number && p.isNumber()) return p.getAsDouble() == ((Number) value).doubleValue();
        return p.getAsString().equals(String.valueOf(value));
    }

    private static JsonElement expand(JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), expand(en.getValue(), baseUrl));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x, baseUrl));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{base}")) {
            return new JsonPrimitive(e.getAsString().replace("{base}", baseUrl));
        }
        return e;
    }
}
