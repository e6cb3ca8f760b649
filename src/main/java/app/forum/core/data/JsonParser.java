package app.forum.core.data;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads a value again as the given type: a row's data read from JSON into a map (as Gson does for an
 * untyped field) becomes the bean; a value already of the type is returned through the same copy.
 */
public final class JsonParser {

    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T convert(Object value, Type type) {
        if (value == null) return null;
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
