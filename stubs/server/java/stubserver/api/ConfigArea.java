// Stand-in for the app's API server: the public configuration switches (config/key, config/list-by-keys).
package stubserver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/**
 * The store's "configs" object maps a config key to its value (a string, or a JSON object/array that the
 * app parses after decoding). The app reads each config as {key, value} with the value URL-encoded
 * (CommonSingleConfig, with the server's clock in serverCurrentTimeMillis; CommonSwitchContent holds one such entry
 * per key, e.g. content.app_tab.value).
 */
public final class ConfigArea implements ApiArea {

    @Override
    public void register(Router router) {
        // MainApi/SearchApi/SandboxApiService/...getCommonSingleConfig(@Query("key")): one config, null if unknown
        router.get("api/public/v1/config/key", (req, store) -> Reply.ok(config(store, req.param("key"))));
        // ServiceApi/CommunityApi.getConfigListByKeys(keys = "a,b,c"): the known ones among the keys
        router.get("api/public/v1/config/list-by-keys", (req, store) -> {
            // RewardApi.getOneKeyRegisterSwitch(code = "auto_register"): the one switch, true only where stored so
            if (req.param("keys", req.param("key", "")).isEmpty() && !req.param("code", "").isEmpty()) {
                JsonElement on = store.object("configs").get(req.param("code"));
                return Reply.ok(on != null && on.isJsonPrimitive() && on.getAsString().equals("true"));
            }
            JsonObject out = new JsonObject();
            String keys = req.param("keys", req.param("key", req.param("codes", "")));
            for (String key : keys.split(",")) {
                JsonObject c = config(store, key.trim());
                if (c != null) out.add(key.trim(), c);
            }
            return Reply.ok(out);
        });
    }

    /** {key, value} of one stored config, the value URL-encoded as the app expects; null if not stored. */
    static JsonObject config(Store store, String key) {
        if (key == null || key.isEmpty()) return null;
        JsonElement v = store.object("configs").get(key);
        if (v == null || v.isJsonNull()) return null;
        String text = v.isJsonPrimitive() ? v.getAsString() : v.toString();
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", URLEncoder.encode(text, StandardCharsets.UTF_8));
        o.addProperty("serverCurrentTimeMillis", System.currentTimeMillis());
        return o;
    }
}
