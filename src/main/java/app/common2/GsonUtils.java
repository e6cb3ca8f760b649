/*
 * Wraps two shared Gson instances, one that drops null fields on output and one that writes them,
 * behind serialize, parse and type-building helpers. Serializing helpers pick an instance by a
 * flag or by name. Parsers either return null on bad input or let Gson's exception through. The
 * TypeToken helpers build generic Types to hand to the Type-based methods.
 */
package app.common2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GsonUtils {
    /**
     * Plain GsonBuilder output, which leaves out null fields; getGson(), toJson, toJson2 and the
     * bean and Map helpers all use it.
     */
    public static final Gson gson = createGson(false);
    /**
     * serializeNulls changes only output, so the parse methods that use this instance read JSON
     * exactly as the other instance would.
     */
    public static final Gson serializeNullsGson = createGson(true);

    /**
     * Public, but every construction throws, so the class is reached only through its static
     * members.
     */
    public GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // true selects the instance that omits nulls, false the one that serializes them
    public static Gson getGson(boolean plain) {
        return plain ? gson : serializeNullsGson;
    }

    public static Gson createGson(boolean emitNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (emitNulls) builder.serializeNulls();
        return builder.create();
    }

    public static Gson getPlainGson() {
        return getGson(true);
    }

    public static String toJsonNullable(Object src, boolean emitNulls) {
        return (emitNulls ? serializeNullsGson : gson).toJson(src);
    }

    public static String toJsonWithNulls(Object src) {
        return toJsonNullable(src, true);
    }

    public static String toJsonTypedNullable(Object src, Type type, boolean emitNulls) {
        return (emitNulls ? serializeNullsGson : gson).toJson(src, type);
    }

    public static String toJsonTyped(Object src, Type type) {
        // Defaults to writing nulls, unlike toJson, which omits them; e.g. a null field appears
        // here as "name":null.
        return toJsonTypedNullable(src, type, true);
    }

    /**
     * JsonSyntaxException and IllegalStateException become null; any other exception reaches the
     * caller.
     */
    public static <T> T fromJsonOrNull(String json, Class<T> cls) {
        try {
            return serializeNullsGson.fromJson(json, (Type) cls);
        } catch (JsonSyntaxException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Catches every Exception, so any parse or conversion failure, not just a syntax error,
     * returns null.
     */
    public static <T> T fromJsonOrNullAny(String json, Class<T> cls) {
        try {
            return serializeNullsGson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * No catch here, so syntax errors reach the caller as JsonSyntaxException.
     */
    public static <T> T fromJsonTyped(String json, Type type) {
        return serializeNullsGson.fromJson(json, type);
    }

    public static <T> T fromJson(Reader reader, Type type) {
        return serializeNullsGson.fromJson(reader, type);
    }

    /**
     * Builds a parameterized Type at runtime without an anonymous TypeToken subclass. For example,
     * getType(Map.class, String.class, Integer.class) gives Map<String, Integer> for
     * fromJsonTyped.
     */
    public static Type getType(Type raw, Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }

    public static Type listTypeOf(Type elem) {
        return TypeToken.getParameterized(List.class, elem).getType();
    }

    public static Type setTypeOf(Type elem) {
        return TypeToken.getParameterized(Set.class, elem).getType();
    }

    public static Type mapTypeOf(Type key, Type val) {
        return TypeToken.getParameterized(Map.class, key, val).getType();
    }

    /**
     * For example, arrayTypeOf(String.class) describes String[].
     */
    public static Type arrayTypeOf(Type component) {
        return TypeToken.getArray(component).getType();
    }

    // ---- 调用方使用的其它名字 ----

    /** 省略 null 字段的默认实例 */
    public static Gson getGson() {
        return gson;
    }

    /** 输出 null 字段的实例 */
    public static Gson gsonWithNulls() {
        return serializeNullsGson;
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static String toJson2(Object src) {
        return gson.toJson(src);
    }

    /** JSON 数组转列表；解析失败时为 null */
    public static <T> List<T> toBeanList(String json) {
        // Only JsonSyntaxException is turned into null; other exceptions propagate.
        try {
            return gson.fromJson(json, new TypeToken<List<T>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** JSON 对象转 Map；解析失败时为 null */
    public static <T> Map<String, T> toBeanMap(String json) {
        try {
            return gson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static Map<String, Object> jsonToMap(String json) {
        return toBeanMap(json);
    }

    /** 解析为通用对象（对象为 Map，数组为 List），以调用方要的类型返回 */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json) {
        // Gson's Object adapter decides the shape: {"a":1} becomes a Map holding 1.0 as a Double.
        // The unchecked cast fails only where the caller assigns the result to an incompatible
        // type.
        try {
            return (T) gson.fromJson(json, Object.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
