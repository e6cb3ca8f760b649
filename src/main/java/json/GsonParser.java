package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under the app's short name: objects to JSON and back. */
public class GsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
