// Stand-in for the app's API server: the game entries of the store, as the app's list beans read them.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store;

/**
 * Games are kept in the store's "apps" collection in the shape the app's AppInfoEntity and
 * BmHomeAppInfoEntity read: {"app": {id, name, masterName, icon...}, "androidPackage": {packageName,
 * downloadUrl, sizeStr...}, "appDetail": {...}, "appCornerMarks": [...], "appKeywords": [...], "tags":
 * [...]}. Data sets ("datasets": {id, code, name, appIds}) name the games of a list or module.
 */
final class Apps {

    private Apps() {
    }

    /** A copy of the game with that app.id, tagged with the data set it is shown in; null if none. */
    static JsonObject entry(Store store, long appId, long dataId) {
        JsonObject app = store.find("apps", "app.id", appId);
        if (app == null) return null;
        JsonObject copy = app.deepCopy();
        copy.addProperty("dataId", dataId);
        return copy;
    }

    /** Copies of the games named by a JSON array of app ids. */
    static JsonArray entries(Store store, JsonArray appIds, long dataId) {
        JsonArray out = new JsonArray();
        if (appIds == null) return out;
        for (JsonElement id : appIds) {
            JsonObject e = entry(store, id.getAsLong(), dataId);
            if (e != null) out.add(e);
        }
        return out;
    }

    /** The games of a data set, by id; every game when the id is unknown or absent (below 1). */
    static JsonArray ofDataset(Store store, long dataId) {
        JsonObject set = dataId > 0 ? store.find("datasets", "id", dataId) : null;
        if (set != null) return entries(store, set.getAsJsonArray("appIds"), dataId);
        JsonArray all = new JsonArray();
        for (JsonElement e : store.list("apps")) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.addProperty("dataId", Math.max(dataId, 0));
            all.add(copy);
        }
        return all;
    }

    /** The games of the data set with that code (e.g. "mod-recommend"), or every game. */
    static JsonArray ofDatasetCode(Store store, String code) {
        JsonObject set = store.find("datasets", "code", code);
        return ofDataset(store, set == null ? 0 : set.get("id").getAsLong());
    }
}
